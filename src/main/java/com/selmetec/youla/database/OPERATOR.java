/*
 * SQL comparison operators, each holding a WHERE fragment with a leading space and ? placeholders,
 * appended after a column name.
 */
package com.selmetec.youla.database;

public enum OPERATOR {

    EQUAL(" = ?"),
    /**
     * Casts the argument to INTEGER so that a text-bound value compares as a number.
     */
    INT_EQUAL(" = CAST(? AS INTEGER)"),
    NOT_EQUAL(" != ?"),
    /**
     * Takes two bound arguments.
     */
    BETWEEN(" BETWEEN ? AND ?"),
    MORE(" > ?"),
    LESS(" < ?"),
    MORE_OR_EQUALS(" >= ?"),
    LESS_OR_EQUALS(" <= ?"),
    LIKE(" LIKE ?"),
    NOT_LIKE(" NOT LIKE ?"),
    /**
     * No placeholder here; Selection appends the parenthesized value list.
     */
    IN(" IN "),
    NOT_IN(" NOT IN ");

    String sqlTemplate;

    OPERATOR(String sqlTemplate){
        this.sqlTemplate = sqlTemplate;
    }

    public String getOperator() {
        return sqlTemplate;
    }
}
