/*
 * onCreate sets the form's layout through X2C, binds its views with ButterKnife and wires the back
 * button, title counter, location switch and start button. Starting disables the button, shows a
 * loading dialog and runs the blocking addLive call on a new thread. Its raw response string goes
 * back to the UI thread in onLiveAdded, which re-enables the button and parses the response with
 * Gson. It then either toasts the failure or opens CameraActivity with the new room and finishes.
 */
package com.talvenex.tong.ui.live;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.talvenex.tong.BaseActivity;
import com.talvenex.tong.R;
import com.talvenex.tong.api.news.NewsApiManager;
import com.talvenex.tong.bean.LiveGetBean;
import com.torbedor.we.x2c.X2C;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * Create-live form: a title of up to 30 characters and the show-location switch. Starting asks
 * the server for a new live room (biz/live/add) and hands the room it answers with to the host
 * screen, CameraActivity.
 */
public class CreateLiveActivity extends BaseActivity {

    /**
     * Caps the title through the length filter and is the denominator of the counter, e.g.
     * "12/30".
     */
    private static final int MAX_TITLE = 30;

    RelativeLayout relative_image_back;
    ImageView image_back;
    ImageView imvcover;
    TextView txvcover;
    EditText edt_live_title_text;
    TextView text_editlivetextlength;
    CheckBox cb_liveshoulocation;
    TextView txvshowlocation;
    Button btncreatelive;
    RelativeLayout relativelocation;
    RelativeLayout relativelocationall;

    private NewsApiManager apiManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        X2C.setContentView(this, R.layout.activity_createlive);
        ButterKnife.bind(this);
        apiManager = new NewsApiManager();

        relative_image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The filter also cuts pasted text, so the counter never goes past 30.
        edt_live_title_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_TITLE)});
        edt_live_title_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the untrimmed text, so "  ab" shows 4/30 while the start check sees "ab".
                text_editlivetextlength.setText(s.length() + "/" + MAX_TITLE);
                // Only the background shows whether a start is possible; the button stays enabled,
                // and the click handler returns early on a blank title.
                btncreatelive.setBackgroundResource(s.toString().trim().isEmpty() ? R.drawable.logingraybtn : R.drawable.loginredbtn);
            }
        });
        cb_liveshoulocation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                relativelocation.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
            }
        });
        // Sets the starting visibility, since the listener above runs only on later changes;
        // INVISIBLE keeps the row's space so the form does not shift.
        relativelocation.setVisibility(cb_liveshoulocation.isChecked() ? View.VISIBLE : View.INVISIBLE);
        btncreatelive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String title = edt_live_title_text.getText().toString().trim();
                if (title.isEmpty()) {
                    return;
                }
                // Blocks a second request while one is running; onLiveAdded re-enables the button
                // whichever way the request ends.
                btncreatelive.setEnabled(false);
                showLoading(getString(R.string.loading));
                new Thread() {
                    @Override
                    public void run() {
                        // Only the title and the live type are sent; the location switch affects
                        // nothing but the row's visibility.
                        Map<String, String> body = new HashMap<>();
                        body.put("title", title);
                        body.put("liveType", "live");
                        final String result = apiManager.addLive(body);
                        // onLiveAdded touches views, so it has to run on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onLiveAdded(result);
                            }
                        });
                    }
                }.start();
            }
        });
    }

    private void onLiveAdded(String result) {
        hideLoading();
        btncreatelive.setEnabled(true);
        LiveGetBean bean = null;
        // A parse exception leaves bean null, which leads to the timeout toast below.
        try {
            bean = new Gson().fromJson(result, LiveGetBean.class);
        } catch (Exception e) {
        }
        // For example, code 0 with data opens the camera. Code 1 with a message toasts that
        // message, and code 1 without one toasts the timeout text.
        if (bean == null || bean.code != 0 || bean.data == null) {
            ToastUtils.showShort(bean == null || bean.msg == null ? getString(R.string.app_network_timeout) : bean.msg);
            return;
        }
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("data", bean.data);
        startActivity(intent);
        // Finishing means that backing out of CameraActivity does not return to this form.
        finish();
    }
}
