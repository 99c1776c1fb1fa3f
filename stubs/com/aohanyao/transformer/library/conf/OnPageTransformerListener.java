// Stand-in for com.aohanyao.transformer.library.conf.OnPageTransformerListener
// (ViewPagerCardTransformer, not on Maven Central): called for the page being slid away, after the
// transformer's own animation, so the app can add its own.
package com.aohanyao.transformer.library.conf;

import android.view.View;

public interface OnPageTransformerListener {

    void onPageTransformerListener(View page, float position);
}
