// Stand-in for MVPArms (com.jess.arms) 2.3.5: the model side of MVP.
package com.jess.arms.mvp;

public interface IModel {

    /** Releases what the model holds; called when its presenter is destroyed. */
    void onDestroy();
}
