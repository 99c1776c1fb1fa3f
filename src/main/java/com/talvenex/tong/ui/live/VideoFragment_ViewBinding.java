/*
 * Binds VideoFragment's four view fields by looking each one up by id in the given source view and
 * casting it to the field's type. The constructor fills the fields, and unbind nulls them along
 * with the target reference, so the two calls pair one-to-one.
 */
package com.talvenex.tong.ui.live;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvenex.tong.R;
import xyz.doikki.videoplayer.player.VideoView;

public class VideoFragment_ViewBinding implements Unbinder {
    private VideoFragment target;

    public VideoFragment_ViewBinding(VideoFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is missing from
        // source or the view has another type.
        target.txvVideo = Utils.findRequiredViewAsType(source, R.id.player, "field 'txvVideo'", VideoView.class);
        target.relativeshow = Utils.findRequiredViewAsType(source, R.id.relativeshow, "field 'relativeshow'", RelativeLayout.class);
        target.txvvideotitle = Utils.findRequiredViewAsType(source, R.id.txvvideotitle, "field 'txvvideotitle'", TextView.class);
        target.txvvideointro = Utils.findRequiredViewAsType(source, R.id.txvvideointro, "field 'txvvideointro'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoFragment target = this.target;
        // Because the target reference is cleared just after this check, a second unbind call
        // fails here instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvVideo = null;
        target.relativeshow = null;
        target.txvvideotitle = null;
        target.txvvideointro = null;
    }
}
