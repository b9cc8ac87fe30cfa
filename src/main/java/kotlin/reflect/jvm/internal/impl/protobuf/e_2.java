/*
 * Checks whether bytes form well-formed UTF-8, returning 0 when complete, -1 when malformed, or a
 * packed nonzero state when input ends inside a multi-byte sequence. h skips the ASCII prefix and
 * hands the rest to i, which walks each sequence by its lead byte and calls d to pack a truncated
 * tail through a, b or c. g resumes from such a state on the next chunk, finishes the pending
 * sequence and then hands off to h. Every length parameter is an exclusive end index, not a count.
 */
package kotlin.reflect.jvm.internal.impl.protobuf;

final class e_2 {
    /**
     * A lone lead byte stays pending as its own negative value; bytes above -12 (0xF5 to 0xFF) can
     * never start a sequence, so they give -1.
     */
    private static int a(int b1) {
        if (b1 > -12) {
            return -1;
        }
        return b1;
    }

    /**
     * Continuation bytes are -128 to -65 (0x80 to 0xBF). Packing as b1 ^ (b2 << 8) cancels the
     * sign bits, so bits 8 to 15 hold ~b2 and g recovers b2 with another ~.
     */
    private static int b(int b1, int b2) {
        if (b1 > -12 || b2 > -65) {
            return -1;
        }
        return b1 ^ (b2 << 8);
    }

    /**
     * The third byte lands unflipped in bits 16 to 23, which is why g reads it without ~.
     */
    private static int c(int b1, int b2, int b3) {
        if (b1 > -12 || b2 > -65 || b3 > -65) {
            return -1;
        }
        return (b1 ^ (b2 << 8)) ^ (b3 << 16);
    }

    /**
     * index is just past the lead byte, so limit - index counts the continuation bytes present;
     * callers only arrive with 0, 1 or 2, making the AssertionError unreachable.
     */
    private static int d(byte[] bytes, int index, int limit) {
        byte b1 = bytes[index - 1];
        int missing = limit - index;
        if (missing == 0) {
            return a(b1);
        }
        if (missing == 1) {
            return b(b1, bytes[index]);
        }
        if (missing == 2) {
            return c(b1, bytes[index], bytes[index + 1]);
        }
        throw new AssertionError();
    }

    public static boolean e(byte[] bytes) {
        return f(bytes, 0, bytes.length);
    }

    public static boolean f(byte[] bytes, int offset, int length) {
        return h(bytes, offset, length) == 0;
    }

    /**
     * State 0 means nothing is pending. Otherwise the low byte is the lead and a recovered second
     * byte of 0 means it was not seen yet. Example: a chunk ending -30, -126 leaves b(-30, -126);
     * the next chunk {-84} takes the three-byte branch, recovers -126, accepts -84 as a
     * continuation and returns h from index 1, which is 0.
     */
    public static int g(int state, byte[] bytes, int offset, int length) {
        int index = offset;
        if (state != 0) {
            // No new bytes, so the pending state is returned unchanged.
            if (index >= length) {
                return state;
            }
            byte firstByte = (byte) state;
            // Two-byte lead; leads below -62 (0xC0, 0xC1) would only give overlong encodings.
            if (firstByte < -32) {
                if (firstByte < -62) {
                    return -1;
                }
                int index2 = index + 1;
                if (bytes[index] > -65) {
                    return -1;
                }
                index = index2;
            } else if (firstByte < -16) {
                byte secondByte = (byte) ~(state >> 8);
                if (secondByte == 0) {
                    int index2 = index + 1;
                    secondByte = bytes[index];
                    if (index2 >= length) {
                        return b(firstByte, secondByte);
                    }
                    index = index2;
                }
                // Rejects a non-continuation second byte, overlong forms after -32 (0xE0) and the
                // surrogate range after -19 (0xED).
                if (secondByte > -65 || (firstByte == -32 && secondByte < -96) || (firstByte == -19 && secondByte >= -96)) {
                    return -1;
                }
                int index2 = index + 1;
                if (bytes[index] > -65) {
                    return -1;
                }
                index = index2;
            } else {
                int secondByte4 = (byte) ~(state >> 8);
                int thirdByte = 0;
                if (secondByte4 == 0) {
                    int index2 = index + 1;
                    byte secondByte5 = bytes[index];
                    if (index2 >= length) {
                        return b(firstByte, secondByte5);
                    }
                    index = index2;
                    secondByte4 = secondByte5;
                } else {
                    // A nonzero second byte means the state came from c, which stores the third
                    // byte unflipped.
                    thirdByte = (byte) (state >> 16);
                }
                if (thirdByte == 0) {
                    int index2 = index + 1;
                    byte thirdByte2 = bytes[index];
                    if (index2 >= length) {
                        return c(firstByte, secondByte4, thirdByte2);
                    }
                    index = index2;
                    thirdByte = thirdByte2;
                }
                // The shift expression is nonzero when the lead and second byte fall outside
                // U+10000 to U+10FFFF, rejecting overlong and too-large four-byte forms.
                if (secondByte4 > -65 || (((firstByte << 28) + (secondByte4 + 112)) >> 30) != 0 || thirdByte > -65) {
                    return -1;
                }
                int index2 = index + 1;
                if (bytes[index] > -65) {
                    return -1;
                }
                index = index2;
            }
        }
        return h(bytes, index, length);
    }

    public static int h(byte[] bytes, int offset, int length) {
        int index = offset;
        // Non-negative bytes are single-byte ASCII and need no further checks.
        while (index < length && bytes[index] >= 0) {
            index++;
        }
        if (index < length) {
            return i(bytes, index, length);
        }
        return 0;
    }

    private static int i(byte[] bytes, int offset, int length) {
        int index = offset;
        while (index < length) {
            int index2 = index + 1;
            byte b1 = bytes[index];
            if (b1 < 0) {
                if (b1 < -32) {
                    // A two-byte lead at the very end becomes the pending state itself.
                    if (index2 >= length) {
                        return b1;
                    }
                    if (b1 < -62 || bytes[index2] > -65) {
                        return -1;
                    }
                    index = index2 + 1;
                } else if (b1 < -16) {
                    // Fewer than two bytes follow a three-byte lead, so d packs the partial tail.
                    if (index2 >= length - 1) {
                        return d(bytes, index2, length);
                    }
                    int index3 = index2 + 1;
                    byte byte2 = bytes[index2];
                    if (byte2 > -65 || ((b1 == -32 && byte2 < -96) || ((b1 == -19 && byte2 >= -96) || bytes[index3] > -65))) {
                        return -1;
                    }
                    index = index3 + 1;
                } else if (index2 >= length - 2) {
                    return d(bytes, index2, length);
                } else {
                    int index4 = index2 + 1;
                    int byte22 = bytes[index2];
                    if (byte22 > -65 || (((b1 << 28) + (byte22 + 112)) >> 30) != 0) {
                        return -1;
                    }
                    int index5 = index4 + 1;
                    if (bytes[index4] > -65 || bytes[index5] > -65) {
                        return -1;
                    }
                    index = index5 + 1;
                }
            } else {
                index = index2;
            }
        }
        return 0;
    }
}
