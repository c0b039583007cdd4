/*
 * Model contract with one paged call that emits a Project directly, without BaseJson.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.Project;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface ProjectApi extends IModel {
    Observable<Project> fetchProjects(int page, int pageSize);
}
