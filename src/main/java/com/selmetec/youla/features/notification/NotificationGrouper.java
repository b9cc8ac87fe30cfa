/*
 * Hands out notification ids and collects push payload strings for each string key. getInstance
 * gives one shared instance. A key maps to an id from getNotificationId, and strings are appended
 * to that id's list, then read back and cleared. removeNotifications cancels the notification and
 * forgets the key. Compound list updates lock the synchronized parameter map itself.
 */
package com.selmetec.youla.features.notification;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class NotificationGrouper {
    private static NotificationGrouper instance;
    /**
     * Set by the private constructor, which getInstance runs only once, so ids start at 1.
     */
    private static AtomicInteger notificationIdCounter;
    /**
     * Negative, so it never matches an id from getNotificationId, whose ids are never negative.
     */
    public static final int NO_GROUP = -25;

    private final Map<String, Integer> groupIdsByKey;
    private final Map<Integer, List<String>> pushParametersByGroupId;

    @SuppressLint("UseSparseArrays")
    private NotificationGrouper() {
        notificationIdCounter = new AtomicInteger(1);
        groupIdsByKey = Collections.synchronizedMap(new HashMap<>());
        pushParametersByGroupId =
            Collections.synchronizedMap(new HashMap<>());
    }

    public static synchronized NotificationGrouper getInstance() {
        if (instance == null) {
            instance = new NotificationGrouper();
        }

        return instance;
    }

    public int addPushParametersToGroupByGroupKey(String groupKey, String pushMetaInformation) {
        int groupId = getGroupNotificationId(groupKey);
        
        // Locks the synchronized map's own monitor so that the get, the append and the put happen
        // as one step. Example: the first call for a key gets a new id, say 1, and the list [a]. A
        // second call returns 1 and the list becomes [a, b].
        synchronized (pushParametersByGroupId) {
            List<String> pushesInformation = pushParametersByGroupId.get(groupId);
            if (pushesInformation == null) {
                pushesInformation = new ArrayList<>();
            }
            pushesInformation.add(pushMetaInformation);
            pushParametersByGroupId.put(groupId, pushesInformation);
        }

        return groupId;
    }

    public int getGroupNotificationId(String groupKey) {
        // A key that is present with a null id gets a new id. An absent key also gets a new id,
        // which is entered in the parameter map with no list.
        if (groupIdsByKey.containsKey(groupKey)) {
            Integer groupId = groupIdsByKey.get(groupKey);
            if (groupId == null) {
                groupId = getNotificationId();
                groupIdsByKey.put(groupKey, groupId);
            }

            return groupId;
        } else {
            int groupId = getNotificationId();
            groupIdsByKey.put(groupKey, groupId);
            //noinspection ConstantConditions
            pushParametersByGroupId.put(groupId, null);

            return groupId;
        }
    }

    public List<String> getGroupPushParametersAndClear(int groupId) {
        List<String> pushParameters = new ArrayList<>();

        synchronized (pushParametersByGroupId) {
            List<String> pushesInformation = pushParametersByGroupId.get(groupId);
            if (pushesInformation != null) {
                pushParameters.addAll(pushesInformation);
                // Puts in an empty list rather than removing the entry. An id with no list gives
                // an empty result, never null.
                pushParametersByGroupId.put(groupId, new ArrayList<>());
            }
        }

        return pushParameters;
    }

    @Nullable
    public List<String> getGroupPushParametersAndClearByGroupKey(String groupKey){
        if(groupIdsByKey.containsKey(groupKey)){
            Integer groupId = groupIdsByKey.get(groupKey);
            return getGroupPushParametersAndClear(groupId);
        } else {
            return null;
        }
    }

    public synchronized int getNotificationId() {
        // Returns the current value and then advances the counter. At Integer.MAX_VALUE - 50,
        // which is 2147483597, that value is still returned and the next id is 0.
        int value = notificationIdCounter.get();
        if (value >= Integer.MAX_VALUE - 50) {
            notificationIdCounter.set(0);
        } else {
            notificationIdCounter.set(value + 1);
        }

        return value;
    }

    public void removeNotifications(Context context, String groupKey) {
        if(groupIdsByKey.containsKey(groupKey)){
            int groupId = groupIdsByKey.get(groupKey);

            NotificationManagerCompat managerCompat =
                NotificationManagerCompat.from(context.getApplicationContext());
            managerCompat.cancel(groupId);

            // Only the key mapping is removed. The list kept under the old id stays, and the next
            // call with this key gets a new id.
            groupIdsByKey.remove(groupKey);
        }
    }
}
