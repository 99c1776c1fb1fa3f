/*
 * Wraps one Glide load of any source into an ImageView. load binds the request to a Context and
 * source at once. The option methods reassign the shared requestOptions, while setGifLoopOnce and
 * setReadyCallback attach a listener directly to requestBuilder. into merges the options into the
 * request and starts it, so it ends every chain; nothing resets the builder's state afterwards.
 */
package com.android.base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * Builder over one Glide request. Options collect in requestOptions and are applied only when
 * into runs, so call order before into does not matter. The exception is transforms: a later
 * circleCrop or roundCorners call replaces an earlier one.
 */
public class ImageRequestBuilder {
    private Object source;
    private RequestBuilder<Drawable> requestBuilder;
    private RequestOptions requestOptions;

    private ImageRequestBuilder(Object source, Context context) {
        this.source = source;
        // Glide.with ties the request to the lifecycle of the given Context; source is kept so
        // setReadyCallback can check its type later.
        requestBuilder = Glide.with(context).load(source);
        requestOptions = new RequestOptions();
    }

    public static ImageRequestBuilder load(Object source, Context context) {
        return new ImageRequestBuilder(source, context);
    }

    public ImageRequestBuilder circleCrop() {
        requestOptions = requestOptions.circleCrop();
        return this;
    }

    public ImageRequestBuilder error(@DrawableRes int errorRes) {
        requestOptions = requestOptions.error(errorRes);
        return this;
    }

    public void into(ImageView iv) {
        // A null view ends the call quietly: no request is started and the collected options are
        // never applied.
        if (iv == null) {
            return;
        }

        requestBuilder.apply(requestOptions).into(iv);
    }

    public ImageRequestBuilder dontAnimate() {
        requestOptions = requestOptions.dontAnimate();
        return this;
    }

    @SuppressLint("CheckResult")
    public ImageRequestBuilder setGifLoopOnce() {
        // Glide's listener replaces any listener set before, so this and setReadyCallback do not
        // stack; only the one called last is notified.
        requestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Only animated GIF results are changed, to play their animation once; returning
                // false lets Glide still put the drawable into the view.
                if (resource instanceof GifDrawable) {
                    ((GifDrawable) resource).setLoopCount(1);
                }
                return false;
            }
        });
        return this;
    }

    public ImageRequestBuilder placeholderRes(@DrawableRes int placeholder) {
        requestOptions = requestOptions.placeholder(placeholder);
        return this;
    }

    public ImageRequestBuilder placeholderDrawable(Drawable placeholder) {
        requestOptions = requestOptions.placeholder(placeholder);
        return this;
    }

    @SuppressLint("CheckResult")
    public ImageRequestBuilder setReadyCallback(final ReadyCallback callback) {
        // The callback is attached only for String sources; for any other source type it is never
        // called.
        if (source instanceof String) {
            requestBuilder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Fires only on success and always passes true; a failed load goes through
                    // onLoadFailed without calling it.
                    callback.onReady(true);
                    return false;
                }
            });
        }
        return this;
    }

    public ImageRequestBuilder setSize(int width, int height) {
        // Width and height are in pixels and replace the view's measured size, so the image is
        // decoded at this size before any transform.
        requestOptions = requestOptions.override(width, height);
        return this;
    }

    public ImageRequestBuilder roundCornersDefault() {
        return roundCorners(6);
    }

    public ImageRequestBuilder roundCorners(int radius) {
        requestOptions = requestOptions.transform(new RoundedCornersTransform(radius));
        return this;
    }

    public ImageRequestBuilder skipCache() {
        // Disk and memory caches are both bypassed, so every into decodes the source again.
        requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        return this;
    }
}
