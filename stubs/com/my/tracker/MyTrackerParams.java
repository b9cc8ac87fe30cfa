// Stand-in for myTracker (com.my.tracker): the user parameters attached to events.
package com.my.tracker;

public final class MyTrackerParams {

    private String customUserId;
    private String[] customUserIds;
    private String vkId;
    private String vkConnectId;

    public synchronized String getCustomUserId() {
        return customUserId;
    }

    public synchronized void setCustomUserId(String customUserId) {
        this.customUserId = customUserId;
    }

    public synchronized String[] getCustomUserIds() {
        return customUserIds;
    }

    public synchronized void setCustomUserIds(String[] customUserIds) {
        this.customUserIds = customUserIds;
    }

    public synchronized String getVkId() {
        return vkId;
    }

    public synchronized void setVkId(String vkId) {
        this.vkId = vkId;
    }

    public synchronized String getVkConnectId() {
        return vkConnectId;
    }

    public synchronized void setVkConnectId(String vkConnectId) {
        this.vkConnectId = vkConnectId;
    }
}
