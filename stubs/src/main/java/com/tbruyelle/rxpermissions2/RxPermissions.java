// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2) 0.9.5: answers from the platform's
// permission state for the activity (what the user or the system granted); it shows no dialog.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;

public class RxPermissions {
    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        if (activity == null) {
            throw new NullPointerException("activity == null");
        }
        this.mActivity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One Permission per name, in order, then completes. */
    public Observable<Permission> requestEach(final String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.requestEach requires at least one permission");
        }
        return Observable.fromArray(permissions).map(name -> new Permission(name, isGranted(name),
                ActivityCompat.shouldShowRequestPermissionRationale(mActivity, name)));
    }
}
