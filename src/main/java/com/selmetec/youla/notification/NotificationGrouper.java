/*
 * Gives notification ids to group keys and collects push parameters for each group. A process-wide
 * singleton holds two synchronized maps: key to group id, and group id to collected parameters.
 * Ids come from a shared counter that starts at 1 and wraps to 0. Callers add parameters under a
 * key, later read and clear them, and cancel the group's notification by key.
 */
package com.selmetec.youla.notification;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class NotificationGrouper {

	/**
	 * Static, but reset to 1 each time the constructor runs.
	 */
	private static AtomicInteger indexes;
	private Map<String, Integer> groups;
	private Map<Integer, List<String>> groupsParams;

	private static NotificationGrouper instance;

	public static synchronized NotificationGrouper getInstance() {
		if (instance == null)
			instance = new NotificationGrouper();
		return instance;
	}

	@SuppressLint("UseSparseArrays")
	private NotificationGrouper() {
		indexes = new AtomicInteger(1);
		groups = Collections.synchronizedMap(new HashMap<>());
		groupsParams = Collections.synchronizedMap(new HashMap<>());
	}

	public int addPushParametersToGroupByGroupKey(String groupKey, String parameterForPushData){
		// Gets or creates the group id first. The list update then runs under the map's lock, so
		// adds from other threads are not lost.
		int groupId = getGroupNotificationId(groupKey);
		synchronized (groupsParams) {
			List<String> parameterList;
			parameterList = groupsParams.get(groupId);
			if(parameterList == null)
				parameterList = new ArrayList<>();
			parameterList.add(parameterForPushData);
			groupsParams.put(groupId,parameterList);
		}
		return groupId;
	}
	
	/**
	 * Copies the list and leaves an empty list in place, so the group stays known. An unknown id
	 * gives an empty list.
	 */
	public List<String> getGroupPushParametersAndClear(int groupId) {
		List<String> result = new ArrayList<>();
		synchronized (groupsParams) {
			List<String> list = groupsParams.get(groupId);
			if (list != null) {
				result.addAll(list);
				groupsParams.put(groupId, new ArrayList<>());
			}
		}

		return result;
	}

	public int getGroupNotificationId(String key) {
		int groupId ;
		// A new key gets a new id and a null parameter entry. A key stored with a null id gets a
		// new id, with its parameters left as they are.
		if (groups.containsKey(key)) {
			Integer id = groups.get(key);
			if(id != null)
				return id;
			else{
				groupId = getNotificationId();
				groups.put(key, groupId);
				return groupId;
			}
		} else {
			groupId = getNotificationId();
			groups.put(key, groupId);
			groupsParams.put(groupId, null);
		}

		return groupId;
	}

	/**
	 * Returns the current value and moves the counter on. Example: 5 returns 5 and leaves 6. Once
	 * the value reaches Integer.MAX_VALUE − 50, it is returned and the counter goes back to 0.
	 */
	public synchronized int getNotificationId(){
		int index = indexes.get();
		if(index >= Integer.MAX_VALUE - 50){
			indexes.set(0);
		}else {			
			indexes.set(index + 1);
		}
		return index;
	}

	/**
	 * Cancels the notification with the group's id and forgets the key, so the next
	 * getGroupNotificationId call for that key gives a new id. The parameter entry for the old id
	 * stays.
	 */
	public void removeNotifications(Context context, String key) {
		if (groups.containsKey(key)) {
			int id = groups.get(key);
			NotificationManagerCompat.from(context.getApplicationContext()).cancel(id);
			groups.remove(key);
		}
	}

	/**
	 * Gives null for an unknown key, while the id-based method gives an empty list.
	 */
	public List<String> getGroupPushParametersAndClearByGroupKey(String groupKey) {
		if(groups.containsKey(groupKey)){
			return getGroupPushParametersAndClear(groups.get(groupKey));
		}else{
			return null;
		}
	}
}
