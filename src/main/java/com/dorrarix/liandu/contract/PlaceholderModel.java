/*
 * Marker model contract that adds no members to IModel.
 */
package com.dorrarix.liandu.contract;

import com.jess.arms.mvp.IModel;

public interface PlaceholderModel extends IModel {
}
