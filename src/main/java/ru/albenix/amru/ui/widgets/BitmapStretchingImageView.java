/*
 * Image view that sets its own layout height so the bitmap keeps its aspect ratio at the view's
 * current width. Each time a bitmap is set, directly or inside a BitmapDrawable, its size is
 * recorded. If the view already has a width, the layout params are updated at once; otherwise a
 * one-shot layout listener waits for the first layout pass.
 */
package ru.albenix.amru.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

public class BitmapStretchingImageView extends AppCompatImageView implements View.OnLayoutChangeListener {
    /**
     * Size of the last bitmap set, read later when the deferred resize runs.
     */
    private int bitmapWidth;
    private int bitmapHeight;

    public BitmapStretchingImageView(Context context) {
        super(context);
    }

    public BitmapStretchingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BitmapStretchingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        changeViewSize(bitmap);
        super.setImageBitmap(bitmap);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            changeViewSize(((BitmapDrawable) drawable).getBitmap());
        }
        super.setImageDrawable(drawable);
    }

    private void changeViewSize(final Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();

        if (getWidth() != 0) {
            changeSizeAccordingBitmap();
            return;
        }

        addOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The listener is removed before resizing, so the layout change that setLayoutParams
        // itself causes does not run this method again.
        removeOnLayoutChangeListener(this);
        if (getWidth() != 0) {
            changeSizeAccordingBitmap();
        }
    }

    private void changeSizeAccordingBitmap() {
        int width = getWidth();
        // Example: a width of 1080 with a 400x300 bitmap gives 1080 / 400 * 300 = 810.
        int height = (int) ((((float) width) / bitmapWidth) * bitmapHeight);

        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = width;
        params.height = height;
        setLayoutParams(params);
    }
}
