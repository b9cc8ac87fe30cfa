/*
 * Contract for showing a dialog about a SuspectAction that needs a given verification type.
 */
package com.selmetec.youla.suspectAction;

import com.selmetec.youla.dome.models.SuspectAction;

public interface SuspectActionDialogShower {
    void showSuspectActionDialog(SuspectAction action, RequiredVerifyType verifyType);
}
