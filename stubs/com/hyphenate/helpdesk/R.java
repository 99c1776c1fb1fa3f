// Stand-in for com.hyphenate.helpdesk.R (the help-desk UI kit's resource class; the kit is not on
// Maven Central): the extend-menu icons the app names. In a merged app build a library's R fields
// carry the app's ids, so these point at the app's own placeholder drawables.
package com.hyphenate.helpdesk;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int im_image_b = com.talvenex.tong.R.drawable.im_image_b;
        public static final int im_camara_b = com.talvenex.tong.R.drawable.im_camara_b;
        public static final int im_video_b = com.talvenex.tong.R.drawable.im_video_b;
    }
}
