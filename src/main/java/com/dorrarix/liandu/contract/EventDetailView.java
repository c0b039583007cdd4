/*
 * View contract that receives an Events.ListBean and has separate callbacks for the loaded, empty
 * and error states.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.Events;
import com.jess.arms.mvp.IView;

public interface EventDetailView extends IView {
    /**
     * 获取传递过来的Events
     */
    void detailsEvents(Events.ListBean events);

    /**
     * 数据加载后的UI显示
     */
    void firstLoading();



    void onEmpty();

    void onError();

}
