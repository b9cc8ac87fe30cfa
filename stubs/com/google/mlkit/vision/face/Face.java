// Stand-in for ML Kit face detection (com.google.mlkit.vision.face): a face found in a frame.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public class Face {

    private final Rect boundingBox;

    Face(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    /** Where the face is, in the coordinates of the rotated frame. */
    public Rect getBoundingBox() {
        return boundingBox;
    }
}
