/*
 * Turns the callbacks of one image upload into UploadService events and into the outcome of the
 * Completable that started the upload. Progress is sent to the service's progress processor tagged
 * as an image. Success and error go to its action processor, then end the emitter and clear the
 * disposables of that one upload. The client id is the simple name of the runtime class.
 */
package com.selmetec.youla.features.media_uploader;

import android.os.Parcelable;

import com.selmetec.youla.features.notification.NotificationProgressType;

import io.reactivex.CompletableEmitter;
import io.reactivex.disposables.CompositeDisposable;

class ImageUploadListener implements UploadListener {
    final UploadService uploadService;
    final CompletableEmitter emitter;
    final CompositeDisposable disposable;

    ImageUploadListener(
            UploadService uploadService,
            CompletableEmitter emitter,
            CompositeDisposable disposable) {
        this.uploadService = uploadService;
        this.emitter = emitter;
        this.disposable = disposable;
    }

    @Override
    public String getClientId() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onUploadStart(String clientId, String fileHash) {
        // nothing to do
    }

    @Override
    public void onUploadError(String clientId, Throwable error, String fileHash) {
        UploadService.getActionProcessor(uploadService)
                .onNext(new UploadAction.Error(clientId, fileHash, error));
        // The service event is published before the emitter ends, because the Completable's own
        // error handler in UploadService.startUpload is empty and the processor is the only way
        // the error reaches clients.
        emitter.onError(error);
        disposable.clear();
    }

    @Override
    public void onUploadProgress(String clientId, int progress, String fileHash) {
        UploadService.getProgressProcessor(uploadService)
                .onNext(new UploadAction.Progress(clientId, fileHash, progress, NotificationProgressType.IMAGE));
    }

    @Override
    public void onUploadSuccess(String clientId, Parcelable parcelable, String fileHash) {
        UploadService.getActionProcessor(uploadService)
                .onNext(new UploadAction.Success(clientId, fileHash, parcelable));
        emitter.onComplete();
        disposable.clear();
    }
}
