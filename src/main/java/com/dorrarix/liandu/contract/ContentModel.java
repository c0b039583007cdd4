package com.dorrarix.liandu.contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; everything comes from IModel.
 */
public interface ContentModel extends IModel {

}
