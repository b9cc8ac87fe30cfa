package com.selmetec.youla.analitycs.event;

/**
 * Each constant carries the event name that is stored and sent; renaming a constant does not
 * change what is sent.
 */
public enum EVENT_TYPE {

    PRESS_SELLER_CALL("pressseller_call"),
    SEND_SELLER_CALL("sendseller_call"),

    PRESS_SELLER_CHAT("pressseller_chat"),
    SEND_SELLER_CHAT_FIRST("sendseller_chat_first"),

    PRODUCT_SOLD_ON_YOULA("product_sold_on_youla"),
    PRODUCT_SOLD_NOT_ON_YOULA("product_sold_on_not_youla"),

    AD_CLICK("ad_click"),
    AD_SHOW("ad_show"),

    LENT_MODE_CHANGE("lent_mode_change"         );

    private String value;

    public String getValue() {
        return value;
    }

    EVENT_TYPE(String value) {
        this.value = value;
    }
}
