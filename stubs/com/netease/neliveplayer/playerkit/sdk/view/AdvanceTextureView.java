// Stand-in for com.netease.neliveplayer.playerkit.sdk.view.AdvanceTextureView (NetEase live player
// SDK, not on Maven Central): the app only holds it as a view type, so it is a plain TextureView.
package com.netease.neliveplayer.playerkit.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class AdvanceTextureView extends TextureView {

    public AdvanceTextureView(Context context) {
        super(context);
    }

    public AdvanceTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
