/*
 * Lets the user edit either the nickname or the signature on one screen, chosen by the int extra
 * "type": 1 selects nickname with a 20-character limit, and any other value selects signature with
 * a 50-character limit. The string extra "name" fills the input field. A TextWatcher keeps the
 * "length/max" counter and the colour of the save label in step with the text. Saving waits 2000
 * ms on the main thread, then a worker thread sends the text with the uuid of the first LocalUser
 * row through PersonApiManager, parses the JSON reply into SetNickBean and, on code 0, writes the
 * value into that same local row. Results go back through mHandler: what 1 shows an error, and any
 * other value shows a toast and closes the screen one second later.
 */
package com.talvenex.tong.ui.person;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvenex.tong.BaseActivity;
import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.api.person.PersonApiManager;
import com.talvenex.tong.bean.SetNickBean;
import com.talvenex.tong.model.DaoMaster;
import com.talvenex.tong.model.DaoSession;
import com.talvenex.tong.model.LocalUser;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.utils.ErrcodeUtils;
import com.blankj.utilcode.util.BarUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.pixplicity.easyprefs.library.Prefs;
import com.umeng.analytics.MobclickAgent;
import com.torbedor.we.x2c.X2C;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonInfoEditNickNameandSignatureActivity extends BaseActivity {
    @BindView(R.id.text_editnstext)
    TextView text_editnstext;
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.relative_image_back)
    RelativeLayout relative_image_back;
    @BindView(R.id.relative_text_editnssave)
    RelativeLayout relative_text_editnssave;
    @BindView(R.id.editinput)
    EditText editinput;
    @BindView(R.id.text_edittextlength)
    TextView text_edittextlength;
    @BindView(R.id.text_save)
    TextView text_save;
    MainApplication myApp;
    PersonApiManager apiManager;
    /**
     * Set in onCreate from the intent (20 for nickname, 50 for signature). It drives both the
     * LengthFilter and the counter text.
     */
    int maxlength;
    /**
     * 1 means nickname and 2 means signature. It keeps its default 0 until the intent is read at
     * the end of onCreate, and the save click handler branches on it.
     */
    int type;
    DaoMaster master;
    /**
     * Taken from MainApplication. Only daoSession is used here, to read and update LocalUser rows.
     */
    DaoSession daoSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In both branches the layout is inflated before ButterKnife.bind below, because binding
        // looks the views up in that content.
        if(Config.ISImmerse){
            X2C.setContentView(this,R.layout.activity_personinfo_editnicknameandsignature);
            // 设置透明状态栏
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            // Xiaomi and Meizu devices also get a vendor-specific dark status-bar call before
            // ImmersionBar is initialised.
            if (CommonUtils.isXiaomi()) {
                CommonUtils.setXiaomiStatusBar(getWindow(), true);
            } else if (CommonUtils.isMeizu()) {
                CommonUtils.setMeizuStatusBar(getWindow(), true);
            }

            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .init();
        }else{
            BarUtils.setStatusBarVisibility(this,false);
            X2C.setContentView(this,R.layout.activity_personinfo_editnicknameandsignature);
        }
        apiManager = new PersonApiManager();
        // Initialised with this activity before any save click can reach setNickName or
        // setSignature.
        apiManager.init(this);
        // Must come after setContentView. The dark-mode icon swap and the listeners below
        // dereference the bound fields, which would still be null without it.
        ButterKnife.bind(this);
        // The darker back image is used only when gray mode is off and the system reports dark
        // mode.
        if (!Config.isappgray) {
            if (CommonUtils.getDarkModeStatus(this)) {
                image_back.setBackgroundResource(R.drawable.backg);
            }
        }
        myApp = (MainApplication) getApplication();
        daoSession = myApp.getDaoSession();
        master = myApp.getDaoMaster();
        // Widens the touch area of the back image by 200 on each side through CommonUtils.
        CommonUtils.viewIncreasedClickedArea(image_back, 200, 200, 200, 200);
        relative_image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        editinput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editinput.requestFocus();
                editinput.setFocusable(true);
                editinput.setFocusableInTouchMode(true);
            }
        });
        relative_text_editnssave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The uuid is read from the first LocalUser row when the click happens and is
                // captured by the delayed task that follows.
                List<LocalUser> allLocalUser = daoSession.getLocalUserDao().queryBuilder().list();
                String uuid = allLocalUser.get(0).getUuid();
                if (type == 1) {

                    // An empty field sends nothing and shows an error instead. A field holding
                    // only spaces is not equal to "" and is sent.
                    if (!editinput.getText().toString().equals("")) {
                        // Only the nickname branch shows the loading dialog. mHandler hides it on
                        // both the success and the failure message.
                        showLoading(getString(R.string.loading));
                        // This Handler posts to the current (main) looper. After 2000 ms the
                        // request runs on a worker thread, and setNickName is read as a plain
                        // String result.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The text is read when the delayed task fires, so edits made
                                // during the 2000 ms wait are the ones sent.
                                final String inputText = editinput.getText().toString();
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                Map<String, String> params = new HashMap<>();
                                params.put("userId", uuid);
                                params.put("userName", inputText);
                                String response = apiManager.setNickName(params);
                                SetNickBean setNickBean = new Gson().fromJson(response, SetNickBean.class);
                                // A code of 0 means the server accepted the change. Any other code
                                // becomes a what 1 message carrying a readable error.
                                if (setNickBean.code == 0) {
                                    // The table is queried again on the worker thread. If it is
                                    // empty the thread returns without posting anything to
                                    // mHandler.
                                    List<LocalUser> allLocalUser = daoSession.getLocalUserDao().queryBuilder().list();
                                    if (allLocalUser.size() == 0) {
                                        return;
                                    }
                                    LocalUser localUser = allLocalUser.get(0);
                                    localUser.setName(inputText);
                                    // The local row is updated only after the server succeeds, so
                                    // the stored name matches what was accepted. Message 2 then
                                    // triggers the success path.
                                    daoSession.getLocalUserDao().update(localUser);
                                    mHandler.sendEmptyMessage(2);
                                } else {
                                    Message message = new Message();
                                    message.what = 1;
                                    // ErrcodeUtils turns the reply's code and msg into the text
                                    // shown in the failure dialog.
                                    message.obj = ErrcodeUtils.getReturnMsg(PersonInfoEditNickNameandSignatureActivity.this, setNickBean.code, setNickBean.msg);
                                    mHandler.sendMessage(message);
                                }
                                    }
                                }).start();
                            }
                        }, 2000);
                    } else {
                        showErrMsg(getString(R.string.person_edit), getString(R.string.error_cannot_be_null));
                    }
                } else {
                    // Follows the same flow as the nickname branch, but it sends the key
                    // "signature" through setSignature, stores the value with setSignature, and
                    // shows no loading dialog.
                    if (!editinput.getText().toString().equals("")) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                final String inputText = editinput.getText().toString();
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                Map<String, String> params = new HashMap<>();
                                params.put("userId", uuid);
                                params.put("signature", inputText);
                                String response = apiManager.setSignature(params);
                                SetNickBean setNickBean = new Gson().fromJson(response, SetNickBean.class);
                                if (setNickBean.code == 0) {
                                    List<LocalUser> allLocalUser = daoSession.getLocalUserDao().queryBuilder().list();
                                    if (allLocalUser.size() == 0) {
                                        return;
                                    }
                                    LocalUser localUser = allLocalUser.get(0);
                                    localUser.setSignature(inputText);
                                    daoSession.getLocalUserDao().update(localUser);
                                    mHandler.sendEmptyMessage(2);
                                } else {
                                    Message message = new Message();
                                    message.what = 1;
                                    message.obj = ErrcodeUtils.getReturnMsg(PersonInfoEditNickNameandSignatureActivity.this, setNickBean.code, setNickBean.msg);
                                    mHandler.sendMessage(message);
                                }
                                    }
                                }).start();
                            }
                        }, 2000);
                    } else {
                        showErrMsg(getString(R.string.person_edit), getString(R.string.error_cannot_be_null));
                    }
                }
            }
        });
        // A missing "type" extra defaults to 0 and so falls into the signature branch.
        final Intent intent = getIntent();
        String getname = intent.getStringExtra("name");
        int getstype = intent.getIntExtra("type", 0);
        if (getstype == 1) {
            type = 1;
            maxlength = 20;
            text_editnstext.setText(getResources().getString(R.string.person_edit_nickname_tips));
            editinput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxlength)});
            if (getname != null && !getname.equals("")) {
                // The counter is set by hand here because the TextWatcher is attached only later
                // and does not see the setText below. For example, "Alice" gives "5/20".
                text_edittextlength.setText(getname.length() + "/" + maxlength);
            } else {
                text_edittextlength.setText("0/" + maxlength);
            }
            editinput.setText(getname);
        } else {
            // Any type other than 1 lands here, including the default 0.
            type = 2;
            maxlength = 50;
            text_editnstext.setText(getResources().getString(R.string.person_edit_signature_tips));
            editinput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxlength)});
            if (getname != null && !getname.equals("")) {
                text_edittextlength.setText(getname.length() + "/" + maxlength);
            } else {
                text_edittextlength.setText("0/" + maxlength);
            }
            editinput.setText(getname);
        }

        // Attached after the prefill, so it reacts only to later edits.
        editinput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String name = editinput.getText().toString();
                // Non-empty text gets the highlight colour only when it differs from the original
                // "name" extra. Empty text resets the label to gray and the counter to "0/max".
                // For example, typing "Bob" in nickname mode shows "3/20".
                if (name != null && !name.equals("")) {
                    if (!name.equals(intent.getStringExtra("name"))) {
                        text_save.setTextColor(Color.parseColor("#DE1B49"));
                    }
                    text_edittextlength.setText(name.length() + "/" + maxlength);
                } else {
                    text_edittextlength.setText("0/" + maxlength);
                    text_save.setTextColor(Color.parseColor("#999999"));
                }
            }
        });
    }

    /**
     * Created on the main thread along with the activity, so handleMessage runs there even though
     * both worker threads post to it. what 1 shows the error dialog when obj is non-null, and any
     * other value shows the success toast.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            hideLoading();
            if (msg.what == 1) {
                if (msg.obj != null) {
                    showErrMsg(getStr(R.string.failure), (String) msg.obj);
                }
            } else {
                showToast(getBaseContext(), getStr(R.string.edit_success));
                // The 1000 ms delay before finish leaves the success toast visible while the
                // screen is still open.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        finish();
                    }
                }, 1000);
            }
        }
    };



    //在主线程执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.MessageEvent event) {
        // A city name longer than 3 characters is cut to its first 3 characters plus "...". For
        // example, a 5-character name becomes 3 characters followed by "...". The two-character
        // default stays whole.
        if(Prefs.getString("city_name", "北京").length()>3)
        {
            final  String msg= Prefs.getString("city_name", "北京").substring(0,3)+"...";

        }else{

            final  String msg= Prefs.getString("city_name", "北京");

        }


    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking. Each onResume call is paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);//EventBus订阅者
        super.onDestroy();
    }
}
