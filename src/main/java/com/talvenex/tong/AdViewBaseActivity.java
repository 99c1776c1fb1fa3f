/*
 * Base activity that runs a two-step runtime permission flow. requestRunTimePermission stores a
 * listener and asks the system only for permissions not yet granted. onRequestPermissionsResult
 * then reports the outcome to that listener. When any permission is refused, the user sees a toast
 * and is sent to the app's system settings page.
 */
package com.talvenex.tong;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talvenex.tong.utils.PermissionListener;

import java.util.ArrayList;
import java.util.List;

public class AdViewBaseActivity extends Activity {

    /**
     * Set on each request and read when the system result arrives; a later request replaces it, so
     * only the latest listener hears back.
     */
    private PermissionListener mlistener;

    protected void requestRunTimePermission(String[] permissions,PermissionListener listener){
        mlistener = listener;

        List<String> permissionLists = new ArrayList<>();
        for(String permission : permissions){
            // Only ungranted permissions are collected, e.g. asking for camera and storage while
            // camera is already held requests just storage.
            if(ContextCompat.checkSelfPermission(this,permission) != PackageManager.PERMISSION_GRANTED){
                permissionLists.add(permission);
            }
        }

        if(!permissionLists.isEmpty()){
            // Request code 1 ties this request to the matching case in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this,permissionLists.toArray(new String[permissionLists.size()]),1);
        }else {
            listener.onGranted();
        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // An empty result array, which the platform delivers when the request is
                // interrupted, produces no callback at all.
                if(grantResults.length > 0){
                    List<String> deniedPermissions = new ArrayList<>();
                    List<String> grantedPermissions = new ArrayList<>();
                    for(int i = 0;i < grantResults.length;i++){
                        if(grantResults[i] != PackageManager.PERMISSION_GRANTED){
                            deniedPermissions.add(permissions[i]);
                        }else {
                            grantedPermissions.add(permissions[i]);
                        }
                    }
                    if(deniedPermissions.isEmpty()){
                        if(mlistener != null){
                            mlistener.onGranted();
                        }
                    }else {
                        Toast.makeText(AdViewBaseActivity.this,getResources().getString(R.string.adview_authority_select_error),Toast.LENGTH_LONG).show();
                        if(mlistener != null){
                            mlistener.onDenied(deniedPermissions);
                            // On partial denial the listener gets the denied list first and then
                            // the granted subset.
                            mlistener.onGranted(grantedPermissions);
                        }
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    }
                }
                break;
                default:
        }
    }



}
