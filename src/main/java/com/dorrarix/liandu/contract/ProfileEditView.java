/*
 * View contract with four actions: save, upload an avatar by name, save one field, and dismiss.
 */
package com.dorrarix.liandu.contract;

import com.jess.arms.mvp.IView;

public interface ProfileEditView extends IView {

    void saveProfile();

    void uploadAvatar(String realName);

    void saveField(String value);

    void dismissEditor();
}
