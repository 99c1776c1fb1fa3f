/*
 * Full-width bottom sheet listing the TTS voices stored in AppDataStore. Each row has a preview
 * button, which plays a sample phrase in that voice, and a use button. The use button makes that
 * voice the only default, saves the list and switches TtsHelper to it. The dialog registers on
 * EventBus in initViews and unregisters in onDestroy, so playback events can clear the preview
 * markers.
 */
package com.talvenex.tong.dialogs;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.android.base.dialog.BaseDialog;
import com.talvenex.tong.R;
import com.talvenex.tong.adapters.RefreshListAdapter;
import com.talvenex.tong.bean.TtsVoiceBean;
import com.talvenex.tong.databinding.DialogTtsVoiceBinding;
import com.talvenex.tong.utils.AppDataStore;
import com.talvenex.tong.utils.TtsHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import bus.EventBusUtils;
import event.PlayStatusEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoiceSelectDialog extends BaseDialog<DialogTtsVoiceBinding> {

    RefreshListAdapter<TtsVoiceBean> voiceAdapter = new RefreshListAdapter<>(R.layout.item_voice_type);

    private void onVoiceChildClick(BaseQuickAdapter adapter, View view, int position) {
        TtsVoiceBean data = voiceAdapter.getItem(position);
        // Preview clears every other row's test-play flag first, so at most one row is marked as
        // playing.
        if (view.getId() == R.id.ivPlay) {
            stopTestPlaying();
            // 更新选中状态
            data.setTestPlay(true);
            TtsHelper.getInstance().playText("中国通,通世界", data.getVoice());
            voiceAdapter.notifyItemChanged(position);
        } else if (view.getId() == R.id.tvUse) {
            // 取消之前的选中状态
            clearDefaultVoice();
            // clearDefaultVoice runs first, so only this item is default in the saved list. Rows
            // are not refreshed because the dialog dismisses right after.
            data.setDefault(true);
            AppDataStore.INSTANCE.saveVoices(voiceAdapter.getData());
            TtsHelper.getInstance().setVoice(data.getVoice());
            dismiss();
        }
    }

    public static VoiceSelectDialog newInstance() {
        Bundle args = new Bundle();
        VoiceSelectDialog dialog = new VoiceSelectDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected boolean isMatchParentWidth() {
        return true;
    }

    /**
     * Notifies only the rows whose flag actually changed, instead of rebinding the whole list.
     */
    private void stopTestPlaying() {
        for (int i = 0; i < voiceAdapter.getData().size(); i++) {
            TtsVoiceBean item = voiceAdapter.getData().get(i);
            if (item.isTestPlay()) {
                item.setTestPlay(false);
                voiceAdapter.notifyItemChanged(i);
            }
        }
    }


    private void clearDefaultVoice() {
        for (TtsVoiceBean item : voiceAdapter.getData()) {
            item.setDefault(false);
        }
    }

    @Override
    public DialogTtsVoiceBinding inflateBinding() {
        return DialogTtsVoiceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        EventBusUtils.register(this);
        voiceAdapter.addChildClickViewIds(R.id.ivPlay, R.id.tvUse);
        dataBinding.voiceRecycler.setAdapter(voiceAdapter);
        List<TtsVoiceBean> voiceList = AppDataStore.INSTANCE.getVoices();
        voiceAdapter.setList(voiceList);
        // The empty listener makes rootLayout clickable, so taps on the sheet's background are
        // consumed by it.
        dataBinding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        voiceAdapter.setOnItemChildClickListener(this::onVoiceChildClick);
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread, which the adapter updates in stopTestPlaying require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocalTtsEvent(PlayStatusEvent event) {
        Log.d("onLocalTtsEvent", "onLocalTtsEvent: " + event.getStatus());
        // Only a playing event with status 2 clears the preview flags; events with any other
        // status are logged and otherwise ignored.
        if (event.isPlaying() && event.getStatus() == 2) {
            stopTestPlaying();
        }
    }
}
