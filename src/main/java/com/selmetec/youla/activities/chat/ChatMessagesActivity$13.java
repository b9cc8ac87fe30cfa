/*
 * Error listener that passes every network error straight to the owning activity's showError and
 * does nothing else with it.
 */
package com.selmetec.youla.activities.chat;

import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YErrorListener;

class ChatMessagesActivity$13 implements YErrorListener {
    final ChatMessagesActivity activity;

    ChatMessagesActivity$13(ChatMessagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(YError e) {
        this.activity.showError(e);
    }
}
