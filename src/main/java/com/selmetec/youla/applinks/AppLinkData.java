/*
 * Contract for app link payloads that each produce an Action.
 */
package com.selmetec.youla.applinks;

import com.selmetec.youla.base.action.api.model.base.Action;

public interface AppLinkData {
    Action getAction();
}
