// Stand-in for MVPArms (com.jess.arms) 2.3.5: the service base class; onCreate calls init().
package com.jess.arms.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

public abstract class BaseService extends Service {

    /** Not bindable unless a subclass says otherwise. */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    /** Runs once, when the service is created. */
    public abstract void init();
}
