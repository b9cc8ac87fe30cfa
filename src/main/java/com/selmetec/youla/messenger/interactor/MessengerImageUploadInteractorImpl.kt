/*
 * Turns chat image uploads into a stream of actions. upload wraps the caller's id and the file
 * path in a FeatureImage and passes it to MediaUploadManager with the CHAT source. The manager
 * reports back through the anonymous listener, which republishes start, success and error as
 * Start, Complete and Error actions on one PublishRelay exposed as updates. PublishRelay does not
 * replay, so a subscriber only sees actions emitted after it subscribes.
 */
package com.selmetec.youla.messenger.interactor

import android.content.Context
import android.os.Parcelable
import com.selmetec.youla.image.MediaUploadManager
import com.selmetec.youla.interfaces.UploadListener
import com.selmetec.youla.models.FeatureImage
import com.selmetec.youla.models.image.ImageSource
import com.selmetec.youla.network.YError
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.io.File
import java.util.UUID

internal class MessengerImageUploadInteractorImpl(context: Context) : MessengerImageUploadInteractor {
    private val relay: PublishRelay<MessengerImageUploadInteractor.Action> = PublishRelay.create()
    private val mediaUploadManager: MediaUploadManager = MediaUploadManager(context, object : UploadListener {
        // One random client id is made per interactor instance; the callbacks ignore the clientId
        // they receive.
        private val uploadClientId = UUID.randomUUID().toString()

        override fun getClientId(): String {
            return uploadClientId
        }

        override fun onUploadStart(clientId: String, fileId: String) {
            relay.accept(MessengerImageUploadInteractor.Action.Start(fileId))
        }

        // Progress is not forwarded, so subscribers see no action between Start and Complete or
        // Error.
        override fun onUploadProgress(clientId: String, progress: Int, fileId: String) {
        }

        override fun onUploadSuccess(clientId: String, parcelable: Parcelable, fileId: String) {
            // A success result that is not a FeatureImage is dropped, and no Complete is emitted
            // for that file.
            if (parcelable !is FeatureImage) return
            val featureImage = parcelable
            relay.accept(MessengerImageUploadInteractor.Action.Complete(
                    newId = featureImage.id,
                    newLink = featureImage.link,

                    id = fileId
            ))
        }

        override fun onUploadError(clientId: String, error: YError, fileId: String) {
            relay.accept(MessengerImageUploadInteractor.Action.Error(fileId))
        }
    })

    /**
     * A relay never signals error or completion, so this stream stays open for the life of the
     * interactor.
     */
    override val updates: Observable<MessengerImageUploadInteractor.Action> get() = relay

    override fun upload(id: String, file: File) {
        val image = FeatureImage()
        // The caller's id goes into hash, and link holds the local path until the server result
        // replaces it in Complete.
        image.hash = id
        image.link = file.path
        mediaUploadManager.upload(image, ImageSource.CHAT)
    }
}
