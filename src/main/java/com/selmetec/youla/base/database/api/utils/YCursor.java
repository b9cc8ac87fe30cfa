/*
 * Wraps a ContentResolver query whose URI, projection, selection and sort order are fixed at
 * construction. query() runs the query and swaps in the new cursor. swapCursor closes the old
 * cursor, caches column indexes, tells the optional listener and registers a ContentObserver. When
 * the provider reports a change, the observer calls query() again, so the data refreshes itself
 * until close(). The getters read the current row by column name through the cached index map, and
 * most of them return a default instead of throwing.
 */
package com.selmetec.youla.base.database.api.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

public class YCursor {
    /**
     * Held weakly so that the wrapper does not keep the Context alive; once the Context is
     * collected, createCursor returns null and query() leaves the current cursor in place.
     */
    private final WeakReference<Context> contextRef;

    private final CursorObserver observer;
    private final Uri uri;
    private final String projection[];

    private final String selectionClause;
    private final String selectionArgs[];
    private final String sortOrder;
    private Cursor cursor;
    /**
     * Built from the first cursor only; later cursors come from the same fixed projection and so
     * have the same columns.
     */
    private HashMap<String, Integer> columnIndexes;
    private WeakReference<OnChangeListener> listenerRef;
    private boolean haveListener;
    /**
     * Starts true so that getCount returns 0 and moveToPositionSafely returns false until the
     * first cursor arrives.
     */
    private boolean staleData = true;

    /**
     * The builders are turned into strings and arrays once, here, so changing them afterwards does
     * not affect later queries.
     */
    public YCursor(@NonNull Context context, @NonNull Uri uri, @Nullable Projection projection, @Nullable Selection selection, @Nullable SortOrder sortOrder) {
        this(context, uri,
                projection == null ? null : projection.toArray(),
                selection == null ? null : selection.selection(),
                selection == null ? null : selection.selectionArgs(),
                sortOrder != null ? sortOrder.sortOrder() : null
        );
    }

    public YCursor(@NonNull Context context, @NonNull Uri uri, @Nullable String[] projection,
                   @Nullable String selectionClause, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        this.observer = new CursorObserver();
        this.contextRef = new WeakReference<>(context);

        this.uri = uri;
        this.projection = projection;
        this.selectionClause = selectionClause;
        this.selectionArgs = selectionArgs;
        this.sortOrder = sortOrder;
    }

    private Cursor createCursor() {
        Context context = contextRef.get();
        if (context != null) {
            // ContentResolver.query runs synchronously on the calling thread and may return null.
            return context.getContentResolver()
                    .query(uri, projection, selectionClause, selectionArgs, sortOrder);
        }

        return null;
    }

    private void notifyCursorChange() {
        if (listenerRef != null) {
            OnChangeListener listener = listenerRef.get();

            if (listener != null) {
                listener.onCursorChange();
            }
        }
    }

    private void swapCursor(@Nullable Cursor newCursor) {
        // A null result keeps the previous cursor and its data.
        if (newCursor == null) return;

        if (cursor == newCursor) {
            newCursor.close();
            return;
        }

        // The old cursor is unregistered before it is closed, so the observer is not left attached
        // to a closed cursor.
        if (cursor != null) {
            staleData = true;
            cursor.unregisterContentObserver(observer);
            cursor.close();
        }

        cursor = newCursor;

        if (this.columnIndexes == null) {
            final String[] columnNames = cursor.getColumnNames();
            final HashMap<String, Integer> columnIndexes = new HashMap<>(columnNames.length);
            for (String name : columnNames) {
                columnIndexes.put(name, cursor.getColumnIndex(name));
            }
            this.columnIndexes = columnIndexes;
        }

        staleData = false;

        // The listener runs before the observer is registered on the new cursor.
        notifyCursorChange();

        // Provider changes now reach CursorObserver.onChange, which queries again and swaps again.
        cursor.registerContentObserver(observer);
    }

    public void clearOnChangeListener() {
        if (listenerRef != null) {
            listenerRef.clear();
        }
        haveListener = false;
    }

    /**
     * After close, the Context reference is cleared, so a later query() produces no cursor.
     */
    public void close() {
        if (cursor != null) {
            cursor.unregisterContentObserver(observer);
            cursor.close();
            cursor = null;
        }

        contextRef.clear();

        if (listenerRef != null) {
            listenerRef.clear();
        }
    }

