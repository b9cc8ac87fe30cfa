/*
 * Plain mutable holder pairing an icon string with a display name, with no behavior beyond its
 * getters and setters.
 */
package com.selmetec.youla.features.dynamic.presentation.model;

public class BadgeIcon {

    private String icon;
    private String name;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
