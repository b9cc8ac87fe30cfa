/*
 * Wraps AsyncQueryHandler so that each finished query's cursor goes to a single optional listener.
 * Insert completion only calls the platform's own handling.
 */
package com.selmetec.youla.database;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

public class YAsyncQueryHandler extends AsyncQueryHandler {

    public interface OnQueryCompleteListener {
        void onQueryComplete(Cursor cursor);
    }

    private OnQueryCompleteListener onQueryCompleteListener;

    public YAsyncQueryHandler(ContentResolver contentResolver) {
        super(contentResolver);
    }

    public YAsyncQueryHandler(ContentResolver contentResolver, OnQueryCompleteListener onQueryCompleteListener) {
        super(contentResolver);
        this.onQueryCompleteListener = onQueryCompleteListener;
    }

    @Override
    protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
        super.onQueryComplete(token, cookie, cursor);

        // The listener takes ownership of the cursor and has to close it. With no listener set,
        // the cursor is closed here so it is not left open.
        if (onQueryCompleteListener != null) {
            onQueryCompleteListener.onQueryComplete(cursor);
        } else if (cursor != null){
            cursor.close();
        }
    }

    @Override
    protected void onInsertComplete(int token, Object cookie, Uri uri) {
        super.onInsertComplete(token, cookie, uri);
    }


}
