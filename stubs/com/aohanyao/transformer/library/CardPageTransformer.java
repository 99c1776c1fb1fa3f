// Stand-in for com.aohanyao.transformer.library.CardPageTransformer (ViewPagerCardTransformer, not on
// Maven Central): shows a ViewPager's pages as a stack of cards. The page being slid away rotates
// and/or fades (the animation types added); each page behind it is scaled down by scaleOffset pixels
// per step and shifted by translationOffset towards the view type's side.
package com.aohanyao.transformer.library;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.aohanyao.transformer.library.conf.OnPageTransformerListener;
import com.aohanyao.transformer.library.conf.PageTransformerConfig;

import java.util.HashSet;
import java.util.Set;

public class CardPageTransformer implements ViewPager.PageTransformer {

    /** Cards behind the current one that are laid out; pages further back are left in place. */
    private static final int MAX_SHOWN_PAGES = 5;

    private final Build build;

    private CardPageTransformer(Build build) {
        this.build = build;
    }

    public static Build getBuild() {
        return new Build();
    }

    @Override
    public void transformPage(View page, float position) {
        if (position <= 0f) {
            page.setTranslationX(0f);
            if (build.animationTypes.contains(PageTransformerConfig.ROTATION)) {
                page.setRotation(build.rotation * Math.abs(position));
                page.setTranslationX(page.getWidth() / 3f * position);
            }
            if (build.animationTypes.contains(PageTransformerConfig.ALPHA)) {
                page.setAlpha(1f - Math.abs(position));
            }
            if (build.listener != null) {
                build.listener.onPageTransformerListener(page, position);
            }
            page.setClickable(true);
        } else if (position <= MAX_SHOWN_PAGES) {
            float width = Math.max(1, page.getWidth());
            float scale = (width - build.scaleOffset * position) / width;
            page.setScaleX(scale);
            page.setScaleY(scale);
            float shift = build.translationOffset * 1.5f * position;
            float stacked = -page.getWidth() * position;
            switch (build.viewType) {
                case PageTransformerConfig.LEFT:
                    page.setTranslationX(stacked + shift);
                    page.setTranslationY(0f);
                    break;
                case PageTransformerConfig.RIGHT:
                    page.setTranslationX(stacked - shift);
                    page.setTranslationY(0f);
                    break;
                case PageTransformerConfig.TOP:
                    page.setTranslationX(stacked);
                    page.setTranslationY(-shift);
                    break;
                default:
                    page.setTranslationX(stacked);
                    page.setTranslationY(shift);
                    break;
            }
            page.setClickable(false);
        } else {
            page.setTranslationX(0f);
            page.setTranslationY(0f);
        }
    }

    public static class Build {
        private int scaleOffset = 40;
        private int translationOffset = 40;
        private int rotation = -45;
        private int viewType = PageTransformerConfig.BOTTOM;
        private final Set<Integer> animationTypes = new HashSet<>();
        private OnPageTransformerListener listener;

        public Build setRotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        public Build addAnimationType(int... types) {
            for (int type : types) {
                animationTypes.add(type);
            }
            return this;
        }

        public Build setViewType(int viewType) {
            this.viewType = viewType;
            return this;
        }

        public Build setOnPageTransformerListener(OnPageTransformerListener listener) {
            this.listener = listener;
            return this;
        }

        public Build setTranslationOffset(int translationOffset) {
            this.translationOffset = translationOffset;
            return this;
        }

        public Build setScaleOffset(int scaleOffset) {
            this.scaleOffset = scaleOffset;
            return this;
        }

        public ViewPager.PageTransformer create() {
            return new CardPageTransformer(this);
        }
    }
}
