/*
 * Posts product, app and video content to Odnoklassniki through its SDK singleton, and turns the
 * SDK's auth and posting results into share events on the inherited events processor.
 * createSDKInstance must run before any getInstance call. isAuthorised and checkTokens call it
 * themselves, while the share methods and authorise expect the instance to exist already. Each
 * share method builds a JSON attachment holding a media array and passes it to performPosting.
 * Results arrive later through onActivityResult, which routes them to listeners set by the caller
 * if there are any, and otherwise to built-in handlers. hasValidToken is what isAuthorised
 * reports; the default auth handler sets it through setHasValidToken.
 */
package com.selmetec.youla.social.share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.selmetec.youla.R;
import com.selmetec.youla.utils.rx.SchedulersTransformer;

import io.reactivex.Observable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.ok.android.sdk.Odnoklassniki;
import ru.ok.android.sdk.OkListener;
import ru.ok.android.sdk.util.OkAuthType;

public class OKSharer extends Sharer implements OkListener {

    /**
     * Optional handler for auth results. When null, onActivityResult uses its own handler, which
     * sets hasValidToken to true and emits AuthComplete on success, or emits Error on failure.
     */
    private OkListener authListener;
    /**
     * Optional handler for posting results. When null, onActivityResult zips the posting result
     * with the current user id and emits Complete or Error.
     */
    private OkListener postListener;
    /**
     * Starts false, so a new instance counts as not authorised until setHasValidToken(true) runs,
     * for example after a successful auth result.
     */
    public boolean hasValidToken = false;

    @Override
    protected void onShareUser(Activity activity, String shareText, String shareLink, SocialTaskCallbacks callbacks) {

    }

    @Override
    protected void onShareProduct(Activity activity, String title, String link, SocialTaskCallbacks callbacks) {
        // The description is the first argument, a newline, then the second argument, and url is
        // the second argument. When called from Sharer.shareProduct these are the share URL and
        // the product id, so "U" and "42" give the description "U\n42" and the url "42".
        try {
            JSONObject media = new JSONObject();
            media.put("type", "link");
            media.put("title", activity.getString(R.string.share_title));
            media.put("description", title + "\n" + link);
            media.put("url", link);
            JSONObject attachment = new JSONObject();
            JSONArray media_arr = new JSONArray();
            media_arr.put(media);
            attachment.put("media", media_arr);
            Odnoklassniki.getInstance().performPosting(activity, attachment.toString(), false, null);
        } catch (Exception e) {
            // Any exception, from JSON building or from posting, is reported only to callbacks;
            // this method emits no Error event.
            if (callbacks != null) {
                callbacks.onSocialTaskFail(getType());
            }
        }
    }

    @Override
    public SOCIAL getType() {
        return SOCIAL.OK;
    }

    /**
     * Builds the singleton from the app id and public key string resources; while an instance
     * exists, further calls do nothing.
     */
    public static void createSDKInstance(Activity activity) {
        if (!Odnoklassniki.hasInstance())
            Odnoklassniki.createInstance(activity, activity.getString(R.string.ok_app_id), activity.getString(R.string.ok_public_key));
    }

    @Override
    public boolean isAuthorised(Activity activity) {
        // Creates the SDK if it is missing so that later getInstance calls work. The answer comes
        // only from the cached flag, not from a query to the SDK.
        createSDKInstance(activity);
        return hasValidToken;
    }

    @Override
    public void authorise(Activity activity, SocialTaskCallbacks callbacks) {
        // Starts the SDK sign-in flow; its outcome comes back through onActivityResult.
        Odnoklassniki.getInstance().requestAuthorization(activity, "okYOUR_OK_APP_ID://authorize", OkAuthType.ANY, "LONG_ACCESS_TOKEN");
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Results are dropped when no SDK instance exists. Otherwise every result is passed first
        // to the auth handling and then to the posting handling.
        if (Odnoklassniki.hasInstance()) {
            if (authListener != null) {
                Odnoklassniki.getInstance().onAuthActivityResult(requestCode, resultCode, data, authListener);
            } else {
                Odnoklassniki.getInstance().onAuthActivityResult(requestCode, resultCode, data, new OkListener() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        setHasValidToken(true);
                        events.onNext(new YoulaShareEvent.AuthComplete(getType().socialName, ""));
                    }

                    @Override
                    public void onError(String error) {
                        events.onNext(new YoulaShareEvent.Error(getType().socialName, "", error));
                    }
                });
            }

