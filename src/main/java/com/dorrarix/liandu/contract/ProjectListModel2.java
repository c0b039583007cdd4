/*
 * Declares two project list fetches. Fetching by page and pageSize returns a Project wrapper, and
 * fetching by a long nextPage value returns a list of Project.ListBean.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Project;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

public interface ProjectListModel2 extends IModel {
    Observable<BaseJson<Project>> getProjects(int page, int pageSize);

    Observable<BaseJson<List<Project.ListBean>>> getProjectList(long nextPage);
}
