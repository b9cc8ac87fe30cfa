/*
 * Holds one process-wide DatabaseHelper in a static field; getHelper returns null until setHelper
 * runs.
 */
package com.selmetec.youla.fielddata.database;

public class HelperFactory {

	private static DatabaseHelper databaseHelper;

	public static DatabaseHelper getHelper() {
		return databaseHelper;
	}


	public static void setHelper(DatabaseHelper databaseHelper) {
		HelperFactory.databaseHelper = databaseHelper;
	}
}
