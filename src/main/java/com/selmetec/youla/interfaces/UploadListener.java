/*
 * Upload callbacks for start, progress, success with a Parcelable response, and error with a
 * YError; each callback also carries the upload id and a client id.
 */
package com.selmetec.youla.interfaces;

import android.os.Parcelable;

import com.selmetec.youla.network.YError;

/**
 * Интерфейс для слушателей загрузки (например, загрузка фото).
 */

public interface UploadListener {

    public void onUploadStart(String uploadId, String clientId);

    public String getClientId();

    public void onUploadSuccess(String uploadId, Parcelable response, String clientId);

    public void onUploadError(String uploadId, YError error, String clientId);

    public void onUploadProgress(String uploadId, int progress, String clientId);
}
