/*
 * Loads push-notification images by wrapping each URL in a Single built on ImageLoadOnSubscribe
 * and subscribed on the main scheduler. load blocks for a plain bitmap and turns errors into null.
 * The two Optional variants stay asynchronous, apply crop or resize settings, and pass load errors
 * on to the subscriber. A null or empty URL never starts a request.
 */
package com.selmetec.youla.base.push.domain.interactor.load

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.WorkerThread
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.utils.ScreenUtils
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.qualifier.ApplicationContext
import io.reactivex.Single
import timber.log.Timber
import javax.inject.Inject
import kotlin.math.min

class PushImageLoader @Inject constructor(
    private val imageLoader: ImageLoader,
    @ApplicationContext private val context: Context,
    private val schedulersFactory: SchedulersFactory
) {
    /**
     * Converted from dp to pixels once, when the instance is built.
     */
    private val iconSize = getDpToPx(50)
    /**
     * Recomputed on every read, so a 1080x2340 screen gives 1080 and images are resized to a
     * square of the shorter side.
     */
    private val minScreenSize: Int
        get() = min(
            ScreenUtils.getScreenWidthInPixels(context),
            ScreenUtils.getScreenHeightInPixels(context)
        )

    @WorkerThread
    fun load(url: String?): Bitmap? {
        return if (!url.isNullOrEmpty()) {
            try {
                // blockingGet makes the calling thread wait for the main-scheduled load, hence the
                // worker-thread requirement on this method.
                Single.create(ImageLoadOnSubscribe(imageLoader, url) {})
                    .subscribeOn(schedulersFactory.main)
                    .blockingGet()
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        } else null
    }

    fun loadOptIconNotification(url: String?): Single<Optional<Bitmap>> {
        return if (!url.isNullOrEmpty()) {
            Single.create(ImageLoadOnSubscribe(imageLoader, url) {
                circleCrop()
                resize(iconSize, iconSize)
            })
                .subscribeOn(schedulersFactory.main)
                .map { Optional(it) }
        } else {
            Single.just(Optional(null))
        }
    }

    fun loadOptScreenOptimizedImage(url: String?): Single<Optional<Bitmap>> {
        return if (!url.isNullOrEmpty()) {
            Single.create(ImageLoadOnSubscribe(imageLoader, url) {
                resize(minScreenSize, minScreenSize)
                resizeOriginalModel()
            })
                .subscribeOn(schedulersFactory.main)
                .map { Optional(it) }
        } else {
            Single.just(Optional(null))
        }
    }
}
