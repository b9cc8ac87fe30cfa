/*
 * Runs content-resolver operations on AsyncQueryHandler's worker thread and routes each finished
 * query cursor to an optional listener.
 */
package com.selmetec.youla.analitycs.impl;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

class AnalyticsAsyncQueryHandler extends AsyncQueryHandler {

    /**
     * When this is null, query results are discarded.
     */
    private OnQueryCompleteListener onQueryCompleteListener;

    public AnalyticsAsyncQueryHandler(ContentResolver cr) {
        super(cr);
    }

    @Override
    protected void onInsertComplete(int token, Object cookie, Uri uri) {
        super.onInsertComplete(token, cookie, uri);
    }



    /**
     * When a listener is set, it takes ownership of the cursor and must close it. Without a
     * listener, the cursor is closed here so it is not left open, and a null cursor is skipped.
     */
    @Override
    protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
        super.onQueryComplete(token, cookie, cursor);
        if(onQueryCompleteListener != null) {
            onQueryCompleteListener.onQueryComplete(cursor);
        } else {
            if(cursor != null) {
                cursor.close();
            }
        }
    }

    public interface OnQueryCompleteListener {
        void onQueryComplete(Cursor cursor);
    }
}
