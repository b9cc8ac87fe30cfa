/*
 * Contract for a component that takes a YAction and acts on it.
 */
package com.selmetec.youla.activities.main;

import com.selmetec.youla.actions.YAction;

public interface ActionHandler {
    void handleAction(YAction action);
}
