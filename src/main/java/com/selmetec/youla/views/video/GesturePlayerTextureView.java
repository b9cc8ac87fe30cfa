/*
 * A video texture view that hands every touch to a gesture detector and sizes itself from the
 * video aspect and the window size. The base width is worked out once, on the first measure after
 * the window height is set and the aspect is known, and every later measure reuses it.
 */
package com.selmetec.youla.views.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.selmetec.youla.gesture.AllGestureDetector;

public class GesturePlayerTextureView extends PlayerTextureView implements View.OnTouchListener {

    private AllGestureDetector allGestureDetector;

    /**
     * Zero means not yet computed, and only onMeasure sets it, so a later setWindowHeight call
     * does not change a base that is already set.
     */
    private float baseWidthSize = 0f;
    private int windowWidth = 0;
    private int windowHeight = 0;

    public GesturePlayerTextureView(Context context) {
        super(context);
        init();
    }

    public GesturePlayerTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GesturePlayerTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setWindowHeight(int width, int height) {
        this.windowWidth = width;
        this.windowHeight = height;
        requestLayout();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        allGestureDetector.onTouch(event);
        // Returning true consumes every touch, so this view keeps receiving the rest of each
        // gesture.
        return true;
    }

    private void init() {
        setOnTouchListener(this);
        allGestureDetector = new AllGestureDetector(this);
        // The detector is given this view and a lower limit of 0.1 through setLimitScaleMin.
        allGestureDetector.setLimitScaleMin(.1f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (baseWidthSize == 0 && windowHeight != 0 && videoAspect != -1) {
            // Wide video fills the window width, and other video fits the window height: aspect
            // 1.78 with a 1080x1920 window gives 1080 wide and 607 high, while aspect 0.5 gives
            // 960 wide and 1920 high.
            baseWidthSize = videoAspect > 1 ? windowWidth : videoAspect * windowHeight;
        }

        if (videoAspect != -1 && baseWidthSize != 0) {
            // A square video gets the same size the division below would give.
            if (videoAspect == 1f) {
                setMeasuredDimension((int) baseWidthSize, (int) baseWidthSize);
            } else {
                setMeasuredDimension((int) baseWidthSize, (int) (baseWidthSize / videoAspect));
            }
        }
    }
}
