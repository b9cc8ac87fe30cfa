/*
 * Turns MediaUploadManager callbacks into a stream of Action events for chat images. The init
 * block builds a listener with a random client id, then builds the manager around it; upload hands
 * over a FeatureImage carrying the id as its hash and the local file path as its link. Start,
 * success and error callbacks become Action values pushed into a PublishRelay, while progress is
 * dropped. Subscribers receive only events raised after they subscribe.
 */
package com.selmetec.youla.features.messenger.interactor

import android.content.Context
import android.os.Parcelable
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.domain.model.ImageSource
import com.selmetec.youla.features.media_uploader.MediaUploadManager
import com.selmetec.youla.features.media_uploader.UploadListener
import com.selmetec.youla.messenger.interactor.MessengerImageUploadInteractor
import com.selmetec.youla.messenger.interactor.MessengerImageUploadInteractor.Action
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.io.File
import java.util.UUID

internal class MessengerImageUploadInteractorImpl(
        context: Context,
        schedulersFactory: SchedulersFactory
) : MessengerImageUploadInteractor {

    private val actionRelay: PublishRelay<Action> = PublishRelay.create()
    private val mediaUploadManager: MediaUploadManager

    init {
        // Generated once per instance; the listener reports this id as its client id.
        val clientId = UUID.randomUUID().toString()
        val uploadListener = object : UploadListener {
            override fun getClientId(): String = clientId

            override fun onUploadStart(clientId: String, fileId: String) {
                actionRelay.accept(Action.Start(fileId))
            }

            override fun onUploadProgress(clientId: String, progress: Int, fileId: String) {
                // todo прогресс пока не анализируем
            }

            // Only a FeatureImage result produces Complete, carrying the server-side id and link
            // plus the original fileId; any other result type emits nothing for that file.
            override fun onUploadSuccess(clientId: String, parcelable: Parcelable, fileId: String) {
                if (parcelable is FeatureImage) {
                    actionRelay.accept(
                            Action.Complete(
                                    newId = parcelable.id,
                                    newLink = parcelable.link,
                                    id = fileId
                            )
                    )
                }
            }

            override fun onUploadError(clientId: String, error: Throwable, fileId: String) {
                actionRelay.accept(Action.Error(fileId))
            }
        }
        // Built after the listener so every callback already has the relay to push into.
        mediaUploadManager = MediaUploadManager(context, schedulersFactory, uploadListener)
    }

    /**
     * PublishRelay keeps no history, so a late subscriber misses earlier Start, Complete or Error
     * events.
     */
    override val updates: Observable<Action> get() = actionRelay

    override fun upload(id: String, file: File) {
        mediaUploadManager.upload(
                FeatureImage().apply {
                    this.setHash(id)
                    this.link = file.path
                },
                ImageSource.CHAT
        )
    }

}
