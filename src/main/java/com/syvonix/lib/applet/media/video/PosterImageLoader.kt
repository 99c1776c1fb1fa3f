package com.syvonix.lib.applet.media.video

import android.os.Parcel
import android.os.Parcelable

/**
 * Where a player of the player service keeps the poster images it loads; handed to the service
 * with each player (IPlayer.setImageLoader).
 */
class PosterImageLoader(val imagePath: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imagePath)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PosterImageLoader> {
            override fun createFromParcel(source: Parcel): PosterImageLoader = PosterImageLoader(source.readString() ?: "")
            override fun newArray(size: Int): Array<PosterImageLoader?> = arrayOfNulls(size)
        }
    }
}
