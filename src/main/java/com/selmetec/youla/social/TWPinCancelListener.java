/*
 * Negative-button handler of the PIN dialog that reports the Twitter login as failed through the
 * request task's callbacks.
 */
package com.selmetec.youla.social;

import android.content.DialogInterface;

class TWPinCancelListener implements DialogInterface.OnClickListener {

    final TWRequestTokenTask parent;

    TWPinCancelListener(TWRequestTokenTask parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        parent.callbacks.onError(parent.sharer.getSocial());
    }
}
