/*
 * Submits a user's email and returns the response parsed into an EmailDTOResponse. The injected
 * constructor sets only emailApi, which routes the request through EmailApi. The other constructor
 * sets only requestManager and sends a PUT to users/{id}/email itself. Either way, failures reach
 * the caller as the Single's error.
 */
package com.selmetec.youla.activities.email;

import android.net.Uri;

import com.selmetec.youla.models.email.EmailDTOResponse;
import com.selmetec.youla.network.NetworkConstants;
import com.selmetec.youla.network.YRequestManager;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

class EmailRepositoryImpl implements EmailUserContract.Repository {

    private YRequestManager requestManager;
    private EmailApi emailApi;

    public EmailRepositoryImpl(YRequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @Inject
    public EmailRepositoryImpl(EmailApi emailApi) {
        this.emailApi = emailApi;
    }

    @Override
    public Single<EmailDTOResponse> getSubmitMailObservable(String userId, String email) {
        // Built through the graph, the request goes through EmailApi with the same body.
        if (emailApi != null) {
            // fromCallable makes a JSONException from put surface as an error of the Single
            // instead of being thrown at call time.
            return Single.fromCallable(() -> new JSONObject().put("email", email))
                    .flatMap(data -> emailApi.submitEmail(userId, data));
        }
        JsonObject object = new JsonObject();
        object.addProperty("email", email);

        // The request is built and executed inside map, so nothing is sent until subscription, and
        // any thrown exception becomes onError.
        return Single.just(object)
                .map(emailObject -> requestManager.getRequestBuilder()
                        .url(YRequestManager.getUrl(Uri.parse("users/" + userId + "/email"), null))
                        .put(RequestBody.create(NetworkConstants.MEDIA_TYPE, emailObject.toString()))
                        .build())
                .map(request -> {
                    Response response = null;
                    try {
                        response = requestManager.executeRequest(request);
                        ResponseBody body = response.body();

                        // A missing body fails with IllegalStateException; otherwise a non-success
                        // status fails with the error body text as its message.
                        if (!response.isSuccessful() || body == null) {
                            if (body == null)
                                throw new IllegalStateException("response body is null");
                            throw new Exception(body.string());
                        }

                        JSONObject jsonObject = new JSONObject(body.string());
                        // The payload under "data" is parsed with Gson, while the top-level
                        // "detail" is copied separately, defaulting to "".
                        JSONObject data = jsonObject.getJSONObject("data");

                        EmailDTOResponse emailDTOResponse = requestManager.getGson().fromJson(data.toString(), EmailDTOResponse.class);
                        emailDTOResponse.setDetailMessage(jsonObject.optString("detail",""));

                        return emailDTOResponse;
                    }
                    finally {
                        // Runs on success and failure alike, so the response body is closed on
                        // every path where a response was received.
                        if (response != null && response.body() != null) {
                            response.body().close();
                        }
                    }
                });
    }
}
