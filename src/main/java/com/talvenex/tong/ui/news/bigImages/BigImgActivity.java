/*
 * Hands the URL list and the support fragment manager to PhotoPagerAdapter, then jumps to the
 * tapped page.
 */
package com.talvenex.tong.ui.news.bigImages;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.talvenex.tong.R;

import java.util.ArrayList;

/**
 * Full-screen pager over the images of an article ("imgData"), opened at "clickPosition".
 */
public class BigImgActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_img);
        ArrayList<String> urls = getIntent().getStringArrayListExtra("imgData");
        // A missing list gives an empty pager instead of a null adapter input.
        if (urls == null) {
            urls = new ArrayList<>();
        }
        ViewPager pager = findViewById(R.id.big_img_pager);
        pager.setAdapter(new PhotoPagerAdapter(getSupportFragmentManager(), urls));
        // Defaults to the first image; ViewPager clamps an index past the last page.
        pager.setCurrentItem(getIntent().getIntExtra("clickPosition", 0));
    }
}
