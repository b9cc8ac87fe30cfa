/*
 * Wraps the platform ContentResolver and passes every Uri through makeUri before an insert,
 * update, delete or notifyChange call. Selection objects are unpacked into selection text and
 * arguments, and a null Selection means no filter. Queries return a YCursor that has already run.
 * Once recycle or close has cleared the resolver, any later call on it throws a
 * NullPointerException.
 */
package com.selmetec.youla.database;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;

@Deprecated
public final class YContentResolver {

    private ContentResolver contentResolver;

    public YContentResolver(Context context) {
        contentResolver = context.getContentResolver();
    }

    public Uri insert(Uri uri, ContentValues values) {
        return contentResolver.insert(makeUri(uri), values);
    }

    /**
     * The platform resolver underneath, for helpers that take a ContentResolver.
     */
    public ContentResolver getContentResolver() {
        return contentResolver;
    }

    public int bulkInsert(Uri uri, ContentValues[] values) {
        return contentResolver.bulkInsert(makeUri(uri), values);
    }

    public int update(
            Uri uri, ContentValues values, Selection selection) {
        // A null Selection affects every row the Uri covers. An empty Selection also ends up
        // passing null text and null arguments.
        return selection == null
                ? contentResolver.update(makeUri(uri), values, null, null)
                : contentResolver.update(makeUri(uri), values, selection.selection(), selection
                    .selectionArgs());
    }

    public int update(
            Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return contentResolver.update(makeUri(uri), values, selection, selectionArgs);
    }

    public int delete(Uri uri, Selection selection) {
        return selection == null
            ? contentResolver.delete(makeUri(uri), null, null) :
            contentResolver.delete(makeUri(uri), selection.selection(), selection.selectionArgs());
    }

    /**
     * The returned YCursor has already queried and registered its content observer, so the caller
     * has to close it.
     */
    public YCursor query(Context context, Uri uri, Projection projection, Selection selection, SortOrder sortOrder) {
        YCursor adapter = new YCursor(context, makeUri(uri), projection, selection, sortOrder);
        adapter.query();

        return adapter;
    }

    private Uri makeUri(Uri uri) {
        return YContentProvider.buildUri(check(uri.toString()));
    }

    /**
     * Strips every leading slash recursively, so "//items" becomes "items" before it reaches
     * buildUri.
     */
    private static String check(String query) {
        return query.startsWith("/") ? check(query.substring(1)) : query;
    }

    public void notifyChange(Uri tableUri, ContentObserver contentObserver) {
        Uri uri = makeUri(tableUri);
        contentResolver.notifyChange(uri, contentObserver);
    }

    /**
     * After this the wrapper cannot be used again.
     */
    public void recycle() {
        this.contentResolver = null;
    }

    /**
     * The older callers' name for recycle(): they close the wrapper once their writes are done.
     */
    public void close() {
        recycle();
    }

    /**
     * Every insert, update and delete above goes straight to the platform resolver, so nothing is
     * pending when the older callers apply or commit their changes.
     */
    public void applyChanges() {
    }

    /**
     * Delegates to applyChanges, which has an empty body.
     */
    public void commit() {
        applyChanges();
    }

}
