/*
 * Fetches a user's rating with a GET to rating/user/ plus the user id, sending no params. A JSON
 * object response becomes a Review built from the ContentValues that Parser returns for
 * Review.KEY_SET.
 */
package com.selmetec.youla.requests;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.selmetec.youla.database.models.Review;
import com.selmetec.youla.database.parser.Parser;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONObject;

public class GetRatingRequest extends YRequest<Review> {
    public GetRatingRequest(String userId, @Nullable YResponseListener<Review> listener, @Nullable YErrorListener errorListener) {
        super(METHOD.GET, Uri.parse("rating/user/" + userId), null, listener, errorListener);
    }

    @Override
    protected Review parseResponse(Context context, Object responseEntity) throws Exception {

        Review entity = null;
        // A response that is not a JSONObject, including null, gives a null Review. Nothing is
        // written to storage here.
        if (responseEntity instanceof JSONObject) {
            JSONObject response = (JSONObject) responseEntity;
            ContentValues cv = Parser.parse(response, Review.KEY_SET);
            entity = new Review(cv);
        }

        return entity;
    }
}
