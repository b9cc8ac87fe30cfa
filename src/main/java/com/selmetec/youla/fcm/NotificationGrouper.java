/*
 * Groups notification messages under a string key. Each key gets an int id from a process-wide
 * counter, and each id owns a list of pending message strings. groupMessage appends a message
 * under the key's id and returns that id, and drainMessages or getMessages return the accumulated
 * list and empty it. cancelGroup cancels the notification posted with that id and forgets the key.
 */
package com.selmetec.youla.fcm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class NotificationGrouper {

    private static NotificationGrouper instance;
    /**
     * Static, so ids keep rising across the process instead of restarting per instance.
     */
    private static AtomicInteger idCounter = new AtomicInteger(0);
    private Map<String, Integer> idsByKey;
    private Map<Integer, List<String>> pendingMessages;

    public synchronized static NotificationGrouper getInstance() {
        if (instance == null) {
            instance = new NotificationGrouper();
        }
        return instance;
    }

    @SuppressLint("UseSparseArrays")
    private NotificationGrouper() {
        idsByKey = Collections.synchronizedMap(new HashMap<String, Integer>());
        pendingMessages = Collections.synchronizedMap(new HashMap<Integer, List<String>>());
    }

    /**
     * Example: the first message for key "a" gets a fresh id, say 0, with pending list ["m1"]; a
     * second message for "a" returns 0 again, with list ["m1", "m2"].
     */
    public int groupMessage(String key, String message) {
        int id = getOrCreateId(key);
        synchronized (pendingMessages) {
            List<String> messages = pendingMessages.get(id);
            // A new id has a null entry from getOrCreateId, so the list is created here on first
            // use.
            if (messages == null) {
                messages = new ArrayList<>();
            }
            messages.add(message);
            pendingMessages.put(id, messages);
        }
        return id;
    }

    public List<String> drainMessages(int id) {
        List<String> result = new ArrayList<>();
        synchronized (pendingMessages) {
            List<String> messages = pendingMessages.get(id);
            if (messages != null) {
                result.addAll(messages);
                // An empty list is left behind; an id with no entry yields an empty result rather
                // than null.
                pendingMessages.put(id, new ArrayList<String>());
            }
        }
        return result;
    }

    public int getOrCreateId(String key) {
        int id;
        if (idsByKey.containsKey(key)) {
            Integer intId = idsByKey.get(key);
            // A key mapped to null gets a new id here without touching pendingMessages.
            if (intId == null) {
                id = nextId();
                idsByKey.put(key, id);
            } else {
                id = intId;
            }
        } else {
            id = nextId();
            idsByKey.put(key, id);
            pendingMessages.put(id, null);
        }
        return id;
    }

    public synchronized int nextId() {
        int current = idCounter.get();
        // wrap around before the counter gets close to overflowing
        if (current >= (Integer.MAX_VALUE - 50)) {
            // Example: if the counter holds Integer.MAX_VALUE - 50, that value is returned and the
            // next call returns 0; if it holds 5, it returns 5 and stores 6.
            idCounter.set(0);
        } else {
            idCounter.set(current + 1);
        }
        return current;
    }

    public void cancelGroup(Context context, String key) {
        if (idsByKey.containsKey(key)) {
            int id = idsByKey.get(key);
            NotificationManagerCompat.from(context.getApplicationContext()).cancel(id);
            // Only the key mapping is removed; the id's pending list stays in pendingMessages.
            idsByKey.remove(key);
        }
    }

    public List<String> getMessages(String key) {
        if (idsByKey.containsKey(key)) {
            return drainMessages(idsByKey.get(key));
        }
        // Null marks an unknown key, whereas drainMessages returns an empty list for an unknown
        // id.
        return null;
    }
}
