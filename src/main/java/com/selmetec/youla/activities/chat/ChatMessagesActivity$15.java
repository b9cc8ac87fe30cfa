/*
 * Error listener that passes each network error unchanged to the owning activity's showError, with
 * no handling of its own.
 */
package com.selmetec.youla.activities.chat;

import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YErrorListener;

class ChatMessagesActivity$15 implements YErrorListener {
    final ChatMessagesActivity activity;

    ChatMessagesActivity$15(ChatMessagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(YError e) {
        this.activity.showError(e);
    }
}
