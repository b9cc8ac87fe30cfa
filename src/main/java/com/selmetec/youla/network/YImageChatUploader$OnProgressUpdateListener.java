/*
 * Listener given upload progress in percents together with the uploader that reports it.
 */
package com.selmetec.youla.network;

public interface YImageChatUploader$OnProgressUpdateListener {
        public void onProgressUpdate(int percent, YImageChatUploader imageUploader);
    }