    public boolean getBoolean(String field) {
        Cursor cursor = this.cursor;
        if (cursor != null) {
            try {
                // A missing field makes columnIndexes.get return null, and unboxing that throws;
                // the exception is caught, so the result falls through to false. Any stored value
                // above 0 counts as true.
                final int fieldValue = cursor.getInt(columnIndexes.get(field));
                return fieldValue > 0;
            } catch (Exception ignored) {

            }
        }

        return false;

    }

    /**
     * Reports 0 until the first cursor has been swapped in.
     */
    public int getCount() {
        if (staleData) {
            return 0;
        }

        Cursor cursor = this.cursor;
        return cursor == null ? 0 : cursor.getCount();
    }

    public int getCurrentPosition() {
        Cursor cursor = this.cursor;
        return cursor != null ? cursor.getPosition() : -1;
    }

    public Cursor getCursor() {
        return cursor;
    }

    /**
     * Needs a successful query first, because columnIndexes stays null until then.
     */
    public Iterator<String> getCursorFields() {
        return columnIndexes.keySet().iterator();
    }

    /**
     * A missing cursor or an unknown field throws inside the try block, and the method then
     * returns 0.
     */
    public double getDouble(String field) {
        try {
            return cursor.getDouble(columnIndexes.get(field));
        } catch (Exception e) {
            return 0f;
        }
    }

    public float getFloat(String field) {
        try {
            return cursor.getFloat(columnIndexes.get(field));
        } catch (Exception e) {
            return 0f;
        }
    }

    /**
     * Unlike the guarded getters, this one requires a current cursor and a known field; otherwise
     * it throws.
     */
    public int getInt(String field) {
        return cursor.getInt(columnIndexes.get(field));
    }

    public long getLong(String field) {
        return cursor.getLong(columnIndexes.get(field));
    }

    /**
     * Returns null when there is no cursor, the column is unknown, the value is SQL NULL or the
     * read fails; otherwise it returns true for any value above 0.
     */
    @Nullable
    public Boolean getObjectBoolean(String field) {
        if (cursor != null && columnIndexes.containsKey(field)) {
            Integer i = columnIndexes.get(field);
            if (!cursor.isNull(i)) {
                try {
                    return cursor.getInt(i) > 0;
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }

    @Nullable
    public Integer getObjectInt(String field) {
        if (cursor != null && columnIndexes.containsKey(field)) {
            Integer i = columnIndexes.get(field);
            if (!cursor.isNull(i)) {
                try {
                    return cursor.getInt(i);
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Null, empty and failed reads all return "", so callers cannot tell a missing value from an
     * empty one.
     */
    public String getString(String field) {
        try {
            String ret = cursor.getString(columnIndexes.get(field));

            if (TextUtils.isEmpty(ret)) {
                return "";
            }

            return ret;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Also true before the first query, when no cursor exists yet.
     */
    public boolean isClosed() {
        Cursor cursor = this.cursor;
        return cursor == null || cursor.isClosed();
    }

    public boolean isHasListener() {
        return haveListener;
    }

    public boolean moveToPositionSafely(int newPosition) {
        if (staleData) {
            return false;
        }

        Cursor cursor = this.cursor;
        // The position is checked against 0 and the count, so an out-of-range request returns
        // false without moving the cursor.
        if (cursor != null && newPosition < cursor.getCount() && newPosition >= 0) {
            try {
                return cursor.moveToPosition(newPosition);
            } catch (Exception ignored) {
            }
        }

        return false;
    }

    public void query() {
        swapCursor(createCursor());
    }

    public void setOnChangeListener(OnChangeListener listener) {
        listenerRef = new WeakReference<>(listener);
        haveListener = true;
    }

    public interface OnChangeListener {
        void onCursorChange();
    }

    /**
     * new Handler() binds to the Looper of the thread that constructs the YCursor, and throws if
     * that thread has none. Change callbacks, and therefore the re-query, run on that thread.
     */
    private final class CursorObserver extends ContentObserver {
        public CursorObserver() {
            super(new Handler());
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);

            query();
        }
    }
}
