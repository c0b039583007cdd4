/*
 * Demo screen for RefreshRecyclerView. It fills a list with one-character strings, attaches a
 * refresh header, a load view and an empty view, and sets the adapter two seconds after creation.
 * A refresh is simulated by calling refreshComplete two seconds later, and tapping any item clears
 * the whole list.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.ui.adapter.NewsListAdapter;
import com.dorrarix.liandu.mvp.ui.widget.refursh.OnItemClickListener;
import com.dorrarix.liandu.mvp.ui.widget.refursh.RefreshHeaderView;
import com.dorrarix.liandu.mvp.ui.widget.refursh.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RefreshLoadActivity extends AppCompatActivity implements RefreshRecyclerView.OnLoadingListener {

    private RefreshRecyclerView recyclerView;
    private NewsListAdapter adapter;
    private List<String> dataList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_view);
        dataList = new ArrayList<>();
        fillData();
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setRefreshHeader(new RefreshHeaderView());
        recyclerView.setOnRefreshListener(this);
        recyclerView.setLoadView(findViewById(R.id.load_view));

        recyclerView.setEmptyView(findViewById(R.id.empty_view));
        LayoutInflater.from(this).inflate(R.layout.item_index_slideshow, null);

        // The adapter is attached only after a 2000 ms delay on the main thread, so during that
        // window the list has no adapter and the adapter field is still null.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // 给RecyclerView设置适配器
                adapter = new NewsListAdapter(dataList);
                recyclerView.setAdapter(adapter);
            }
        }, 2000);

        recyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // 模拟删除动作,清除数据
                dataList.clear();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Each refresh posts its own delayed completion, so two quick refreshes produce two
        // refreshComplete calls; no data is reloaded.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                recyclerView.refreshComplete();
            }
        }, 2000);
    }

    /**
     * 模拟加载的数据
     */
    protected void fillData() {
        // Codes 65 up to 121 give 57 entries, from 'A' through 'y', including the six punctuation
        // characters between 'Z' and 'a'. Appending "" turns each char into a String.
        for (int i = 65; i < 122; i++) {
            dataList.add((char) i + "");
        }
    }

}
