/*
 * Model contract with three fetches: a string list and a Categorie list emitted bare, and an
 * Account.UserBean inside BaseJson.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Categorie;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

public interface HomeApi extends IModel {
    Observable<List<String>> fetchTags();

    Observable<BaseJson<Account.UserBean>> fetchUserInfo();

    Observable<List<Categorie>> fetchCategories();
}
