/*
 * Lists the kinds of value comparison: character sequence or boolean.
 */
package ru.albenix.amru.descriptors;

public enum ComparisonType {
    CHAR_SEQUENCE,
    BOOLEAN
}
