/*
 * App link payload carrying no data; getAction returns a new DefaultAction on every call.
 */
package com.selmetec.youla.applinks;

import com.selmetec.youla.base.action.api.model.DefaultAction;
import com.selmetec.youla.base.action.api.model.base.Action;

class DefaultAppLinkData implements AppLinkData {

    @Override
    public Action getAction() {
        return new DefaultAction();
    }
}
