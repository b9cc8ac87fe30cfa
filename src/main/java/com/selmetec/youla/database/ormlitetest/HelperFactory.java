/*
 * Holds one DatabaseHelper in a static field; getHelper returns null until setHelper has stored
 * one.
 */
package com.selmetec.youla.database.ormlitetest;

import com.selmetec.youla.database.DatabaseHelper;

public class HelperFactory {

    private static DatabaseHelper databaseHelper;

    public static DatabaseHelper getHelper() {
        return databaseHelper;
    }

    public static void setHelper(DatabaseHelper helper) {
        databaseHelper = helper;
    }

}
