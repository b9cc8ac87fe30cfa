/*
 * Response listener that ignores the boolean it receives and calls d(0) on the owning activity's
 * layout manager.
 */
package com.selmetec.youla.activities.chat;

import com.selmetec.youla.network.YResponseListener;

class ChatMessagesActivity$11 implements YResponseListener<Boolean> {
    final ChatMessagesActivity activity;

    ChatMessagesActivity$11(ChatMessagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Boolean response) {
        this.activity.layoutManager.d(0);
    }
}