            // The default path needs two SDK callbacks to succeed: the posting result and a
            // users.getCurrentUser request. An empty uid becomes an Error event and a non-empty
            // uid a Complete event carrying it; a failure from either source becomes an Error with
            // the exception message.
            if (postListener != null) {
                Odnoklassniki.getInstance().onActivityResultResult(requestCode, resultCode, data, postListener);
            } else {
                // Pairs the posting result with the current user's id
                onActivityResultObservable(requestCode, resultCode, data)
                        .zipWith(getUserId(), Pair::new)
                        .compose(SchedulersTransformer.observable2())
                        .map(object -> TextUtils.isEmpty(object.second)
                                ? new YoulaShareEvent.Error(getType().socialName, "", "empty user id")
                                : new YoulaShareEvent.Complete(getType().socialName, object.second))
                        .subscribe(events::onNext, e -> events.onNext(new YoulaShareEvent.Error(getType().socialName, "", e.getMessage())));
            }
        }
    }

    /**
     * Wraps a single SDK posting-result callback as an Observable. The SDK call runs when
     * something subscribes; success emits the JSON and completes, and failure errors with the
     * SDK's message.
     */
    private Observable<JSONObject> onActivityResultObservable(int requestCode, int resultCode, Intent data) {
        return Observable.create(emitter -> Odnoklassniki.getInstance().onActivityResultResult(requestCode, resultCode, data, new OkListener() {
            @Override
            public void onSuccess(JSONObject json) {
                emitter.onNext(json);
                emitter.onComplete();
            }

            @Override
            public void onError(String error) {
                emitter.onError(new Exception(error));
            }
        }));
    }

    /**
     * Emits the uid string from the users.getCurrentUser response. A response without uid errors
     * with the JSONException, which the zip in onActivityResult turns into an Error event.
     */
    private Observable<String> getUserId() {
        return Observable.create(emitter -> Odnoklassniki.getInstance().request("users.getCurrentUser", null, "get", new OkListener() {
            @Override
            public void onSuccess(JSONObject json) {
                try {
                    emitter.onNext(json.getString("uid"));
                    emitter.onComplete();
                } catch (JSONException e) {
                    emitter.onError(e);
                }
            }

            @Override
            public void onError(String error) {
                emitter.onError(new Exception(error));
            }
        }));
    }

    @Override
    protected void onShareApplication(Activity activity, String shareText, String shareLink, SocialTaskCallbacks callbacks) {
        // Builds the same single link attachment as onShareProduct, with shareLink as url and
        // shareText, a newline and shareLink as description. On failure it emits an Error event
        // with an empty message and also notifies callbacks when they are present.
        try {
            JSONObject media = new JSONObject();
            media.put("type", "link");
            media.put("url", shareLink);
            media.put("title", activity.getString(R.string.share_title));
            media.put("description", shareText + "\n" + shareLink);
            JSONObject attachment = new JSONObject();
            JSONArray media_arr = new JSONArray();
            media_arr.put(media);
            attachment.put("media", media_arr);
            Odnoklassniki.getInstance().performPosting(activity,attachment.toString(), false,null);
        } catch (Exception e) {
            events.onNext(new YoulaShareEvent.Error(getType().socialName, "", ""));
            if (callbacks != null) {
                callbacks.onSocialTaskFail(getType());
            }
        }
    }

    @Override
    protected void onShareVideo(Activity activity, String shareText, String shareId, SocialTaskCallbacks callbacks) {
        // The media array holds a text entry followed by a movie-reshare entry that refers to
        // shareId by movieId.
        try {
            JSONObject textMedia = new JSONObject();
            textMedia.put("type", "text");
            textMedia.put("text", shareText);
            JSONObject videoMedia = new JSONObject();
            videoMedia.put("type", "movie-reshare");
            videoMedia.put("movieId", shareId);
            JSONObject attachment = new JSONObject();
            JSONArray media_arr = new JSONArray();
            media_arr.put(textMedia);
            media_arr.put(videoMedia);
            attachment.put("media", media_arr);
            Odnoklassniki.getInstance().performPosting(activity, attachment.toString(), false, null);
        } catch (Exception e) {
            events.onNext(new YoulaShareEvent.Error(getType().socialName,"",""));
            if (callbacks != null) {
                callbacks.onSocialTaskFail(getType());
            }
        }
    }

    @Override
    protected void onShareStories(String shareText, String shareId, StoriesType storiesType, Activity activity, SocialTaskCallbacks callbacks) {

    }

    /**
     * Takes effect only if set before the auth result arrives; passing null brings back the
     * default handler.
     */
    public void setAuthListener(OkListener listener) {
        authListener = listener;
    }

    public void setPostListener(OkListener postListener) {
        this.postListener = postListener;
    }

    /**
     * The sharer's own OkListener callbacks do nothing; results are handled by the listeners
     * chosen in onActivityResult.
     */
    @Override
    public void onSuccess(JSONObject json) {

    }

    @Override
    public void onError(String error) {

    }

    /**
     * Creates the SDK if needed, then lets it check the stored tokens and report to listener.
     * isAuthorised does not change unless setHasValidToken is called.
     */
    public void checkTokens(Activity activity, OkListener listener) {
        createSDKInstance(activity);
        Odnoklassniki.getInstance().checkValidTokens(listener);
    }

    public void setHasValidToken(boolean hasValidToken) {
        this.hasValidToken = hasValidToken;
    }

}
