/*
 * Shows which phone, email and WeChat accounts the signed-in user has bound, and opens the screens
 * that bind or unbind each one. Each time the screen resumes, getUserData loads the first stored
 * LocalUser, fetches that user's extended info over HTTP and keeps the parsed LoginBean in
 * sendEmailResult. It then posts to mHandler, which redraws the three rows. Row clicks compare the
 * row text with the quick_binding label to choose between binding and unbinding. EventBus
 * subscribers, registered in onCreate and removed in onDestroy, react to login and binding events
 * posted elsewhere.
 */
package com.talvenex.tong.ui.person;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvenex.tong.BaseActivity;
import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.api.person.PersonApiManager;
import com.talvenex.tong.bean.LoginBean;
import com.talvenex.tong.model.DaoMaster;
import com.talvenex.tong.model.DaoSession;
import com.talvenex.tong.model.LocalUser;
import com.talvenex.tong.utils.BaseCallback;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.utils.ErrcodeUtils;
import com.talvenex.tong.utils.OkHttpClientManager;
import com.talvenex.tong.utils.WxShareAndLoginUtils;
import com.talvenex.tong.widgets.DarkDialog;
import com.talvenex.tong.wxapi.WXEntryActivity;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.pixplicity.easyprefs.library.Prefs;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.torbedor.we.x2c.X2C;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号管理
 */
