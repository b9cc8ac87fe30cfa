/*
 * Asks the user to confirm publishing an image to VK stories, then loads the image from a URL,
 * writes it to a temporary JPEG file and hands that file with an optional link to VKApi. Outcomes
 * are reported two ways: to the optional SocialTaskCallbacks and as YoulaShareEvent values pushed
 * into the caller's processor. The file write and the share call run on the work scheduler, and
 * their results are handled on the main scheduler. Only photo stories are handled; any other type,
 * a null activity or an empty URL fails at once, with no dialog shown.
 */
package com.selmetec.youla.features.social.share

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils

import androidx.appcompat.app.AlertDialog

import com.selmetec.youla.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.image_loader.api.loadCallback
import com.selmetec.youla.base.utils.ktx.toTempFile
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.features.social.VKApi
import com.selmetec.youla.features.social.share.Sharer.Payload
import com.selmetec.youla.features.social.share.Sharer.SOCIAL
import com.selmetec.youla.features.social.share.Sharer.SocialTaskCallbacks
import com.selmetec.youla.utils.ktx.getMessageType
import com.selmetec.youla.vk.providers.provideVKAccessToken

import io.reactivex.Single
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

/**
 * Suppresses the lint check on the subscribe call below, whose returned Disposable is not kept.
 */
@SuppressLint("CheckResult")
class VkSharerStoriesDelegate @Inject constructor(
    private val schedulers: SchedulersFactory,
    private val imageLoader: ImageLoader,
    private val vkApi: VKApi
) {
    fun share(
        url: String,
        link: String?,
        type: StoriesType,
        activity: Activity?,
        callbacks: SocialTaskCallbacks?,
        events: PublishProcessor<YoulaShareEvent>
    ) {
        // Shared failure path: it notifies the callbacks and emits an Error with an empty user id
        // and an empty message, and it ends with Unit so it can also serve as a when branch.
        val reportShareFailure = {
            callbacks?.onSocialTaskFail(SOCIAL.VK)
            events.onNext(YoulaShareEvent.Error(SOCIAL.VK.socialName, "", ""))
            Unit
        }

        if (type != StoriesType.PHOTO) {
            reportShareFailure()
            return
        }

        if (activity == null || TextUtils.isEmpty(url)) {
            reportShareFailure()
            return
        }

        // The negative button reports onSocialTaskFail rather than onSocialTaskCancel, so callers
        // see pressing Cancel the same way as a failed share.
        AlertDialog.Builder(activity, R.style.DialogsTheme)
            .setMessage(R.string.publish_stories_in_vk_question)
            .setOnCancelListener {
                // AlertDialog buttons dismiss the dialog without cancelling it, so this runs only
                // when the dialog is cancelled without pressing Publish or Cancel.
                callbacks?.onSocialTaskCancel(SOCIAL.VK)
            }
            .setPositiveButton(R.string.publish) { di, _ ->
                events.onNext(YoulaShareEvent.SharingAllow(SOCIAL.VK.socialName, ""))

                // The image load is asynchronous, and the dialog is dismissed right after the load
                // starts, not when it finishes.
                imageLoader.loadCallback(url) {
                    // A Success result starts the share, a Failure result goes through the shared
                    // failure path, and any other result is ignored.
                    when (it) {
                        is ImageLoader.LoadResult.Success -> {
                            Single.fromCallable {
                                // The JPEG is written at quality 100 inside fromCallable, so the
                                // write runs on the work scheduler and any error it throws reaches
                                // the error handler below.
                                it.bitmap.toTempFile(activity, Bitmap.CompressFormat.JPEG, 100)
                            }.flatMap { file ->
                                vkApi.shareImageToStories(Uri.fromFile(file), link)
                            }
                                .subscribeOn(schedulers.work)
                                .observeOn(schedulers.main)
                                .subscribe(
                                    {
                                        val social = SOCIAL.VK
                                        // The userId is empty when there is no token or the id
                                        // is 0. For example, an id of 0 becomes "".
                                        val userId = provideVKAccessToken(activity)?.userId?.value
                                            ?.takeIf { it != 0L }
                                            ?.toString().orEmpty()

                                        events.onNext(
                                            YoulaShareEvent.Complete(social.socialName, userId)
                                        )
                                        // Callbacks hear of the success only after the Complete
                                        // event has been emitted.
                                        callbacks?.onSocialTaskSuccess(social, Payload(true))
                                    },
                                    {
                                        callbacks?.onSocialTaskFail(SOCIAL.VK)
                                        // Unlike the early failures, this Error carries a message
                                        // derived from the throwable.
                                        events.onNext(
                                            YoulaShareEvent.Error(
                                                SOCIAL.VK.socialName,
                                                "",
                                                it.getMessageType(activity)
                                            )
                                        )
                                    }
                                )
                        }
                        is ImageLoader.LoadResult.Failure -> reportShareFailure()
                        else -> Unit
                    }
                }

                di.dismiss()
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                callbacks?.onSocialTaskFail(SOCIAL.VK)
            }.create().show()
    }
}
