/*
 * Posts uid, session id, token and phone to /auth/phone/verify/validate and parses the JSON object
 * reply into a PhoneVerifyInfo. The constructor is private, so callers go through Builder. Each
 * setter stores one field and returns the builder, and build passes all six values at once. Unlike
 * AuthByLibverifyTokenRequest, it sends no params and returns verification info rather than a
 * user.
 */
package com.selmetec.youla.requests.auth;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.models.PhoneVerifyInfo;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class VerifyConfirmNumberRequest extends YRequest<PhoneVerifyInfo> {

    private VerifyConfirmNumberRequest(String phone, String sessionId, String token, String uid, @Nullable YResponseListener<PhoneVerifyInfo> responseListener,
                                @Nullable YErrorListener errorListener) {

        super(METHOD.POST, Uri.parse("/auth/phone/verify/validate"), null, responseListener, errorListener);

        JSONObject body = new JSONObject();
        // Keys are literals and values strings, so put does not throw in practice; a field the
        // builder never set is left out of the body rather than sent as null.
        try {
            body.put("uid", uid);
            body.put("session_id", sessionId);
            body.put("token", token);
            body.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setBody(body.toString());
    }

    @Override
    protected PhoneVerifyInfo parseResponse(Context context, Object response) throws Exception {
        JSONObject jData = (JSONObject) response;

        return PhoneVerifyInfo.fromJson(getGson(), jData);
    }

    public static final class Builder {

        private String phone;
        private YResponseListener<PhoneVerifyInfo> responseListener;
        private YErrorListener errorListener;
        private String sessionId;
        private String token;
        private String uid;

        public Builder sessionId(@NonNull String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder token(@NonNull String token) {
            this.token = token;
            return this;
        }

        public Builder phone(@NonNull String phone) {
            // Removes plus signs, hyphens and whitespace: "+7 (912) 000" becomes "7(912)000",
            // since brackets are kept.
            phone = phone.replaceAll("([\\+\\-\\s])", "");
            this.phone = phone;
            return this;
        }

        public Builder responseListener(YResponseListener<PhoneVerifyInfo> responseListener) {
            this.responseListener = responseListener;
            return this;
        }

        public Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder errorListener(YErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public VerifyConfirmNumberRequest build() {
            return new VerifyConfirmNumberRequest(phone,  sessionId, token, uid, responseListener, errorListener);
        }
    }
}
