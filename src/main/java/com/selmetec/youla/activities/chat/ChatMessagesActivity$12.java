/*
 * Response listener that, only when the response is true, opens the chat's product through the
 * activity's showProduct, passing the chat's first user id, true and null.
 */
package com.selmetec.youla.activities.chat;

import com.selmetec.youla.network.YResponseListener;

class ChatMessagesActivity$12 implements YResponseListener<Boolean> {
    final ChatMessagesActivity activity;

    ChatMessagesActivity$12(ChatMessagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Boolean response) {
        if (response.booleanValue()) {
            this.activity.showProduct(this.activity.chat.productId, this.activity.chat.firstUserId, Boolean.valueOf(true), null);
        }
    }
}
