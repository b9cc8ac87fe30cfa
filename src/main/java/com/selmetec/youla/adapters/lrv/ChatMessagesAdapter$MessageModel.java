/*
 * Plain mutable holder of one message's id, text, file path and flags.
 */
package com.selmetec.youla.adapters.lrv;

class ChatMessagesAdapter$MessageModel {
        public String messageId;
        public String messageText;
        public String filePath;
        public boolean synced;
        public boolean selectable;
}
