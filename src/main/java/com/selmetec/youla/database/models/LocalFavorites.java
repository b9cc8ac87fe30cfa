/*
 * Keeps ids of local favourites in a two-column table and carries them across a schema migration
 * through a JSON file. writeMigrationDataToFile dumps every non-null id into a file named after
 * the table under the app's db_migration external files directory; readMigrationDataAndInsert must
 * run after it, reading that file, deleting it and inserting one row per id. Both migration steps
 * swallow every exception and report nothing. The static helpers read and clear the same table
 * through the content provider instead of a raw database.
 */
package com.selmetec.youla.database.models;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.selmetec.youla.database.CreateTableBuilder;
import com.selmetec.youla.database.YContentProvider;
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

    @Override
    protected void onAddFields(CreateTableBuilder builder) {
        builder.addIntegerField("local_id", true, true);
        builder.addVarcharField("id", 100, true, "REPLACE");
    }

    public final static Uri LOCAL_FAVORITES_URI = Uri.parse("local_favorites");
    public final static Uri LOCAL_FAVORITES_FULL_URI = YContentProvider.buildUri("local_favorites");

    @Override
    protected String[] onAddIndexes() {
        return null;
    }

    private File prepareMigrationFile(Context context){
        return new File(context.getExternalFilesDir("db_migration"), getTableName());
    }

    public void writeMigrationDataToFile(SQLiteDatabase database, Context context) {
        // Reads all rows and columns of the table directly, bypassing the content provider.
        Cursor cursor = database.query(getTableName(), null, null, null, null, null, null);
        try {
            JSONArray json = new JSONArray();
            // Example: rows with ids a, null and b produce the text ["a","b"].
            while (cursor.moveToNext()) {
                String id = CursorsKt.getStringOrNull(cursor, "id");
                if (id != null) {
                    json.put(id);
                }
            }
            File migrationFile = prepareMigrationFile(context);
            // try-with-resources closes the writer and stream; the JSON is written in the platform
            // default charset.
            try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(migrationFile))) {
                outputStreamWriter.write(json.toString());
            }
        } catch (Exception e) {
        } finally {
            // The cursor is closed even when building the JSON or writing the file fails.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public void readMigrationDataAndInsert(SQLiteDatabase database, Context context) {
        try {
            File migrationFile = prepareMigrationFile(context);
            // A missing file throws here and the catch ends the method, so nothing is inserted.
            FileInputStream fin = new FileInputStream(migrationFile);
            InputStreamReader isr = new InputStreamReader(fin);

            BufferedReader bufferedReader = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String line;
            // Lines are joined without separators, which suits the single-line JSON that
            // writeMigrationDataToFile produces.
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            fin.close();
            // The file is deleted after reading and before parsing or inserting.
            migrationFile.delete();

            JSONArray json = new JSONArray(sb.toString());
            for (int i = 0; i < json.length(); i++) {
                ContentValues cv = new ContentValues();
                cv.put("id", json.getString(i));
                // Each id gets a new row; local_id is not set here.
                database.insert(getTableName(), null, cv);
            }
        } catch (Exception e) {
        }
    }

    public static List<String> getLocalFavoritesIds(ContentResolver contentResolver) {
        List<String> ids = new ArrayList<>();
        // A null projection returns all columns; a null cursor yields an empty list.
        Cursor localFavoritesCursor = contentResolver.query(LOCAL_FAVORITES_FULL_URI, null, null, null, null);
        if (localFavoritesCursor != null) {
            while (localFavoritesCursor.moveToNext()) {
                String id = CursorsKt.getStringOrNull(localFavoritesCursor, "id");
                if (id != null) {
                    ids.add(id);
                }
            }
            localFavoritesCursor.close();
        }
        return ids;
    }

    public static void deleteLocalFavorites(ContentResolver contentResolver){
        // A null selection deletes every row behind the URI.
        contentResolver.delete(LOCAL_FAVORITES_FULL_URI, null, null);
    }
}
