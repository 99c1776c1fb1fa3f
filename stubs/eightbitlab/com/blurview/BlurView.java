// Stand-in for eightbitlab.com.blurview.BlurView (BlurView library, not on Maven Central): the app
// only holds it as a view type and never sets up what it blurs, so it is a plain FrameLayout.
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
