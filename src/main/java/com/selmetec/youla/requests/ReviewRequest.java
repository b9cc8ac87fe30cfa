/*
 * Posts an already serialized rating body to "rating" and parses the returned JSON object into a
 * Review limited to Review.KEY_SET. When both a chat id and a message id are set, the review's
 * mark is also written into the messenger store for that message. The setters therefore have to be
 * called before the response arrives.
 */
package com.selmetec.youla.requests;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.YApplication;
import com.selmetec.youla.database.models.Review;
import com.selmetec.youla.database.parser.Parser;
import com.selmetec.youla.messenger.db.dao.MessengerDao;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONObject;

public class ReviewRequest extends YRequest<Review> {
    private String chatId;
    private String messageId;

    public ReviewRequest(@NonNull String body, @Nullable YResponseListener<Review> responseListener, @Nullable YErrorListener errorListener) {
        super(METHOD.POST, Uri.parse("rating"), null, responseListener, errorListener);
        setBody(body);
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    @Override
    protected Review parseResponse(Context context, Object object) throws Exception {
        // A non-object response returns null, so the listener gets null rather than an error.
        if (!(object instanceof JSONObject))
            return null;

        ContentValues contentValues = Parser.parse((JSONObject) object, Review.KEY_SET);
        final Review review = new Review(contentValues);

        // The message id must be non-empty, while the chat id only has to be non-null.
        if (!TextUtils.isEmpty(messageId) && chatId != null) {
            MessengerDao messengerDao = YApplication.getApplication(context).messengerDao;
            // The mark is cast to int before it is stored against the chat message.
            messengerDao.updateRatingMark(chatId, messageId, (int) review.getMark());
        }
        return review;
    }
}
