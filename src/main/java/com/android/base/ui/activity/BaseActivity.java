package com.android.base.ui.activity;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.android.base.dialog.LoadingDialogBuilder;
import com.android.base.utils.ContextExtKt;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import eventbus.EventBusHelper;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Activity base: loading dialog, top alerts, title bar clicks, runtime permissions and the
 * switches (binding, MVVM, status bar, event bus) its subclasses override.
 */
public abstract class BaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    protected final String TAG = getClass().getSimpleName();

    private LoadingDialogBuilder dialog;

    public boolean useBinding() {
        return false;
    }

    public boolean useMVVM() {
        return false;
    }

    /** Whether the base sets up the status bar in onCreate. */
    public boolean enableInitStatusBar() {
        return true;
    }

    /** Whether the activity registers with the event bus in onCreate. */
    public boolean enableEvenBus() {
        return false;
    }

    public Context getCurContext() {
        return this;
    }

    public void showLoading() {
        showLoading(true);
    }

    /** The dialog is built once, so cancelAble takes effect on the first call only. */
    public void showLoading(boolean cancelAble) {
        if (dialog == null) {
            dialog = new LoadingDialogBuilder.Factory(this)
                    .setCancelable(cancelAble)
                    .setCanceledOnTouchOutside(cancelAble)
                    .build();
        }
        if (!dialog.isShowing() && !getSupportFragmentManager().isStateSaved()) {
            dialog.showDefault(getSupportFragmentManager());
        }
    }

    public void hideLoading() {
        if (dialog != null && dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        }
    }

    /** Shows text (a string resource) under the title "info". */
    public void showAlerter(int text) {
        showAlerter(getString(com.android.base.R.string.info), getString(text));
    }

    public void showAlerter(String title, String text) {
        ContextExtKt.showAlert(this, title, text);
    }

    /** Routes the title bar's clicks to the three hooks below. */
    protected void initTitleBar(TitleBar titleBar) {
        if (titleBar == null) return;
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                onCLickLeftIcon();
            }

            @Override
            public void onTitleClick(TitleBar titleBar) {
                onClickTitle();
            }

            @Override
            public void onRightClick(TitleBar titleBar) {
                onClickRightIcon();
            }
        });
    }

    /** By default the left icon goes back. */
    public void onCLickLeftIcon() {
        onBackPressed();
    }

    public void onClickRightIcon() {
    }

    public void onClickTitle() {
    }

    public boolean hasPermission(String... permission) {
        return EasyPermissions.hasPermissions(this, permission);
    }

    public void requestPermissions(int requestCode, String rationale, String... permission) {
        EasyPermissions.requestPermissions(this, rationale, requestCode, permission);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    /** Offers the app settings only when a denied permission can no longer be asked for. */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限请求")
                    .setRationale("权限被拒绝,可能无法正常使用功能，是否前往开启权限？")
                    .setNegativeButton("取消")
                    .setPositiveButton("前往开启")
                    .build()
                    .show();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBusHelper.unregister(this);
        }
        super.onDestroy();
    }
}
