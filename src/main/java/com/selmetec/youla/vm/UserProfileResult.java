package com.selmetec.youla.vm;

import com.selmetec.youla.features.own_profile.domain.InfoBlockEntity;
import com.selmetec.youla.models.LocalUser;

/**
 * Mutable holder pairing an info block with the reloaded local user of the own profile screen;
 * each field stays null until its setter runs.
 */
public class UserProfileResult {
    private InfoBlockEntity infoBlockEntity;
    private LocalUser localUser;

    public InfoBlockEntity getInfoBlockEntity() {
        return infoBlockEntity;
    }

    public LocalUser getLocalUser() {
        return localUser;
    }

    public void setInfoBlockEntity(InfoBlockEntity infoBlockEntity) {
        this.infoBlockEntity = infoBlockEntity;
    }

    public void setLocalUser(LocalUser localUser) {
        this.localUser = localUser;
    }
}
