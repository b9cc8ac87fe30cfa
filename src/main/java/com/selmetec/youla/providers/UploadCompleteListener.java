/*
 * A callback with no arguments, used to signal that an upload has finished.
 */
package com.selmetec.youla.providers;

public interface UploadCompleteListener {
    void onUploadComplete();
}
