/*
 * Receives taps on a message row's image and its action control.
 */
package com.selmetec.youla.adapters.lrv;

public interface ChatMessagesAdapter$OnMessageClickListener {
        void onImageClick(String path, boolean synced);
        void onMessageAction(String messageId, String text, String imagePath);
    }
