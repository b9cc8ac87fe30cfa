/*
 * Holds a keyed boolean setting with a display name; only the value can change, by toggling.
 */
package com.selmetec.youla.models;

public class AlertConfigListItem {
    private final String key;
    private final String keyName;
    private boolean value;

    public AlertConfigListItem(String key, String keyName, boolean value) {
        this.key = key;
        this.keyName = keyName;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getKeyName() {
        return keyName;
    }

    public boolean getValue() {
        return value;
    }

    /**
     * Flips the value and returns the new one, e.g. false becomes true and true is returned.
     */
    public boolean toggle() {
        return value = !value;
    }
}
