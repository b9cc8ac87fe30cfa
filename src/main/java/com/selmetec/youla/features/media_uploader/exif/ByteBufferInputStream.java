/*
 * Lets code that reads byte streams consume a ByteBuffer from its current position up to its
 * limit, advancing that position as it reads.
 */
package com.selmetec.youla.features.media_uploader.exif;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Subclass of InputStream that wraps a ByteBuffer into InputStream interface.
 */
class ByteBufferInputStream extends InputStream {
    private final ByteBuffer buffer;

    public ByteBufferInputStream(ByteBuffer buf) {
        buffer = buf;
    }

    @Override
    public int read() {
        if (!buffer.hasRemaining()) {
            return -1;
        }
        // Masking turns a byte such as 0xFF, which is -1 as a signed byte, into 255, so data is
        // never mistaken for the -1 end-of-stream value.
        return buffer.get() & 0xFF;
    }

    @Override
    public int read(byte[] dest, int offset, int length) {
        if (!buffer.hasRemaining()) {
            return -1;
        }
        // Copies at most what remains: asking for 100 with 30 left returns 30. A length of 0 with
        // bytes left returns 0, and a bad offset or length makes ByteBuffer.get throw.
        int readLength = Math.min(length, buffer.remaining());
        buffer.get(dest, offset, readLength);
        return readLength;
    }
}
