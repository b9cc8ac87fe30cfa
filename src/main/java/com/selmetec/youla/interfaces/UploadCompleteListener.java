/*
 * Callback with no arguments, signalling that an upload has completed.
 */
package com.selmetec.youla.interfaces;

public interface UploadCompleteListener {

    public void onUploadComplete();
}
