/*
 * Positive-button handler of the PIN dialog. It passes the typed PIN, the request token, and the
 * request task's Twitter client and callbacks on to TWSharer, which checks the PIN and starts the
 * access-token exchange.
 */
package com.selmetec.youla.social;

import android.content.DialogInterface;
import android.widget.EditText;

import twitter4j.auth.RequestToken;

class TWPinConfirmListener implements DialogInterface.OnClickListener {

    final TWRequestTokenTask parent;
    final RequestToken requestToken;
    final EditText pinInput;

    TWPinConfirmListener(TWRequestTokenTask parent, RequestToken requestToken, EditText pinInput) {
        this.parent = parent;
        this.requestToken = requestToken;
        this.pinInput = pinInput;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        parent.sharer.requestAccessToken(parent.activity, parent.twitter, requestToken, pinInput.getText().toString(), parent.callbacks);
        dialogInterface.dismiss();
    }
}
