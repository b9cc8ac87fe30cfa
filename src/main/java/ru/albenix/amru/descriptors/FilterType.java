/*
 * Lists the kinds of filter a field can be shown as.
 */
package ru.albenix.amru.descriptors;

public enum FilterType {
    NAMEABLE,
    SELECTABLE,
    BOOLEAN,
    RANGE,
    PRICE,
    ITEM_LIST,
    REGION_LIST
}
