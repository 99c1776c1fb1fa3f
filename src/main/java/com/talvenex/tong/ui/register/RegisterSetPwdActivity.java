/*
 * Lets the user type a new password twice and sends it to a change-password endpoint for the user
 * id passed in the Intent. init binds the views and wires the back and skip controls. It also sets
 * visibility from the "type" and "setpwd" extras and enables submit only when both fields hold at
 * least six characters. The submit handler checks length and equality, posts the request, and
 * forwards every network outcome to mHandler as a message code. mHandler then shows an error or a
 * toast and, on success, posts RegisterEvent after one second and finishes.
 */
package com.talvenex.tong.ui.register;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvenex.tong.BaseActivity;
import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.api.register.RegisterApi;
import com.talvenex.tong.bean.SetPasswd;
import com.talvenex.tong.utils.BaseCallback;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.utils.ErrcodeUtils;
import com.talvenex.tong.utils.OkHttpClientManager;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.umeng.analytics.MobclickAgent;
import com.torbedor.we.x2c.X2C;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterSetPwdActivity extends BaseActivity {

    @BindView(R.id.linearback)
    LinearLayout linearback;
    @BindView(R.id.linearjump)
    LinearLayout linearjump;
    @BindView(R.id.register_step_three_email_code)
    MaterialEditText edittextFirst;
    @BindView(R.id.register_step_three_email_code_again)
    MaterialEditText edittextAgain;
    @BindView(R.id.btnlogin)
    Button btnlogin;
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.txvemptyempty)
    TextView txvemptyempty;
    String isRegister;
    /**
     * Mode from the "type" extra, defaulting to 0. A value of 1 or 2 hides the skip link, and 2
     * also shows txvemptyempty and routes success to message code 3.
     */
    private int type = 0;
    public String email;
    /**
     * User id sent as "userId" in the change-password request. It is filled in onStart from the
     * Intent.
     */
    public String uuid;
    public RegisterApi api;
    String code, phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定布局
        X2C.setContentView(this,R.layout.activity_register_set_password);
        // Paired with the unregister in onDestroy so the bus drops its reference to this activity.
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs after onCreate and before the user can click, so uuid is set by the time
        // the submit handler reads it.
        uuid = getIntent().getStringExtra("uuid");
        email = getIntent().getStringExtra("email");
        code = getIntent().getStringExtra("code");
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking needs this call paired with the onPause call below.
        MobclickAgent.onResume(this);
    }




    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

    }

    /**
     * 事件订阅方法
     *
     * @param restartEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.RegisterEvent restartEvent) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        KeyboardUtils.hideSoftInput(edittextFirst);
        KeyboardUtils.hideSoftInput(edittextAgain);
    }

    public void init() {
        api = new RegisterApi();
        // ButterKnife.bind must run before any @BindView field, such as image_back below, is
        // touched.
        MainApplication.setmActivity(this);
        ButterKnife.bind(this);
        //判断是否为灰色前提下进行夜间模式相关设置
        if(!Config.isappgray){
            //夜间模式下更换返回图标
            if(CommonUtils.getDarkModeStatus(this)){
                image_back.setBackgroundResource(R.drawable.backg);
            }
        }

        isRegister = getIntent().getStringExtra("isRegister");

        // Starts disabled, and only the text watcher below can enable it.
        btnlogin.setEnabled(false);

        if (android.os.Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        linearback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(edittextFirst);
                KeyboardUtils.hideSoftInput(edittextAgain);
                RegisterSetPwdActivity.this.finish();
            }
        });

        // The skip link reports success without calling the server. After one second it posts
        // RegisterEvent and finishes, the same ending as a successful request.
        linearjump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置成功
                showToast(getBaseContext(), getStr(R.string.register_success));
                Handler mhandler = new Handler();
                mhandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new MainApplication.RegisterEvent());
                        RegisterSetPwdActivity.this.finish();
                        KeyboardUtils.hideSoftInput(edittextFirst);
                        KeyboardUtils.hideSoftInput(edittextAgain);

                    }
                }, 1000);
            }
        });

        type = getIntent().getIntExtra("type", 0);
        if (type == 2) {
            txvemptyempty.setVisibility(View.VISIBLE);
        }

        if (type == 1 || type == 2) {
            linearjump.setVisibility(View.INVISIBLE);
        }
        // A non-empty "setpwd" extra also hides the skip link, and it later switches the success
        // toast to operate_finish.
        if (getIntent().getStringExtra("setpwd") != null && !getIntent().getStringExtra("setpwd").equals("")) {
            linearjump.setVisibility(View.INVISIBLE);
        }

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the minimum is checked here. For example, two 13-character entries enable
                // the button, but the click handler then rejects them for exceeding 12.
                if (edittextFirst.getText().toString().length() >= 6 && edittextAgain.getText().toString().length() >= 6) {
                    btnlogin.setEnabled(true);
                    if(Config.isappgray){
                        btnlogin.setBackgroundResource(R.drawable.loginhuibtn);
                    }else{
                        btnlogin.setBackgroundResource(R.drawable.loginredbtn);
                    }
                } else {
                    btnlogin.setEnabled(false);
                    // The gray background marks the disabled state whether or not the app is in
                    // gray mode.
                    btnlogin.setBackgroundResource(R.drawable.logingraybtn);
                }
            }
        };
        edittextFirst.addTextChangedListener(watcher);
        edittextAgain.addTextChangedListener(watcher);


        btnlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(getStr(R.string.loading));
                hideKeyboardFrom(RegisterSetPwdActivity.this);
                String firstpassword = edittextFirst.getText().toString();
                String lastpassword = edittextAgain.getText().toString();
                // Both entries must be 6 to 12 characters long. Clearing the fields on failure
                // fires the watcher, which disables the button again.
                if (!(firstpassword.length() >= 6 && firstpassword.length() <= 12)
                        || !(lastpassword.length() >= 6 && lastpassword.length() <= 12)) {
                    hideLoading();
                    edittextFirst.setText("");
                    edittextAgain.setText("");
                    showErrMsg(getStr(R.string.warning), getStr(R.string.error_length_email_tips));
                } else {
                    // Passing the length check is not enough. For example, "abcdef" and "abcdeg"
                    // both pass it but fail here, and both fields are cleared.
                    if (!firstpassword.equals(lastpassword)) {
                        hideLoading();
                        edittextFirst.setText("");
                        edittextAgain.setText("");
                        showErrMsg(getStr(R.string.warning), getStr(R.string.register_input_keep_pwd_same));
                        return;
                    }

                    //设置密码接口
                    Map<String, String> params = new HashMap<>();
                    params.put("password", firstpassword);
                    params.put("userId", uuid);
                    // Each callback only sends a message to mHandler, which was created with the
                    // activity on the main thread, so all UI work happens there.
                    OkHttpClientManager.getinstance(RegisterSetPwdActivity.this).post("https://api.service.example/ams/user/changePassword", params, new BaseCallback() {


                        @Override
                        public void onRequestBefore() {

                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            // An empty message 1 carries no text, so the handler only hides the
                            // loading indicator and shows no dialog.
                            mHandler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onSuccess(String response) {
                            try {
                                SetPasswd json = new Gson().fromJson(response, SetPasswd.class);
                                // Success needs both code 0 and the exact expected text in msg.
                                // Any other pair is turned into a readable message by ErrcodeUtils
                                // and sent under code 1.
                                if (json.code == 0 && json.msg.equals("成功")) {
                                    MainApplication application = (MainApplication) getApplication();
                                    application.getDaoSession();
                                    application.getDaoMaster();
                                    if (type == 2) {
                                        Message message_success = new Message();
                                        message_success.what = 3;
                                        mHandler.sendMessage(message_success);
                                    } else {

                                        //设置成功
                                        Message message_success = new Message();
                                        message_success.what = 2;
                                        message_success.obj = getStr(R.string.register_success);
                                        mHandler.sendMessage(message_success);
                                    }
                                } else {
                                    hideLoading();
                                    Message message = new Message();
                                    message.what = 1;
                                    message.obj = ErrcodeUtils.getReturnMsg(RegisterSetPwdActivity.this, json.code, json.msg);
                                    mHandler.sendMessage(message);
                                }
                            } catch (Exception e) {
                                Message message = new Message();
                                message.what = 1;
                                message.obj = getResources().getString(R.string.network_fail);
                                mHandler.sendMessage(message);
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(String message, int code, Exception e) {
                            mHandler.obtainMessage(1, getResources().getString(R.string.network_fail)).sendToTarget();
                        }

                        @Override
                        public void onError(Response response, int code, Exception e, String message) {
                            mHandler.sendEmptyMessage(1);
                        }
                    });

                }
            }
        });
    }

    /**
     * Message codes: 1 is failure, 2 is success for every type except 2, and 3 is success for type
     * 2.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {

                hideLoading();
                // A dialog appears only when obj holds text, as from the error-code, parse-failure
                // and first onError paths.
                if (msg.obj != null) {
                    showErrMsg(getStr(R.string.failure), (String) msg.obj);
                }

            } else if (msg.what == 2) {
                hideLoading();
                // With no "setpwd" extra this was a registration, so the register_success toast is
                // shown; otherwise operate_finish is shown.
                if (getIntent().getStringExtra("setpwd") == null || getIntent().getStringExtra("setpwd").equals("")) {
                    showToast(getBaseContext(), getStr(R.string.register_success));
                } else {
                    showToast(getBaseContext(), getStr(R.string.operate_finish));
                }
                Handler mhandler = new Handler();
                // The one-second delay lets the toast show before RegisterEvent is posted and the
                // activity closes.
                mhandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new MainApplication.RegisterEvent());
                        RegisterSetPwdActivity.this.finish();
                    }
                }, 1000);
            } else {
                // In practice this branch is reached through code 3 only. It shows operate_finish
                // and ends the same way as code 2.
                hideLoading();

                //设置成功
                showToast(getBaseContext(), getStr(R.string.operate_finish));
                Handler mhandler = new Handler();
                mhandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new MainApplication.RegisterEvent());
                        RegisterSetPwdActivity.this.finish();
                    }
                }, 1000);
            }
        }
    };
}
