package com.vk.superapp.base.js.bridge;

public final class BridgeStrings {
    /**
     * Mutates sb and returns its whole contents, not just text plus c.
     */
    public static String appendWithChar(StringBuilder sb, String text, char c) {
        sb.append(text);
        sb.append(c);
        return sb.toString();
    }
}
