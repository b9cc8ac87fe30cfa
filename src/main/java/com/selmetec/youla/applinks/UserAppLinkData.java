/*
 * Turns a user app link into a user action built from the stored id, always passing -1 as the
 * second argument.
 */
package com.selmetec.youla.applinks;

import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.base.action.api.model.base.Action;

public class UserAppLinkData implements AppLinkData {

    private final String userId;

    public UserAppLinkData(String userId) {
        this.userId = userId;
    }

    @Override
    public Action getAction() {
        YActionBuilder actionBuilder = new YActionBuilder();
        actionBuilder.userAction(userId, -1);
        return actionBuilder.build();
    }
}
