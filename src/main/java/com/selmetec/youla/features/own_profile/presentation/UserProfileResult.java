/*
 * Holds two values, an info block and a local user entity, behind plain getters and setters; both
 * start null and nothing here checks or links them, so a read before its setter returns null.
 */
package com.selmetec.youla.features.own_profile.presentation;

import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.features.own_profile.domain.InfoBlockEntity;

public class UserProfileResult {
    private InfoBlockEntity infoBlockEntity;
    private UserEntity localUser;

    public InfoBlockEntity getInfoBlockEntity() {
        return infoBlockEntity;
    }

    public UserEntity getLocalUser() {
        return localUser;
    }

    public void setInfoBlockEntity(InfoBlockEntity infoBlockEntity) {
        this.infoBlockEntity = infoBlockEntity;
    }

    public void setLocalUser(UserEntity localUser) {
        this.localUser = localUser;
    }
}
