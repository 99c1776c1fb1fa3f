/*
 * Runs a feedback form on which the user picks one of five problem types, writes a description,
 * may add a contact and attaches up to six pictures before submitting. Picked pictures come back
 * through the shared DataUtil singleton. onResume decodes them on a background thread into blist,
 * and handler message 7 rebuilds the thumbnail row from it. Submitting writes each bitmap to a PNG
 * file, uploads those files, then posts the form with the returned file entries. All results reach
 * the UI thread through mHandler as message codes 1, 2, 3 and 7. A stored timestamp in Prefs
 * blocks a second submit within five minutes of the last recorded success, and both give-up and
 * success clear the shared picker state before the screen finishes.
 */
package com.talvenex.tong.ui.person;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvenex.tong.BaseActivity;
import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.api.person.PersonApiManager;
import com.talvenex.tong.bean.FeedBackTypeData;
import com.talvenex.tong.bean.FileUploadMoreBean;
import com.talvenex.tong.bean.SetNickBean;
import com.talvenex.tong.bean.UploadMoreFileBean;
import com.talvenex.tong.utils.BaseCallback;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.utils.GlideLoader;
import com.talvenex.tong.utils.OkHttpClientManager;
import com.talvenex.tong.utils.PictureUtil;
import com.talvenex.tong.widgets.AddPictureView;
import com.talvenex.tong.widgets.DarkDialog;
import com.talvenex.tong.widgets.MyHorizontalScrollView;
import com.talvenex.tong.widgets.SelectPictureView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.pixplicity.easyprefs.library.Prefs;
import com.umeng.analytics.MobclickAgent;
import com.obnolia.imagepicker.ImagePicker;
import com.obnolia.imagepicker.manager.ConfigManager;
import com.obnolia.imagepicker.utils.DataUtil;
import com.torbedor.we.x2c.X2C;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonInfoFeedBackActivity extends BaseActivity {
    /**
     * Created and initialised in onCreate; feedbacksubmit later calls its uploadmore from a worker
     * thread.
     */
    PersonApiManager apiManager;
    @BindView(R.id.relative_image_back)
    RelativeLayout relative_image_back;
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.hosc)
    MyHorizontalScrollView hosc;
    @BindView(R.id.lineargetpicture)
    LinearLayout lineargetpicture;
    /**
     * The five type buttons in display order, so index i holds btnquestiontype(i+1); setquestbtn
     * walks this list to grey every button before it highlights the tapped one.
     */
    List<Button> btnview=new ArrayList<>();
    /**
     * Filled in onCreate with five fixed entries; message 2 reads it to label the buttons, and
     * each button's listener reads it again to get its type.
     */
    FeedBackTypeData feedBackTypeData;
    /**
     * The selected type's id and name; both stay empty until a type button is tapped, and the
     * submit button stays disabled while either of them is empty.
     */
    String id="";
    String name="";
    @BindView(R.id.btnquestiontype1)
    Button btnquestiontype1;
    @BindView(R.id.btnquestiontype2)
    Button btnquestiontype2;
    @BindView(R.id.btnquestiontype3)
    Button btnquestiontype3;
    @BindView(R.id.btnquestiontype4)
    Button btnquestiontype4;
    @BindView(R.id.btnquestiontype5)
    Button btnquestiontype5;
    @BindView(R.id.edt_order_note_text)
    EditText edt_order_note_text;
    @BindView(R.id.edt_order_note_contact_text)
    EditText edt_order_note_contact_text;
    @BindView(R.id.text_edittextlength)
    TextView text_edittextlength;
    @BindView(R.id.btnsubmit)
    Button btnsubmit;
    private static final int REQUEST_IMAGE_GET = 0;
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_SMALL_IMAGE_CUTTING = 2;
    /**
     * The picture-source dialog; both of its listeners set it back to null after dismissing it, so
     * the null check there skips a dialog that is already gone.
     */
    private Dialog mDialog = null;
    private static final String IMAGE_FILE_NAME = "user_head_icon.png";
    /**
     * Paths of the PNG files written by feedbacksubmit; give-up and success delete them. Its size
     * also decides whether message 2 adds the add tile and whether imgList is built from the
     * upload reply.
     */
    List<String> filenamelist=new ArrayList<>();
    /**
     * File entries built from the upload reply and sent as imgList; the no-picture branch of
     * feedbacksubmit sends this same list, which stays empty unless an earlier submit on this
     * screen filled it.
     */
    List<UploadMoreFileBean> list=new ArrayList<>();
    /**
     * Decoded pictures, index-aligned with DataUtil's data and media lists; the decode thread in
     * onResume replaces it, and getview and the delete buttons read it and remove from it.
     */
    List<Bitmap> blist=new ArrayList<>();
    /**
     * Request code handed to the image picker when it is started from checkwrite or doSomething1.
     */
    private static final int REQUEST_SELECT_IMAGES_LIST_CODE = 14;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setrighthuaenable(false);
        super.onCreate(savedInstanceState);
        // Chooses between two layouts. With immersion on, the content is drawn under the status
        // bar, which is given dark icons; with it off, the status bar is hidden before the layout
        // is set.
        if(Config.ISImmerse){
            X2C.setContentView(this, R.layout.activity_personinfo_feedback);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // Device-specific helpers that set dark status bar icons on the two vendors that
            // CommonUtils checks for, before ImmersionBar applies the general setting.
            if (CommonUtils.isXiaomi()){
                CommonUtils.setXiaomiStatusBar(getWindow(),true);
            }else if(CommonUtils.isMeizu()){
                CommonUtils.setMeizuStatusBar(getWindow(),true);
            }
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        }else{
            BarUtils.setStatusBarVisibility(this, false);
            X2C.setContentView(this, R.layout.activity_personinfo_feedback);
        }

        // Paired with the unregister in onDestroy; an activity that stays registered would keep
        // getting events after it is gone.
        EventBus.getDefault().register(this);

        // A global flag that is true while this screen is open; it is reset only on the give-up
        // and success paths, just before finish.
        Config.isjumpfeedback=true;
        apiManager = new PersonApiManager();
        apiManager.init(this);
        // Has to follow X2C.setContentView, because the @BindView fields stay null until the views
        // exist, and the lines just below use image_back and the buttons.
        ButterKnife.bind(this);
        // The dark-mode back icon is applied only when the app's grey theme is off.
        if(!Config.isappgray){
            if(CommonUtils.getDarkModeStatus(this)){
                image_back.setBackgroundResource(R.drawable.backg);
            }
        }
        btnview.add(btnquestiontype1);
        btnview.add(btnquestiontype2);
        btnview.add(btnquestiontype3);
        btnview.add(btnquestiontype4);
        btnview.add(btnquestiontype5);
        // Enlarges the back icon's touch area by 200 on each side, so taps near the icon still
        // reach it.
        CommonUtils.viewIncreasedClickedArea(image_back, 200, 200, 200, 200);
        // Same confirm dialog as onBackPressed; any change to one of them should also be made in
        // the other.
        relative_image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DarkDialog dialogconfirm = new DarkDialog(PersonInfoFeedBackActivity.this);
                dialogconfirm.setCancelable(false).setTitle(getResources().getString(R.string.give_up_feedback_text)).setMessage(getResources().getString(R.string.give_up_feedback_text1))
                        .setLeftButton(getResources().getString(R.string.cancel_operation), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogconfirm.dialog.dismiss();
                            }
                        }).setRightButton(getResources().getString(R.string.giveup), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes the PNGs that feedbacksubmit wrote; each delete is wrapped on
                        // its own, so a failure on one file does not stop the rest.
                        for(int i=0;i<filenamelist.size();i++){
                            try{
                                new File(filenamelist.get(i)).delete();
                            }catch (Exception e){

                            }
                        }
                        // Clears the picker's shared selection, media list and images, so the next
                        // time the picker or this screen is opened it starts with nothing
                        // selected.
                        ArrayList<String> list=new ArrayList<>();
                        DataUtil.getInstance().setData(list);
                        DataUtil.getInstance().setMediaData(new ArrayList<>());
                        ConfigManager.getInstance().setImages(new ArrayList<>());
                        Config.isjumpfeedback=false;
                        finish();
                    }
                }).show();
            }
        });
        // Builds the type list locally and stores it in the field at the end; typeId "1" to "5" go
        // with the strings feedback_type1 to feedback_type5 in the same order.
        FeedBackTypeData feedBackTypeData=new FeedBackTypeData();
        List<FeedBackTypeData.FeedBackTypeDatailData> list=new ArrayList<>();
        FeedBackTypeData.FeedBackTypeDatailData feedBackTypeDatailData=new FeedBackTypeData.FeedBackTypeDatailData();
        feedBackTypeDatailData.typeId="1";
        feedBackTypeDatailData.typeName=getResources().getString(R.string.feedback_type1);
        FeedBackTypeData.FeedBackTypeDatailData feedBackTypeDatailData1=new FeedBackTypeData.FeedBackTypeDatailData();
        feedBackTypeDatailData1.typeId="2";
        feedBackTypeDatailData1.typeName=getResources().getString(R.string.feedback_type2);
        FeedBackTypeData.FeedBackTypeDatailData feedBackTypeDatailData2=new FeedBackTypeData.FeedBackTypeDatailData();
        feedBackTypeDatailData2.typeId="3";
        feedBackTypeDatailData2.typeName=getResources().getString(R.string.feedback_type3);
        FeedBackTypeData.FeedBackTypeDatailData feedBackTypeDatailData3=new FeedBackTypeData.FeedBackTypeDatailData();
        feedBackTypeDatailData3.typeId="4";
        feedBackTypeDatailData3.typeName=getResources().getString(R.string.feedback_type4);
        FeedBackTypeData.FeedBackTypeDatailData feedBackTypeDatailData4=new FeedBackTypeData.FeedBackTypeDatailData();
        feedBackTypeDatailData4.typeId="5";
        feedBackTypeDatailData4.typeName=getResources().getString(R.string.feedback_type5);
        list.add(feedBackTypeDatailData);
        list.add(feedBackTypeDatailData1);
        list.add(feedBackTypeDatailData2);
        list.add(feedBackTypeDatailData3);
        list.add(feedBackTypeDatailData4);
        feedBackTypeData.data=list;
        this.feedBackTypeData=feedBackTypeData;
        // The handler runs on the main looper, so message 2 is handled after onCreate returns. It
        // labels the type buttons and adds the first add-picture tile.
        mHandler.sendEmptyMessage(2);
        // Updates the character counter only. For example, typing "hello" shows "5/500"; the 500
        // here is display text only.
        edt_order_note_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s=edt_order_note_text.getText().toString();
                if(s==null||s.equals("")){
                    text_edittextlength.setText("0/500");
                }else{
                    text_edittextlength.setText(s.length()+"/500");
                }
            }
        });
        // Starts disabled. Both this second watcher and setquestbtn re-check the same rule, a type
        // chosen and a non-empty description, because either change can make the form ready.
        btnsubmit.setEnabled(false);
        edt_order_note_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                    // The contact field is not part of this check, so the form can be submitted
                    // without it.
                    if(id.equals("")||name.equals("")||edt_order_note_text.getText().toString().equals("")){
                        btnsubmit.setEnabled(false);
                        btnsubmit.setBackgroundResource(R.drawable.logingraybtn);
                    }else{
                        btnsubmit.setEnabled(true);
                        if(Config.isappgray){
                            btnsubmit.setBackgroundResource(R.drawable.loginhuibtn);
                        }else{
                            btnsubmit.setBackgroundResource(R.drawable.loginredbtn);
                        }
                    }
            }
        });
        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                        // A submit is allowed when no time has been stored yet, or when more
                        // than 5 minutes have passed since the stored time. Otherwise a
                        // dialog is shown and nothing is sent.
                        if (Prefs.getString("firstfeedbacktime", "").equals("")) {
                            feedbacksubmit();
                        } else if (!Prefs.getString("firstfeedbacktime", "").equals("")) {
                            // This pattern has to match the one message 3 uses when it stores the
                            // time; a value it cannot parse leaves date1 null.
                            SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                            Date date=new Date(System.currentTimeMillis());
                            Date date1 = null;
                            try {
                                date1 = simpleDateFormat.parse(Prefs.getString("firstfeedbacktime", ""));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Time since the stored feedback time, in milliseconds and in parts
                            long diff = date.getTime() - date1.getTime();
                            long days=diff/(1000 * 60 * 60 * 24);
                            long remain=diff-days * (1000 * 60 * 60 * 24);
                            long hours=remain/(1000 * 60 * 60);
                            long minutes=(remain-hours*(60*60*1000) )/(60*1000);
                            // Example: stored 10:00:00 and now 10:04:59 gives a diff of 299000,
                            // which is not above 300000, so the dialog is shown. At 10:05:01 the
                            // diff is 301000 and the submit goes ahead. The stored value has whole
                            // seconds only.
                            if (diff > 5 * 60 * 1000) {
                                feedbacksubmit();
                            } else {
                                DarkDialog dialogconfirm = new DarkDialog(PersonInfoFeedBackActivity.this);
                                dialogconfirm.setCancelable(false).setTitle(getResources().getString(R.string.info)).setMessage(getResources().getString(R.string.feedback_submit_more_error))
                                        .setLeftButton(getResources().getString(R.string.confirm), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialogconfirm.dialog.dismiss();
                                            }
                                        }).show();
                            }
                        }
            }
        });
    }

    /**
     * Delivered on the main thread while the activity is registered, that is between onCreate and
     * onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.MessageEvent event) {
        if(Prefs.getString("city_name","北京").length()>3){
            String s=Prefs.getString("city_name","北京").substring(0,3);
            s=s+"...";
        }else{
            String s=Prefs.getString("city_name","北京");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only when DataUtil reports a new selection; the flag is cleared below, so coming
        // back to the screen without picking again does not decode the same files a second time.
        if(DataUtil.getInstance().isSelected()){
            if(DataUtil.getInstance().getData().size()>=0){
                // This loading dialog is closed by message 7 once decoding has finished.
                CommonUtils.showDialog(this, getResources().getString(R.string.loading));
                // Decoding the files can be slow, so it runs on a background thread. Message 7
                // then rebuilds the row on the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Replaced as a whole on this worker thread; getview reads it only after
                        // message 7 arrives on the UI thread.
                        blist=new ArrayList<>();
                        List<String> list=DataUtil.getInstance().getData();
                        // Each image is decoded at half its width and height, the size it is
                        // uploaded at, so six camera photos do not have to fit in memory at full
                        // size.
                        BitmapFactory.Options options=new BitmapFactory.Options();
                        options.inSampleSize=2;
                        // After a removal, i-- makes the loop look at the same index again. For
                        // [a, bad, c], bad at index 1 is removed, i goes back to 0 and then to 1,
                        // which now holds c, so c is not skipped.
                        for(int i=0;i<list.size();i++){
                            String imagePath = list.get(i);
                            Bitmap b = BitmapFactory.decodeFile(imagePath,options);
                            // A file that cannot be read as a picture is left out, and dropped from
                            // the picker's lists at the same index so they stay aligned with blist.
                            if(b==null){
                                list.remove(i);
                                DataUtil.getInstance().getMediaData().remove(i);
                                i--;
                            }else{
                                blist.add(b);
                            }
                        }
                        // Sent even when every file failed to decode; blist is then empty and
                        // getview shows only the add tile.
                        mHandler.sendEmptyMessage(7);
                    }
                }).start();
            }
            DataUtil.getInstance().setSelected(false);
        }

        // Paired with the onPause call, so the analytics agent sees each time the screen is shown.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The int parameter is an index into feedBackTypeData.data and hides the id field of the same
     * name, which is why the field is written through PersonInfoFeedBackActivity.this.
     */
    private void setquestbtn(Button button, int id){
        button.setText(feedBackTypeData.data.get(id).typeName);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every button is greyed first and then the tapped one is given the highlight
                // drawable, so only one type ever looks selected.
                for(int i=0;i<btnview.size();i++){
                    btnview.get(i).setBackgroundResource(R.drawable.codegraybtn);
                }
                if(Config.isappgray){
                    button.setBackgroundResource(R.drawable.codehuibtn);
                }else{
                    button.setBackgroundResource(R.drawable.coderedbtn);
                }
                // For example, btnquestiontype3 is set up with index 2 and stores typeId "3"
                // together with its label.
                PersonInfoFeedBackActivity.this.id=feedBackTypeData.data.get(id).typeId;
                PersonInfoFeedBackActivity.this.name=feedBackTypeData.data.get(id).typeName;
                // Same readiness rule as the description watcher; it is checked again here because
                // choosing a type can be the step that completes the form.
                if(!PersonInfoFeedBackActivity.this.id.equals("")&&!PersonInfoFeedBackActivity.this.name.equals("")&&!edt_order_note_text.getText().toString().equals("")){
                    btnsubmit.setEnabled(true);
                    if(Config.isappgray){
                        btnsubmit.setBackgroundResource(R.drawable.loginhuibtn);
                    }else{
                        btnsubmit.setBackgroundResource(R.drawable.loginredbtn);
                    }
                }else{
                    btnsubmit.setEnabled(false);
                    btnsubmit.setBackgroundResource(R.drawable.logingraybtn);
                }
            }
        });
    }
    private void showpicture(){
        // The first listener dismisses the dialog and goes on to open the picker through
        // checkwrite; the second one only dismisses it.
        mDialog=CommonUtils.showSelectPictureDialog(this,null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                    mDialog = null;
                }
                checkwrite();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                    mDialog = null;
                }
            }
        });
    }
    private void checkwrite(){
        // Without write permission it asks for both storage permissions under code 1111. When they
        // are granted, PermissionGen calls doSomething1, which repeats the else branch, so the two
        // blocks need to stay the same.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=  PackageManager.PERMISSION_GRANTED) {
            PermissionGen.with(this).addRequestCode(1111)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request();
        }else{
            // Makes sure the directory that saveBitmapFile writes into exists; mkdir creates only
            // the last level of the path.
            File fileRoot=new File(PictureUtil.getMyPetRootDirectory());
            if(!fileRoot.exists()) {
                try {
                    fileRoot.mkdir();
                } catch (Exception e) {
                }
            }
            // Clears the chosen paths. The current media list is handed to the picker as its
            // preselection, and after that DataUtil's media list is replaced with a new empty one.
            DataUtil.getInstance().setData(new ArrayList<>());
            ImagePicker.getInstance()
                    .setTitle("相册")
                    .showImage(true)
                    .showVideo(false)
                    .setMaxCount(6)
                    .setImageLoader(new GlideLoader())
                    .setImages(DataUtil.getInstance().getMediaData())
                    .start(this, REQUEST_SELECT_IMAGES_LIST_CODE,2);
            DataUtil.getInstance().setMediaData(new ArrayList<>());
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to PermissionGen, which calls the method annotated with the matching
        // request code, such as doSomething1 for 1111.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
    @PermissionSuccess(requestCode = 1111)
    public void doSomething1() {
        File fileRoot=new File(PictureUtil.getMyPetRootDirectory());
        if(!fileRoot.exists()) {
            try {
                fileRoot.mkdir();
            } catch (Exception e) {
            }
        }
        DataUtil.getInstance().setData(new ArrayList<>());
        ImagePicker.getInstance()
                .setTitle("相册")
                .showImage(true)
                .showVideo(false)
                .setMaxCount(6)
                .setImageLoader(new GlideLoader())
                .setImages(DataUtil.getInstance().getMediaData())
                .start(this, REQUEST_SELECT_IMAGES_LIST_CODE,2);
        DataUtil.getInstance().setMediaData(new ArrayList<>());
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picked images are read from DataUtil in onResume, not from this result.
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Created on the main thread together with the activity, so handleMessage runs on the UI
     * thread. Worker threads and network callbacks post to it: 1 shows an error whose text is in
     * obj, 2 sets up the form, 3 handles success, 7 shows the decoded pictures.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Called for every message code, including 2 and 7, so any loading indicator is always
            // hidden before the message is handled.
            hideLoading();
            if (msg.what == 1) {
                if (msg.obj != null) {
                    showErrMsg(getStr(R.string.failure), (String) msg.obj);
                }
            }else if(msg.what==2){
                    // Gives the first n buttons the first n entries; onCreate builds five entries,
                    // so all five buttons are set up.
                    if(feedBackTypeData.data!=null&& feedBackTypeData.data.size()>0){
                        if(feedBackTypeData.data.size()==1){
                            setquestbtn(btnquestiontype1,0);
                        }else if(feedBackTypeData.data.size()==2){
                            setquestbtn(btnquestiontype1,0);
                            setquestbtn(btnquestiontype2,1);
                        }else if(feedBackTypeData.data.size()==3){
                            setquestbtn(btnquestiontype1,0);
                            setquestbtn(btnquestiontype2,1);
                            setquestbtn(btnquestiontype3,2);
                        }else if(feedBackTypeData.data.size()==4){
                            setquestbtn(btnquestiontype1,0);
                            setquestbtn(btnquestiontype2,1);
                            setquestbtn(btnquestiontype3,2);
                            setquestbtn(btnquestiontype4,3);
                        }else if(feedBackTypeData.data.size()==5){
                            setquestbtn(btnquestiontype1,0);
                            setquestbtn(btnquestiontype2,1);
                            setquestbtn(btnquestiontype3,2);
                            setquestbtn(btnquestiontype4,3);
                            setquestbtn(btnquestiontype5,4);
                        }
                        // At this point no file has been written yet, so the row starts with a
                        // single add tile.
                        if(filenamelist.size()==0){
                            AddPictureView addPictureView= new AddPictureView(PersonInfoFeedBackActivity.this);
                            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(CommonUtils.dip2px(PersonInfoFeedBackActivity.this,80),CommonUtils.dip2px(PersonInfoFeedBackActivity.this,80));
                            layoutParams.setMargins(CommonUtils.dip2px(PersonInfoFeedBackActivity.this,15),0,0,0);
                            layoutParams.gravity= Gravity.CENTER_VERTICAL;
                            addPictureView.setLayoutParams(layoutParams);
                            lineargetpicture.addView(addPictureView);
                            addPictureView.setTitleText(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showpicture();
                                }
                            });
                        }
                    }

            }else if(msg.what==3){
                    // The success path: record the time, delete the uploaded PNGs, clear the
                    // picked paths and close the screen.
                    ToastUtils.showShort(getResources().getString(R.string.feedback_success));
                    // The stored time is written on the first success. After that it is replaced
                    // only when more than 5 minutes have passed, which moves the window the
                    // submit button checks.
                    if(Prefs.getString("firstfeedbacktime","").equals("")){
                        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                        Date date=new Date(System.currentTimeMillis());
                        Prefs.putString("firstfeedbacktime",simpleDateFormat.format(date));
                    }else if(!Prefs.getString("firstfeedbacktime","").equals("")){
                        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                        Date date=new Date(System.currentTimeMillis());
                        Date date1 = null;
                        try {
                            date1 = simpleDateFormat.parse(Prefs.getString("firstfeedbacktime",""));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        long diff = date.getTime() - date1.getTime();
                        long days=diff/(1000 * 60 * 60 * 24);
                        long remain=diff-days * (1000 * 60 * 60 * 24);
                        long hours=remain/(1000 * 60 * 60);
                        long minutes=(remain-hours*(60*60*1000) )/(60*1000);
                        if(diff > 5 * 60 * 1000){
                            Prefs.putString("firstfeedbacktime",simpleDateFormat.format(date));
                        }
                    }
                    // These PNGs were written only to be uploaded, so they are deleted once the
                    // form has been accepted.
                    for(int i=0;i<filenamelist.size();i++){
                        new File(filenamelist.get(i)).delete();
                    }
                    ArrayList<String> list=new ArrayList<>();
                    DataUtil.getInstance().setData(list);
                    // Finishes after a 500 ms delay, posted through a new Handler on the main
                    // looper.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            Config.isjumpfeedback=false;
                            finish();
                        }

                    }, 500);
            }
            else if(msg.what==7){
                // Closes the loading dialog that onResume opened. The row is hidden while getview
                // rebuilds it, and getview shows it again at the end.
                CommonUtils.closeDialog();
                hosc.setVisibility(View.GONE);
                getview();
            }
        }

    };
    /**
     * Rebuilds the row from blist every time. With no pictures it shows a single add tile.
     * Otherwise it shows one 80 dp tile per picture and, when there are fewer than six, an add
     * tile with a 25 dp right margin. With six, the sixth tile gets a 35 dp right margin and there
     * is no add tile.
     */
    private void getview(){
        lineargetpicture.removeAllViews();
        if(blist.size()==0){
            AddPictureView addPictureView= new AddPictureView(PersonInfoFeedBackActivity.this);
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(CommonUtils.dip2px(PersonInfoFeedBackActivity.this,80),CommonUtils.dip2px(PersonInfoFeedBackActivity.this,80));
            layoutParams.setMargins(CommonUtils.dip2px(PersonInfoFeedBackActivity.this,15),0,0,0);
            layoutParams.gravity= Gravity.CENTER_VERTICAL;
            addPictureView.setLayoutParams(layoutParams);
            lineargetpicture.addView(addPictureView);
            addPictureView.setTitleText(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showpicture();
                }
            });
        }else{
            for(int i=0;i<blist.size();i++) {
                SelectPictureView selectPictureView=new SelectPictureView(this);
                LinearLayout.LayoutParams  layoutParams=new LinearLayout.LayoutParams(CommonUtils.dip2px(this,80),CommonUtils.dip2px(this,80));
                if(i==5){
                    layoutParams.setMargins(CommonUtils.dip2px(this,15),0,CommonUtils.dip2px(this,35),0);
                }else{
                    layoutParams.setMargins(CommonUtils.dip2px(this,15),0,0,0);
                }
                layoutParams.gravity= Gravity.CENTER_VERTICAL;
                selectPictureView.setImage(blist.get(i));
                selectPictureView.setLayoutParams(layoutParams);
                lineargetpicture.addView(selectPictureView);
                // j is copied into a final variable for the listener. A delete removes the same
                // index from blist and from both DataUtil lists and then rebuilds the row, which
                // gives every tile a fresh index, so the three lists stay aligned.
                final int j=i;
                selectPictureView.setTitleText(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        blist.remove(j);
                        DataUtil.getInstance().getMediaData().remove(j);
                        DataUtil.getInstance().getData().remove(j);
                        getview();
                    }
                });
            }
            if(blist.size()<6){
                AddPictureView addPictureView= new AddPictureView(PersonInfoFeedBackActivity.this);
                LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(CommonUtils.dip2px(PersonInfoFeedBackActivity.this,80),CommonUtils.dip2px(PersonInfoFeedBackActivity.this,80));
                layoutParams.setMargins(CommonUtils.dip2px(PersonInfoFeedBackActivity.this,15),0,CommonUtils.dip2px(PersonInfoFeedBackActivity.this,25),0);
                layoutParams.gravity= Gravity.CENTER_VERTICAL;
                addPictureView.setLayoutParams(layoutParams);
                lineargetpicture.addView(addPictureView);
                addPictureView.setTitleText(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showpicture();
                    }
                });
            }

        }
        hosc.setVisibility(View.VISIBLE);
    }
    /**
     * The loading indicator is shown on the UI thread and the work runs on a new thread. Every
     * failure path and every network callback shown ends by sending message 1 or 3, and handling
     * either of them hides the loading indicator.
     */
    private void feedbacksubmit() {
        showLoading(getString(R.string.loading));
        new Thread() {
            @Override
            public void run() {
                // With pictures, the files are uploaded first and the form is posted only when the
                // upload reply reports success; with no pictures, the form is posted straight
                // away.
                if (blist.size() > 0) {
                    List<File> list = new ArrayList<>();
                    for (int j = 0; j < blist.size(); j++) {

                            // An empty Matrix is the identity, so bm has the same size and pixels
                            // as the decoded bitmap.
                            Bitmap bitmap = blist.get(j);
                            Matrix matrix = new Matrix();

                            // Each picked image was already halved in both dimensions when it was
                            // decoded, so a 4000x3000 photo is saved as 2000x1500. This is done on
                            // this worker thread, off the UI thread.
                            Bitmap bm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                            // The file name is the current time in milliseconds plus ".png". The
                            // path is added to filenamelist so that the give-up and success paths
                            // can delete the file later.
                            String path1 = saveBitmapFile(System.currentTimeMillis() + ".png", bm);
                            filenamelist.add(path1);
                            list.add(new File(path1));
                    }
                    try {
                        // uploadmore is called directly on this worker thread; its JSON reply is
                        // then parsed into FileUploadMoreBean.
                        String result = apiManager.uploadmore(list);

                        FileUploadMoreBean data = new Gson().fromJson(result, FileUploadMoreBean.class);
                        // Goes on only when code is 0 and msg equals the expected success text;
                        // any other reply sends network_fail through message 1.
                        if (data.code == 0 && data.msg.equals("成功")) {
                            Map<String,Object> headmap=new HashMap<>();
                            // contact is sent only when it was filled in; the type name, type id
                            // and description are always sent.
                            if(!edt_order_note_contact_text.getText().toString().equals("")){
                                headmap.put("contact",edt_order_note_contact_text.getText().toString());
                            }
                            headmap.put("feedbackName",name);
                            headmap.put("feedbackType",id);
                            headmap.put("problemDescribe",edt_order_note_text.getText().toString());
                            // imgList is filled from the upload response, not from the local
                            // files. The activity's list field is cleared and refilled on each
                            // submit on this screen.
                            if (filenamelist.size() > 0) {
                                PersonInfoFeedBackActivity.this.list.clear();
                                // One entry per file in the reply, copying only its fileId and
                                // fileFullPath.
                                for (int i = 0; i < data.data.size(); i++) {
                                    UploadMoreFileBean fileTest = new UploadMoreFileBean();
                                    fileTest.fileId = data.data.get(i).fileId;
                                    fileTest.fileFullPath = data.data.get(i).fileFullPath;
                                    PersonInfoFeedBackActivity.this.list.add(fileTest);
                                }
                                headmap.put("imgList",PersonInfoFeedBackActivity.this.list);
                            }
                            OkHttpClientManager.getinstance(PersonInfoFeedBackActivity.this).post1("https://api.appbackend.example/biz/feedback/add", headmap, new BaseCallback() {
                                @Override
                                public void onRequestBefore() {
                                }

                                @Override
                                public void onFailure(Request request, Exception e) {
                                    Message message=new Message();
                                    message.what=1;
                                    message.obj=getResources().getString(R.string.network_fail);
                                    mHandler.sendMessage(message);
                                }

                                @Override
                                public void onSuccess(String data) {
                                    try{

                                        SetNickBean setNickBen=new Gson().fromJson(data,SetNickBean.class);
                                        if(setNickBen.code==0&& setNickBen.msg.equals("成功")){
                                            Message message=new Message();
                                            message.what=3;
                                            mHandler.sendMessage(message);
                                        }else{
                                            Message message=new Message();
                                            message.what=1;
                                            message.obj=getResources().getString(R.string.feedback_fail);
                                            mHandler.sendMessage(message);
                                        }
                                    }catch (Exception e){
                                        Message message=new Message();
                                        message.what=1;
                                        message.obj=getResources().getString(R.string.network_fail);
                                        mHandler.sendMessage(message);
                                    }


                                }

                                @Override
                                public void onError(String data, int code, Exception e) {
                                    Message message=new Message();
                                    message.what=1;
                                    message.obj=getResources().getString(R.string.network_fail);
                                    mHandler.sendMessage(message);
                                }

                                @Override
                                public void onError(Response response, int code, Exception e,String loginName) {
                                    Message message=new Message();
                                    message.what=1;
                                    message.obj=getResources().getString(R.string.network_fail);
                                    mHandler.sendMessage(message);
                                }
                            });

                        }else{
                            Message message=new Message();
                            message.what=1;
                            message.obj=getResources().getString(R.string.network_fail);
                            mHandler.sendMessage(message);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Message message=new Message();
                        message.what=1;
                        message.obj=getResources().getString(R.string.network_fail);
                        mHandler.sendMessage(message);
                        return;
                    }
                } else {
                    // Builds the same form fields as the picture branch; imgList comes from the
                    // list field without any upload.
                    Map<String,Object> headmap=new HashMap<>();
                    if(!edt_order_note_contact_text.getText().toString().equals("")){
                        headmap.put("contact",edt_order_note_contact_text.getText().toString());
                    }
                    headmap.put("feedbackName",name);
                    headmap.put("feedbackType",id);
                    headmap.put("problemDescribe",edt_order_note_text.getText().toString());
                    headmap.put("imgList",PersonInfoFeedBackActivity.this.list);
                    OkHttpClientManager.getinstance(PersonInfoFeedBackActivity.this).post1("https://api.appbackend.example/biz/feedback/add", headmap, new BaseCallback() {
                        @Override
                        public void onRequestBefore() {
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            Message message=new Message();
                            message.what=1;
                            message.obj=getResources().getString(R.string.network_fail);
                            mHandler.sendMessage(message);
                        }

                        @Override
                        public void onSuccess(String data) {
                            try{

                                SetNickBean setNickBen=new Gson().fromJson(data,SetNickBean.class);
                                if(setNickBen.code==0&& setNickBen.msg.equals("成功")){
                                    Message message=new Message();
                                    message.what=3;
                                    mHandler.sendMessage(message);
                                }else{
                                    Message message=new Message();
                                    message.what=1;
                                    message.obj=getResources().getString(R.string.feedback_fail);
                                    mHandler.sendMessage(message);
                                }
                            }catch (Exception e){
                                Message message=new Message();
                                message.what=1;
                                message.obj=getResources().getString(R.string.network_fail);
                                mHandler.sendMessage(message);
                            }


                        }

                        @Override
                        public void onError(String data, int code, Exception e) {
                            Message message=new Message();
                            message.what=1;
                            message.obj=getResources().getString(R.string.network_fail);
                            mHandler.sendMessage(message);
                        }

                        @Override
                        public void onError(Response response, int code, Exception e,String loginName) {
                            Message message=new Message();
                            message.what=1;
                            message.obj=getResources().getString(R.string.network_fail);
                            mHandler.sendMessage(message);
                        }
                    });
                }
            }
        }.start();
    }

    @Override
    public void onBackPressed() {
        DarkDialog dialogconfirm = new DarkDialog(PersonInfoFeedBackActivity.this);
        dialogconfirm.setCancelable(false).setTitle(getResources().getString(R.string.give_up_feedback_text)).setMessage(getResources().getString(R.string.give_up_feedback_text1))
                .setLeftButton(getResources().getString(R.string.cancel_operation), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogconfirm.dialog.dismiss();
                    }
                }).setRightButton(getResources().getString(R.string.giveup), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same cleanup as the back icon's give-up button: delete the written PNGs, clear
                // the shared picker state, reset the flag and finish.
                for(int i=0;i<filenamelist.size();i++){
                    try{
                        new File(filenamelist.get(i)).delete();
                    }catch (Exception e){

                    }
                }
                ArrayList<String> list=new ArrayList<>();
                DataUtil.getInstance().setData(list);
                ConfigManager.getInstance().setImages(new ArrayList<>());
                DataUtil.getInstance().setMediaData(new ArrayList<>());
                Config.isjumpfeedback=false;
                finish();
            }
        }).show();
    }
    /**
     * Writes the bitmap as a PNG into the root directory that checkwrite creates; PNG is lossless,
     * so the quality value of 100 does not change the output. If an IOException occurs, the trace
     * is printed and the path is still returned.
     */
    public static String saveBitmapFile(String filename,Bitmap bitmap){
        File file=new File(PictureUtil.getMyPetRootDirectory(),filename);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getPath();
    }
}
