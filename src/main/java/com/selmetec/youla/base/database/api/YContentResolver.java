/*
 * Forwards reads and writes to Android's ContentResolver after turning the caller's relative Uri
 * into a full content Uri. To do this, the Uri's string has its leading slashes removed and is
 * passed to UriKt.buildContentUri. Overloads that take a Selection unpack it into a where clause
 * and arguments, while the rest pass their arguments through unchanged. recycle() drops the
 * resolver, so it must be the last call made on an instance.
 */
package com.selmetec.youla.base.database.api;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.base.database.api.utils.Projection;
import com.selmetec.youla.base.database.api.utils.Selection;
import com.selmetec.youla.base.database.api.utils.SortOrder;
import com.selmetec.youla.base.database.api.utils.UriKt;
import com.selmetec.youla.base.database.api.utils.YCursor;

/**
 * Обертка для ContentResolver. Все вызовы перенаправляются на
 * contentResolver, строится абсолютный Uri.
 */
@Deprecated
public final class YContentResolver {

    /**
     * Non-final so that recycle() can clear it. After that, every forwarding method throws
     * NullPointerException and getContentResolver() returns null.
     */
    private ContentResolver contentResolver;

    public YContentResolver(Context context) {
        this.contentResolver = context.getContentResolver();
    }

    /**
     * Unlike the other query methods, this one does not use the stored resolver. It builds a
     * YCursor from the given Context with the Uri already made absolute, then runs the query
     * before returning the cursor.
     */
    public YCursor query(Context context, Uri contentUri, @Nullable Projection projection, @Nullable Selection selection,
                         @Nullable SortOrder sortOrder) {
        final YCursor result = new YCursor(context, toContentUri(contentUri), projection, selection, sortOrder);
        result.query();
        return result;
    }

    private Uri toContentUri(Uri relativeUri) {
        return UriKt.buildContentUri(stripLeadingSlashes(relativeUri.toString()));
    }

    /**
     * Removes slashes one at a time by recursion until the first character is not a slash; for
     * example, "//products/7" gives "products/7". An empty string, or one with no leading slash,
     * is returned unchanged.
     */
    private static String stripLeadingSlashes(@NonNull String in) {
        if (in.startsWith("/"))
            return stripLeadingSlashes(in.substring(1));
        else
            return in;
    }

    public int delete(Uri uri, @Nullable Selection selection) {
        // A null Selection leaves both the where clause and the arguments null, so the delete is
        // sent with no row filter.
        String select = null;
        String[] selectionArgs = null;
        if (selection != null) {
            select = selection.selection();
            selectionArgs = selection.selectionArgs();
        }
        return contentResolver.delete(toContentUri(uri), select, selectionArgs);
    }

    /**
     * @see {@link ContentResolver#delete(Uri, String, String[])}
     */
    public int delete(Uri uri, String where, String[] selectionArgs) {
        return contentResolver.delete(toContentUri(uri), where, selectionArgs);
    }

    /**
     * The instance cannot be used again after this call, since nothing here restores the resolver.
     */
    public void recycle() {
        contentResolver = null;
    }

    /**
     * @see {@link ContentResolver#bulkInsert(Uri, ContentValues[])}
     */
    public int bulkInsert(Uri url, ContentValues[] values) {
        return contentResolver.bulkInsert(toContentUri(url), values);
    }

    public ContentResolver getContentResolver() {
        return contentResolver;
    }

    public int update(Uri uri, ContentValues values, @Nullable Selection selection) {
        // Same unpacking as in delete: with no Selection, the update carries no row filter and no
        // arguments.
        String where = null;
        String[] selectionArgs = null;
        if (selection != null) {
            where = selection.selection();
            selectionArgs = selection.selectionArgs();
        }
        return contentResolver.update(toContentUri(uri), values, where, selectionArgs);
    }

    /**
     * {@link ContentResolver#update(Uri, ContentValues, String, String[])}
     */
    public int update(Uri uri, ContentValues values, String where, String[] selectionArgs) {
        return contentResolver.update(toContentUri(uri), values, where, selectionArgs);
    }

    /**
     * @see {@link ContentResolver#query(Uri, String[], String, String[], String)}
     */
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return contentResolver.query(toContentUri(uri), projection, selection, selectionArgs, sortOrder);
    }

    /**
     * @see {@link ContentResolver#query(Uri, String[], String, String[], String, CancellationSignal)}
     */
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection,
                        @Nullable String selection, @Nullable String[] selectionArgs,
                        @Nullable String sortOrder, @Nullable CancellationSignal cancellationSignal) {
        return contentResolver.query(toContentUri(uri), projection, selection, selectionArgs, sortOrder, cancellationSignal);
    }

    public Uri insert(Uri uri, ContentValues contentValues) {
        return contentResolver.insert(toContentUri(uri), contentValues);
    }

    /**
     * @see {@link ContentResolver#notifyChange(Uri, ContentObserver)}
     */
    public void notifyChange(Uri uri, ContentObserver observer) {
        contentResolver.notifyChange(toContentUri(uri), observer);
    }
}
