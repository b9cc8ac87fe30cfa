/*
 * Holds the parameters of a content-provider query, runs it through the Context's ContentResolver,
 * and reads columns by name through a map from column name to index. A ContentObserver registered
 * on the live cursor runs query() again on every change. prepare then swaps in the new cursor,
 * closes the old one and calls the change listener. The Context and the listener are held by weak
 * references, so once they are collected or close() has run, queries return nothing. The double,
 * float, string and boolean getters turn errors into default values, while getLong and getInt let
 * them propagate.
 */
package com.selmetec.youla.database;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class YCursor {

    /**
     * Built from the first non-null cursor and never rebuilt. Later cursors from the same query
     * are assumed to share its column layout.
     */
    private HashMap<String, Integer> mCursorIndexes;
    private Cursor mCursor;
    private boolean mCursorIsNull = true;
    private WeakReference<Context> mContextWeakReference;
    private String mCursorSelection;
    private String[] mCursorSelectionArgs;
    private String mCursorSortOrder;
    private String[] mCursorProjection;
    private Uri mCursorUri;
    /**
     * Created in a field initializer, and Handler() with no arguments binds to the current
     * thread's Looper. The thread that constructs a YCursor must therefore have a Looper, and
     * change callbacks run their queries on that thread.
     */
    private CursorContentObserver mContentObserver = new CursorContentObserver();
    private WeakReference<OnChangeListener> listenerWeakReference;

    public YCursor(Context context, Uri uri, String[] mProjection, String selection, String[] selectionArgs, String sortOrder) {
        mContextWeakReference = new WeakReference<>(context);
        mCursorUri = uri;
        mCursorProjection = mProjection;
        mCursorSelection = selection;
        mCursorSelectionArgs = selectionArgs;
        mCursorSortOrder = sortOrder;
    }

    public YCursor(Context context, Uri uri, Projection projection, Selection selection, SortOrder sortOrder) {
        this(
                context,
                uri,
                projection == null ? null : projection.projection(),
                selection == null ? null : selection.selection(),
                selection == null ? null : selection.selectionArgs(),
                sortOrder != null ? sortOrder.sortOrder() : null
        );
    }

    public double getDouble(String columnName) {
        try {
            return mCursor.getDouble(mCursorIndexes.get(columnName));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Has no catch, unlike getDouble. An unknown column name makes the map return null, and
     * unboxing that null throws a NullPointerException.
     */
    public long getLong(String columnName) {
        return mCursor.getLong(mCursorIndexes.get(columnName));
    }

    public int getInt(String columnName) {
        return mCursor.getInt(mCursorIndexes.get(columnName));
    }

    public String getString(String columnName) {
        try {
            String string = mCursor.getString(mCursorIndexes.get(columnName));
            return TextUtils.isEmpty(string) ? "" : string; // never returns null
        } catch (Exception e) {
            return "";
        }
    }

    public float getFloat(String columnName) {
        try {
            return mCursor.getFloat(mCursorIndexes.get(columnName));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Any positive stored integer reads as true; zero and negative values read as false.
     */
    public boolean getBoolean(String columnName) {
        if (mCursor != null) {
            try {
                return mCursor.getInt(mCursorIndexes.get(columnName)) > 0;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    public Boolean getObjectBoolean(String columnName) {
        if (mCursor != null && mCursorIndexes.containsKey(columnName)) {
            // An unknown column or SQL NULL returns null.
            int columnIndex = mCursorIndexes.get(columnName);
            if (!mCursor.isNull(columnIndex)) {
                try {
                    return mCursor.getInt(columnIndex) > 0;
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }

    public int getCurrentPosition() {
        return mCursor != null ? mCursor.getPosition() : -1;
    }

    private void prepare(Cursor cursor) {
        // A null result, such as a collected Context or a provider returning null, leaves the
        // current cursor in place.
        if (cursor != null) {
            if (mCursor == cursor) {
                cursor.close();
            } else {
                // The observer is unregistered before closing so the old cursor cannot trigger
                // another query.
                if (mCursor != null) {
                    mCursorIsNull = true;
                    mCursor.unregisterContentObserver(mContentObserver);
                    mCursor.close();
                }

                this.mCursor = cursor;

                if (mCursorIndexes == null) {
                    String[] columns = this.mCursor.getColumnNames();
                    mCursorIndexes = new HashMap<>(columns.length);
                    for (String columnName : columns) {
                        mCursorIndexes.put(columnName, this.mCursor.getColumnIndex(columnName));
                    }
                }

                mCursorIsNull = false;
                // The listener is called before the observer is registered, while the new cursor
                // is already readable.
                notifyListener();
                this.mCursor.registerContentObserver(mContentObserver);
            }
        }
    }

    private Cursor mQuery() {
        // Returns null after close(), because close() clears this reference.
        Context context = mContextWeakReference.get();
        return context != null ?
                context.getContentResolver().query(mCursorUri, mCursorProjection, mCursorSelection, mCursorSelectionArgs, mCursorSortOrder)
                : null;
    }

    public void query() {
        prepare(mQuery());
    }

    public boolean moveToPositionSafely(int position) {
        // Checks that 0 <= position < count first. With 3 rows, position 3 returns false without
        // moving the cursor.
        if (!mCursorIsNull && mCursor != null && position < mCursor.getCount() && position >= 0) {
            try {
                return mCursor.moveToPosition(position);
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    public int getCount() {
        // Returns 0 before the first successful query.
        return mCursorIsNull ? 0 : mCursor != null ? mCursor.getCount() : 0;
    }

    public void setOnChangeListener(OnChangeListener listener) {
        // Held weakly, so the caller must keep its own strong reference or callbacks stop.
        listenerWeakReference = new WeakReference<>(listener);
    }

    private void notifyListener() {
        if (listenerWeakReference != null) {
            OnChangeListener listener = listenerWeakReference.get();
            if (listener != null) listener.onCursorChange();
        }
    }

    public void close() {
        if (mCursor != null) {
            // Unregistering first stops the observer from re-querying. Clearing the Context
            // afterwards makes any later query() find no resolver.
            mCursor.unregisterContentObserver(mContentObserver);
            mCursor.close();
            mCursor = null;
        }

        mContextWeakReference.clear();

        if (listenerWeakReference != null) listenerWeakReference.clear();
    }

    public Cursor getCursor() {
        return mCursor;
    }

    public boolean isClosed() {
        // Also true before the first successful query.
        return mCursor == null || mCursor.isClosed();
    }

    public interface OnChangeListener {
        void onCursorChange();
    }


    private final class CursorContentObserver extends ContentObserver {

        public CursorContentObserver() {
            super(new Handler());
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            YCursor.this.query();
        }
    }

}
