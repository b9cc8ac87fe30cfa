/*
 * Queues images for upload, hands them to UploadService and relays that service's events to a
 * single UploadListener. upload adds items to the queue, binds the service and starts the next
 * queued item. When the bound service connects, its event stream is observed on the main scheduler
 * and filtered to the listener's client id. Each success or error event starts one more queued
 * item, and finding the queue empty ends the batch and notifies the completion listener.
 * unsubscribeFromUploadEvents unbinds and drops the subscription but leaves the queue as it is.
 */
package com.selmetec.youla.features.media_uploader;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.data.model.FeatureImage;
import com.selmetec.youla.domain.interfaces.UploadCompleteListener;
import com.selmetec.youla.domain.media.UploadImage;
import com.selmetec.youla.domain.media.UploadMedia;
import com.selmetec.youla.domain.model.ImageSource;
import com.selmetec.youla.features.media_uploader.image.UploadServiceActionException;
import com.selmetec.youla.utils.rx.CompositeDisposablesMap;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

public class MediaUploadManager {
    private final Context context;
    private final SchedulersFactory schedulersFactory;
    private final Queue<UploadMedia> queue = new LinkedList<>();
    /**
     * Records whether bindService has been called since the last unbind, so unbindService runs
     * only after a bind and only once.
     */
    private final AtomicBoolean bound = new AtomicBoolean(false);
    /**
     * Holds the subscription to the service's events under a single key, so clearing it stops
     * delivery without touching the queue.
     */
    private final CompositeDisposablesMap disposables = new CompositeDisposablesMap();
    /**
     * Set when the service connects and cleared on disconnect; null means there is no event source
     * yet.
     */
    private Flowable<UploadAction> uploads;
    private UploadListener uploadListener;
    private UploadCompleteListener uploadCompleteListener;
    /**
     * True from an upload call until uploadNext finds the queue empty; isUploading and
     * setUploadCompleteListener read it.
     */
    private boolean uploading;

    /**
     * @param uploadListener UploadService events are filtered by getClientId, so only the
     *                       events of uploads started with this client id reach the listener
     */
    public MediaUploadManager(Context context, SchedulersFactory schedulersFactory, UploadListener uploadListener) {
        this(context, schedulersFactory);
        this.uploadListener = uploadListener;
    }

