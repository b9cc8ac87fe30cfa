package com.selmetec.youla.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.selmetec.youla.database.OPERATOR;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.models.CounterObjectIds;
import com.selmetec.youla.database.models.Counters;

/**
 * Helper class for managing user counters
 */
public final class CounterManager {

    /**
     * Counter type 0 is "moderation". An object id is counted at most once, so repeated calls for
     * the same id change nothing.
     */
    public static void incrementModerationCounterIfNeed(Context context, String data) {
        changeCounterIfNeed(context, data, 0, true);
    }
    /**
     * Counter type 1 is "archive", with the same once-per-object-id rule.
     */
    public static void incrementArchiveCounterIfNeed(Context context, String data) {
        changeCounterIfNeed(context, data, 1, true);
    }

    /**
     * COUNTERS_IDS records which object ids are already counted. An increment happens only when no
     * row exists for this id and type, and a decrement only when one does. Null or empty data does
     * nothing.
     */
    private static void changeCounterIfNeed(Context context, String data, int counterType, boolean increment) {
        if (!TextUtils.isEmpty(data)) {
            Selection selection = new Selection();
            selection.addCondition("object_id", OPERATOR.EQUAL, data);
            selection.addCondition("type", OPERATOR.EQUAL, String.valueOf(counterType));
            Cursor c = context.getContentResolver().query(
                    YContentProvider.buildUri(CounterObjectIds.URI.COUNTERS_IDS.toString()),
                    null, selection.selection(), selection.selectionArgs(), null);

            int count = 0;
            if (c != null) {
                count = c.getCount();
                c.close();
            }
            if ((increment ? count == 0 : count > 0)) {
                changeCounter(context, data, counterType, increment);
            }
        }
    }

    /**
     * Sums every column of every row in Counters.PROJECTION. For example, chats 2, claims 0,
     * moderation 1 and archive 3 give 6. Returns 0 for a null context or an empty table.
     */
    public static int getCurrentCounterCount(Context context) {
        int count = 0;
        if (context != null) {
            Cursor c = context.getContentResolver().query(
                    YContentProvider.buildUri(Counters.URI.COUNTERS.toString()),
                    Counters.PROJECTION, null, null, null);
            if (c != null) {
                while (c.moveToNext()) {
                    String[] columns = c.getColumnNames();
                    for (String column : columns) {
                        count += c.getInt(c.getColumnIndex(column));
                    }
                }
                c.close();
            }
        }
        return count;
    }

    /**
     * Subtracts value from the stored chat count only when the result stays non-negative: 5 with
     * value 3 becomes 2, while 5 with value 7 stays 5.
     */
    public static void resetLocalChatUnreadCounter(Context context, long value) {
        if (context == null)
            return;

        String[] projection = new String[]{
                "chats"
        };
        Uri uri = YContentProvider.buildUri(Counters.URI.COUNTERS.toString());
        Cursor c = context.getContentResolver().query(uri, projection, null, null, null);
        if (c != null && c.moveToFirst()) {
            long cur = c.getInt(c.getColumnIndex("chats"));
            if (cur >= value) {
                ContentValues cv = new ContentValues();
                cv.put("chats", cur - value);
                context.getContentResolver().update(uri, cv, null, null);
            }
        }
        if (c != null) c.close();
    }

    /**
     * Reads only the first row. A null or empty cursor yields empty ContentValues, so getAsInteger
     * later returns null and no counter changes.
     */
    private static ContentValues contentValuesFromCountersCursor(Cursor cursor) {
        boolean valid = false;
        ContentValues cv = new ContentValues();

        if (cursor != null && cursor.getCount() > 0) {
            try {
                cursor.moveToPosition(0);
                valid = true;
            } catch (Exception ignored) {}
        }

        if (valid) {
            cv.put("chats", cursor.getInt(cursor.getColumnIndex("chats")));
            cv.put("claims", cursor.getInt(cursor.getColumnIndex("claims")));
            cv.put("moderation", cursor.getInt(cursor.getColumnIndex("moderation")));
            cv.put("archive", cursor.getInt(cursor.getColumnIndex("archive")));
        }

        return cv;
    }

    /**
     * Any type other than 0 or 1 falls back to "moderation".
     */
    private static void changeCounter(Context context, String data, int counterType, boolean increment) {
        String counter;
        switch (counterType){
            case 0:
                counter = "moderation";
                break;
            case 1:
                counter = "archive";
                break;
            default:
                counter = "moderation";
        }

        Cursor c = context.getContentResolver().query(
                YContentProvider.buildUri(Counters.URI.COUNTERS.toString()),
                null, null, null, null);
        if (c != null) {
            ContentValues cv = contentValuesFromCountersCursor(c);
            Integer curr = cv.getAsInteger(counter);
            if (curr != null) {
                int count;
                YContentResolver resolver = new YContentResolver(context);
                // The id row is inserted or deleted together with the counter change, so the next
                // changeCounterIfNeed call sees the new state.
                if (increment) {
                    count = curr + 1;
                    ContentValues countIds = new ContentValues();
                    countIds.put("object_id", data);
                    countIds.put("type", counterType);
                    resolver.insert(CounterObjectIds.URI.COUNTERS_IDS, countIds);
                } else {
                    count = curr - 1;
                    Selection selection = new Selection();
                    selection.addCondition("object_id", OPERATOR.EQUAL, data);
                    selection.addCondition("type", OPERATOR.EQUAL, String.valueOf(counterType));
                    resolver.delete(CounterObjectIds.URI.COUNTERS_IDS, selection);
                }
                cv.put(counter, count);
                // The whole first row is written back with only the chosen counter changed, so the
                // other counters keep their stored values.
                resolver.insert(Counters.URI.COUNTERS, cv);
                resolver.recycle();
            }
            c.close();
        }
    }
}
