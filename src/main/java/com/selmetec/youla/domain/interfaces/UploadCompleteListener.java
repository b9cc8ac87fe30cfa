/*
 * Callback with a single no-argument method, signalled once an upload completes.
 */
package com.selmetec.youla.domain.interfaces;

public interface UploadCompleteListener {
    public void onUploadComplete();
}
