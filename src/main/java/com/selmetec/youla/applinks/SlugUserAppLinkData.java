/*
 * Holds a user slug and builds a slug user action from it through YActionBuilder, creating a new
 * action on every getAction call.
 */
package com.selmetec.youla.applinks;

import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.base.action.api.model.base.Action;

public class SlugUserAppLinkData implements AppLinkData{
    private final String slug;

    public SlugUserAppLinkData(String slug) {
        this.slug = slug;
    }

    @Override
    public Action getAction() {
        return new YActionBuilder()
                .slugUserAction(slug)
                .build();
    }
}
