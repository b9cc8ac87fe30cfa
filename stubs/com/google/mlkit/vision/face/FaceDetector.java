// Stand-in for ML Kit face detection (com.google.mlkit.vision.face): finds faces with the platform's android.media.FaceDetector.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

/**
 * Looks for faces in NV21 / YV12 frames: the frame is turned upright and searched with the platform's
 * face detector; a face's box is drawn around its eyes. The work is done in process, which returns a
 * finished task.
 */
public class FaceDetector implements Closeable {

    private static final int MAX_FACES = 4;

    private final FaceDetectorOptions options;
    private boolean closed;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<Face>> process(InputImage image) {
        if (closed) {
            return Tasks.forException(new IllegalStateException("detector is closed"));
        }
        try {
            return Tasks.forResult(detect(image));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    private List<Face> detect(InputImage image) {
        int format = image.getFormat();
        if (format != ImageFormat.NV21 && format != ImageFormat.YV12) {
            throw new IllegalArgumentException("unsupported image format " + format);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        new YuvImage(image.getData(), format, image.getWidth(), image.getHeight(), null)
                .compressToJpeg(new Rect(0, 0, image.getWidth(), image.getHeight()), 90, jpeg);
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inPreferredConfig = Bitmap.Config.RGB_565;
        byte[] bytes = jpeg.toByteArray();
        Bitmap frame = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, decode);
        if (frame == null) {
            return new ArrayList<>();
        }
        if (image.getRotationDegrees() != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(image.getRotationDegrees());
            frame = Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), matrix, false)
                    .copy(Bitmap.Config.RGB_565, false);
        }
        // The platform detector needs an even width.
        int width = frame.getWidth() - (frame.getWidth() % 2);
        if (width != frame.getWidth()) {
            frame = Bitmap.createBitmap(frame, 0, 0, width, frame.getHeight());
        }
        android.media.FaceDetector.Face[] found = new android.media.FaceDetector.Face[MAX_FACES];
        int count = new android.media.FaceDetector(width, frame.getHeight(), MAX_FACES).findFaces(frame, found);
        List<Face> faces = new ArrayList<>();
        PointF middle = new PointF();
        for (int i = 0; i < count; i++) {
            android.media.FaceDetector.Face face = found[i];
            float eyes = face.eyesDistance();
            // A face is about twice as wide as the distance between the eyes.
            if (eyes * 2f < options.getMinFaceSize() * width) {
                continue;
            }
            face.getMidPoint(middle);
            faces.add(new Face(new Rect(
                    Math.round(middle.x - eyes),
                    Math.round(middle.y - eyes),
                    Math.round(middle.x + eyes),
                    Math.round(middle.y + eyes * 1.5f))));
        }
        return faces;
    }

    @Override
    public void close() {
        closed = true;
    }
}
