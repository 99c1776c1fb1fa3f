package com.talvenex.tong.widget;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * The media engine the live and video players are set up with. IjkPlayer is not available, so
 * it plays through the platform MediaPlayer (Jzvd's JZMediaSystem).
 */
public class JZMediaIjk extends JZMediaSystem {

    public JZMediaIjk(Jzvd jzvd) {
        super(jzvd);
    }
}
