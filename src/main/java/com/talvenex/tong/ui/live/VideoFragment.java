/*
 * Plays one news item's video in a fragment, taking the stream address and list position from its
 * arguments and showing that item's title and intro from the shared Config.newsItemBean list.
 * initView must run before loadData, which sets the URL, attaches a StandardVideoController and
 * starts playback. Clicking the title or intro stops the player and opens NewsDetailActivity with
 * a page address built from the item's publishTime and id. Visibility hints and lifecycle
 * callbacks share one rule. On leaving, a playing video is paused and an idle one is muted and
 * released. On returning, it is unmuted and either resumed or started again, and onResume does
 * this only when the position equals Config.realposition.
 */
package com.talvenex.tong.ui.live;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import com.talvenex.tong.BaseFragment;
import com.talvenex.tong.R;
import com.talvenex.tong.ui.news.NewsDetailActivity;
import com.talvenex.tong.utils.Config;
import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;

import java.lang.reflect.Field;

/**
 * 直播间
 */
public class VideoFragment extends BaseFragment {

    /**
     * Key under which the caller's argument Bundle must hold the stream address that initView
     * reads.
     */
    public static final String URL = "URL";

    private String url;

    @BindView(R.id.txvvideointro)
    TextView txvvideointro;
    @BindView(R.id.txvvideotitle)
    TextView txvvideotitle;
    @BindView(R.id.relativeshow)
    RelativeLayout relativeshow;
    @BindView(R.id.player)
    VideoView txvVideo;
    ImageView btn_news_list_back;
    /**
     * Index into Config.newsItemBean.data.dataList of the item this fragment shows; onResume also
     * compares it with Config.realposition.
     */
    int selectposition;

    @Override
    protected int getLayoutId() {
        return R.layout.fargment_live;
    }

    @Override
    protected void initView() {
        // getArguments() must not be null here; a Bundle without "position" yields 0, so the first
        // list item is shown.
        url = getArguments().getString(URL);
        selectposition = getArguments().getInt("position");
    }

    @Override
    protected void loadData() {
        txvVideo.setUrl(url);
        // Raises the title and intro overlay above the player in drawing order so it is not
        // covered by the video surface.
        relativeshow.bringToFront();

        txvvideotitle.setText(Config.newsItemBean.data.dataList.get(selectposition).title);
        // A null, empty or whitespace-only intro falls back to the app's share text string; for
        // example, an intro of "   " trims to "" and takes the fallback.
        if (Config.newsItemBean.data.dataList.get(selectposition).intro==null || Config.newsItemBean.data.dataList.get(selectposition).intro.equals("")
                || Config.newsItemBean.data.dataList.get(selectposition).intro.trim().equals(""))
            txvvideointro.setText(getResources().getString(R.string.app_start_sharetext));
        else txvvideointro.setText(Config.newsItemBean.data.dataList.get(selectposition).intro);
        txvvideotitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same stop rule as onPause: a playing video is only paused, and anything else is
                // muted and released before leaving the screen.
                if (txvVideo.isPlaying()) {
                    txvVideo.pause();
                } else {
                    txvVideo.setMute(true);
                    txvVideo.release();
                }

                Intent intent = new Intent();
                String publishTime = Config.newsItemBean.data.dataList.get(selectposition).publishTime;
                // Uses publishTime characters 0 to 6 and 8 to 9, skipping index 7, then appends
                // content_ plus the id; publishTime must be non-null and at least 10 characters
                // long, or substring throws.
                intent.putExtra("url", "http://portal.example/" + publishTime.substring(0, 7) + "/" + publishTime.substring(8, 10) + "/content_" + Config.newsItemBean.data.dataList.get(selectposition).id + ".html");
                intent.putExtra("id", String.valueOf(Config.newsItemBean.data.dataList.get(selectposition).id));
                intent.setClass(getActivity(), NewsDetailActivity.class);
                getActivity().startActivity(intent);
                ((AppCompatActivity) getActivity()).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        // Performs the same stop-and-navigate steps as the title click, so a change to one should
        // be mirrored in the other.
        txvvideointro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (txvVideo.isPlaying()) {
                    txvVideo.pause();
                } else {
                    txvVideo.setMute(true);
                    txvVideo.release();
                }

                Intent intent = new Intent();
                String publishTime = Config.newsItemBean.data.dataList.get(selectposition).publishTime;
                intent.putExtra("url", "http://portal.example/" + publishTime.substring(0, 7) + "/" + publishTime.substring(8, 10) + "/content_" + Config.newsItemBean.data.dataList.get(selectposition).id + ".html");
                intent.putExtra("id", String.valueOf(Config.newsItemBean.data.dataList.get(selectposition).id));
                intent.setClass(getActivity(), NewsDetailActivity.class);
                getActivity().startActivity(intent);
                ((AppCompatActivity) getActivity()).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        StandardVideoController controller = new StandardVideoController(getActivity());
        controller.addDefaultControlComponent("", false);
        txvVideo.setVideoController(controller);
        // Playback begins only here, after setUrl and setVideoController have put the stream and
        // controls in place.
        txvVideo.start();
        txvVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("tag", "clicked");
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the views are bound, while txvVideo is still null, so it
        // returns early in that case.
        if (txvVideo == null) {
            return;
        }
        // Becoming visible unmutes and either resumes a playing video or starts it again; becoming
        // hidden applies the pause-or-release rule.
        if (isVisibleToUser) {
            if (txvVideo.isPlaying()) {
                txvVideo.setMute(false);
                txvVideo.resume();
            } else {
                txvVideo.setMute(false);
                txvVideo.start();
            }
        } else {
            if (txvVideo.isPlaying()) {
                txvVideo.pause();
            } else {
                txvVideo.setMute(true);
                txvVideo.release();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the fragment whose position equals Config.realposition restarts playback, so
        // fragments at other positions do not start playing on resume.
        if (selectposition == Config.realposition)
            if (txvVideo != null) {
                if (txvVideo.isPlaying()) {
                    txvVideo.setMute(false);
                    txvVideo.resume();
                } else {
                    txvVideo.setMute(false);
                    txvVideo.start();
                }
            }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses if playing and otherwise mutes and releases, so a later onResume or visible hint
        // finds it not playing and calls start() afresh.
        if (txvVideo != null) {
            if (txvVideo.isPlaying()) {
                txvVideo.pause();
            } else {
                txvVideo.setMute(true);
                txvVideo.release();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player when the fragment is destroyed; txvVideo is null whenever the views are
        // not bound.
        if (txvVideo != null)
            txvVideo.release();
    }


    private void setDrawerRightEdgeSize(Activity activity, DrawerLayout drawerLayout, float displayWidthPercentage) {
        if (activity == null || drawerLayout == null) return;
        try {
            // find ViewDragHelper and set it accessible
            Field leftDraggerField =
                    drawerLayout.getClass().getDeclaredField("mRightDragger");
            leftDraggerField.setAccessible(true);
            ViewDragHelper leftDragger = (ViewDragHelper) leftDraggerField.get(drawerLayout);
            // find edgesize and set is accessible
            Field edgeSizeField = leftDragger.getClass().getDeclaredField("mEdgeSize");
            edgeSizeField.setAccessible(true);
            int edgeSize = edgeSizeField.getInt(leftDragger);
            // set new edgesize
            Point displaySize = new Point();
            activity.getWindowManager().getDefaultDisplay().getSize(displaySize);
            edgeSizeField.setInt(leftDragger, Math.max(edgeSize, (int) (displaySize.x *
                    displayWidthPercentage)));
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
    }
}
