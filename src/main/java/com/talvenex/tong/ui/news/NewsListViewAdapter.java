/*
 * Binds each entry of a news response to a list row that can show one of three layouts: text-only,
 * picture (with a play icon for video entries), or pinned. getView reads the entry from
 * mData.data.dataList by position and fills both the picture and text layouts. It then chooses
 * which layout is visible, and greys the titles when a NewsRead row for the entry's id exists in
 * the DAO session taken from MainApplication. Tapping a row either opens an activity page in
 * ForeignToolsShowWeb, or records the entry as read and opens NewsDetailActivity. Image display
 * also follows the global Config.isappgray flag and the device dark-mode status.
 */
package com.talvenex.tong.ui.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsItemBean;
import com.talvenex.tong.model.DaoSession;
import com.talvenex.tong.model.NewsRead;
import com.talvenex.tong.model.NewsReadDao;
import com.talvenex.tong.ui.foreign.ForeignToolsShowWeb;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.utils.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pixplicity.easyprefs.library.Prefs;
import com.torbedor.we.x2c.X2C;

import java.util.ArrayList;
import java.util.List;

public class NewsListViewAdapter extends BaseAdapter {

    /**
     * Whole response bean; every row reads mData.data.dataList.get(position), so getCount and
     * getView must see the same list.
     */
    private NewsItemBean mData;
    /**
     * Used for inflation, Glide, resources and starting activities; the click handling casts it to
     * AppCompatActivity.
     */
    private Context mContext;
    MainApplication myApp;

    DaoSession daoSession;


    /**
     * Takes the DAO session from the application once, so every read-state query and insert in
     * getView and its click listener uses the same session.
     */
    public NewsListViewAdapter(NewsItemBean mData, Context mContext, MainApplication app) {
        super();
        this.mData = mData;
        this.mContext = mContext;
        this.myApp = app;
        daoSession = myApp.getDaoSession();
    }

