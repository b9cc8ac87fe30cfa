package com.selmetec.youla.features.media_uploader;

import android.os.Parcelable;

public interface UploadListener {
    /**
     * по этому идентификатору получатель рассылок об обновлении файла будет обрабатывать только
     * нужные ему рассылки
     *
     * Обычно это аналогично getClass().getSimpleName()
     *
     * @return идентификатор вызывающего уведомления класс
     */
    String getClientId();

    void onUploadStart(String clientId, String fileHash);
    void onUploadSuccess(String clientId, Parcelable o, String fileHash);
    void onUploadError(String clientId, Throwable error, String fileHash);
    /**
     * MediaUploadManager never passes 0 here. A zero progress is delivered through onUploadStart
     * instead.
     */
    void onUploadProgress(String clientId, int progress, String fileHash);
}
