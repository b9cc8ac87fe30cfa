/*
 * Shares a photo to Instagram Stories. onShareStories downloads the image with Picasso, writes it
 * to a temporary JPEG on the work scheduler, then on the main thread launches Instagram's
 * add-to-story intent with a FileProvider URI. The other share and authorisation calls do nothing,
 * and authorisation always reports true. Success comes from a flag set at launch, which makes the
 * next onStart emit Complete once. The flag survives recreation through saveState and the
 * constructor bundle.
 */
package com.selmetec.youla.social.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleObserver
import com.selmetec.youla.R
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.utils.ktx.getFirstExternalFilesDir
import com.selmetec.youla.utils.ktx.toPublicTempFile
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import io.reactivex.Single
import io.reactivex.functions.Consumer
import java.io.File

class InstagramSharer(
    savedInstanceState: Bundle?,
    private val schedulersFactory: SchedulersFactory
) : Sharer(), LifecycleObserver {

    /**
     * Passed to startActivityForResult, but the result is never inspected because onActivityResult
     * does nothing.
     */
    private val REQUEST_CODE = 9134
    private val KEY_IS_STARTED_FOR_POSTING_STORIES = "instagram_sharer_is_started_for_posting_stories"

    /**
     * True means Instagram was launched and its completion is not yet reported. It is restored
     * from the bundle written by saveState, and a null bundle gives false.
     */
    private var isStartedForPostingStories = savedInstanceState?.getBoolean(
        KEY_IS_STARTED_FOR_POSTING_STORIES, false
    ) ?: false

    override fun getType() = SOCIAL.INSTAGRAM

    override fun authorise(activity: Activity?, taskCallbacks: SocialTaskCallbacks?) { /* do nothing */ }

    override fun isAuthorised(activity: Activity?) = true

    override fun onShareProduct(
        activity: Activity?,
        shareText: String?,
        contentLink: String?,
        callbacks: SocialTaskCallbacks?) { /* do nothing */ }

    override fun onShareApplication(
        activity: Activity?,
        shareText: String?,
        shareLink: String?,
        callbacks: SocialTaskCallbacks?) { /* do nothing */ }

    override fun onShareUser(
        activity: Activity?,
        shareText: String?,
        url: String?,
        callbacks: SocialTaskCallbacks?) { /* do nothing */ }

    override fun onShareVideo(
        activity: Activity?,
        shareText: String?,
        shareId: String?,
        callbacks: SocialTaskCallbacks?) { /* do nothing */ }

    override fun onShareStories(url: String?, link: String?, type: StoriesType?, activity: Activity?, callbacks: SocialTaskCallbacks?) {
        // Only photo stories are supported. VIDEO, null or any other type fails at once with an
        // Error event whose userId and error are empty.
        if (type !== StoriesType.PHOTO) {
            callbacks?.onSocialTaskFail(getType())
            events.onNext(YoulaShareEvent.Error(getType().socialName, "", ""))
            return
        }
        // A BaseActivity is needed for the loading overlay, toast and disposable used below. A
        // null or empty URL cannot be loaded.
        if (activity !is BaseActivity || url.isNullOrEmpty()) {
            callbacks?.onSocialTaskFail(getType())
            events.onNext(YoulaShareEvent.Error(getType().socialName, "", ""))
            return
        }
        val disposable = activity.run {
            showFullScreenLoading()
            // The file write runs on the work scheduler. The intent is built and launched back on
            // main because it touches the activity.
            createLoadImageSingle(url, this)
                .observeOn(schedulersFactory.work)
                .map { it.toPublicTempFile(this, Bitmap.CompressFormat.JPEG) }
                .observeOn(schedulersFactory.main)
                .subscribe(
                    Consumer {
                        val intent = prepareShreStoriesIntent(it, activity)
                        // Resolving first means a missing Instagram gives a toast instead of an
                        // ActivityNotFoundException.
                        if (isStoriesSharingAvailable(intent, this)) {
                            startActivityForResult(intent, REQUEST_CODE)
                            // Set after the launch so the next onStart, when the user returns,
                            // reports completion.
                            isStartedForPostingStories = true
                        } else {
                            callbacks?.onSocialTaskFail(getType())
                            events.onNext(YoulaShareEvent.Error(getType().socialName, "", ""))
                            showToast(R.string.app_unavailable)
                        }
                        hideFullScreenLoading()
                    },
                    Consumer {
                        hideFullScreenLoading()
                        callbacks?.onSocialTaskFail(getType())
                        events.onNext(YoulaShareEvent.Error(getType().socialName, "", ""))
                    }
                )
        }
        activity.addDisposable(disposable)
    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) { /* do nothing */ }

    /**
     * The first start after a launch emits Complete with an empty userId and clears the flag, so
     * later starts emit nothing.
     */
    fun onStart() {
        if (isStartedForPostingStories) {
            isStartedForPostingStories = false
            events.onNext(YoulaShareEvent.Complete(getType().socialName, ""))
        }
    }

    fun saveState(savedInstanceState: Bundle) {
        savedInstanceState.putBoolean(KEY_IS_STARTED_FOR_POSTING_STORIES, isStartedForPostingStories)
    }

    /**
     * Checks availability without an image by building the story intent around the share_data
     * external files directory. Returns false when that directory is null or nothing resolves the
     * intent.
     */
    fun isStoriesSharingAvailable(context: Context) = context.getFirstExternalFilesDir("share_data")?.let {
        isStoriesSharingAvailable(
            prepareShreStoriesIntent(it, context),
            context
        )
    } ?: false

    /**
     * The file must lie under a path covered by the app's ".provider" authority, or getUriForFile
     * throws.
     */
    private fun prepareShreStoriesIntent(file: File, context: Context): Intent {
        val contentUri = FileProvider.getUriForFile(
            context,
            context.packageName + ".provider",
            file
        )
        return Intent("com.instagram.share.ADD_TO_STORY").apply {
            setDataAndType(contentUri, "image/jpeg")
            // This assignment replaces every flag with read permission, which lets the receiving
            // app open the content URI.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
    }

    private fun isStoriesSharingAvailable(intent: Intent, context: Context) = context.packageManager.resolveActivity(intent, 0) != null

    /**
     * Picasso holds targets only weakly, so this strong reference keeps the current target alive
     * until a callback fires. Each load overwrites it.
     */
    private var target: Target? = null

    /**
     * A loaded bitmap becomes success, a failed load becomes an error, and anything thrown while
     * starting the request is also delivered as an error.
     */
    private fun createLoadImageSingle(url: String, context: Context) = Single.create<Bitmap> {
        try {
            target = object: Target {
                override fun onPrepareLoad(placeHolderDrawable: Drawable?) { /* stub */ }

                override fun onBitmapFailed(errorDrawable: Drawable?) {
                    it.onError(RuntimeException("failed to load image"))
                }

                override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom?) {
                    it.onSuccess(bitmap)
                }
            }
            Picasso.with(context)
                .load(url)
                .into(target!!)
        } catch (e: Throwable) {
            it.onError(e)
        }
    }
}
