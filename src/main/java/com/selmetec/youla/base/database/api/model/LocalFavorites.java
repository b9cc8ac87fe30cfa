/*
 * Keeps a table of favourited product ids, which normal reads and deletes reach through a content
 * resolver. For a migration, it dumps the ids to a JSON file in the app's external files dir and
 * later reads them back into the table. writeMigrationDataToFile must run before
 * readMigrationDataAndInsert; both work on the raw SQLiteDatabase and share one file.
 */
package com.selmetec.youla.base.database.api.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.selmetec.youla.base.database.api.DBUri;
import com.selmetec.youla.base.database.api.utils.CreateTableBuilder;
import com.selmetec.youla.utils.CursorsKt;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class LocalFavorites extends YModel {
    public static final String PRODUCT_ID = "id";
    public static final String PRODUCT_IS_FAVORITE = "is_favorite";

    public static final Uri LOCAL_FAVORITES_URI = Uri.parse("local_favorites");
    public static final Uri LOCAL_FAVORITES_FULL_URI = DBUri.INSTANCE.getLOCAL_FAVORITES();

    @Override
    protected void onAddFields(CreateTableBuilder builder) {
        // The product id column gets a fourth argument, "REPLACE", which is handed to the builder
        // as given.
        builder.addIntegerField("local_id", true, true)
				.addVarcharField(PRODUCT_ID, 100, true, "REPLACE");
    }

    @Override
    protected String[] onAddIndexes() {
        return null;
    }

    /**
     * The file sits in the "db_migration" external dir and is named after the table, so both
     * migration methods resolve the same path.
     */
    private File prepareMigrationFile(Context context) {
        File appDir = context.getExternalFilesDir("db_migration");
        return new File(appDir, getTableName());
    }

    /**
     * A null selection and null args delete every row the Uri covers.
     */
    public static void deleteLocalFavorites(ContentResolver cr) {
		cr.delete(LOCAL_FAVORITES_FULL_URI, null, null);
    }

    public static void clear(Context context) {
		deleteLocalFavorites(context.getContentResolver());
    }

    /**
     * Returns an empty list when the query gives no cursor. Rows whose id is null are skipped, and
     * duplicate ids are kept as read.
     */
    public static List<String> getLocalFavoritesIds(ContentResolver cr) {
		List<String> result = new ArrayList<>();
		Cursor localFavorites = cr.query(LOCAL_FAVORITES_FULL_URI, null, null, null, null);
		if (localFavorites != null) {
			while (localFavorites.moveToNext()) {
				// Product id
				String id = CursorsKt.getStringOrNull(localFavorites, PRODUCT_ID);
				if (id != null) {
					result.add(id);
				}
			}
			localFavorites.close();
		}
		return result;
    }

	/**
	 * Writes the product ids from this table to a json array.
	 * Saves that json array to a specific file in the app's external dir.
	 * Read it back with readMigrationDataAndInsert.
     */
	public void writeMigrationDataToFile(SQLiteDatabase database, Context context) {
		// Any exception while reading or writing is swallowed, which can leave the file missing or
		// incomplete, and the cursor is closed in finally either way. For stored ids 12 and 34,
		// the file holds ["12","34"].
		Cursor favoritesCursor = database.query(getTableName(),
				null,
				null,
				null,
				null,
				null,
				null);
		try {
			JSONArray jsonArray = new JSONArray();
			while (favoritesCursor.moveToNext()) {
				String productId = CursorsKt.getStringOrNull(
						favoritesCursor, PRODUCT_ID);
				if (productId != null) {
					jsonArray.put(productId);
				}
			}

			File file = prepareMigrationFile(context);
			try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file))) {
				outputStreamWriter.write(jsonArray.toString());
			}
		} catch (Exception ignore) {

		} finally {
			if (favoritesCursor != null) {
				favoritesCursor.close();
			}
		}
	}

	/**
	 * Reads data from the migration file, deletes the file and inserts the ids into this table.
     */
	public void readMigrationDataAndInsert(SQLiteDatabase database, Context context) {
		try {
			File file = prepareMigrationFile(context);
			FileInputStream fileInputStream = new FileInputStream(file);
			InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
			BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
			StringBuilder stringBuilder = new StringBuilder();
			String line;
			// Lines are joined without separators; this still parses because JSON needs no line
			// breaks between tokens.
			while ((line = bufferedReader.readLine()) != null) {
				stringBuilder.append(line);
			}
			fileInputStream.close();

			// The file is removed before parsing, so if its content does not parse it is gone and
			// nothing is inserted.
			file.delete();

			JSONArray jsonArray = new JSONArray(stringBuilder.toString());
			// Each id is inserted as its own row, and rows inserted before a failing entry stay. A
			// missing file ends the method through the caught FileNotFoundException before any
			// insert.
			for (int i = 0; i < jsonArray.length(); i++) {
				ContentValues contentValues = new ContentValues();
				String productId = jsonArray.getString(i);
				contentValues.put(PRODUCT_ID, productId);
				database.insert(getTableName(), null, contentValues);
			}
		} catch (Exception ignore) {
			// ignore
		}
	}
}