    /**
     * Returns 0 while no bean or no data section is set; otherwise returns the size of dataList,
     * which must then be non-null.
     */
    @Override
    public int getCount() {
        if (mData == null || mData.data == null) {
            return 0;
        } else {
            return mData.data.dataList.size();
        }

    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * Uses the position as the row id, since getItem supplies no object.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated through X2C on every call without reusing convertView, so each
        // row holds its own views and its own click listener bound to this position.
        View view = X2C.inflate(mContext, R.layout.fragment_news_list_item, null);
        //文字布局
        LinearLayout linearLayouttText = (LinearLayout) view.findViewById(R.id.linearnewsonlytext);
        //有图的新闻布局
        LinearLayout linearLayouttno_text = (LinearLayout) view.findViewById(R.id.linearnewsnoonlytext);
        //置顶文字布局
        LinearLayout linearLayoutzd_text = (LinearLayout) view.findViewById(R.id.linearnewsnoonlyzdtext);


        //新闻图片
        final ImageView news_item_img = (ImageView) view.findViewById(R.id.news_item_img);
        //视频播放的图标
        final ImageView news_item_play_button = (ImageView) view.findViewById(R.id.news_item_play_button);
        //新闻标题
        final TextView news_item_title = (TextView) view.findViewById(R.id.news_item_title);
        //新闻内容
        TextView news_item_intro = (TextView) view.findViewById(R.id.news_item_intro);
        //发布时间
        TextView news_item_publish_time = (TextView) view.findViewById(R.id.news_item_publish_time);
        //文章来源
        TextView news_item_sourse = (TextView) view.findViewById(R.id.news_item_sourse);


        //文本的新闻标题
        final TextView news_item_title1 = (TextView) view.findViewById(R.id.news_item_title1);
        //文本新闻内容
        TextView news_item_intro1 = (TextView) view.findViewById(R.id.news_item_intro1);
        //发布时间
        TextView news_item_publish_time1 = (TextView) view.findViewById(R.id.news_item_publish_time1);
        //文章来源
        TextView news_item_sourse1 = (TextView) view.findViewById(R.id.news_item_sourse1);

        //置顶布局
        //新闻标题
        TextView news_item_title_zd = (TextView) view.findViewById(R.id.news_item_titlezd);

        TextView news_item_publish_timezd = (TextView) view.findViewById(R.id.news_item_publish_timezd);

        //文章来源
        TextView news_item_sourse_zd = (TextView) view.findViewById(R.id.news_item_soursezd);

        // The picture layout and the text-only layout are both filled, so either can be shown
        // after the visibility choice below.
        news_item_title.setText(mData.data.dataList.get(position).title);
        news_item_intro.setText(mData.data.dataList.get(position).intro);
        // Sources longer than 12 characters are cut to their first 12 plus "...", e.g. a
        // 20-character source shows its first 12 characters followed by the dots.
        if (mData.data.dataList.get(position).source.length() > 12) {
            news_item_sourse.setText(mData.data.dataList.get(position).source.substring(0, 12) + "...");
            news_item_sourse1.setText(mData.data.dataList.get(position).source.substring(0, 12) + "...");
        } else {
            news_item_sourse.setText(mData.data.dataList.get(position).source);
            news_item_sourse1.setText(mData.data.dataList.get(position).source);
        }
        news_item_title1.setText(mData.data.dataList.get(position).title);
        news_item_intro1.setText(mData.data.dataList.get(position).intro);


        // 图片链接地址
        String img = mData.data.dataList.get(position).thumbImg;

        // Read state is looked up by the entry's id as a string; a query that throws is treated as
        // an empty result, so the row is shown as unread.
        List<NewsRead> list = null;
        try {
            list = daoSession.getNewsReadDao().queryBuilder().where(NewsReadDao.Properties.Newid.eq(mData.data.dataList.get(position).id + "")).build().list();
        } catch (Exception e) {
            list = new ArrayList<>();
        }

        if (list != null && list.size() != 0) {
            news_item_title.setTextColor(Color.parseColor("#9c9c9c"));
            news_item_title1.setTextColor(Color.parseColor("#9c9c9c"));
        }
        //有视频链接的新闻
        if (mData.data.dataList.get(position).videoUrl != null && !mData.data.dataList.get(position).videoUrl.equals("")) {

            // Video entries hide the intro but keep its space, since INVISIBLE still takes up
            // room; the play icon is shown only when there is a thumbnail to draw it over.
            news_item_intro.setVisibility(View.INVISIBLE);

            if (!StringUtils.isEmpty(img)) {
                news_item_play_button.setVisibility(View.VISIBLE);
                if (img.startsWith("http") || img.startsWith("https")) {
                    //应用配置圆角及占位图片
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .error(R.drawable.tongplaceholder)
                            .placeholder(R.drawable.tongplaceholder);
                    options = options.transforms(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(4)));
                    Glide.with(mContext)
                            .load(img)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .apply(options)
                            .override(CommonUtils.dip2px(mContext, 144), CommonUtils.dip2px(mContext, 100))
                            .into(news_item_img);

                } else {
                    //应用配置圆角及占位图片
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .error(R.drawable.tongplaceholder)
                            .placeholder(R.drawable.tongplaceholder);
                    options = options.transforms(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(4)));
                    Glide.with(mContext)
                            .load("http:" + img)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .apply(options)
                            .override(CommonUtils.dip2px(mContext, 144), CommonUtils.dip2px(mContext, 100))
                            .into(news_item_img);
                }

            } else {
                // Without a thumbnail the entry falls back to the text-only layout.
                news_item_play_button.setVisibility(View.GONE);
                linearLayouttno_text.setVisibility(View.GONE);
                linearLayouttText.setVisibility(View.VISIBLE);
            }
        } else {
            if (!StringUtils.isEmpty(img)) {
                news_item_play_button.setVisibility(View.GONE);
                linearLayouttno_text.setVisibility(View.VISIBLE);
                linearLayouttText.setVisibility(View.GONE);
                news_item_intro.setVisibility(View.INVISIBLE);
                // This branch tests contains rather than startsWith, so a value with "http"
                // anywhere in it loads unchanged; otherwise "http:" is prepended as above.
                if (img.contains("http") || img.contains("https")) {
                    //应用配置圆角及占位图片
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .error(R.drawable.tongplaceholder)
                            .placeholder(R.drawable.tongplaceholder);
                    options = options.transforms(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(4)));
                    Glide.with(mContext)
                            .load(img)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .apply(options)
                            .override(CommonUtils.dip2px(mContext, 144), CommonUtils.dip2px(mContext, 100))
                            .into(news_item_img);

                } else {
                    //应用配置圆角及占位图片
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .error(R.drawable.tongplaceholder)
                            .placeholder(R.drawable.tongplaceholder);
                    options = options.transforms(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(4)));
                    Glide.with(mContext)
                            .load("http:" + img)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .apply(options)
                            .override(CommonUtils.dip2px(mContext, 144), CommonUtils.dip2px(mContext, 100))
                            .into(news_item_img);
                }

            } else {
                // Plain entries without a thumbnail use the text-only layout, the same fallback as
                // video entries.
                news_item_play_button.setVisibility(View.GONE);
                linearLayouttno_text.setVisibility(View.GONE);
                linearLayouttText.setVisibility(View.VISIBLE);
            }
        }


        // Pinned entries override the layout choice above: both other layouts are hidden, and only
        // the title, the shortened source and the app_top label are shown, the label taking the
        // publish time's place.
        if (mData.data.dataList.get(position).istop) {
            linearLayouttText.setVisibility(View.GONE);
            linearLayouttno_text.setVisibility(View.GONE);
            linearLayoutzd_text.setVisibility(View.VISIBLE);
            news_item_title_zd.setText(mData.data.dataList.get(position).title);
            if (mData.data.dataList.get(position).source.length() > 12) {
                news_item_sourse_zd.setText(mData.data.dataList.get(position).source.substring(0, 12) + "...");
            } else {
                news_item_sourse_zd.setText(mData.data.dataList.get(position).source);
            }
            // In grey mode the pinned label is dimmed to #999999.
            if (Config.isappgray) {
                news_item_publish_timezd.setTextColor(Color.parseColor("#999999"));
            }
            if (mContext != null) {
                news_item_publish_timezd.setText(mContext.getResources().getString(R.string.app_top));
            }

        }

        // Grey mode fully desaturates the thumbnail (saturation 0); otherwise dark mode lowers its
        // opacity to 70% instead. Both affect only news_item_img.
        if (Config.isappgray) {
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
            news_item_img.setColorFilter(filter);
        } else {

            if (CommonUtils.getDarkModeStatus(mContext)) {
                news_item_img.setAlpha(0.7f);
            }
        }
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Activity pages are marked by keywords being exactly "true" or "false"; a null
                // keywords value throws here.
                boolean news = mData.data.dataList.get(position).keywords.equals("true")
                        ||
                        mData.data.dataList.get(position).keywords.equals("false") ? true : false;

                boolean newsurl =
                        !StringUtils.isEmpty(mData.data.dataList.get(position).videoUrl)
                                &&
                                !StringUtils.isEquals(mData.data.dataList.get(position).videoUrl, null) ? true : false;

                // Both conditions are needed to open the web page; a page entry without a videoUrl
                // falls through to the regular article path.
                if (news && newsurl) {
                    //判断活动链接是否有效
                    if (URLUtil.isValidUrl(mData.data.dataList.get(position).videoUrl)) {
                        ToastUtils.showShort("正在为您加载精彩的活动页面");
                        Intent intent = new Intent();
                        intent.putExtra("url", mData.data.dataList.get(position).videoUrl);
                        // The type 1 extra is added only when keywords is "true"; "false" pages
                        // carry just the url.
                        if (mData.data.dataList.get(position).keywords.equals("true")) {
                            intent.putExtra("type", 1);
                        }
                        intent.setClass(mContext, ForeignToolsShowWeb.class);
                        // NEW_TASK lets the start succeed from a non-activity context, but the
                        // transition call after startActivity casts mContext to AppCompatActivity,
                        // so the adapter must be built with one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        mContext.startActivity(intent);
                        ((AppCompatActivity) mContext).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    } else {
                        ToastUtils.showShort("活动正在更新中，请耐心等待");
                    }
                } else {
                    // The query is repeated at click time so an entry already recorded is not
                    // inserted twice. The titles are greyed at once because the row is not rebound
                    // until the list redraws.
                    List<NewsRead> newslist = daoSession.getNewsReadDao().queryBuilder().where(NewsReadDao.Properties.Newid.eq(mData.data.dataList.get(position).id + "")).build().list();
                    if (newslist.size() == 0) {
                        NewsReadDao read = daoSession.getNewsReadDao();
                        List<NewsRead> list = daoSession.getNewsReadDao().queryBuilder().list();
                        // The new key is the current row count plus one, e.g. 5 stored rows give
                        // key 6; the entry id is stored as a string.
                        read.insert(new NewsRead(list.size() + 1, mData.data.dataList.get(position).id + ""));
                        news_item_title.setTextColor(Color.parseColor("#9c9c9c"));
                        news_item_title1.setTextColor(Color.parseColor("#9c9c9c"));
                    }
                    // Stores the clicked id in preferences under "newsclickid" before the detail
                    // screen opens.
                    Prefs.putString("newsclickid", mData.data.dataList.get(position).id);
                    Intent intent = new Intent();
                    String publishtime = mData.data.dataList.get(position).publishTime;
                    // The article URL is built from publishTime: its first seven characters and
                    // characters 8–9 become path segments around the id. A publishTime shorter
                    // than 10 characters therefore throws StringIndexOutOfBoundsException, and the
                    // detail page is not opened.
                    intent.putExtra("url", "http://portal.example/" + publishtime.substring(0, 7) + "/" + publishtime.substring(8, 10) + "/content_" + mData.data.dataList.get(position).id + ".html");
                    intent.putExtra("id", mData.data.dataList.get(position).id + "");
                    intent.setClass(mContext, NewsDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                    ((AppCompatActivity) mContext).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }


            }
        });

        return view;
    }

}
