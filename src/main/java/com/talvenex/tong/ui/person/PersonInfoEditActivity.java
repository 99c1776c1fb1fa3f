/*
 * Shows the local user's avatar, nickname and signature, and lets the user change each of them.
 * The data comes from the first LocalUser row, and it is read again in every onResume, so changes
 * saved elsewhere appear when the user returns. Nickname and signature edits open a separate
 * screen. An avatar change goes through a chooser dialog, a permission check, the camera or the
 * gallery, then a crop step. After that the image is uploaded, the profile is updated and the
 * returned URL is saved locally. The EventBus registration made in onCreate is removed in
 * onDestroy, and a LoginEvent closes the page.
 */
package com.talvenex.tong.ui.person;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvenex.tong.BaseActivity;
import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.api.person.PersonApiManager;
import com.talvenex.tong.bean.FileUploadBean;
import com.talvenex.tong.bean.SetNickBean;
import com.talvenex.tong.model.DaoMaster;
import com.talvenex.tong.model.DaoSession;
import com.talvenex.tong.model.LocalUser;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.utils.ErrcodeUtils;
import com.talvenex.tong.utils.PictureUtil;
import com.talvenex.tong.utils.StringUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.pixplicity.easyprefs.library.Prefs;
import com.umeng.analytics.MobclickAgent;
import com.torbedor.we.x2c.X2C;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人资料页面
 */
public class PersonInfoEditActivity extends BaseActivity {
    @BindView(R.id.image_back)
    ImageView image_back;

    @BindView(R.id.image_personedit_avatar)
    ImageView image_personedit_avatar;

    //头像编辑
    @BindView(R.id.image_personinfoeditavater)
    ImageView image_personinfoeditavater;

    //昵称编辑
    @BindView(R.id.image_personinfoeditnickname)
    ImageView image_personinfoeditnickname;

    //签名编辑
    @BindView(R.id.image_personinfoeditsignature)
    ImageView image_personinfoeditsignature;

    //用户昵称
    @BindView(R.id.text_personeditnickname)
    TextView text_personeditnickname;

    //用户签名
    @BindView(R.id.text_personeditsignature)
    TextView text_personeditsignature;

    //退出当前页面
    @BindView(R.id.relative_image_back)
    RelativeLayout relative_image_back;

    //修改头像
    @BindView(R.id.relative_image_personinfoeditavater)
    RelativeLayout relative_image_personinfoeditavater;

    //修改昵称
    @BindView(R.id.relative_image_personinfoeditnickname)
    RelativeLayout relative_image_personinfoeditnickname;

    //修改签名
    @BindView(R.id.relative_image_personinfoeditsignature)
    RelativeLayout relative_image_personinfoeditsignature;

    /**
     * Both are taken from the application at the end of onCreate. getUserData and the upload
     * callbacks read and update the local user table through daoSession.
     */
    DaoMaster master;
    DaoSession daoSession;
    private static final int REQUEST_CHANGE_USER_NICK_NAME = 10;
    /**
     * onActivityResult switches on these request codes, so the three values must stay distinct.
     * The crop step reports back under REQUEST_SMALL_IMAGE_CUTTING.
     */
    private static final int REQUEST_IMAGE_GET = 0;
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_SMALL_IMAGE_CUTTING = 2;
    /**
     * Created and initialised in onCreate. Its upload and setNickName calls are made only from
     * worker threads in onActivityResult.
     */
    PersonApiManager apiManager;

    MainApplication myApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // In immersive mode the layout draws under a transparent status bar with dark icons.
        // Otherwise the status bar is hidden before the layout is set.
        if (Config.ISImmerse) {
            X2C.setContentView(this, R.layout.activity_personinfo_edit);

            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
            //api21以上有效
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            // Vendor-specific helpers switch the status bar to dark icons on the device types
            // CommonUtils detects. ImmersionBar then applies dark font on every device.
            if (CommonUtils.isXiaomi()) {
                CommonUtils.setXiaomiStatusBar(getWindow(), true);
            } else if (CommonUtils.isMeizu()) {
                CommonUtils.setMeizuStatusBar(getWindow(), true);
            }
            ImmersionBar.with(this).statusBarDarkFont(true).init();

        } else {
            BarUtils.setStatusBarVisibility(this, false);
            X2C.setContentView(this, R.layout.activity_personinfo_edit);
        }

        apiManager = new PersonApiManager();
        apiManager.init(this);

