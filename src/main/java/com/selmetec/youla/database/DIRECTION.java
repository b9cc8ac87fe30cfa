/*
 * Sort directions holding SQL keywords with a leading space.
 */
package com.selmetec.youla.database;

public enum DIRECTION {

    ASC(" ASC"),
    DESC(" DESC");

    String sqlKeyword;

    DIRECTION(String sqlKeyword){
        this.sqlKeyword = sqlKeyword;
    }
}
