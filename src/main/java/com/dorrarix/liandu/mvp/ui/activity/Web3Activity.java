package com.dorrarix.liandu.mvp.ui.activity;

import android.os.Bundle;

import com.dorrarix.liandu.R;

/**
 * Behaves like WebActivity with another layout, which must still hold every view WebActivity binds
 * as required.
 */
public class Web3Activity extends WebActivity {
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_web3;
    }
}
