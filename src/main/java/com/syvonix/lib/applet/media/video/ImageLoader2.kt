package com.syvonix.lib.applet.media.video

import android.os.Parcel
import android.os.Parcelable

/**
 * Where a player of the player service keeps the poster images it loads; handed to the service
 * with each player (IPlayer.setImageLoader).
 */
class ImageLoader2(val imagePath: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imagePath)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageLoader2> {
            override fun createFromParcel(source: Parcel): ImageLoader2 = ImageLoader2(source.readString() ?: "")
            override fun newArray(size: Int): Array<ImageLoader2?> = arrayOfNulls(size)
        }
    }
}
