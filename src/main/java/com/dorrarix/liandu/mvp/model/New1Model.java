package com.dorrarix.liandu.mvp.model;

import com.dorrarix.liandu.contract.EmptyModel;
import com.jess.arms.mvp.BaseModel;

/**
 * A model with no data calls of its own; its protected constructor hands null to BaseModel as the
 * repository manager.
 */
public class New1Model extends BaseModel implements EmptyModel {
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected New1Model() {
        super(null);
    }
}
