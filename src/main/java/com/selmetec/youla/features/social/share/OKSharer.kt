/*
 * Shares app, product and video content to Odnoklassniki through its Android SDK and reports the
 * outcomes as YoulaShareEvent values on eventProcessor. Login and posting both open SDK screens,
 * so their results come back only when onActivityResult is called with the matching request code.
 * That method sets the shared authorised flag and turns post results into events. The share
 * methods build JSON attachment arrays and pass them to postAttachments.
 */
package com.selmetec.youla.features.social.share

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.selmetec.youla.R
import com.selmetec.youla.analytics.SharingAnalytics
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.qualifier.ApplicationContext
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import ru.ok.android.sdk.Odnoklassniki
import ru.ok.android.sdk.OkListener
import ru.ok.android.sdk.OkRequestMode
import ru.ok.android.sdk.util.OkAuthType
import javax.inject.Inject

class OKSharer @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
    @ApplicationContext private val context: Context,
    sharingAnalytics: SharingAnalytics
) : Sharer(sharingAnalytics) {

    /**
     * Creates the SDK singleton from the app id and key resources only when none exists, then
     * returns the shared instance; no field holds it, so every read repeats the check.
     */
    private val odnoklassniki: Odnoklassniki
        get() {
            if (!Odnoklassniki.hasInstance()) {
                val appId = context.getString(R.string.odnoklassniki_app_id)
                val appKey = context.getString(R.string.odnoklassniki_application_key)
                Odnoklassniki.createInstance(context, appId, appKey)
            }
            return Odnoklassniki.of(context)
        }

    /**
     * Optional hook that also gets the raw auth result, alongside the events that onActivityResult
     * emits.
     */
    var authListener: OkListener? = null
    /**
     * When set, post results go only to this listener and no Complete or Error event is emitted
     * for them.
     */
    var postListener: OkListener? = null
    /**
     * Starts false; a successful login or token check sets it true, and a failed token check sets
     * it false.
     */
    private var authorised = false

    override fun getType(): SOCIAL = SOCIAL.OK
    override fun isAuthorised(): Boolean = authorised
    override fun authorise(activity: Activity, callbacks: AuthSocialTaskCallbacks) {
        // Opens the SDK login flow, passing LONG_ACCESS_TOKEN; its result arrives later in the
        // OAuth branch of onActivityResult.
        odnoklassniki.requestAuthorization(activity, "ok1150887424://authorize", OkAuthType.ANY, "LONG_ACCESS_TOKEN")
    }

    @SuppressLint("CheckResult")
    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // The request code picks the branch: OAuth results first, then post results. Any other
        // code is ignored.
        if (odnoklassniki.isActivityRequestOAuth(requestCode)) {
            odnoklassniki.onAuthActivityResult(
                requestCode,
                resultCode,
                data,
                object : OkListener {
                    override fun onSuccess(json: JSONObject) {
                        authorised = true
                        authListener?.onSuccess(json)
                        eventProcessor.onNext(YoulaShareEvent.AuthComplete(type.socialName, ""))
                    }

                    override fun onError(error: String?) {
                        authListener?.onError(error)
                        eventProcessor.onNext(YoulaShareEvent.Error(type.socialName, "", error ?: ""))
                    }
                }
            )
        } else if (odnoklassniki.isActivityRequestPost(requestCode)) {
            // Copied to a local so the null check and the call use the same listener.
            val currentPostListener = postListener
            if (currentPostListener != null) {
                odnoklassniki.onActivityResultResult(requestCode, resultCode, data, currentPostListener)
                return
            }

            // Zips the post result with a users.getCurrentUser lookup. The combiner drops the post
            // JSON and keeps only the uid, and an error from either Single goes to the error
            // handler below.
            onActivityResultObservable(requestCode, resultCode, data)
                .zipWith(loadUserId(), BiFunction { _: JSONObject, uid: String -> uid })
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .map { userId: String ->
                    if (userId.isNotEmpty()) {
                        // A non-empty uid such as "123" gives a Complete event that carries it. An
                        // empty uid gives an Error with the message "empty user id".
                        YoulaShareEvent.Complete(type.socialName, userId)
                    } else {
                        YoulaShareEvent.Error(type.socialName, "", "empty user id")
                    }
                }
                .subscribe(
                    { shareEvent ->
                        eventProcessor.onNext(shareEvent)
                    },
                    { throwable ->
                        eventProcessor.onNext(YoulaShareEvent.Error(type.socialName, "", throwable.message ?: ""))
                    }
                )
        }
    }

    override fun authoriseIfNeed(activity: Activity, taskCallbacks: AuthSocialTaskCallbacks) {
        if (isAuthorised) {
            taskCallbacks.onAuthSocialTaskSuccess()
        } else {
            // Asks the SDK whether the stored tokens are still valid; if they are, the sharer is
            // marked authorised without a login screen.
            odnoklassniki.checkValidTokens(object : OkListener {
                override fun onSuccess(json: JSONObject) {
                    authorised = true
                    taskCallbacks.onAuthSocialTaskSuccess()
                }

                override fun onError(error: String?) {
                    authorised = false
                    // Old tokens are cleared before the new login starts; the result of that login
                    // is reported through onActivityResult.
                    odnoklassniki.clearTokens()
                    authorise(activity, taskCallbacks)
                }
            })
        }
    }

    override fun onShareApplication(activity: Activity, shareText: String, shareLink: String,
                                    callbacks: SocialTaskCallbacks?) {
        shareLink(activity, shareText, shareLink, callbacks)
    }

    override fun onShareProduct(activity: Activity, shareText: String, contentLink: String,
                                callbacks: SocialTaskCallbacks?) {
        shareLink(activity, shareText, contentLink, callbacks)
    }

    override fun onShareUser(activity: Activity, shareText: String, url: String,
                             callbacks: SocialTaskCallbacks) {
    }


    override fun onShareVideo(activity: Activity, shareText: String, shareId: String, callbacks: SocialTaskCallbacks?) {
        // The attachments go out in order: the text block first, then a movie-reshare of the video
        // whose id is shareId.
        val arr = JSONArray()

        val text = JSONObject().apply {
            put("type", "text")
            put("text", shareText)
        }
        val movie = JSONObject().apply {
            put("type", "movie-reshare")
            put("movieId", shareId)
        }
        arr.put(text)
        arr.put(movie)

        postAttachments(activity, arr, callbacks)
    }

    override fun onShareStories(url: String, link: String?, type: StoriesType, activity: Activity, callbacks: SocialTaskCallbacks?) = Unit

    /**
     * Emits the uid field of the current user. A response without uid fails with JSONException,
     * and an SDK error with a null message becomes an Exception whose message later shows as an
     * empty string.
     */
    private fun loadUserId(): Single<String> {
        return Single.create { emitter ->
            odnoklassniki.request("users.getCurrentUser", null, OkRequestMode.DEFAULT, object : OkListener {
                override fun onError(error: String?) {
                    emitter.onError(Exception(error))
                }

                override fun onSuccess(json: JSONObject) {
                    try {
                        val uid = json.getString("uid")
                        emitter.onSuccess(uid)
                    } catch (e: JSONException) {
                        emitter.onError(e)
                    }
                }
            })
        }
    }

    /**
     * Turns the SDK's callback-style post result into a Single so it can be zipped with
     * loadUserId.
     */
    private fun onActivityResultObservable(requestCode: Int, resultCode: Int, data: Intent?) =
        Single.create<JSONObject> { emitter ->
            odnoklassniki.onActivityResultResult(requestCode, resultCode, data, object : OkListener {
                override fun onError(error: String?) {
                    emitter.onError(Exception(error))
                }

                override fun onSuccess(json: JSONObject) {
                    emitter.onSuccess(json)
                }
            })
        }

    /**
     * Builds one link attachment titled from share_title. For shareText "Hi" and link "L", the
     * description is "Hi\nL" and the url is "L".
     */
    private fun shareLink(activity: Activity, shareText: String, contentLink: String,
                          callbacks: SocialTaskCallbacks?) {
        val jsonAttachment = JSONObject().apply {
            put("type", "link")
            put("title", activity.getString(R.string.share_title))
            put("description", "$shareText\n$contentLink")
            put("url", contentLink)
        }

        val jsonMediaAttachments = JSONArray().apply { put(jsonAttachment) }

        postAttachments(activity, jsonMediaAttachments, callbacks)

    }

    /**
     * Calls onSocialTaskStarted, wraps the attachments as a "media" array and opens the SDK
     * posting screen. Success is reported only later, through the post branch of onActivityResult.
     */
    private fun postAttachments(activity: Activity, attachmentsArray: JSONArray, callbacks: SocialTaskCallbacks?) {
        try {
            callbacks?.onSocialTaskStarted()
            val mediaTopic = JSONObject().apply {
                put("media", attachmentsArray)
            }
            odnoklassniki.performPosting(activity, mediaTopic.toString(), false, null)
        } catch (e: Exception) {
            // Any exception raised while starting, including one from onSocialTaskStarted, emits
            // an Error with empty fields and calls onSocialTaskFail.
            eventProcessor.onNext(YoulaShareEvent.Error(type.socialName, "", ""))
            callbacks?.onSocialTaskFail(type)
        }
    }
}
