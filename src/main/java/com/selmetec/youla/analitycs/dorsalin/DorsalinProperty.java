/*
 * Lists the analytics property keys, each with the wire name sent to the service and the Java type
 * its value is parsed into. Values that arrive as strings are looked up by wire name and converted
 * with getTypedObject.
 */
package com.selmetec.youla.analitycs.dorsalin;

public enum DorsalinProperty {
    QUERY("query"),
    EXACT_MATCH("exact_match"),
    FIRST_NAME("first_name"),
    LAST_NAME("last_name"),
    EMAIL("email"),
    PHONE("phone"),
    TYPE("type"),

    /**
     * The two-argument constructor sets a numeric type, so this value is parsed with
     * Integer.valueOf; the one-argument constructor defaults to String.
     */
    CATEGORY_1_ID("category_1_id", Integer.class),
    CATEGORY_1_NAME("category_1_name"),
    CATEGORY_2_ID("category_2_id", Integer.class),
    CATEGORY_2_NAME("category_2_name"),

    SKU("sku"),
    ITEM_NAME("item_name"),
    ITEM_PRICE("item_price", Integer.class),
    PRICE_TOTAL("price_total", Integer.class),
    SELLER_ID("seller_id"),
    SELLER_RATING("seller_rating", Float.class),
    SELLER_CITY("seller_city"),
    STATUS("status"),
    DESCRIPTION("description"),
    ADDRESS("address"),

    DEVICE_ID("device_id"),
    TIMESTAMP("timestamp"),
    /**
     * Shares the wire name "status" with STATUS, so getByValue("status") always returns STATUS,
     * which is declared first.
     */
    AUTH_STATUS("status");

    public Class type;
    public final String name;

    DorsalinProperty(String name){
        type = String.class;
        this.name = name;
    }

    DorsalinProperty(String name, Class type){
        this.name = name;
        this.type = type;
    }

    /**
     * Linear scan in declaration order; an unknown or null name matches nothing and yields null.
     */
    public static DorsalinProperty getByValue(String name) {
        for (DorsalinProperty value : values()) {
            if (value.name.equals(name)) {
                return value;
            }
        }
        return null;
    }

    /**
     * For example, ITEM_PRICE with "150" gives Integer 150, and SELLER_RATING with "4.5" gives
     * 4.5f. An Integer key given "abc" prints the stack trace and yields null, and String keys
     * return the input unchanged.
     */
    public Object getTypedObject(String value){
        if (type.equals(String.class)) return value;
        else {
            try{
                if (type.equals(Integer.class)) return Integer.valueOf(value);
                else if (type.equals(Float.class)) return Float.valueOf(value);
                else return null;
            }
            catch (NumberFormatException e){
                e.printStackTrace();
                return null;
            }
        }
    }
}
