/*
 * Wraps an array of messages; lastMessage is one static slot shared everywhere.
 */
package com.ad4screen.sdk.b;

public class MessageList {
    public Message2[] messages;
    public static Message2 lastMessage;

    public MessageList(Message2[] messages) {
        super();
        this.messages = messages;
    }
}
