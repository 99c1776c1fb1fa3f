/*
 * Binds a list of news entries from a nested bean into rows. Each row shows a title, a
 * ten-character publish date, a shortened source and an optional rounded cover image, and a tap
 * opens the matching screen. Each getView call inflates a fresh row, loads the cover through
 * Glide, and queries a local read-history table so that rows already opened get a grey title. A
 * tap records the entry id in that table and in preferences. It then opens the video player (type
 * 1), a web page for outside links or activities, or the news detail screen built from the publish
 * date and id.
 */
package com.talvenex.tong.ui.discovery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsItemBean;
import com.talvenex.tong.model.DaoSession;
import com.talvenex.tong.model.NewsRead;
import com.talvenex.tong.model.NewsReadDao;
import com.talvenex.tong.ui.foreign.ForeignToolsShowWeb;
import com.talvenex.tong.ui.news.NewsDetailActivity;
import com.talvenex.tong.ui.video.VideoActivity;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.utils.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pixplicity.easyprefs.library.Prefs;
import com.torbedor.we.x2c.X2C;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryNewsItemAdapter extends BaseAdapter {

    private NewsItemBean mData;
    private Context mContext;
    MainApplication myApp;
    /**
     * With 1, every tapped row opens the video player and video rows show the play overlay; with
     * 2, that overlay is hidden and detail intents carry an extra flag.
     */
    int type;//1为视频所用
    /**
     * Fetched from the application in the constructor and shared by every row, both to read the
     * read-history table and to write to it.
     */
    DaoSession daoSession;

    public DiscoveryNewsItemAdapter(NewsItemBean data, Context context, MainApplication newsFrag, int type) {
        this.mData = data;
        this.mContext = context;
        this.myApp = newsFrag;
        this.type = type;
        daoSession = myApp.getDaoSession();
    }

    @Override
    public int getCount() {
        // A missing level anywhere in the nested bean counts as an empty list, so the list shows
        // nothing.
        return mData == null || mData.data == null || mData.data.dataList == null ? 0 : mData.data.dataList.size();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        // Rows read their entry by position straight from mData in getView, so no item object is
        // returned here.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not used, so colors and
        // visibilities never carry over from another row.
        final View view = X2C.inflate(mContext, R.layout.activity_news_list_item, null);
        final ImageView mImage = view.findViewById(R.id.news_item_img);
        final TextView mTitle = view.findViewById(R.id.news_item_title);
        TextView mPublishTime = view.findViewById(R.id.news_item_publish_time);
        final ImageView playbutton = view.findViewById(R.id.news_item_play_button);
        final RelativeLayout rl = view.findViewById(R.id.news_item_img_rl);
        final TextView mFrom = view.findViewById(R.id.news_item_source);
        final FrameLayout mImgFl = view.findViewById(R.id.news_item_img_frame);

        // Only entries with a non-empty title get their fields filled and a click handler; the
        // rest fall through to the branch at the end.
        if (mData.data.dataList.get(position).title != null && !mData.data.dataList.get(position).title.equals("")) {
            mTitle.setText(mData.data.dataList.get(position).title);
            // Keeps only the first ten characters, so publishTime must have at least ten.
            mPublishTime.setText(mData.data.dataList.get(position).publishTime.substring(0, 10));
            // A source longer than 12 characters is cut to 12 plus three dots, so a 20-character
            // source shows as 15 characters.
            if (mData.data.dataList.get(position).source.length() > 12) {
                mFrom.setText(mData.data.dataList.get(position).source.substring(0, 12) + "...");
            } else {
                mFrom.setText(mData.data.dataList.get(position).source);
            }

            // 获取新闻封面，此处分了两部分进行判断。
            String imgurl = mData.data.dataList.get(position).thumbImg;
            // Video entries show a cover only when a thumbnail exists, and the play overlay then
            // depends on type; any type other than 1 or 2 leaves the overlay as inflated.
            if (mData.data.dataList.get(position).videoUrl != null && !mData.data.dataList.get(position).videoUrl.equals("")) {
                if (!StringUtils.isEmpty(imgurl)) {
                    mImgFl.setVisibility(View.VISIBLE);
                    if (type == 1) {
                        rl.setVisibility(View.VISIBLE);
                        playbutton.setVisibility(View.VISIBLE);
                    } else if (type == 2) {
                        rl.setVisibility(View.GONE);
                        playbutton.setVisibility(View.GONE);
                    }
                    RequestOptions options5;
                    // A thumbnail that does not contain http is loaded with http: put in front of
                    // it.
                    if (imgurl.contains("http") || imgurl.contains("https")) {
                        options5 = new RequestOptions()
                                .error(R.drawable.tongplaceholder)
                                .placeholder(R.drawable.tongplaceholder)
                                .transforms(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(4)));
                        // Every cover load uses the same placeholder and error image, a center
                        // crop with 4-pixel rounded corners, full disk caching and a 150 by 108 dp
                        // target converted to pixels.
                        Glide.with(mContext)
                                .load(imgurl)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .apply(options5)
                                .override(CommonUtils.dip2px(mContext, 150), CommonUtils.dip2px(mContext, 108))
                                .into(mImage);
                    } else {
                        options5 = new RequestOptions()
                                .error(R.drawable.tongplaceholder)
                                .placeholder(R.drawable.tongplaceholder)
                                .transforms(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(4)));
                        Glide.with(mContext)
                                .load("http:" + imgurl)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .apply(options5)
                                .override(CommonUtils.dip2px(mContext, 150), CommonUtils.dip2px(mContext, 108))
                                .into(mImage);
                    }


                } else {
                    rl.setVisibility(View.GONE);
                    mImgFl.setVisibility(View.GONE);
                    playbutton.setVisibility(View.GONE);
                }
            } else {
                // Non-video entries never show the play overlay, and this branch checks the prefix
                // with startsWith rather than contains.
                if (!StringUtils.isEmpty(imgurl)) {
                    rl.setVisibility(View.GONE);
                    mImgFl.setVisibility(View.VISIBLE);
                    playbutton.setVisibility(View.GONE);
                    RequestOptions options3;
                    if ((imgurl.startsWith("http") || imgurl.startsWith("https"))) {
                        options3 = new RequestOptions()
                                .error(R.drawable.tongplaceholder)
                                .placeholder(R.drawable.tongplaceholder)
                                .transforms(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(4)));
                        Glide.with(mContext)
                                .load(imgurl)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .apply(options3)
                                .override(CommonUtils.dip2px(mContext, 150), CommonUtils.dip2px(mContext, 108))
                                .into(mImage);
                    } else {
                        options3 = new RequestOptions()
                                .error(R.drawable.tongplaceholder)
                                .placeholder(R.drawable.tongplaceholder)
                                .transforms(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(4)));
                        Glide.with(mContext)
                                .load("http:" + imgurl)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .apply(options3)
                                .override(CommonUtils.dip2px(mContext, 150), CommonUtils.dip2px(mContext, 108))
                                .into(mImage);
                    }
                } else {
                    rl.setVisibility(View.GONE);
                    mImgFl.setVisibility(View.GONE);
                    playbutton.setVisibility(View.GONE);
                }
            }

            // Grey-app mode drains all color from the cover with zero saturation; otherwise dark
            // mode only dims the cover to 70 percent opacity.
            if (Config.isappgray) {
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0);
                mImage.setColorFilter(new ColorMatrixColorFilter(cm));
            } else if (CommonUtils.getDarkModeStatus(mContext)) {
                mImage.setAlpha((float) 0.7);
            }

            //本地是否阅读，是显示灰色，否则正常
            List<NewsRead> come;
            try {
                come = daoSession.getNewsReadDao().queryBuilder()
                        .where(
                                NewsReadDao.Properties.Newid.eq(String.valueOf(mData.data.dataList.get(position).id))
                        )
                        .build().list();
            } catch (Exception e) {
                // A failed query is treated as unread, so the row is still shown.
                come = new ArrayList<>();
            }
            // Any matching record means the entry was opened before, so the title turns grey.
            if (come != null && come.size() != 0) {
                mTitle.setTextColor(Color.parseColor("#9c9c9c"));
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //保存当前文章阅读历史
                    List<NewsRead> come = daoSession.getNewsReadDao().queryBuilder()
                            .where(
                                    NewsReadDao.Properties.Newid.eq(String.valueOf(mData.data.dataList.get(position).id))
                            )
                            .build().list();
                    if (come.size() == 0) {
                        NewsReadDao newsRead = daoSession.getNewsReadDao();
                        // The new record key is the current record count plus one, so three stored
                        // records give key 4.
                        List<NewsRead> list = daoSession.getNewsReadDao().queryBuilder().list();
                        newsRead.insert(
                                new NewsRead(list.size() + 1,
                                        String.valueOf(mData.data.dataList.get(position).id))
                        );
                        // Greys the title at once, so the row shows its read state without being
                        // bound again.
                        mTitle.setTextColor(Color.parseColor("#9c9c9c"));
                    }

                    // Stores the tapped id in preferences before any screen is opened.
                    Prefs.putString("newsclickid", mData.data.dataList.get(position).id);
                    // Type 1 sends every tap to the video player with the video URL and position,
                    // whatever the keywords hold, and skips the branches below.
                    if (type == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("url", mData.data.dataList.get(position).videoUrl);
                        intent.putExtra("type", 1);
                        intent.putExtra("position", position);
                        intent.setClass(mContext, VideoActivity.class);
                        // 如果启动Activity的Context不是Activity类的实例，而是应用程序的Context，需要设置FLAG_ACTIVITY_NEW_TASK
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        ((AppCompatActivity) mContext).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        return;
                    }

                    // A keywords value of exactly true or false, together with a non-empty
                    // videoUrl, marks an outside link or an activity.
                    boolean keywordsIsTure = mData.data.dataList.get(position).keywords.equals("true") || mData.data.dataList.get(position).keywords.equals("false");
                    boolean uR = !StringUtils.isEmpty(mData.data.dataList.get(position).videoUrl) && !StringUtils.isEquals(mData.data.dataList.get(position).videoUrl, null);
                    if (keywordsIsTure && uR) {//如果存在外链或活动
                        // An invalid URL shows a please-wait message instead of opening a page.
                        if (!URLUtil.isValidUrl(mData.data.dataList.get(position).videoUrl)) {
                            ToastUtils.showShort("活动正在更新中，请耐心等待");
                            return;
                        }
                        Intent intent = new Intent();
                        intent.putExtra("url", mData.data.dataList.get(position).videoUrl);
                        // Only true marks an activity, which the web screen receives as type 1.
                        if (mData.data.dataList.get(position).keywords.equals("true")) {//是活动：
                            intent.putExtra("type", 1);
                        }
                        intent.setClass(mContext, ForeignToolsShowWeb.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        ((AppCompatActivity) mContext).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    } else {
                        Intent intent = new Intent();
                        String publicTime=mData.data.dataList.get(position).publishTime;
                        // Builds the article path from publishTime: characters 0 to 7 form the
                        // first folder and characters 8 to 10 the second, so a yyyy-MM-dd value
                        // gives yyyy-MM/dd/content_<id>.html.
                        intent.putExtra("url", "http://portal.example/"+publicTime.substring(0,7)
                                +"/"+publicTime.substring(8,10)+"/content_"+mData.data.dataList.get(position).id+".html");
                        intent.putExtra("id", String.valueOf(mData.data.dataList.get(position).id));
                        if (type == 2) {
                            // tttype tells the detail screen that it was opened from a type 2
                            // list.
                            intent.putExtra("tttype", 1);
                        }
                        intent.setClass(mContext, NewsDetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        ((AppCompatActivity) mContext).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                }
            });
        } else {
            // A row without a title keeps the image frame visible but hides the overlay container
            // and play button, and gets no click handler.
            rl.setVisibility(View.GONE);
            mImgFl.setVisibility(View.VISIBLE);
            playbutton.setVisibility(View.GONE);
        }
        return view;
    }
}
