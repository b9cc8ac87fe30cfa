/*
 * Contract for showing a dialog about a suspect action, given that action and the verification
 * type it requires.
 */
package com.selmetec.youla.features.suspectAction;

import com.selmetec.youla.domain.model.RequiredVerifyType;
import com.selmetec.youla.domain.model.SuspectAction;

public interface SuspectActionDialogShower {

    void showSuspectActionDialog(SuspectAction action,
                                 RequiredVerifyType requiredVerifyType);

}
