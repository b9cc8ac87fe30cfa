// Stand-in for ML Kit vision (com.google.mlkit.vision.common): a camera frame given as bytes.
package com.google.mlkit.vision.common;

import android.graphics.ImageFormat;

public class InputImage {

    public static final int IMAGE_FORMAT_NV21 = ImageFormat.NV21;
    public static final int IMAGE_FORMAT_YV12 = ImageFormat.YV12;

    private final byte[] data;
    private final int width;
    private final int height;
    private final int rotationDegrees;
    private final int format;

    private InputImage(byte[] data, int width, int height, int rotationDegrees, int format) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
        this.format = format;
    }

    /**
     * Unlike ML Kit, this stub accepts any format and rotation; ML Kit throws for formats other
     * than NV21 or YV12 and for rotations other than 0, 90, 180 or 270.
     */
    public static InputImage fromByteArray(byte[] data, int width, int height, int rotationDegrees, int format) {
        return new InputImage(data, width, height, rotationDegrees, format);
    }

    public byte[] getData() {
        return data;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    public int getFormat() {
        return format;
    }
}
