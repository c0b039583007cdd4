package com.dorrarix.liandu.mvp.ui.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Demo target of the playground's "recycler" button (NewFragment.doRecycler), which only starts
 * it by an explicit Intent. Nothing more of it is known, so it is an empty screen.
 */
public class LinearActivity extends AppCompatActivity {
}
