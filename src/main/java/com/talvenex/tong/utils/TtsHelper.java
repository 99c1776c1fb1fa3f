/*
 * Singleton that reads news abstracts aloud through a native speech engine, streams the
 * synthesized audio into an AudioPlayer and posts PlayStatusEvent updates on the event bus.
 * Playing an item goes through playCurrent, an async network check, onNetworkForPlay and then
 * playAbstract, which reinitializes the engine, sets the voice and sends the text in chunks. The
 * player's stop callback checks the network again and schedules AutoAdvanceTask, which bumps index
 * and loops back into playCurrent.
 */
package com.talvenex.tong.utils;

import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeTtsCallback;
import com.alibaba.idst.nui.NativeNui;
import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsFlashBean;
import com.talvenex.tong.bean.TtsVoiceBean;
import com.talvenex.tong.widget.audio.AudioListener;
import com.talvenex.tong.widget.audio.AudioPlayer;
import com.talvenex.tong.widget.audio.PlayState;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import bus.EventHelper;
import event.PlayStatusEvent;

public class TtsHelper {

    private INativeTtsCallback.TtsEvent ttsEvent;

    private List<NewsFlashBean> newsList;
    private NewsFlashBean currentNews;

    /**
     * True while playText speaks free text: speak then posts no start event and onPlayStop skips
     * auto-advance. playAbstract clears it.
     */
    private boolean restarting = false;
    /**
     * Package-private so AutoAdvanceTask can step it.
     */
    int index;
    /**
     * Set in onNetworkForPlay when an item starts and cleared in onPlayStop; AutoAdvanceTask does
     * nothing while it is set.
     */
    boolean ready = false;
    /**
     * loadVoice replaces this with the stored default voice; it stays unchanged if no stored voice
     * is flagged default.
     */
    private String voice = "xiaoyun";

    /**
     * The listener mirrors playback start and stop to the event bus, reporting a size of 0 before
     * any list is set.
     */
    private AudioPlayer player = new AudioPlayer(new AudioListener() {
        @Override
        public void onPlayStart() {
            EventHelper.post(new PlayStatusEvent(1, index, newsList == null ? 0 : newsList.size(), restarting));
        }

        @Override
        public void onPlayStop() {
            EventHelper.post(new PlayStatusEvent(2, index, newsList == null ? 0 : newsList.size(), restarting));
            // A stop during playText must not advance the list or clear ready.
            if (restarting) return;
            // Starts the auto-advance path; the async result goes to onNetworkForNext.
            checkNetwork();
            ready = false;
        }
    });

    NativeNui nui = new NativeNui(Constants.ModeType.MODE_TTS);

    // The engine takes at most 300 characters per request, so longer text is sent in chunks
    private List<String> splitText(String text) {
        List<String> list = new ArrayList<>();
        // A 650-character text becomes chunks of 300, 300 and 50; exactly 600 gives two chunks of
        // 300, and an empty string gives one empty chunk.
        int token = 300;
        if (text.length() <= token) {
            list.add(text);
            return list;
        }

        String s = text;
        while (s.length() > token) {
            list.add(s.substring(0, token));
            s = s.substring(token);
        }
        list.add(s);
        return list;
    }

