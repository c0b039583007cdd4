// Stand-in for MVPArms (com.jess.arms) 2.3.5: asks RxPermissions for the permissions a feature
// needs and reports the outcome to a RequestPermission callback.
package com.jess.arms.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public final class PermissionUtil {

    private PermissionUtil() {
    }

    public interface RequestPermission {
        /** Every permission is granted. */
        void onRequestPermissionSuccess();

        /** Some were denied, and asking again may still show the request. */
        void onRequestPermissionFailure(List<String> permissions);

        /** Some were denied for good ("don't ask again"): only the settings can grant them. */
        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    /** Requests the permissions that are not granted yet and reports the outcome. */
    public static void requestPermission(final RequestPermission requestPermission, RxPermissions rxPermissions,
                                         RxErrorHandler errorHandler, String... permissions) {
        if (permissions == null || permissions.length == 0) {
            return;
        }
        List<String> needRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) {
                needRequest.add(permission);
            }
        }
        if (needRequest.isEmpty()) {
            requestPermission.onRequestPermissionSuccess();
            return;
        }
        rxPermissions.requestEach(needRequest.toArray(new String[0]))
                .buffer(needRequest.size())
                .subscribe(new ErrorHandleSubscriber<List<Permission>>(errorHandler) {
                    @Override
                    public void onNext(List<Permission> results) {
                        List<String> denied = new ArrayList<>();
                        List<String> deniedForGood = new ArrayList<>();
                        for (Permission p : results) {
                            if (!p.granted) {
                                if (p.shouldShowRequestPermissionRationale) {
                                    denied.add(p.name);
                                } else {
                                    deniedForGood.add(p.name);
                                }
                            }
                        }
                        if (!deniedForGood.isEmpty()) {
                            requestPermission.onRequestPermissionFailureWithAskNeverAgain(deniedForGood);
                        } else if (!denied.isEmpty()) {
                            requestPermission.onRequestPermissionFailure(denied);
                        } else {
                            requestPermission.onRequestPermissionSuccess();
                        }
                    }
                });
    }

    /** Writing to external storage. */
    public static void externalStorage(RequestPermission requestPermission, RxPermissions rxPermissions,
                                       RxErrorHandler errorHandler) {
        requestPermission(requestPermission, rxPermissions, errorHandler,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taking pictures with the camera, which also writes them to external storage. */
    public static void launchCamera(RequestPermission requestPermission, RxPermissions rxPermissions,
                                    RxErrorHandler errorHandler) {
        requestPermission(requestPermission, rxPermissions, errorHandler,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }
}
