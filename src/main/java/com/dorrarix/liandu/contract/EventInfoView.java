/*
 * View contract for an EventsInfo screen: receives the info, success or coded failure results, an
 * RxPermissions instance and an image update outcome.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.EventsInfo;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public interface EventInfoView extends IView {
    //获取传递过来的Events
    void detailsEvents(EventsInfo eventsInfo);

    void doEventsCommonSucceed(EventsInfo message);

    /**
     * The failure carries an int code alongside the message, unlike the other failure callbacks in
     * this interface.
     */
    void doEventsCommonFailure(int code,String message);

    RxPermissions getRxPermissions();


    void doUpDateHeadimage(String user);

    /**
     * 添加图片Fail
     */
    void doUpDateFail(String message);

}
