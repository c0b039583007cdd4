/*
 * Model contract with one call taking an int id and a boolean pull flag and emitting a bare User
 * list.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.User;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

public interface UserListApi extends IModel {
    Observable<List<User>> fetchUsers(int id, boolean pull);
}
