/*
 * Declares an image upload queue. upload enqueues a local image and removeFromQueue takes an ID.
 * getUpdates streams Action events tagged with that ID: start, progress, error, or completion
 * carrying the resulting FeatureImage. Loading completion has its own observable,
 * getCompleteLoading, with separate subscribe and unsubscribe calls. Both observables are marked
 * for the main thread.
 */
package com.selmetec.youla.domain.provider

import androidx.annotation.MainThread
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.domain.model.ImageSource
import io.reactivex.Observable

interface MediaUploadManagerProvider {
    @MainThread
    fun getUpdates(): Observable<Action>


    /** Property form of getUpdates() for callers that read it as a property. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    val updates: Observable<Action> @JvmName("updatesProperty") get() = getUpdates()
    fun upload(localImage: FeatureImage, imageSource: ImageSource)

    fun setMaxPhotoDimesion(maxPhotoDimension: Int)

    fun removeFromQueue(id: String)

    @MainThread
    fun getCompleteLoading(): Observable<Boolean>

    fun subscribeCompleteLoading()

    fun unsubscribeCompleteLoading()

    fun unsubscribeFromUploadEvents()

    sealed class Action(val id: String) {
        class Start(id: String) : Action(id)
        class Error(id: String) : Action(id)
        class ImageComplete(val featureImage: FeatureImage, id: String) : Action(id)
        class Progress(id: String, val progress: Int) : Action(id)
    }
}
