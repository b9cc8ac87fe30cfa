/*
 * Builds a POST to /auth/validate that sends uid, session id, token and phone as a JSON body
 * alongside params, and parses the reply into a LocalUser. The constructor is private, so
 * instances come only from Builder. Each of its setters stores one value and returns the builder,
 * and build hands all of them to the constructor in one step.
 */
package com.selmetec.youla.requests.auth;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthByLibverifyTokenRequest extends YRequest<LocalUser> {

    private AuthByLibverifyTokenRequest(String sessionId, String token, String phone, String uid, YParams params, @Nullable YResponseListener<LocalUser> responseListener, @Nullable YErrorListener errorListener) {
        super(METHOD.POST, Uri.parse("/auth/validate"), params, responseListener, errorListener);
        JSONObject body = new JSONObject();
        // With literal keys and string values, put does not throw in practice. A null value
        // removes the key, so any field left unset on the builder is simply absent from the body.
        try {
            body.put("uid", uid);
            body.put("session_id", sessionId);
            body.put("token", token);
            body.put("phone", phone);
        } catch (JSONException e) {
            // nothing do here
        }
        setBody(body.toString());
    }

    @Override
    protected LocalUser parseResponse(Context context, Object response) throws Exception {
        return LocalUser.fromJson(getGson(), (JSONObject) response);
    }

    public static final class Builder {
        private String token;
        private String phone;
        private YParams params;
        private YResponseListener<LocalUser> responseListener;
        private YErrorListener errorListener;
        private String sessionId;
        private String uid;

        /**
         * Passed to the superclass as request params, separate from the JSON body.
         */
        public Builder params(@NonNull YParams params) {
            this.params = params;
            return this;
        }

        public Builder uid(@NonNull String uid) {
            this.uid = uid;
            return this;
        }

        public Builder sessionId(@NonNull String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder token(@NonNull String token) {
            this.token = token;
            return this;
        }

        public Builder phone(@NonNull String phone) {
            // Strips every plus sign, hyphen and whitespace character, so "+7 912-000" becomes
            // "7912000"; other characters stay. A null argument throws here, before build.
            phone = phone.replaceAll("([\\+\\-\\s])", "");
            this.phone = phone;
            return this;
        }

        public Builder responseListener(YResponseListener<LocalUser> responseListener) {
            this.responseListener = responseListener;
            return this;
        }

        public Builder errorListener(YErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public AuthByLibverifyTokenRequest build() {
            return new AuthByLibverifyTokenRequest(sessionId, token, phone, uid, params, responseListener, errorListener);
        }
    }
}
