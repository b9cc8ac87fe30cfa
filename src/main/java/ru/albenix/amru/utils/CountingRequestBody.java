/*
 * Wraps another OkHttp request body, passing its type and length through unchanged. It counts
 * bytes as they reach the sink and reports each running total to a listener for upload progress.
 */
package ru.albenix.amru.utils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * A request body that reports how many of its bytes have been written, for upload progress.
 */
public class CountingRequestBody extends RequestBody {

    public interface Listener {
        void onRequestProgress(long bytesWritten, long contentLength);
    }

    private final RequestBody delegate;
    private final Listener listener;

    public CountingRequestBody(RequestBody delegate, Listener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        // A length the delegate cannot report becomes -1, which OkHttp treats as unknown.
        try {
            return delegate.contentLength();
        } catch (IOException e) {
            return -1;
        }
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = contentLength();
        // The counting sink sits between the delegate and the real sink. Each write reports the
        // running total with the length read once up front, for example 8192 and then 16384 of
        // 20000.
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            private long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                listener.onRequestProgress(written, total);
            }
        });
        delegate.writeTo(counting);
        // Flushes the wrapper's buffer so the last bytes reach the real sink and get counted;
        // otherwise they could stay buffered.
        counting.flush();
    }
}
