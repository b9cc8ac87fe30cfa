/*
 * Callback for subscribe and unsubscribe actions, each identified by an owner id string.
 */
package com.selmetec.youla.interfaces;

public interface SubscribtionButtonListener {

    void subscribe(String ownerId);

    void unsubscribe(String ownerId);
}
