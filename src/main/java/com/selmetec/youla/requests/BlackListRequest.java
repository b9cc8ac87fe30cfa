/*
 * Loads one page of the user black list over GET and writes it into the local User content URI.
 * The constructor records whether the params ask for zero pagination, and which page they ask for.
 * parseResponse then clears the black-list flag on stored rows for the zero-pagination load, tags
 * each parsed row with the flag, page and in-page order, bulk inserts them, and notifies
 * observers. The Boolean result says whether a full page came back.
 */
package com.selmetec.youla.requests;

import android.content.ContentValues;
import android.content.Context;

import androidx.annotation.Nullable;

import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.models.User;
import com.selmetec.youla.database.parser.Parser;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONArray;

public final class BlackListRequest extends ParseRequest {

    private boolean isZero = false;
    private int pageValue = 0;

    public BlackListRequest(@Nullable YParams params, @Nullable YResponseListener<Boolean> listener, @Nullable YErrorListener errorListener) {
        super(METHOD.GET, User.URI.BLACK_LIST, params, User.KEY_SET, listener, errorListener);
        // Null params count as not zero pagination and as page 0.
        isZero = params != null && params.isZeroPagination();
        pageValue = params != null ? params.getPage() : 0;
    }

    @Override
    protected Boolean parseResponse(Context context, Object response) throws Exception {
        if(response == null) {
            return false;
        }
        if (response instanceof JSONArray) {
            YContentResolver contentResolver = new YContentResolver(context);
            // On the zero-pagination load, every stored row under this URI has its flag cleared
            // before the new rows are written. After that, only rows tagged by this load and the
            // pages that follow carry the flag.
            if(isZero) {
                ContentValues cv = new ContentValues();
                cv.put("local_black_list_page", false);
                contentResolver.update(getUri(), cv, null, null);
            }
            JSONArray array = (JSONArray) response;
            if(!isCanceled() && array.length() > 0) {
                ContentValues[] cvs = Parser.parseArray(array, allowedKeys);
                // The order restarts at 0 for each page. For example, the third user in page 2
                // gets page 2 and order 2.
                int i = 0;
                for (ContentValues cvValues : cvs) {
                    cvValues.put("local_black_list_page", true);
                    cvValues.put("sort_black_list_page", pageValue);
                    cvValues.put("sort_black_list_order", i);
                    i++;
                }
                // Cancellation is checked again after parsing, so a request cancelled in the
                // meantime writes nothing and sends no change notification.
                if(!isCanceled()) {
                    contentResolver.bulkInsert(getUri(), cvs);
                }
            }
            if(!isCanceled()) {
                contentResolver.notifyChange(getUri(), null);
            }
            contentResolver.recycle();

            // A count of 40 or more is taken as a full page: 40 rows give true and 39 give false.
            // The count is taken even if the request was cancelled.
            return array.length() >= 40;
        }
        return false;
    }
}
