/*
 * Ways a user can authorise, each carrying its lowercase string value in name. UNKNOWN covers any
 * unmapped source.
 */
package com.selmetec.youla.analitycs.dorsalin;

public enum DorsalinAuthType {
    PHONE("phone"),
    VK("vk"),
    OK("ok"),
    UNKNOWN("unknown");

    final public String name;

    DorsalinAuthType(String name) {
        this.name = name;
    }
}
