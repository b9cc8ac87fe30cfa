/*
 * Stands in for the analytics sender by writing each event as readable text to the file logger
 * under the "dorsalin" tag. Every event, including the push events that carry no properties, gets
 * the current timestamp and device id added before it is formatted.
 */
package com.selmetec.youla.analitycs.dorsalin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.FileLogger;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.utils.YTimeHelper;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LogDorsalinManager implements DorsalinManager {
    private final FileLogger fileLogger;

    public LogDorsalinManager(FileLogger fileLogger) {
        this.fileLogger = fileLogger;
    }

    @Override
    public void updateUserAuthorization() {

    }

    @Override
    public void trackPushToken(@Nullable String token) {
        // The token itself is not logged; only the event type is.
        track(DorsalinEventType.REFRESH_PUSH_TOKEN);
    }

    @Override
    public void trackDeliveredPush() {
        track(DorsalinEventType.DELIVERED_PUSH);
    }

    @Override
    public void trackClickPush() {
        track(DorsalinEventType.PUSH_CLICK);
    }

    private void track(@NonNull DorsalinEventType eventType) {
        // A fresh mutable EnumMap is used because track writes the default properties into it.
        track(new EnumMap<DorsalinProperty, Object>(DorsalinProperty.class), eventType);
    }

    @Override
    public void track(Map<DorsalinProperty, Object> mapProperties, DorsalinEventType eventType){
        // Writes into the caller's map, so that map must be mutable. Afterwards it holds TIMESTAMP
        // and DEVICE_ID, replacing any values already there.
        mapProperties.putAll(getDefaultPropertiesForLog());
        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        sb.append("Dorsalin Event Type : ").append(eventType.name).append("\n");
        // For an EnumMap the lines follow declaration order, so DEVICE_ID and TIMESTAMP come near
        // the end. Each key prints as its constant name, not its wire name, for example
        // "|\tITEM_PRICE : 150".
        Iterator<Map.Entry<DorsalinProperty, Object>> iterator = mapProperties.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<DorsalinProperty, Object> entry = iterator.next();
            sb.append("|\t").append(entry.getKey()).append(" : ");
            if (entry.getValue() != null) sb.append(entry.getValue());
            sb.append("\n");
        }
        fileLogger.log(sb.toString(), "dorsalin");
    }

    private static Map<DorsalinProperty, Object> getDefaultPropertiesForLog(){
        // A HashMap is enough here because it is only merged through putAll, and the target map
        // decides the order.
        Map<DorsalinProperty, Object> map = new HashMap<>();
        map.put(DorsalinProperty.TIMESTAMP, YTimeHelper.getCurrentTimeSeconds());
        map.put(DorsalinProperty.DEVICE_ID, YRequestManager.getUdid());
        return map;
    }
}
