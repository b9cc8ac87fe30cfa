/*
 * Wraps a MediaUploadManager that is built in init with a listener turning its upload callbacks
 * into Action events on a replay subject. Subscribers to getUpdates therefore receive every
 * earlier event as well as new ones, delivered on the main scheduler. Upload and queue-removal
 * requests pass straight through to the manager. A separate publish subject reports completion,
 * but only while subscribeCompleteLoading has a complete listener set, and only to observers
 * already subscribed.
 */
package com.selmetec.youla.features.media_uploader

import android.app.Application
import android.os.Parcelable
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.domain.interfaces.UploadCompleteListener
import com.selmetec.youla.domain.model.ImageSource
import com.selmetec.youla.domain.provider.MediaUploadManagerProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.ReplaySubject
import java.util.UUID

/**
 * Скрывает в себе реализацию MediaUploadManager и кэширует его события,
 * повторно отдавая их новым подписчикам.
 */
class MediaUploadManagerProviderImpl(
    private val application: Application,
    private val schedulersFactory: SchedulersFactory
) : MediaUploadManagerProvider {
    /**
     * ReplaySubject.create() is unbounded, so it keeps every Action for the life of this object
     * and replays all of them to each new subscriber. For example, a subscriber arriving after
     * Start and Progress(fileId, 50) first receives both.
     */
    private val updatesSubject: ReplaySubject<MediaUploadManagerProvider.Action> = ReplaySubject.create()
    /**
     * Completion events are not cached, so a subscriber that attaches after onNext(true) never
     * sees that event.
     */
    private val completeLoadingSubject: PublishSubject<Boolean> = PublishSubject.create()
    private val uploadManager: MediaUploadManager
    private var disposables: CompositeDisposable = CompositeDisposable()
    private var maxPhotoDimension = 2000

    init {
        // One random id is made per provider instance and handed to the manager through
        // getClientId.
        val clientId = UUID.randomUUID()
            .toString()
        val uploadListener: UploadListener = object : UploadListener {
            override fun getClientId(): String {
                return clientId
            }

            // None of the callbacks compares the clientId argument with the generated id, and each
            // event becomes an Action keyed only by fileId.
            override fun onUploadStart(clientId: String, fileId: String) {
                updatesSubject.onNext(MediaUploadManagerProvider.Action.Start(fileId))
            }

            override fun onUploadError(clientId: String, error: Throwable, fileId: String) {
                updatesSubject.onNext(MediaUploadManagerProvider.Action.Error(fileId))
            }

            override fun onUploadProgress(clientId: String, progress: Int, fileId: String) {
                updatesSubject.onNext(MediaUploadManagerProvider.Action.Progress(fileId, progress))
            }

            // Only a FeatureImage result produces ImageComplete, and a success carrying any other
            // Parcelable emits nothing.
            override fun onUploadSuccess(clientId: String, parcelable: Parcelable, fileId: String) {
                if (parcelable is FeatureImage) {
                    updatesSubject.onNext(MediaUploadManagerProvider.Action.ImageComplete(parcelable, fileId))
                }
            }
        }
        // The listener is built first so the manager receives it at construction.
        uploadManager = MediaUploadManager(application, schedulersFactory, uploadListener)
    }

    /**
     * observeOn moves delivery to the main scheduler, and replayed events arrive there too.
     */
    override fun getUpdates(): Observable<MediaUploadManagerProvider.Action> =
        updatesSubject.observeOn(schedulersFactory.main)

    override fun getCompleteLoading(): Observable<Boolean> =
        completeLoadingSubject.observeOn(schedulersFactory.main)

    override fun setMaxPhotoDimesion(dimension: Int) {
        maxPhotoDimension = dimension
    }

    override fun upload(image: FeatureImage, imageSource: ImageSource) {
        uploadManager.upload(image, imageSource)
    }

    override fun removeFromQueue(id: String) {
        uploadManager.removeFromQueue(id)
    }

    /**
     * This replaces any earlier complete listener, and it must be called before completion can
     * reach getCompleteLoading subscribers.
     */
    override fun subscribeCompleteLoading() {
        uploadManager.setUploadCompleteListener(object : UploadCompleteListener {
            override fun onUploadComplete() {
                completeLoadingSubject.onNext(true)
            }
        })
    }

    /**
     * With the listener cleared, nothing in this class calls completeLoadingSubject any more, and
     * existing observers stay subscribed.
     */
    override fun unsubscribeCompleteLoading() {
        uploadManager.setUploadCompleteListener(null)
    }

    /**
     * The composite is disposed before the manager drops its upload event subscriptions. A
     * disposed CompositeDisposable stays disposed, so anything added to it later is disposed at
     * once.
     */
    override fun unsubscribeFromUploadEvents() {
        disposables.dispose()
        uploadManager.unsubscribeFromUploadEvents()
    }

}
