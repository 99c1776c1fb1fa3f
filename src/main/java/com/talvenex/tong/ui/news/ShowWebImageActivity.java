/*
 * Shows a single image whose address arrives in the "imgsrc" intent extra, loaded with Glide into
 * one ImageView that closes the screen when tapped.
 */
package com.talvenex.tong.ui.news;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.talvenex.tong.BaseActivity;
import com.talvenex.tong.R;
import com.talvenex.tong.utils.CommonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ShowWebImageActivity extends BaseActivity {

    private String imagePath = null;
    private ImageView imageView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_webimage);
        // The extra must be present: a null path throws at the contains check below.
        imagePath = getIntent().getStringExtra("imgsrc");
        imageView = (ImageView) findViewById(R.id.detail_image_bug);
        // Tapping the image is the screen's only close gesture besides back; finish returns to the
        // caller.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (imagePath.contains("http") || imagePath.contains("https")) {
            //应用配置圆角及占位图片
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.tongplaceholder)
                    .placeholder(R.drawable.tongplaceholder);
            options = options.transforms(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(4)));
            Glide.with(ShowWebImageActivity.this)
                    .load(imagePath)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(options)
                    .override(CommonUtils.dip2px(ShowWebImageActivity.this, 150), CommonUtils.dip2px(ShowWebImageActivity.this, 108))
                    .into(imageView);
        } else {
            //应用配置圆角及占位图片
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.tongplaceholder)
                    .placeholder(R.drawable.tongplaceholder);
            options = options.transforms(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(4)));
            Glide.with(ShowWebImageActivity.this)
                    .load("http:" + imagePath)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(options)
                    .override(CommonUtils.dip2px(ShowWebImageActivity.this, 150), CommonUtils.dip2px(ShowWebImageActivity.this, 108))
                    .into(imageView);
        }
    }
}
