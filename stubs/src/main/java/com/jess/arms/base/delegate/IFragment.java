// Stand-in for MVPArms (com.jess.arms) 2.3.5: what a BaseFragment subclass writes.
package com.jess.arms.base.delegate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.di.component.AppComponent;

public interface IFragment {

    /** Injects the fragment's dependencies (its presenter) from the application's component. */
    void setupFragmentComponent(@NonNull AppComponent appComponent);

    /** Makes the fragment's view. */
    View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /** Runs once the host activity is created. */
    void initData(@Nullable Bundle savedInstanceState);

    /** Receives data from outside (the host); BaseFragment ignores it unless overridden. */
    void setData(@Nullable Object data);
}
