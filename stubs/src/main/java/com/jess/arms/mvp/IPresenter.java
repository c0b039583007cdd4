// Stand-in for MVPArms (com.jess.arms) 2.3.5: the presenter side of MVP.
package com.jess.arms.mvp;

public interface IPresenter {

    /** Releases the presenter; BaseActivity and BaseFragment call it when they are destroyed. */
    void onDestroy();
}
