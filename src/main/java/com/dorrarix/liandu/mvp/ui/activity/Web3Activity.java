/*
 * Reuses all of WebActivity's behaviour under its own route, swapping only the layout, which
 * therefore must contain the ids WebActivity binds.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.os.Bundle;

import com.dorrarix.liandu.R;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/public/web3")
public class Web3Activity extends WebActivity {
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_web3;
    }
}