    public MediaUploadManager(Context context, SchedulersFactory schedulersFactory) {
        this.context = context;
        this.schedulersFactory = schedulersFactory;
    }

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast relies on UploadService.onBind returning its inner Binder, which a bind
            // within the same process receives as is.
            uploads = ((UploadService.Binder) service).getUploads();
            subscribeUploads();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Drops the subscription before nulling the stream, so a later connection subscribes
            // afresh to the new stream.
            clearDisposables();
            uploads = null;
        }
    };

    private void enqueue(UploadMedia uploadMedia) {
        queue.add(uploadMedia);
    }

    private void enqueueAll(List<UploadMedia> uploadMediaList) {
        queue.addAll(uploadMediaList);
    }

    private UploadImage createUploadImage(FeatureImage image, ImageSource imageSource) {
        return new UploadImage(image, imageSource);
    }

    /**
     * Удаляет все подписки на события загрузки.
     */
    private void clearDisposables() {
        disposables.clearAll();
    }

    @Nullable
    private UploadMedia dequeue() {
        return queue.poll();
    }

    private boolean hasQueued() {
        return queue.peek() != null;
    }

    /**
     * Compares against the client id of the current listener, so events of uploads started under
     * another client id are filtered out.
     */
    private boolean isOwnAction(UploadAction uploadAction) throws Exception {
        return uploadListener.getClientId().equals(uploadAction.getClientId());
    }

    private void handleAction(UploadAction uploadAction) throws Exception {
        String imageHash = uploadAction.getFileId();
        String clientId = uploadAction.getClientId();
        // Any action other than these three falls through the switch and is ignored.
        switch (uploadAction.getAction()) {
            case UploadService.ACTION_UPLOAD_SUCCESS:
                UploadAction.Success success = (UploadAction.Success) uploadAction;
                Parcelable featureImage = success.getObj();
                // Removes every still-queued entry with the same image id so it is not uploaded
                // twice. For example, if image 7 was queued twice and one upload of it succeeds,
                // the other entry is dropped before uploadNext runs.
                if (featureImage instanceof FeatureImage) {
                    queue.removeIf(media ->
                            media instanceof UploadImage
                                    && Objects.equals(
                                            ((UploadImage) media).getFeatureImage().id,
                                            ((FeatureImage) featureImage).id));
                } else {
                    Timber.e(new IllegalArgumentException("did not get FeatureImage, got " + success.getObj().getClass().getSimpleName()));
                }
                // The listener receives the object even when it is not a FeatureImage; only the
                // queue cleanup is skipped in that case.
                uploadListener.onUploadSuccess(clientId, featureImage, imageHash);
                uploadNext();
                break;
            case UploadService.ACTION_UPLOAD_ERROR:
                UploadAction.Error error = (UploadAction.Error) uploadAction;
                uploadListener.onUploadError(clientId, error.getError(), imageHash);
                uploadNext();
                break;
            case UploadService.ACTION_UPLOAD_PROGRESS:
                UploadAction.Progress progress = (UploadAction.Progress) uploadAction;
                // A progress of exactly 0 is reported as a start, not as progress. For example, 0
                // calls onUploadStart, and 10 calls onUploadProgress with 10.
                if (progress.getProgress() == 0) {
                    uploadListener.onUploadStart(clientId, imageHash);
                } else {
                    uploadListener.onUploadProgress(clientId, progress.getProgress(), imageHash);
                }
                break;
        }
    }

    private void subscribeUploads() {
        if (uploads != null || disposables.containsKey("upload_manager_upload")) {
            // observeOn comes before the filter, so isOwnAction, handleAction and every listener
            // callback run on the main scheduler. If the stream errors, the error is logged
            // wrapped and the subscription ends, so no further events arrive until a new
            // connection subscribes again.
            disposables.put("upload_manager_upload",
                            uploads
                                .observeOn(schedulersFactory.getMain())
                                .filter(this::isOwnAction)
                                .subscribe(
                                        this::handleAction,
                                        throwable -> Timber.e(new UploadServiceActionException(throwable))));
        }
    }

    private void onAllUploadsComplete() {
        uploading = false;
        if (uploadCompleteListener != null) {
            uploadCompleteListener.onUploadComplete();
        }
    }

    private void bindUploadService() {
        // Flag 0 leaves out BIND_AUTO_CREATE, so the connection callback arrives only once the
        // service exists, which the startService call in UploadService.uploadImage brings about.
        context.bindService(new Intent(context, UploadService.class), serviceConnection, 0);
        bound.set(true);
    }

    private void startUpload(UploadImage image) {
        // Starts the service under the current listener's client id, so the events of this upload
        // pass isOwnAction when they come back.
        UploadService.uploadImage(context, uploadListener.getClientId(), image.getFeatureImage().link,
                image.getFeatureImage().getHash(), image.getImageSource());
        bindUploadService();
    }

    private void uploadNext() {
        if (!hasQueued()) {
            onAllUploadsComplete();
        } else {
            UploadMedia uploadMedia = dequeue();
            if (uploadMedia instanceof UploadImage) {
                startUpload((UploadImage) uploadMedia);
            }
        }
    }

    public boolean isUploading() {
        return uploading;
    }

    /**
     * Removes only the first queued image whose hash matches, and an upload already handed to the
     * service is not affected. TextUtils.equals treats two nulls as equal.
     */
    public void removeFromQueue(String hash) {
        for (Iterator<UploadMedia> iterator = queue.iterator(); iterator.hasNext(); ) {
            UploadMedia uploadMedia = iterator.next();
            if (uploadMedia instanceof UploadImage
                    && TextUtils.equals(((UploadImage) uploadMedia).getFeatureImage().getHash(), hash)) {
                iterator.remove();
                break;
            }
        }
    }

    public void setUploadCompleteListener(@Nullable UploadCompleteListener uploadCompleteListener) {
        this.uploadCompleteListener = uploadCompleteListener;
        // Fires at once when nothing is uploading, so a listener set after a batch has finished
        // still hears about it. Setting it while uploading is false calls onUploadComplete right
        // away.
        if (uploadCompleteListener != null && !uploading) {
            onAllUploadsComplete();
        }
    }

    public void setUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    public void unsubscribeFromUploadEvents() {
        // getAndSet makes unbindService run only once per period of binding, since Android throws
        // IllegalArgumentException when unbinding a connection that is not bound.
        if (this.bound.getAndSet(false)) {
            context.unbindService(serviceConnection);
        }
        clearDisposables();
    }

    /**
     * Загрузить изображение
     *
     * Добавляет его в очередь загрузок и запускает загрузку следующего элемента очереди.
     *
     * @param image - FeatureImage
     * @param imageSource - источник изображения, см. {@link ImageSource}
     */
    public void upload(FeatureImage image, ImageSource imageSource) {
        // Binds before queuing so that a connection, once made, can deliver this upload's events.
        // uploadNext then dequeues and starts the head of the queue, which is an earlier image if
        // others were still waiting.
        bindUploadService();
        uploading = true;
        enqueue(createUploadImage(image, imageSource));
        uploadNext();
    }

    /**
     * Загрузить несколько изображений
     *
     * То же, что и {@link #upload(FeatureImage, ImageSource)}, но для списка изображений
     *
     * @param featureImages - список FeatureImage
     * @param imageSource - источник изображения, см. {@link ImageSource}
     */
    public void upload(List<FeatureImage> featureImages, ImageSource imageSource) {
        bindUploadService();
        uploading = true;
        // An empty list still binds and calls uploadNext. If nothing else is queued, uploadNext
        // finds the queue empty, resets uploading and notifies the completion listener.
        List<UploadMedia> uploadMediaList = new ArrayList<>(featureImages.size());
        for (FeatureImage featureImage : featureImages) {
            uploadMediaList.add(createUploadImage(featureImage, imageSource));
        }
        enqueueAll(uploadMediaList);
        uploadNext();
    }
}
