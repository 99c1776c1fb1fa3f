/*
 * Provides Data Binding adapters that let layout XML attributes drive views. They cover image
 * loading through ImageLoader with placeholders and corner radii, background and text colors
 * chosen from flags or ints, language-dependent live badges, sizing based on screen height, and
 * Jzvd video player setup from live and video beans. Every adapter is a static function in the
 * companion object, and the binding runtime calls it again whenever the bound expression changes.
 * The adapters share no state of their own, but several read global state through
 * AppConfig.getLanguage, ScreenUtils and ActivityUtils.getTopActivity, so their output depends on
 * the language, screen and top activity at bind time.
 */
package com.talvenex.tong.utils

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.android.base.utils.AppConfig
import com.android.base.utils.ImageLoader
import com.talvenex.tong.R
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.bean.LiveBean
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.bean.TtsVoiceBean
import com.talvenex.tong.bean.VideoBean
import com.talvenex.tong.widget.GuideImageView
import com.talvenex.tong.widget.JZMediaIjk
import com.talvenex.tong.widget.LiveVideoView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar

class ViewBindingAdapters {

    companion object {

        @BindingAdapter("guideImage")
        @JvmStatic
        fun setGuideImage(imageView: GuideImageView, d: Int) {
            // The bound Int is applied directly as a drawable resource id.
            imageView.setImageResource(d)
        }

        /**
         * 直播标签
         */
        @BindingAdapter("homeLiveIcon")
        @JvmStatic
        fun setHomeLiveIcon(imageView: ImageView, pos: Int) {
            // The icon depends only on whether the language equals "zh" exactly; TextUtils.equals
            // returns false for a null language, so that case gets the English icon.
            val iconRes = if (TextUtils.equals("zh", AppConfig.getLanguage())) R.drawable.live_logo_dark else R.drawable.ic_live_dark_en
            imageView.setImageResource(iconRes)
        }

        // 音色是已经使用
        @BindingAdapter("isViceUsing")
        @JvmStatic
        fun setViceUsing(textView: TextView, isViceUsing: Boolean) {
            // The label and the background switch together, so a voice in use shows both the used
            // text and the used shape.
            textView.text = if (isViceUsing) "已使用" else "使用"
            textView.setBackgroundResource(if (isViceUsing) R.drawable.shape_voice_btn_use else R.drawable.shape_voice_btn)
        }


        // 设置背景颜色
        @BindingAdapter(value = ["primaryColor", "isFocus"], requireAll = false)
        @JvmStatic
        fun setPrimaryColor(tv: TextView, primaryPos: Int, isFocus: Boolean) {
            // isFocus overrides primaryPos, which is treated as a packed color int, not a resource
            // id. With requireAll = false, an attribute left out of the layout arrives as its
            // default (0 or false), so an unfocused view with no primaryColor gets color 0, which
            // is fully transparent.
            val colorId = if (isFocus) {
                ContextCompat.getColor(tv.context, R.color.view_bg3)
            } else primaryPos
            tv.setBackgroundColor(colorId)
        }

        @BindingAdapter("leaderColor")
        @JvmStatic
        fun setLeaderColor(tv: TextView, pos: Int) {
            // A value of 0 falls back to tong_primary_color, and any other value is used as a
            // packed color int. Because transparent is also 0, this adapter cannot set transparent
            // text.
            val colorId = if (pos == 0) {
                ContextCompat.getColor(tv.context, R.color.tong_primary_color)
            } else pos
            tv.setTextColor(colorId)
        }

        @BindingAdapter("userAvatar")
        @JvmStatic
        fun setUserAvatar(imageView: ImageView, url: String?) {
            ImageLoader.loadAvatar(imageView, url, R.drawable.default_avatar)
        }

        @BindingAdapter("loadWbData")
        @JvmStatic
        fun loadWebData(webView: WebView, content: String?) {
            // Null content becomes an empty page. Kotlin's toByteArray encodes as UTF-8, and the
            // page is passed to loadData as base64, so characters such as '#' or '%' in the HTML
            // are not read as URL syntax.
            val bytes = content.orEmpty().toByteArray()
            val encode = Base64.encodeToString(bytes, Base64.NO_PADDING)
            webView.loadData(encode, "text/html", "base64")
        }

        @BindingAdapter("loadDrawableImage")
        @JvmStatic
        fun loadDrawableImage(view: ImageView,  d:Int) {
            // ContextCompat.getDrawable throws Resources.NotFoundException for an id that does not
            // resolve, such as 0.
            ImageLoader.setDrawable(view, ContextCompat.getDrawable(view.context, d))
        }

        @BindingAdapter("loadFullImage")
        @JvmStatic
        fun loadFullImage(view: ImageView, imageUrl: String?) {
            ImageLoader.loadImage(view, imageUrl, R.drawable.ic_placeholder4)
        }

        /**
         * Because requireAll = true, this adapter runs only when both attributes are set on the
         * same view.
         */
        @BindingAdapter(requireAll = true, value = ["loadFullImageWithPlaceholder", "placeholder"])
        @JvmStatic
        fun loadFullImageWithPlaceholder(view: ImageView, imageUrl: String?, placeholder: Drawable) {
            ImageLoader.loadImageWithPlaceholder(view, imageUrl, placeholder)
        }

        /**
         * When "radius" is also present, binding picks the two-attribute adapter below, because it
         * matches more attributes; otherwise the radius here is fixed at 4.
         */
        @BindingAdapter("loadImage")
        @JvmStatic
        fun loadImage(view: ImageView, imageUrl: String?) {
            ImageLoader.loadImageWithRadius(view, imageUrl, 4f, R.drawable.ic_placeholder4)
        }

        @BindingAdapter(requireAll = true, value = ["loadImage", "radius"])
        @JvmStatic
        fun loadImageWithRadius(view: ImageView, imageUrl: String?, radius: Float) {
            ImageLoader.loadImageWithRadius(view, imageUrl, radius, R.drawable.ic_placeholder4)
        }

        @BindingAdapter(requireAll = true, value = ["loadImageWithPlaceholder", "placeholder"])
        @JvmStatic
        fun loadImageWithPlaceholder(view: ImageView, imageUrl: String?, placeholder: Drawable) {
            // The corner radius is fixed at 4f here; only the placeholder is caller-supplied.
            ImageLoader.loadImageWithRadiusAndPlaceholder(view, imageUrl, 4F, placeholder)
        }

        @BindingAdapter("loadImageWithoutDefault")
        @JvmStatic
        fun loadImageWithoutDefault(view: ImageView, imageUrl: String?) {
            ImageLoader.loadImageWithoutDefault(view, imageUrl)
        }

        @BindingAdapter("newLikTypeIcon")
        @JvmStatic
        fun setNewLikeTypeIcon(view: ImageView, url: String?) {
            ImageLoader.loadImage(view, url, R.drawable.ic_link_type_more)
        }

        @BindingAdapter("recyclerData")
        @JvmStatic
        fun setRecyclerData(recycler: RecyclerView, newsBean: NewsBean?) {
            // Each bind creates a fresh 3-column grid manager and adapter, so nothing from a
            // previously bound bean carries over when the view is reused.
            val gridLayoutManager = GridLayoutManager(recycler.context, 3)
            recycler.layoutManager = gridLayoutManager
            val homeAdapter = RefreshListAdapter<String>(R.layout.item_image_show)
            recycler.adapter = homeAdapter
            // A null bean passes null to setList.
            homeAdapter.setList(newsBean?.imgList)
            // The click ignores which image was tapped and opens the whole news item through
            // NewsNavigator.
            homeAdapter.setOnItemClickListener { _, _, _ ->
                NewsNavigator.openNews(recycler.context, newsBean!!)
            }
        }

        /**
         * 高度计算
         */
        @BindingAdapter(value = ["resizeLayout"])
        @JvmStatic
        fun resizeLayout(view: View, newsBean: NewsBean?) {
            var screenHeight = ScreenUtils.getScreenHeight()
            Log.d("screenHeight", "resizeLayout1: $screenHeight")
            // Both the bar check and the bar height come from the current top activity, which is
            // not necessarily the activity that hosts this view.
            val navigationBarExist = BarUtils.isNavBarVisible(ActivityUtils.getTopActivity())
            val navigationBarheight = ImmersionBar.getNavigationBarHeight(ActivityUtils.getTopActivity())
            // The navigation bar height is subtracted only when BarUtils.isNavBarVisible reports a bar, so the rest
            // of the calculation works from the height left for content.
            if (navigationBarExist) {
                screenHeight -= navigationBarheight
            }
            Log.d("screenHeight", "resizeLayout2: $screenHeight")
            // The code relies on the view already having layout params, as it does after inflation
            // inside a parent.
            val layoutParams = view.layoutParams
            val viewType = newsBean?.viewType
            // With H as screenHeight and O as SizeUtils.dp2px(80f), types 1 and 2 get (H - O) / 4, type 3
            // gets H - O - (H - O) / 2, and anything else, including a null bean, gets H - (H - O)
            // / 2. For H = 2000 and O = 200 that is 450, 900 and 1100. Integer division truncates.
            if (viewType == 1 || viewType == 2) {
                layoutParams.height = (screenHeight - SizeUtils.dp2px(80f)) / 4
            } else if (viewType == 3 ) {
                layoutParams.height = screenHeight - SizeUtils.dp2px(80f) - (screenHeight - SizeUtils.dp2px(80f)) / 2
            } else {
                layoutParams.height = screenHeight - (screenHeight - SizeUtils.dp2px(80f)) / 2
            }
            // Assigning layoutParams back requests a new layout, so the changed height takes
            // effect.
            view.layoutParams = layoutParams
        }

        /**
         * 最大行数计算
         */
        @BindingAdapter(value = ["resizeMaxLines"])
        @JvmStatic
        fun resizeMaxLines(view: TextView, i: Int) {
            val screenHeight = ScreenUtils.getScreenHeight()
            // Values below 2200 from ScreenUtils.getScreenHeight() allow one line, and anything else allows two.
            if (screenHeight < 2200) {
                view.maxLines = 1
            } else {
                view.maxLines = 2
            }
        }

        /**
         * 选中状态
         */
        @BindingAdapter(value = ["select"])
        @JvmStatic
        fun setSelect(view: View, isSelect: Boolean) {
            // isSelect picks between the checked and the default feedback-type shapes.
            val backgroundRes = if (isSelect) R.drawable.shape_feedback_type_check else R.drawable.shape_feedback_type_default
            view.setBackgroundResource(backgroundRes)
        }

        /**
         * 直播列表的状态
         */
        @BindingAdapter(value = ["liveStatus"])
        @JvmStatic
        fun setLiveStatus(imageView: ImageView, status: Int) {
            val language = AppConfig.getLanguage()
            // "fan" has its own not-started icon, but the replay and playing icons below only tell
            // "zh" apart from everything else. For example, language "fan" with status 7 shows
            // ic_live_replay_en.
            val defIcon = when (language) {
                "en" -> {
                    R.drawable.ic_live_nostart_en
                }
                "fan" -> {
                    R.drawable.ic_live_nostart_ztw
                }
                else -> {
                    R.drawable.ic_live_nostart_zh
                }
            }
            // Status 8 shows the not-started icon, 7 shows replay, and any other value, including
            // 0, shows the playing icon.
            when (status) {
                8 -> imageView.setImageResource(defIcon)
                7 -> {
                    val iconRes = if (TextUtils.equals("zh", language)) R.drawable.ic_live_replay_zh else R.drawable.ic_live_replay_en
                    imageView.setImageResource(iconRes)
                }
                else -> {
                    val iconRes = if (TextUtils.equals("zh", language)) R.drawable.ic_live_playing_zh else R.drawable.ic_live_playing_en
                    imageView.setImageResource(iconRes)
                }
            }
        }

        @BindingAdapter(value = ["liveItemBean"])
        @JvmStatic
        fun setLiveItemBean(jzvdStd: LiveVideoView, liveItemBean: LiveBean.LiveItemBean) {
            // The poster loads before the status is checked, so it stays visible whenever no
            // source is set up below.
            ImageLoader.loadImage(jzvdStd.posterImageView, liveItemBean.coverImgFilePath, R.drawable.ic_placeholder4)
            when (liveItemBean.status) {
                7 -> {
                    // For status 7 with isRecord == 1, no cover video means only a long toast;
                    // otherwise the player is set up with the cover video through JZMediaIjk.
                    if (liveItemBean.isRecord == 1) {
                        if (TextUtils.isEmpty(liveItemBean.coverVedioFilePath)) {
                            ToastUtils.showLong("直播方并未设置录播，将为您展示封面图")
                        } else {
                            ToastUtils.showLong("直播方并未设置录播，将为您展示预告片")
                            jzvdStd.setUp(liveItemBean.coverVedioFilePath, "", Jzvd.SCREEN_NORMAL, JZMediaIjk::class.java)
                        }
                    } else {
                        val liveEndTime: String = liveItemBean.liveEndTime
                        // substring(0, 19) keeps the first 19 characters and throws
                        // StringIndexOutOfBoundsException if liveEndTime is shorter.
                        val time23 = liveEndTime.substring(0, 19)
                        // This branch only shows a toast, and only when MiscUtils.isWithinTwoHours
                        // accepts the prefix; it never sets a source.
                        if (MiscUtils.isWithinTwoHours(time23)) {
                            ToastUtils.showLong("直播已结束，正在努力为您加载录播视频，请耐心等待哦")
                        }
                    }
                }
                8 -> {
                    // For status 8, an empty cover video means the player gets pullRtmpUrl;
                    // otherwise it plays the cover video. Statuses other than 7 and 8 call no
                    // setUp here.
                    if (TextUtils.isEmpty(liveItemBean.coverVedioFilePath)) {
                        ToastUtils.showLong("直播还未开始，将为您展示封面图")
                        jzvdStd.setUp(liveItemBean.pullRtmpUrl, "", Jzvd.SCREEN_NORMAL, JZMediaIjk::class.java)
                    } else {
                        ToastUtils.showLong("直播还未开始，将为您展示预告片")
                        jzvdStd.setUp(liveItemBean.coverVedioFilePath, "", Jzvd.SCREEN_NORMAL, JZMediaIjk::class.java)
                    }
                }
            }
        }

        @BindingAdapter(value = ["videoBean"])
        @JvmStatic
        fun setVideoBean(jzvdStd: JzvdStd, videoItemBean: VideoBean.VideoItemBean) {
            // The scale type is set before the poster loads, so the image is cropped to fill the
            // poster view.
            jzvdStd.posterImageView.scaleType = ImageView.ScaleType.CENTER_CROP
            ImageLoader.loadImage(jzvdStd.posterImageView, videoItemBean.a_picBig, R.drawable.ic_placeholder4)
            // No media class is passed here, unlike the live adapter, which passes JZMediaIjk.
            jzvdStd.setUp(videoItemBean.videoUrl, "")
        }

        @BindingAdapter("tts_test_play")
        @JvmStatic
        fun playTtsTest(imageView: ImageView, ttsVoiceBean: TtsVoiceBean) {
            // While isTestPlay is true, Glide plays the voice_try GIF; otherwise a static drawable
            // is shown.
            if (ttsVoiceBean.isTestPlay) {
                Glide.with(imageView.context).asGif().load(R.drawable.voice_try).into(imageView)
            } else {
                imageView.setImageResource(R.drawable.voice_tyy_default)
            }
        }
    }

}
