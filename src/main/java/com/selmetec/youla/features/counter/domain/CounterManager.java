/*
 * Static helpers that keep the app's local counters in a content provider. One counters row holds
 * a column per counter kind, and a table of object ids records which objects each counter has
 * already counted. Increments and decrements go through changeCounterIfNeed, which looks up the id
 * table so an object already recorded is not counted again. It then calls changeCounter, which
 * reads the whole counters row, adjusts one column, records or removes the id and writes the row
 * back. getCurrentCounterCount and getIdsByType only read, and resetLocalChatUnreadCounter adjusts
 * the chats column without touching the id table.
 */
package com.selmetec.youla.features.counter.domain;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.selmetec.youla.base.database.api.YContentResolver;
import com.selmetec.youla.base.database.api.model.CounterObjectIds;
import com.selmetec.youla.base.database.api.model.Counters;
import com.selmetec.youla.utils.CursorsKt;
import com.selmetec.youla.base.database.api.utils.OPERATOR;
import com.selmetec.youla.base.database.api.utils.Selection;
import com.selmetec.youla.base.database.api.utils.UriKt;

import java.util.HashSet;
import java.util.Set;

public final class CounterManager {

    /**
     * Sums every column of every row the counters query returns, e.g. a row with chats 2 and
     * moderation 1 gives 3; a null context or a null cursor yields 0.
     */
    public static int getCurrentCounterCount(Context context) {
        if (context != null) {
            Uri uri = UriKt.buildContentUri(Counters.URI.COUNTERS.toString());
            Cursor cursor = context.getContentResolver().query(
                    uri,
                    Counters.PROJECTION,
                    null,
                    null,
                    null
            );
            int count = 0;
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    for (String column : cursor.getColumnNames()) {
                        count+= CursorsKt.getInt(cursor, column);
                    }
                }
                cursor.close();
                return count;
            }
        }
        return 0;
    }

    /**
     * Subtracts readChatsCount from the stored chats value only when the stored value is at least
     * that large, so the written result is never negative; e.g. stored 5 and read 3 gives 2, while
     * stored 2 and read 3 leaves it unchanged. Nothing is written when the query returns no row.
     */
    public static void resetLocalChatUnreadCounter(Context context, long readChatsCount) {
        if (context != null) {
            String[] projection = new String[] {"chats"};
            Uri uri = UriKt.buildContentUri(Counters.URI.COUNTERS.toString());
            Cursor cursor = context.getContentResolver().query(
                    uri,
                    projection,
                    null,
                    null,
                    null
            );
            if (cursor != null && cursor.moveToFirst()) {
                long currentChatsCount = CursorsKt.getInt(cursor, "chats");
                if (currentChatsCount >= readChatsCount) {
                    ContentValues values = new ContentValues();
                    values.put("chats", Long.valueOf(currentChatsCount - readChatsCount));
                    context.getContentResolver().update(uri, values, null, null);
                }
            }
            if (cursor != null) cursor.close();
        }
    }

    /**
     * Увеличивает значение счётчика объявлений на модерации
     */
    public static void incrementModerationCounterIfNeed(Context context, String id){
        changeCounterIfNeed(context, id, CounterObjectIds.COUNTER_TYPE.MODERATION, true);
    }

    /**
     * Увеличивает значение счётчика архивных объявлений
     */
    public static void incrementArchiveCounterIfNeed(Context context, String id){
        changeCounterIfNeed(context, id, CounterObjectIds.COUNTER_TYPE.ARCHIVE, true);
    }

    /**
     * Уменьшает значение счётчика сохранённых поисков, только если такой поиск действительно был учтён
     * @param id - идентификатор поиска
     */
    public static void decrementSavedSearchesCounterIfNeed(Context context, String id){
        changeCounterIfNeed(context, id, CounterObjectIds.COUNTER_TYPE.SAVED_SEARCHES, false);
    }

    /**
     * Decrements the subscriptions counter only if this id was recorded for that type.
     */
    public static void decrementSubscriptionsCounterIfNeed(Context context, String id){
        changeCounterIfNeed(context, id, CounterObjectIds.COUNTER_TYPE.SUBSCRIPTIONS, false);
    }

    /**
     * Изменяет значение счётчика, только если объект ещё не учтён (при увеличении) или уже учтён (при уменьшении)
     * @param context контекст
     * @param id - идентификатор объекта счётчика
     * @param type - тип объекта счётчика (модерация, архив, сохранённый поиск, подписка)
     * @param increment - признак увеличения (true) или уменьшения (false) счётчика
     */
    private static void changeCounterIfNeed(Context context, String id, int type, boolean increment){
        // A null or empty id makes the whole call a no-op, so no counter or id row changes.
        if (!TextUtils.isEmpty(id)) {
            // проверка на  существование id в базе
            Selection selection = new Selection().addCondition("object_id", OPERATOR.EQUAL, id)
                    .addCondition("type", OPERATOR.EQUAL, String.valueOf(type));

            Uri uri = UriKt.buildContentUri(CounterObjectIds.URI.COUNTERS_IDS.toString());
            Cursor countersIdCursor = context.getContentResolver().query(
                    uri,
                    null,
                    selection.selection(),
                    selection.selectionArgs(),
                    null);
            // A null cursor counts as zero matches, so an increment still goes ahead and a
            // decrement is skipped.
            int counterOldCount = countersIdCursor != null ? countersIdCursor.getCount() : 0;
            if (countersIdCursor != null) countersIdCursor.close();

            // если id уже не первый раз приходит - счётчик не увеличиваем
            // или если id было удалено из базы - счётчик не уменьшаем
            if (increment && counterOldCount == 0 || !increment && counterOldCount > 0)
                changeCounter(context, id, type, increment);
        }
    }

    /**
     * Изменение значения счётчика в базе в соответствии с настройками
     */
    private synchronized static void changeCounter(Context context, String id, int type, boolean increment) {
        // An unlisted type keeps this default, so it changes the moderation column.
        String operationType = "moderation";// тип увеличения счётчика
        switch (type) {
            case CounterObjectIds.COUNTER_TYPE.MODERATION:
                operationType = "moderation";
                break;
            case CounterObjectIds.COUNTER_TYPE.ARCHIVE:
                operationType = "archive";
                break;
            case CounterObjectIds.COUNTER_TYPE.SAVED_SEARCHES:
                operationType = "saved_searches";
                break;
            case CounterObjectIds.COUNTER_TYPE.SUBSCRIPTIONS:
                operationType = "subscriptions";
                break;
        }

        // The read, change and write of the counters row below run under the class lock held by
        // this synchronized method, so two changeCounter calls do not interleave.
        Uri uri = UriKt.buildContentUri(Counters.URI.COUNTERS.toString());
        Cursor cursor = context.getContentResolver().query(
                uri,
                null,
                null,
                null,
                null
        );
        if (cursor != null) {
            // readCounterValues returns empty values for an empty cursor, in which case
            // getAsInteger yields null and nothing is written.
            ContentValues cv = readCounterValues(cursor);
            Integer oldValue = cv.getAsInteger(operationType);
            // null может вернуться, если ошибка при считывании из базы
            if (oldValue != null) {
                int counterValue;
                // One resolver wrapper serves both the id-table change and the counters write, and
                // it is recycled after both.
                YContentResolver contentResolver = new YContentResolver(context);
                if (increment) {
                    counterValue = oldValue + 1;
                    ContentValues cvNew = new ContentValues();
                    cvNew.put("object_id", id);
                    cvNew.put("type", type);
                    // Records the id, so a later increment for the same object and type is skipped
                    // and a later decrement is allowed.
                    contentResolver.insert(CounterObjectIds.URI.COUNTERS_IDS, cvNew);
                } else {
                    counterValue = oldValue - 1;
                    // Removes every id row matching this object and type, so the next decrement
                    // for it is skipped.
                    contentResolver.delete(CounterObjectIds.URI.COUNTERS_IDS,
                            new Selection()
                                    .addCondition("object_id", OPERATOR.EQUAL, id)
                                    .addCondition("type", OPERATOR.EQUAL, String.valueOf(type))
                    );
                }
                // Only the chosen column changes, and the other five read values are written back
                // unchanged; e.g. archive 4 becomes 5 on increment while chats keeps its value.
                cv.put(operationType, counterValue);
                contentResolver.insert(Counters.URI.COUNTERS, cv);
                contentResolver.recycle();
            }
            cursor.close();
        }
    }

    /**
     * Copies the six known counter columns of the first row into ContentValues. An empty or null
     * cursor, or a failed move to the first row, yields empty values.
     */
    private static ContentValues readCounterValues(Cursor cursor) {
        ContentValues cv = new ContentValues();
        if (cursor != null && cursor.getCount() > 0) {
            try{
                cursor.moveToPosition(0);
            }
            catch (Exception e){
                return cv;
            }

            cv.put("chats", CursorsKt.getInt(cursor, "chats"));
            cv.put("claims", CursorsKt.getInt(cursor, "claims"));
            cv.put("moderation", CursorsKt.getInt(cursor, "moderation"));
            cv.put("archive", CursorsKt.getInt(cursor, "archive"));
            cv.put("saved_searches", CursorsKt.getInt(cursor, "saved_searches"));
            cv.put("subscriptions", CursorsKt.getInt(cursor, "subscriptions"));
        }
        return cv;
    }

    /**
     * Возвращает id искомых объектов из бд
     */
    public static Set<String> getIdsByType(Context context, int type){
        // Collects the object_id of every recorded row of the given type. The set drops duplicate
        // ids, and a null cursor gives an empty set.
        String[] projection = new String[]{ "object_id"};

        Selection selection = new Selection()
                .addCondition("type", OPERATOR.EQUAL, String.valueOf(type));
        Uri uri = UriKt.buildContentUri(CounterObjectIds.URI.COUNTERS_IDS.toString());
        Cursor cursor = context.getContentResolver().query(
                uri,
                projection,
                selection.selection(),
                selection.selectionArgs(),
                null
        );

        Set<String> ids = new HashSet<>();
        if (cursor != null){
            // The finally closes the cursor even if reading a row throws.
            try {
                while (cursor.moveToNext()){
                    ids.add(cursor.getString(0));
                }
            }
            finally {
                cursor.close();
            }
        }
        return ids;
    }
}
