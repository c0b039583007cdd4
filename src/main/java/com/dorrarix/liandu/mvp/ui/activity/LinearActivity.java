/*
 * Shows a fixed in-memory list of one-character strings in a RefreshRecyclerView laid out as a
 * vertical linear list; nothing is loaded from elsewhere and the activity keeps no fields.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.ui.adapter.StringListAdapter;
import com.dorrarix.liandu.mvp.ui.widget.refursh.RefreshRecyclerView;

import java.util.ArrayList;

/**
 * Demo target of the playground's "recycler" button (NewFragment.doRecycler): a plain linear list
 * of local rows over StringListAdapter.
 */
public class LinearActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_view);
        ArrayList<String> dataList = new ArrayList<>();
        // Adds 57 rows, one for each char code from 65 up to but not including 122, with each char
        // turned into a one-character String.
        for (int i = 65; i < 122; i++) {
            dataList.add((char) i + "");
        }
        RefreshRecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both the list and its load view are looked up in activity_recycler_view, so that layout
        // has to contain load_view as well as recycler_view.
        recyclerView.setLoadView(findViewById(R.id.load_view));
        recyclerView.setAdapter(new StringListAdapter(dataList));
    }
}
