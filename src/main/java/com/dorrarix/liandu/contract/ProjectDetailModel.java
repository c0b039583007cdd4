/*
 * Declares project detail calls: fetch a ProjectDetail by id, download an attachment by file name
 * as a raw ResponseBody, check attention as a BaseJson Boolean, and add or remove attention by id.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.ProjectDetail;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface ProjectDetailModel extends IModel {

    Observable<BaseJson<ProjectDetail>> getProjectDetail(int id);

    Observable<ResponseBody> downloadAttachment(String fileName);

    Observable<BaseJson<Boolean>> checkAttention(int projectId);

    Observable<BaseJson> doAttention(int id);

    Observable<BaseJson> deleteAttention(int id);
}
