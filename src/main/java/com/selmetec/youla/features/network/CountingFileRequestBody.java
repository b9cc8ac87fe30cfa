/*
 * Streams a file as an OkHttp request body while reporting upload progress: writeTo copies the
 * file into the sink in chunks and, after each chunk, passes the running byte total to the
 * listener.
 */
package com.selmetec.youla.features.network;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class CountingFileRequestBody extends RequestBody {
    private final File file;
    private final ProgressListener progressListener;
    private final String mediaType;

    public interface ProgressListener {
        void transferred(long num);
    }

    public CountingFileRequestBody(File file, String mediaType, ProgressListener listener) {
        this.file = file;
        this.mediaType = mediaType;
        this.progressListener = listener;
    }

    @Override
    public long contentLength() {
        // Uses the file's current size; File.length() gives 0 for a missing file.
        return file.length();
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(mediaType);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Source source = null;
        try {
            source = Okio.source(file);
            long total = 0;
            long read;

            // Each pass reads up to 2048 bytes into the sink's buffer and flushes, so progress
            // tracks bytes handed on; a 5000-byte file read in full chunks reports 2048, 4096,
            // 5000.
            while ((read = source.read(sink.buffer(), 2048)) != -1) {
                total += read;
                sink.flush();
                this.progressListener.transferred(total);
            }
        } finally {
            if (source != null) {
                Util.closeQuietly(source);
            }
        }
    }
}
