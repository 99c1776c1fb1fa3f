package com.talvenex.tong.ui.news;

import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Plays an article's video ("url") full screen from "nowTime" (seconds); on leaving, the reached
 * time goes back to the article as a NotifyVideoTimeEvent.
 */
public class FullScreenVideo extends AppCompatActivity {

    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_video);
        videoView = findViewById(R.id.full_screen_video);
        float nowTime = 0;
        try {
            nowTime = Float.parseFloat(getIntent().getStringExtra("nowTime"));
        } catch (Exception ignored) {
            // no start time: play from the beginning
        }
        videoView.setVideoPath(getIntent().getStringExtra("url"));
        videoView.seekTo((int) (nowTime * 1000));
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) {
            MainApplication.NotifyVideoTimeEvent event = new MainApplication.NotifyVideoTimeEvent();
            event.time = videoView.getCurrentPosition() / 1000f;
            EventBus.getDefault().post(event);
        }
    }
}
