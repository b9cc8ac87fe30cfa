/*
 * Keeps at most one live RxJava Subscription per string key: putting under a key first
 * unsubscribes and drops whatever was stored there, and clearAll unsubscribes every stored one,
 * then empties the map. Every public method locks on the instance, so calls from several threads
 * do not interleave.
 */
package com.selmetec.youla.utils.rx;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

/**
 * When put Subscription to specific key,
 * previous subscription clears inside this class.
 *
 * So we clamping subscriptions for specific key
 */
public class CompositeSubscriptionMap {

    private final Map<String, Subscription> subscriptions;


    public CompositeSubscriptionMap() {
        this.subscriptions = new HashMap<>();
    }

    public synchronized void put(String key, Subscription subscription) {
        // Runs before the insert so the earlier subscription is unsubscribed rather than silently
        // overwritten; a missing key does nothing.
        clear(key);
        subscriptions.put(key, subscription);
    }

    public synchronized void clear(String key) {
        if (subscriptions.containsKey(key)) {
            Subscription oldSubscription = subscriptions.get(key);
            clearSubscription(oldSubscription);
            subscriptions.remove(key);
        }
    }

    public synchronized boolean containsKey(String key) {
        return subscriptions.containsKey(key);
    }

    private synchronized void clearSubscription(Subscription subscription) {
        // Null values and already-unsubscribed ones are skipped, so clearing the same subscription
        // twice does nothing more.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public synchronized void clearAll() {
        for (Map.Entry<String, Subscription> entry : subscriptions.entrySet()) {
            clearSubscription(entry.getValue());
        }

        // Emptied only after the loop, since removing entries while iterating the entry set would
        // fail.
        subscriptions.clear();
    }
}