        // StrictMode exists from API 9 on. permitAll lifts its checks for this thread.
        if (android.os.Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // Binding has to come after setContentView, which both branches above call, and before the
        // view fields are used below.
        ButterKnife.bind(this);
        // A saturation of 0 turns only the avatar grey. In that mode the dark-mode icon swaps and
        // the avatar dimming below are skipped.
        if (Config.isappgray) {
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            ColorMatrixColorFilter colorMatrixFilter = new ColorMatrixColorFilter(cm);
            // 在这个ImageView上应用黑白效果
            image_personedit_avatar.setColorFilter(colorMatrixFilter);
        } else {
            // In dark mode the back and edit icons get alternate drawables, and the avatar is
            // drawn at 70% opacity.
            if (CommonUtils.getDarkModeStatus(PersonInfoEditActivity.this)) {
                image_back.setBackgroundResource(R.drawable.backg);
                image_personinfoeditavater.setBackgroundResource(R.drawable.personeditg);
                image_personinfoeditnickname.setBackgroundResource(R.drawable.personeditg);
                image_personinfoeditsignature.setBackgroundResource(R.drawable.personeditg);
            }
            if (CommonUtils.getDarkModeStatus(PersonInfoEditActivity.this)) {
                image_personedit_avatar.setAlpha(0.7f);
            }
        }

        // Only the back icon's touch area is widened here. The back action itself is attached to
        // the surrounding layout below.
        CommonUtils.viewIncreasedClickedArea(image_back, 200, 200, 200, 200);
        relative_image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        relative_image_personinfoeditavater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showpicture();
            }
        });


        // type 1 selects nickname editing, and the current text is passed as "name". No result is
        // awaited, because onResume reloads from the database on return.
        relative_image_personinfoeditnickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修昵称
                Intent intent = new Intent(PersonInfoEditActivity.this, PersonInfoEditNickNameandSignatureActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("name", text_personeditnickname.getText().toString());
                startActivity(intent);
            }
        });


        // type 2 selects signature editing. It uses the same "name" extra, here carrying the
        // current signature.
        relative_image_personinfoeditsignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修签名
                Intent intent = new Intent(PersonInfoEditActivity.this, PersonInfoEditNickNameandSignatureActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("name", text_personeditsignature.getText().toString());
                startActivity(intent);
            }
        });

        // These must be set before onResume first calls getUserData; onCreate always runs before
        // it.
        myApp = ((MainApplication) getApplication());
        daoSession = myApp.getDaoSession();
        master = myApp.getDaoMaster();

        //开启订阅者和发布者
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.MessageEvent event) {
        String show_areaname;
        if (Prefs.getString("city_name", "北京").length() > 3) {
            show_areaname = Prefs.getString("city_name", "北京").substring(0, 3) + "...";
        } else {
            show_areaname = Prefs.getString("city_name", "北京");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Reloading here refreshes the page after returning from the editing screen, the camera, the
     * gallery or the crop step.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(PersonInfoEditActivity.this);

        getUserData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(PersonInfoEditActivity.this);
    }

    /**
     * Unregistering matches the register call in onCreate, so events are no longer delivered to a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        //取消订阅者和发布者
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 获取用户信息，比如昵称，座右铭等。
     */
    public void getUserData() {
        // Only the first row is used. With no rows the method returns early, and the views keep
        // whatever they showed before.
        List<LocalUser> list = daoSession.getLocalUserDao().queryBuilder().list();
        if (list.size() == 0) {
            return;
        }

        LocalUser localUser = list.get(0);
        String name = localUser.getName();
        String iconImg = localUser.getIcon_img();

        String signature = localUser.getSignature();
        // A null or empty value clears the text, so a field removed from the record doesn't leave
        // old text behind.
        if (!StringUtils.isEmpty(name)) {
            text_personeditnickname.setText(name);
        } else {
            text_personeditnickname.setText("");
        }
        // With no icon URL the current avatar image stays. Glide loads the image asynchronously
        // and crops it to a circle. Exceptions thrown while the request is being set up are
        // ignored.
        if (!StringUtils.isEmpty(iconImg)) {
            try {
                Glide.with(this)
                        .asBitmap()
                        .load(iconImg)
                        // 裁剪为圆形
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(image_personedit_avatar);
            } catch (Exception err) {

            }
        }
        if (!StringUtils.isEmpty(signature)) {
            text_personeditsignature.setText(signature);
        } else {
            text_personeditsignature.setText("");
        }
    }

    /**
     * Holds the chooser so each button can dismiss it. It is set to null afterwards, so a later
     * tap doesn't dismiss it a second time.
     */
    private Dialog mDialog = null;

    /**
     * Three listeners are passed in this order: camera, gallery, cancel. Each one first dismisses
     * the dialog. Camera then goes to checkcamera and gallery to checkwrite.
     */
    private void showpicture() {
        mDialog = CommonUtils.showSelectPictureDialog(PersonInfoEditActivity.this,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                            mDialog = null;
                        }
                        checkcamera();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                            mDialog = null;
                        }
                        checkwrite();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                            mDialog = null;
                        }
                    }
                });
    }


    /**
     * The capture helper and the capture-result branch both build the photo path from this name
     * under PictureUtil's root directory, so the two paths match.
     */
    private static final String IMAGE_FILE_NAME = "user_head_icon.png";

    /**
     * Any result other than RESULT_OK, such as a cancelled picker, is ignored. Both the gallery
     * result and the camera result lead to the crop step, and the crop result starts the upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE_GET:
                    // Gets the picked image's URI from the returned intent and sends it to the
                    // crop step with the same final argument, 1, as the camera branch.
                    Uri uri2 = PictureUtil.getImageUri(PersonInfoEditActivity.this, intent);
                    CommonUtils.startPhotoZoom(uri2, PersonInfoEditActivity.this, REQUEST_SMALL_IMAGE_CUTTING, 1);
                    break;
                case REQUEST_IMAGE_CAPTURE:
                    File temp = new File(PictureUtil.getMyPetRootDirectory(), IMAGE_FILE_NAME);
                    Uri uri = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //Android7.0以上获取Uri方式
                        uri = FileProvider.getUriForFile(PersonInfoEditActivity.this, getPackageName() + ".fileprovider", temp);
                    } else {
                        uri = Uri.fromFile(temp);
                    }

                    CommonUtils.startPhotoZoom(uri, PersonInfoEditActivity.this, REQUEST_SMALL_IMAGE_CUTTING, 1);
                    break;
                case REQUEST_SMALL_IMAGE_CUTTING:
                    // The crop output is read from crop.png and shown in the avatar view. The file
                    // that is uploaded is the path stored under the "headimage" preference after
                    // setPicToView runs.
                    Uri url = Uri.fromFile(new File(PictureUtil.getMyPetRootDirectory(), "crop.png"));
                    CommonUtils.setPicToView(url, PersonInfoEditActivity.this, image_personedit_avatar, "user_head_icon.png");
                    String headimage = Prefs.getString("headimage", "");

                    // On the success path below, the loading indicator is hidden 0.5 seconds after
                    // the profile update succeeds.
                    showLoading(getString(R.string.loading));
                    File head = new File(headimage);

                    // The upload runs on a worker thread, and so does the profile update after the
                    // 2-second delay below; their results are handled on the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                    // Blocking network call. Its JSON reply is parsed into FileUploadBean, whose
                    // code and data.fileFullPath drive the next step.
                    String result = apiManager.upload(head);

                    FileUploadBean bean = new Gson().fromJson(result, FileUploadBean.class);

                    //上传后设置头像
                    Handler handler = new Handler(Looper.getMainLooper());
                    Runnable r = new Runnable() {
                        public void run() {
                            //需要延迟的代码
                            if (bean.code == 0) {
                                List<LocalUser> list = daoSession.getLocalUserDao().queryBuilder().list();
                                if (list.size() == 0) {
                                    return;
                                }

                                LocalUser localUser = list.get(0);
                                String uuid = localUser.getUuid();
                                Map map = new HashMap<>();
                                map.put("userId", uuid);
                                map.put("iconImg", bean.data.fileFullPath);
                                // This runnable is on the UI thread, so the profile request gets
                                // its own thread. Its result is sent back with runOnUiThread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                String resultString = apiManager.setNickName(map);

                                SetNickBean setNickBean = new Gson().fromJson(resultString, SetNickBean.class);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                // On success the uploaded local file is deleted, and the new URL
                                // is written to the LocalUser row and saved. The avatar then
                                // reloads from that URL.
                                if (setNickBean.code == 0) {
                                    //删除
                                    File head = new File(headimage);
                                    head.delete();

                                    localUser.setIcon_img(bean.data.fileFullPath);

                                    daoSession.getLocalUserDao().update(localUser);

                                    // The no-argument Handler binds to the UI thread's looper
                                    // because it is created inside runOnUiThread. After 500 ms it
                                    // hides loading and calls getUserData.
                                    Handler handler = new Handler();
                                    Runnable r = new Runnable() {
                                        public void run() {
                                            //需要延迟的代码
                                            hideLoading();

                                            getUserData();
                                        }
                                    };
                                    handler.postDelayed(r, 500);//延迟0.5秒
                                    ToastUtils.showShort(getResources().getString(R.string.update_img_success));
                                } else {
                                    // On failure the message is built from the upload's code
                                    // together with the profile reply's msg.
                                    showErrMsg(getString(R.string.failure), ErrcodeUtils.getReturnMsg(PersonInfoEditActivity.this, bean.code, setNickBean.msg));
                                }
                                    }
                                });
                                    }
                                }).start();
                            } else {
                                // Upload failure: the error dialog shows the upload's own code and
                                // msg.
                                showErrMsg(getString(R.string.failure), ErrcodeUtils.getReturnMsg(PersonInfoEditActivity.this, bean.code, bean.msg));
                            }
                        }
                    };
                    // The result above is handled 2000 ms after the upload call returns, not
                    // straight away.
                    handler.postDelayed(r, 2000);//延迟2秒
                        }
                    }).start();

                    break;
            }
        }
    }

    /**
     * Without CAMERA permission, this asks for it under code 110, and the grant is handled by
     * doSomething. With permission, it makes sure the photo directory exists and starts the
     * capture.
     */
    private void checkcamera() {
        if (ContextCompat.checkSelfPermission(PersonInfoEditActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionGen.with(PersonInfoEditActivity.this).addRequestCode(110).permissions(Manifest.permission.CAMERA).request();
        } else {
            File newFile = new File(PictureUtil.getMyPetRootDirectory());
            if (!newFile.exists()) {
                try {
                    // mkdir creates only the last level of the path, and its boolean result is not
                    // checked.
                    newFile.mkdir();
                } catch (Exception err) {

                }
            }
            CommonUtils.imageCapture(PersonInfoEditActivity.this, REQUEST_IMAGE_CAPTURE, IMAGE_FILE_NAME);
        }
    }

    /**
     * Without write permission, this asks for both storage permissions under code 111, and the
     * grant is handled by doSomething1. With permission, it opens the gallery.
     */
    private void checkwrite() {
        if (ContextCompat.checkSelfPermission(PersonInfoEditActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            PermissionGen.with(PersonInfoEditActivity.this).addRequestCode(111).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request();
        } else {
            File newFile = new File(PictureUtil.getMyPetRootDirectory());
            if (!newFile.exists()) {
                try {
                    newFile.mkdir();
                } catch (Exception err) {

                }
            }
            //select a image
            Intent getImageByalbum = new Intent(Intent.ACTION_PICK);
            getImageByalbum.setType("image/*");
            // If no installed app can handle ACTION_PICK for images, a toast is shown and nothing
            // is started.
            if (getImageByalbum.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(getImageByalbum, REQUEST_IMAGE_GET);
            } else {
                Toast.makeText(PersonInfoEditActivity.this, getResources().getString(R.string.image_viewer_not_found), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Runs after CAMERA is granted for code 110. It repeats the granted branch of checkcamera, so
     * the two must be kept the same.
     */
    @kr.co.namee.permissiongen.PermissionSuccess(requestCode = 110)
    public void doSomething() {
        File newFile = new File(PictureUtil.getMyPetRootDirectory());
        if (!newFile.exists()) {
            try {
                newFile.mkdir();
            } catch (Exception err) {

            }
        }
        CommonUtils.imageCapture(PersonInfoEditActivity.this, REQUEST_IMAGE_CAPTURE, IMAGE_FILE_NAME);
    }

    /**
     * Runs after the storage permissions are granted for code 111. It repeats the granted branch
     * of checkwrite.
     */
    @PermissionSuccess(requestCode = 111)
    public void doSomething1() {
        File newFile = new File(PictureUtil.getMyPetRootDirectory());
        if (!newFile.exists()) {
            try {
                newFile.mkdir();
            } catch (Exception err) {

            }
        }
        //select a image
        Intent getImageByalbum = new Intent(Intent.ACTION_PICK);
        getImageByalbum.setType("image/*");
        if (getImageByalbum.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(getImageByalbum, REQUEST_IMAGE_GET);
        } else {
            Toast.makeText(PersonInfoEditActivity.this, getResources().getString(R.string.image_viewer_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A LoginEvent closes the page. It is delivered on the main thread while the activity is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.LoginEvent event) {
        //页面退出
        finish();
    }
}
