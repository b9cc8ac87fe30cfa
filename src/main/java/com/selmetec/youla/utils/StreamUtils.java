package com.selmetec.youla.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {
    public static long copyLarge(InputStream input, OutputStream output)
            throws IOException {
        return copyLarge(input, output, new byte[4096]);
    }

    /**
     * Copies until read returns -1. The count is a long so streams over 2 GB do not overflow.
     * Neither stream is flushed or closed.
     */
    public static long copyLarge(InputStream input, OutputStream output, byte[] buffer)
            throws IOException {
        long count = 0;
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

    /**
     * Told the share of the expected size copied so far, from 0 to 100.
     */
    public interface PercentProgressListener {
        void onPercentProgress(int percent);
    }

    /**
     * Copies like copyLarge and reports progress against the expected size total: the listener is
     * called each time the percent has grown by at least percentStep since the last report, and
     * once more at the end. The input is closed at the end (callers pass a fresh stream); the
     * output is neither flushed nor closed.
     */
    public static long copy(InputStream input, OutputStream output, byte[] buffer, long total,
                            int percentStep, PercentProgressListener listener) throws IOException {
        long count = 0;
        int n;
        int lastPercent = 0;
        try {
            while (-1 != (n = input.read(buffer))) {
                output.write(buffer, 0, n);
                count += n;
                int percent = total > 0 ? (int) Math.min(100, count * 100 / total) : 0;
                if (listener != null && percent - lastPercent >= percentStep) {
                    lastPercent = percent;
                    listener.onPercentProgress(percent);
                }
            }
        } finally {
            input.close();
        }
        if (listener != null && total > 0) {
            listener.onPercentProgress((int) Math.min(100, count * 100 / total));
        }
        return count;
    }

    /**
     * Reads the stream to its end as UTF-8 text. The stream is not closed.
     */
    public static String streamToString(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        copyLarge(input, output);
        return output.toString("UTF-8");
    }
}
