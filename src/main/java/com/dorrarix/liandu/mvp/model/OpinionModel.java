package com.dorrarix.liandu.mvp.model;

import com.dorrarix.liandu.contract.NewsModel;
import com.jess.arms.mvp.BaseModel;

/**
 * A model with no data calls of its own; its protected constructor hands null to BaseModel as the
 * repository manager.
 */
public class OpinionModel extends BaseModel implements NewsModel {
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected OpinionModel() {
        super(null);
    }
}
