package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Project;
import com.jess.arms.mvp.a_2;

import io.reactivex.Observable;

import java.util.List;

/**
 * Project list fetch with two paging styles.
 */
public interface ProjectListModel2 extends a_2 {
    Observable<BaseJson<Project>> getProjects(int page, int pageSize);

    /**
     * Paged by a long nextPage value, not a page number.
     */
    Observable<BaseJson<List<Project.ListBean>>> getProjectList(long nextPage);
}
