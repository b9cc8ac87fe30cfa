/*
 * Dorsalin event types, each carrying the string that DefaultDorsalinManager.track sends to the
 * SDK as the event type.
 */
package com.selmetec.youla.analitycs.dorsalin;

public enum DorsalinEventType {
    SEARCH("search"),
    AUTHORIZATION("authorization"),
    AUTH_UPDATE("auth_update"),
    VISIT_CATEGORY("visit_category"),
    VISIT_ITEM("visit_item"),
    PURCHASE_START("purchase_start"),
    PURCHASE("purchase"),
    CREATE_ITEM("create_item"),
    CREATE_ITEM_START("create_item_start"),
    PUSH_BUTTON_CALL("push_button_call"),
    PUSH_BUTTON_SHOW_PHONE("push_button_show_phone"),
    PUSH_BUTTON_WRITE("push_button_write"),
    EXIT_CHAT("exit_chat"),
    ADD_TO_FAVORITES("add_to_favorites"),
    REFRESH_PUSH_TOKEN("refresh_push_token"),
    DELIVERED_PUSH("delivered_push"),
    PUSH_CLICK("push_click");

    public final String name;

    DorsalinEventType(String name) {
        this.name = name;
    }

    /**
     * Linear search on the string field, not the constant name. For example, "push_click" gives
     * PUSH_CLICK but "PUSH_CLICK" gives null, and a null value also returns null.
     */
    public static DorsalinEventType getByValue(String value) {
        for (DorsalinEventType eventType : values()) {
            if (eventType.name.equals(value)) {
                return eventType;
            }
        }
        return null;
    }
}
