/*
 * Sends block-list changes to the server and stores the users the server returns. A caller gets a
 * Builder from anUserBlackListRequest, sets ids with addUsers and the listeners, then picks
 * buildAddRequest (PUT) or buildDeleteRequest (DELETE); both send the same JSON body. When the
 * reply is parsed, the returned array becomes rows, a missing is_admin becomes false, and the rows
 * are bulk-inserted through YContentResolver before the chat state is marked not actual.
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
import com.selmetec.youla.network.YResponseListener;
import com.selmetec.youla.features.messenger.interactor.ChatManager;

import org.json.JSONArray;

/**
 * payload:
 * {"blocked_user_ids":[USER_ID1,USER_ID2,...,USER_IDN]}
 *
 * method for delete:
 * METHOD.DELETE
 * <p>
 * method for create:
 * METHOD.PUT
 */

public class UserBlackListRequest extends ParseRequest {

    private UserBlackListRequest(METHOD method, String payload, @Nullable YResponseListener<Boolean> responseListener, @Nullable YErrorListener errorListener) {
        super(method, User.URI.BLACK_LIST, null, User.KEY_SET, responseListener, errorListener);
        setBody(payload);
    }

    @Override
    protected Boolean parseResponse(Context context, Object response) throws Exception {
        // Anything other than a JSON array, null included, yields false without touching the
        // database.
        if (response == null || !(response instanceof JSONArray)) {
            return false;
        }
        JSONArray arrayResponse = (JSONArray) response;

        // An empty array also returns false, so nothing is inserted and the chat state flag is
        // left as it was.
        if (arrayResponse.length() <= 0)
            return false;

        ContentValues[] contentValues = Parser.parseArray(arrayResponse, allowedKeys);
        Boolean booleanValue;
        // When getAsBoolean gives null, for example because the key is absent, is_admin is set to
        // false; a value already present is kept.
        for (ContentValues cv : contentValues) {
            booleanValue = cv.getAsBoolean("is_admin");
            if (booleanValue == null) {
                cv.put("is_admin", false);
            }
        }

        YContentResolver contentResolver = new YContentResolver(context);
        contentResolver.bulkInsert(getUri(), contentValues);

        // Reached only after the insert, so the chat state is marked not actual only when rows
        // were written.
        ChatManager.get().setChatSateIsActual(false);
        contentResolver.recycle();
        return true;
    }

    public static final class Builder {
        private YResponseListener<Boolean> responseListener;
        private YErrorListener errorListener;
        private String body;

        private Builder() {
        }

        /**
         * Replaces any earlier body, so only the last call's ids are sent. Each id goes in as a
         * JSON string: ids {"7","9"} give {"blocked_user_ids":["7","9"]}, and an empty array gives
         * {"blocked_user_ids":[]}.
         */
        public Builder addUsers(String[] ids) {
            StringBuilder stringBuilder = new StringBuilder();
            JSONArray blackList = new JSONArray();
            for (String id : ids) {
                blackList.put(id);
            }

            stringBuilder.append("{\"blocked_user_ids\":")
                    .append(blackList.toString())
                    .append("}");
            body = stringBuilder.toString();
            return this;
        }

        public static Builder anUserBlackListRequest() {
            return new Builder();
        }

        public Builder addResponseListener(YResponseListener<Boolean> responseListener) {
            this.responseListener = responseListener;
            return this;
        }

        public Builder addErrorListener(YErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public UserBlackListRequest buildDeleteRequest() {
            return build(METHOD.DELETE);
        }

        public UserBlackListRequest buildAddRequest() {
            return build(METHOD.PUT);
        }

        /**
         * body stays null unless addUsers ran first; one builder can produce both an add and a
         * delete request with the same ids.
         */
        private UserBlackListRequest build(METHOD method) {
            return new UserBlackListRequest(method, body, responseListener, errorListener);
        }

        public enum BLACKLIST_ACTION {ADD, REMOVE}
    }
}
