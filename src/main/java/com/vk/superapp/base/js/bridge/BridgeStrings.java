package com.vk.superapp.base.js.bridge;

public final class BridgeStrings {
    /**
     * Mutates sb and returns its whole text, not just str plus c.
     */
    public static String appendWithChar(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }
}
