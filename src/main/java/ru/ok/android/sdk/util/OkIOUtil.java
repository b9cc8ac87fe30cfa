/*
 * Stream helpers: one overload closes a Closeable quietly, and the other reads a whole stream as
 * UTF-8 text and then closes it through the first.
 */
package ru.ok.android.sdk.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Utility class with IO methods
 */
public class OkIOUtil {
	/**
	 * Null is ignored, and any exception from close is swallowed.
	 */
	public static void a(Closeable c) {
		try {
			if (c != null) {
				c.close();
			}
		} catch (Exception ignore) {
		}
	}

    public static final String a(InputStream stream) throws IOException {
        final char[] buffer = new char[0x10000];
        StringBuilder out = new StringBuilder();
        Reader in = new InputStreamReader(stream, "utf-8");
        try {
            int rsz;
            do {
                // The loop reads up to 65,536 chars at a time until read returns -1; a read of
                // zero chars appends nothing.
                rsz = in.read(buffer, 0, buffer.length);
                if (rsz > 0)
                    out.append(buffer, 0, rsz);
            } while (rsz >= 0);
        } finally {
            // The reader is closed even when reading fails, and this closes the wrapped stream
            // too.
            a(in);
        }
        return out.toString();
    }

}
