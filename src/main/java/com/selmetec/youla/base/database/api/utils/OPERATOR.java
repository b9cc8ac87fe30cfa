/*
 * SQL comparison fragments that Selection appends directly after a column name; most of them carry
 * their own ? placeholders.
 */
package com.selmetec.youla.base.database.api.utils;

public enum OPERATOR {
    EQUAL(" = ?"),
    /**
     * Selection binds every argument as a string, so the CAST makes SQLite compare the value as an
     * integer against an integer column.
     */
    INT_EQUAL(" = CAST(? AS INTEGER)"),
    NOT_EQUAL(" != ?"),
    BETWEEN(" BETWEEN ? AND ?"),
    MORE(" > ?"),
    LESS(" < ?"),
    MORE_OR_EQUALS(" >= ?"),
    LESS_OR_EQUALS(" <= ?"),
    LIKE(" LIKE ?"),
    /**
     * IN and NOT_IN carry no placeholder; Selection writes the parenthesised ? list itself in
     * addInCondition.
     */
    IN(" IN "),
    NOT_IN(" NOT IN ")
    ;

    String operator;

    OPERATOR(String operatorAsString) {
        this.operator = operatorAsString;
    }

    public String getOperator() {
        return operator;
    }
}