public class PersonInfoAccountManageActivity extends BaseActivity {
	@BindView(R.id.image_back)
	ImageView image_back;
	@BindView(R.id.image_personinfoeditphone)
	ImageView image_personinfoeditphone;
	@BindView(R.id.image_personinfoeditwhat)
	ImageView image_personinfoeditwhat;
	@BindView(R.id.image_personinfoeditemail)
	ImageView image_personinfoeditemail;
	@BindView(R.id.text_personeditphone)
	TextView text_personeditphone;
	@BindView(R.id.text_personeditwhat)
	TextView text_personeditwhat;
	@BindView(R.id.text_personeditemail)
	TextView text_personeditemail;
	@BindView(R.id.relative_image_back)
	RelativeLayout relative_image_back;
	@BindView(R.id.relative_image_personinfoeditphone)
	RelativeLayout relative_image_personinfoeditphone;
	@BindView(R.id.relative_image_personinfoeditwhat)
	RelativeLayout relative_image_personinfoeditwhat;
	@BindView(R.id.relative_image_personinfoeditemail)
	RelativeLayout relative_image_personinfoeditemail;
	DaoMaster master;
	DaoSession daoSession;
	MainApplication myApp;
	PersonApiManager apiManager;
	LoginBean sendEmailResult;
	/**
	 * Created on the first tap on the WeChat row and registered only that once; onDestroy
	 * unregisters it only when it is non-null.
	 */
	private TestReceiver testReceiver = null;
	private Dialog mDialog = null;
	private IWXAPI wxapi;
	private static final String APP_ID = "YOUR_WECHAT_APP_ID";
	/**
	 * Built during field initialization, so it runs on the looper of the thread that constructs
	 * the activity. getUserData routes results through it: what 1 redraws the rows from
	 * sendEmailResult, and what 2 shows msg.obj as an error and is skipped when obj is null.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				// Each of nickname, email and phone shows in grey when non-empty; a null or empty
				// value shows the quick_binding label in blue instead. The click handlers test for
				// that exact label, so the text also serves as the bound or unbound state.
				if (sendEmailResult.data.nickName != null && !sendEmailResult.data.nickName.equals("")) {
					text_personeditwhat.setText(sendEmailResult.data.nickName);
					text_personeditwhat.setTextColor(Color.parseColor("#999999"));
				} else {
					text_personeditwhat.setText(getResources().getString(R.string.quick_binding));
					text_personeditwhat.setTextColor(Color.parseColor("#3478F6"));
				}
				if (sendEmailResult.data.userEmail != null && !sendEmailResult.data.userEmail.equals("")) {
					text_personeditemail.setText(sendEmailResult.data.userEmail);
					text_personeditemail.setTextColor(Color.parseColor("#999999"));
				} else {
					text_personeditemail.setText(getResources().getString(R.string.quick_binding));
					text_personeditemail.setTextColor(Color.parseColor("#3478F6"));
				}
				if (sendEmailResult.data.userPhone != null && !sendEmailResult.data.userPhone.equals("")) {
					// 隐藏手机号中间四位
					StringBuilder sbStr = new StringBuilder();
					// Replaces indices 3 to 6 with '*'. For example, "13812345678" becomes
					// "138****5678", "12345" becomes "123**", and a string of three or fewer
					// characters is shown unchanged.
					for (int i = 0; i < sendEmailResult.data.userPhone.length(); i++) {
						char ch = sendEmailResult.data.userPhone.charAt(i);
						if (i >= 3 && i <= 6) {
							sbStr.append('*');
						} else {
							sbStr.append(ch);
						}
					}
					text_personeditphone.setText(sbStr.toString());
					text_personeditphone.setTextColor(Color.parseColor("#999999"));
				} else {
					text_personeditphone.setText(getResources().getString(R.string.quick_binding));
					text_personeditphone.setTextColor(Color.parseColor("#3478F6"));
				}
			} else if (msg.what == 2) {
				if (msg.obj != null) {
					showErrMsg(getResources().getString(R.string.failure), (String) msg.obj);
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// In immersive mode the layout draws behind a transparent status bar with dark icons,
		// using vendor-specific helpers where they apply. Otherwise the status bar is hidden
		// before the layout is inflated.
		if (Config.ISImmerse){
			X2C.setContentView(this, R.layout.activity_personinfo_accountmanage);
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			getWindow().setStatusBarColor(Color.TRANSPARENT);
			if (CommonUtils.isXiaomi())
				CommonUtils.setXiaomiStatusBar(getWindow(), true);
			else if (CommonUtils.isMeizu())
				CommonUtils.setMeizuStatusBar(getWindow(), true);
			ImmersionBar.with(this).statusBarDarkFont(true).init();
		}else {
			BarUtils.setStatusBarVisibility(this,false);
			X2C.setContentView(this, R.layout.activity_personinfo_accountmanage);
		}
		apiManager = new PersonApiManager();
		apiManager.init(this);
		// StrictMode exists from API level 9, hence the check. permitAll turns off every
		// thread-policy check, so disk or network work on this thread is not flagged.
		if (android.os.Build.VERSION.SDK_INT > 8) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		// Must follow setContentView, because it looks up the @BindView fields in the inflated
		// layout, and must precede every use of those fields below.
		ButterKnife.bind(this);
		// The alternate drawables are applied only when the gray flag is off and dark mode is on;
		// in every other case the layout's own icons stay.
		if (Config.isappgray || !CommonUtils.getDarkModeStatus(this)){
		}else {
			image_back.setBackgroundResource(R.drawable.backg);
			image_personinfoeditemail.setBackgroundResource(R.drawable.personeditg);
			image_personinfoeditphone.setBackgroundResource(R.drawable.personeditg);
			image_personinfoeditwhat.setBackgroundResource(R.drawable.personeditg);
		}

		CommonUtils.viewIncreasedClickedArea(image_back,200,200, 200,200);
		relative_image_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PersonInfoAccountManageActivity.this.finish();
			}
		});
		relative_image_personinfoeditphone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An unbound phone opens the binding screen and posts the current LoginBean in a
				// UserDataEvent. A bound phone opens the unbinding screen with the number under
				// "name".
				if (text_personeditphone.getText().toString().equals(getResources().getString(R.string.quick_binding))){
					Intent intent = new Intent(PersonInfoAccountManageActivity.this, PersonInfoAccountBindingActivity.class);
					startActivity(intent);
					MainApplication.UserDataEvent event = new MainApplication.UserDataEvent();
					event.setLoginBean1(sendEmailResult);
					EventBus.getDefault().post(event);
				} else {
					Intent intent = new Intent(PersonInfoAccountManageActivity.this, PersonInfoAccountUnBindingActivity.class);
					intent.putExtra("name",sendEmailResult.data.userPhone);
					startActivity(intent);
				}
			}
		});
		relative_image_personinfoeditemail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The email row mirrors the phone row but adds "type" = 1 to both screens and
				// posts no UserDataEvent; the phone row sets no "type".
				if (text_personeditemail.getText().toString().equals(getResources().getString(R.string.quick_binding))){
					Intent intent = new Intent(PersonInfoAccountManageActivity.this, PersonInfoAccountBindingActivity.class);
					intent.putExtra("type",1);
					startActivity(intent);
				} else {
					Intent intent = new Intent(PersonInfoAccountManageActivity.this, PersonInfoAccountUnBindingActivity.class);
					intent.putExtra("name",sendEmailResult.data.userEmail);
					intent.putExtra("type",1);
					startActivity(intent);
				}
			}
		});
		relative_image_personinfoeditwhat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 通过WXAPIFactory工厂，获取IWXAPI的实例
				wxapi = WXAPIFactory.createWXAPI(PersonInfoAccountManageActivity.this, APP_ID, false);
				//将应用的appId注册到微信
				wxapi.registerApp(APP_ID);
				//动态监听微信启动广播进行注册到微信
				if (testReceiver == null) {
					testReceiver = new TestReceiver();
					registerReceiver(testReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
				}
				// A new IWXAPI is created and registered on every tap, while the receiver is
				// registered only once. When WeChat is not installed, a toast is shown and nothing
				// else happens.
				if (!wxapi.isWXAppInstalled()){
					showToast(ctxt, "您还未安装微信客户端");
					return;
				}
				// An unbound account sets WXEntryActivity.nnnumber to 3 and starts WeChat login at
				// once. A bound account first asks for confirmation in a non-cancelable dialog:
				// the left button only closes it, and the right button sets nnnumber to 4 before
				// starting the same login.
				if (text_personeditwhat.getText().toString().equals(getResources().getString(R.string.quick_binding))) {
					WXEntryActivity.nnnumber=3;
					WxShareAndLoginUtils.WxLogin(getApplicationContext());
				} else {
					DarkDialog dialogconfirm = new DarkDialog(PersonInfoAccountManageActivity.this);
					dialogconfirm.setCancelable(false)
							.setTitle(getResources().getString(R.string.info))
							.setMessage(getResources().getString(R.string.consolidated_unbinding_weixin_account))
							.setLeftButton(getResources().getString(R.string.cancel_operation), new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									dialogconfirm.dialog.dismiss();
								}
							})
							.setRightButton(getResources().getString(R.string.unbinding1), new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									dialogconfirm.dialog.dismiss();
									WXEntryActivity.nnnumber=4;
									WxShareAndLoginUtils.WxLogin(getApplicationContext());
								}
							}).show();
				}
			}
		});
		// daoSession must be set here because onResume, which always follows onCreate, queries it
		// in getUserData. Registering with EventBus last means the subscribers below take events
		// only after the views and listeners exist.
		myApp = (MainApplication) getApplication();
		daoSession = myApp.getDaoSession();
		master = myApp.getDaoMaster();
		EventBus.getDefault().register(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MainApplication.MessageEvent event) {
		String copynewcity_namename = Prefs.getString("city_name", "北京");
		if (copynewcity_namename.length() > 3) {
			String copy = copynewcity_namename.substring(0, 3) + "...";
			copynewcity_namename = copy;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Runs on every resume, so coming back from the binding or unbinding screens re-fetches
		// the data and redraws the rows.
		getUserData();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// Unregisters from EventBus and removes the receiver before super.onDestroy, so neither
		// keeps calling into a destroyed activity.
		EventBus.getDefault().unregister(this);
		if(testReceiver != null) {
			unregisterReceiver(testReceiver);
		}
		super.onDestroy();
	}

	public void getUserData() {
		List<LocalUser> localUsers = daoSession.getLocalUserDao().queryBuilder()
				.list();
		// With no stored user no request is made, and the rows keep their layout text. Otherwise
		// only the first user's uuid is used.
		if (localUsers.size() == 0){
			return;
		}
		LocalUser localUser = localUsers.get(0);
		if (localUsers.size()>0){
			// Only onSuccess acts. The failure and both onError callbacks do nothing, so the rows
			// stay as they were.
			OkHttpClientManager.getinstance(PersonInfoAccountManageActivity.this).get("https://api.service.example/ams/user/userExtendInfo/" + localUser.getUuid(),new BaseCallback() {
				@Override
				public void onRequestBefore() {
				}
				@Override
				public void onFailure(Request request, Exception e) {
				}
				@Override
				public void onSuccess(String response) {
					try {
						LoginBean result = new Gson().fromJson(response,LoginBean.class);
						// Success needs code 0 and msg exactly "成功". The result is then stored
						// both here and in Config.loginBean1 before the redraw. Any other code is
						// turned into text by ErrcodeUtils, and any exception while parsing or
						// reading posts the network_fail text instead.
						if(result.code==0&& result.msg.equals("成功")){
							sendEmailResult = result;
							mHandler.sendEmptyMessage(1);
							Config.loginBean1 = sendEmailResult;
						}else {
							Message message = new Message();
							message.what = 2;
							message.obj = ErrcodeUtils.getReturnMsg(PersonInfoAccountManageActivity.this,result.code,result.msg);
							mHandler.sendMessage(message);
						}
					} catch (Exception e) {
						Message message = new Message();
						message.what = 2;
						message.obj = getResources().getString(R.string.network_fail);
						mHandler.sendMessage(message);
						e.printStackTrace();
					}
				}
				@Override
				public void onError(String result, int code, Exception e) {
				}

				@Override
				public void onError(Response response, int code, Exception e, String result) {

				}
			});
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MainApplication.LoginEvent event) {
		// A LoginEvent closes this screen.
		finish();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MainApplication.RegisterEvent event) {
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MainApplication.LocationEvent event) {
		// Only code -10000 shows the binding_success toast; every other code is ignored.
		if (event.getCode()==-10000){
			ToastUtils.showShort(getResources().getString(R.string.binding_success));
		}
	}

	//微信登陆----------------------------start------------------------------------------------------
	public class TestReceiver extends BroadcastReceiver {

		/**
		 * Re-registers the app id on each refresh broadcast. wxapi is always assigned before this
		 * receiver is registered, so it is non-null here.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			// 将该app注册到微信
			wxapi.registerApp(APP_ID);
		}
	}
	//微信登陆----------------------------end----------------------------------------------------

}
