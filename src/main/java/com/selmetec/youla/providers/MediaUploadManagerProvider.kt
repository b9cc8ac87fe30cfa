/*
 * Contract for queueing photo uploads, video uploads and video renders. Each job is identified by
 * an id chosen by the caller. Its lifecycle is reported on one Observable of Action events
 * carrying that same id.
 */
package com.selmetec.youla.providers

import com.selmetec.youla.models.FeatureImage
import com.selmetec.youla.models.FeatureRenderVideo
import com.selmetec.youla.models.FeatureVideo
import com.selmetec.youla.models.image.ImageSource
import com.selmetec.youla.models.image.UploadVideo
import com.selmetec.youla.models.video.RenderVideoParams
import io.reactivex.Observable
import java.io.File

interface MediaUploadManagerProvider {

    fun getUpdates(): Observable<Action>


    /** Property form of getUpdates() for callers that read it as a property. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    val updates: Observable<Action> @JvmName("updatesProperty") get() = getUpdates()
    /**
     * Stops delivery of upload events to the current subscriber.
     */
    fun unsubscribeFromUploadEvents()

    /*
    * Photos
    */

    fun upload(id: String,
               file: File,
               imageSource: ImageSource,
               folder: String)
    /**
     * Takes a queued photo out by the id given to upload.
     */
    fun removeFromQueue(id: String)

    /*
    * Videos
    */
    fun upload(uploadVideo: UploadVideo)

    /**
     * Both the video and the background file may be null.
     */
    fun render(id: String,
               video: File?,
               background: File?,
               renderVideoParams: RenderVideoParams)

    /**
     * Every event carries the job id. The completion variants also carry the resulting feature
     * model, while Error carries only the id.
     */
    sealed class Action(val id: String) {
        class Start(id: String) : Action(id)
        class Progress(id: String, progress: Int) : Action(id)
        class ImageComplete(val featureImage: FeatureImage, id: String) : Action(id)
        class VideoComplete(val featureVideo: FeatureVideo, id: String) : Action(id)
        class RenderComplete(val renderVideo: FeatureRenderVideo, id: String) : Action(id)
        class Error(id: String) : Action(id)
    }
}