    /**
     * Builds the engine's JSON init parameters with the stored token and a new random device id on
     * each call; returns an empty string if building throws.
     */
    private String buildTtsParams() {
        String token = AppDataStore.INSTANCE.getToken();
        String str = "";
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("app_key", "YOUR_APP_KEY");
            jsonObject.addProperty("token", token);
            jsonObject.addProperty("device_id", UUID.randomUUID().toString());
            jsonObject.addProperty("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");
            jsonObject.addProperty("workspace", CommonUtils.getModelPath(Utils.getApp()));
            jsonObject.addProperty("mode_type", "2");
            str = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    private List<TtsVoiceBean> createVoiceList() {
        List<TtsVoiceBean> list = new ArrayList<>();
        list.add(new TtsVoiceBean("标准女生", "xiaoyun", true));
        list.add(new TtsVoiceBean("标准男声", "xiaogang", false));
        list.add(new TtsVoiceBean("温柔女声", "ruoxi", false));
        list.add(new TtsVoiceBean("亲和女声", "aixia", false));
        list.add(new TtsVoiceBean("甜美女声", "aimei", false));
        list.add(new TtsVoiceBean("浙普女声", "aiyu", false));
        list.add(new TtsVoiceBean("儿童音", "sitong", false));
        list.add(new TtsVoiceBean("萝莉女声", "xiaobei", false));
        list.add(new TtsVoiceBean("粤语女声", "shanshan", false));
        list.add(new TtsVoiceBean("四川话女声", "chuangirl", false));
        list.add(new TtsVoiceBean("中国台湾话女声", "qingqing", false));
        list.add(new TtsVoiceBean("东北话女声", "cuijie", false));
        list.add(new TtsVoiceBean("湖南重口音男声", "xiaoze", false));
        list.add(new TtsVoiceBean("天津话男声", "aikan", false));
        return list;
    }

    /**
     * When nothing is stored it saves the built-in list and takes its flagged entry; otherwise the
     * last stored voice flagged default wins, because the loop does not stop at the first match.
     */
    private void loadVoice() {
        AppDataStore state = AppDataStore.INSTANCE;
        List<TtsVoiceBean> voiceBeanList = state.getVoices();
        if (voiceBeanList == null || voiceBeanList.isEmpty()) {
            voiceBeanList = createVoiceList();
            state.saveVoices(voiceBeanList);
            TtsVoiceBean bean = findDefaultVoice(voiceBeanList);
            voice = bean.getVoice();
        } else {
            for (TtsVoiceBean bean : voiceBeanList) {
                if (bean.isDefault()) {
                    voice = bean.getVoice();
                }
            }
        }
    }

    private TtsVoiceBean findDefaultVoice(List<TtsVoiceBean> list) {
        for (TtsVoiceBean bean : list) {
            if (bean.isDefault()) {
                return bean;
            }
        }
        return null;
    }

    private TtsHelper() {
        loadVoice();
    }

    /**
     * The holder delays building the instance, and so loading the voice, until the first
     * getInstance call; class initialization runs it once even under concurrent calls.
     */
    private static final class SingletonHolder {
        private static final TtsHelper instance = new TtsHelper();
    }

    public static TtsHelper getInstance() {
        return TtsHelper.SingletonHolder.instance;
    }

    /**
     * Speaks arbitrary text with the given voice without changing the stored voice or index;
     * restarting is set before speak, so no start event is posted and the later stop does not
     * advance.
     */
    public void playText(String text, String voice) {
        nui.tts_release();
        player.stop();
        restarting = true;
        initEngine();
        setFontName(voice);
        speak(text);
    }

    public void playPrevious() {
        if (index == 0) return;
        index--;
        playCurrent();
    }

    /**
     * Playback starts only after the async network check succeeds; an index equal to the list size
     * returns at once.
     */
    public synchronized void playCurrent() {
        if (index == newsList.size()) return;
        checkNetworkForPlay();
    }

    public void playNext() {
        // On the last item nothing happens, so this never moves index past size - 1.
        if (index == newsList.size() - 1) return;
        index++;
        playCurrent();
    }

    /**
     * Posts the stop status first, then releases the engine and stops the player; returns this for
     * chaining.
     */
    public TtsHelper stopPlayback() {
        if (newsList != null) {
            EventHelper.post(new PlayStatusEvent(2, index, newsList.size(), restarting));
        }
        nui.tts_release();
        player.stop();
        return this;
    }
    public TtsHelper resumePlayback() {
        nui.resumeTts();
        player.resume();
        if (newsList != null) {
            EventHelper.post(new PlayStatusEvent(1, index, newsList.size()));
        }
        return this;
    }
    /**
     * Restarts the current abstract from its beginning with the new voice.
     */
    public void setVoice(String voice) {
        this.voice = voice;
        stopPlayback();
        playAbstract();
    }

    private void checkNetwork() {
        NetworkUtils.isAvailableAsync(available -> onNetworkForNext(available));
    }

    private void checkNetworkForPlay() {
        NetworkUtils.isAvailableAsync(available -> onNetworkForPlay(available));
    }

    public TtsHelper setFontName(String fontName) {
        nui.setparamTts("font_name", fontName);
        return this;
    }

    /**
     * index must be valid for newsList, because get runs before playback starts.
     */
    public void setNews(List<NewsFlashBean> newsList, int index) {
        this.newsList = newsList;
        currentNews = newsList.get(index);
        this.index = index;
        playCurrent();
    }

    public TtsHelper speak(String text) {
        if (newsList != null && !restarting) {
            EventHelper.post(new PlayStatusEvent(1, index, newsList.size(), restarting));
        }
        for (String s : splitText(text)) {
            nui.startTts("1", "", s);
        }
        return this;
    }

    public void togglePlay() {
        // From pause it resumes; while playing it pauses; in any other state it starts the current
        // abstract afresh, which needs currentNews to have been set.
        if (player.getState() == PlayState.pause) {
            resumePlayback();
            player.start();
        } else if (player.getState() == PlayState.playing) {
            pause();
        } else {
            playAbstract();
        }
    }

    public TtsHelper cancel() {
        nui.cancelTts(null);
        player.stop();
        return this;
    }

    /**
     * Each call installs a new callback and reinitializes the engine, so the playback paths
     * release the engine before calling this.
     */
    public TtsHelper initEngine() {
        INativeTtsCallback callback = new INativeTtsCallback() {
            @Override
            public void onTtsEventCallback(INativeTtsCallback.TtsEvent ttsEvent, String s, int i) {
                TtsHelper.this.ttsEvent = ttsEvent;
                // Start and resume begin audio output, while end, cancel and error are all treated
                // as finishing the player.
                if (ttsEvent == INativeTtsCallback.TtsEvent.TTS_EVENT_START || ttsEvent == INativeTtsCallback.TtsEvent.TTS_EVENT_RESUME) {
                    player.start();
                } else if (ttsEvent == INativeTtsCallback.TtsEvent.TTS_EVENT_END || ttsEvent == INativeTtsCallback.TtsEvent.TTS_EVENT_CANCEL || ttsEvent == INativeTtsCallback.TtsEvent.TTS_EVENT_ERROR) {
                    player.finish(true);
                } else if (ttsEvent == INativeTtsCallback.TtsEvent.TTS_EVENT_PAUSE) {
                    player.pause();
                }
            }

            @Override
            public void onTtsDataCallback(String s, int i, byte[] bytes) {
                if (bytes.length > 0) {
                    player.write(bytes);
                }
            }

            @Override
            public void onTtsVolCallback(int i) {
            }
        };
        nui.tts_initialize(callback, buildTtsParams(), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);
        return this;
    }

    public boolean isReady() {
        return ready;
    }

    public TtsHelper pause() {
        nui.pauseTts();
        player.pause();
        if (newsList != null) {
            EventHelper.post(new PlayStatusEvent(2, index, newsList.size()));
        }
        return this;
    }

    /**
     * Schedules the advance 2 seconds later on the UI thread only when online and not on the last
     * item; with 5 items and index 4 nothing is scheduled and playback ends.
     */
    private void onNetworkForNext(Boolean aBoolean) {
        if (aBoolean) {
            if (index < newsList.size() - 1)
                ThreadUtils.runOnUiThreadDelayed(new AutoAdvanceTask(this), 2000L);
        } else {
            ToastUtils.showShort(R.string.network_error_text);
        }
    }

    /**
     * Marks ready, refreshes currentNews from index, and stops whatever is playing before starting
     * the abstract.
     */
    private void onNetworkForPlay(Boolean aBoolean) {
        if (aBoolean) {
            ready = true;
            currentNews = newsList.get(index);
            stopPlayback();
            playAbstract();
        } else {
            ToastUtils.showShort(R.string.network_error_text);
        }
    }

    /**
     * Clearing restarting lets speak post the start event and lets the next stop auto-advance.
     */
    public void playAbstract() {
        restarting = false;
        initEngine();
        setFontName(voice);
        speak(currentNews.getA_abstract());
    }
}
