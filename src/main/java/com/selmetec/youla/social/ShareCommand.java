/*
 * Holds two flags for a share action, enabled and visible, which start false and have plain
 * getters and setters.
 */
package com.selmetec.youla.social;

public class ShareCommand {
    private boolean enabled;
    private boolean visible;

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
