/*
 * Edit text with a 38 dp minimum height that reports taps on its compound drawables to a
 * DrawableClickListener. Both drawable setters store each side's drawable, and onTouchEvent tests
 * a touch-down against them in the order bottom, top, left, right. Top and bottom hits notify the
 * listener and still pass the event on. Left and right hits are tested with shifted touch points,
 * and when a listener is set they cancel the event and return false.
 */
package ru.albenix.amru.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import ru.am.design.hacky.DismissiveEditText;
import ru.albenix.amru.ui.listener.DrawableClickListener;
import ru.albenix.amru.utils.Util;

public class CustomEditText extends DismissiveEditText {

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMinHeight();
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMinHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    private void initMinHeight() {
        int dps = 38;
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds dp to px: at density 2.0, 38 * 2 + 0.5 = 76.5, which truncates to 76 px.
        int pixels = (int) (dps * scale + 0.5f);
        setMinHeight(pixels);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private DrawableClickListener clickListener;

    private Drawable drawableRight;
    private Drawable drawableLeft;
    private Drawable drawableTop;
    private Drawable drawableBottom;
    int actionX, actionY;


    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom){
        // Null arguments clear the stored drawable, so it is no longer hit-tested.
        drawableLeft = left;
        drawableRight = right;
        drawableTop = top;
        drawableBottom = bottom;
        super.setCompoundDrawables(left, top, right, bottom);
    }

    @Override
    public void setCompoundDrawablesRelative(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        // Start and end go into the left and right slots, so onTouchEvent tests them with the left
        // and right rules.
        drawableLeft = start;
        drawableRight = end;
        drawableTop = top;
        drawableBottom = bottom;
        super.setCompoundDrawablesRelative(start, top, end, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int offsetDownLeftArea = 13;
        final int offsetDownRightArea = 16;

        // Only touch-down is inspected; every other action goes straight to the superclass.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            actionX = (int) event.getX();
            actionY = (int) event.getY();

            if (drawableBottom != null && drawableBottom.getBounds().contains(actionX, actionY)) {
                if (clickListener != null) clickListener.onClick(DrawableClickListener.DrawablePosition.BOTTOM);
                return super.onTouchEvent(event);
            }

            if (drawableTop != null && drawableTop.getBounds().contains(actionX, actionY)) {
                if (clickListener != null) clickListener.onClick(DrawableClickListener.DrawablePosition.TOP);
                return super.onTouchEvent(event);
            }

            // левый drawable: при промахе точка нажатия смещается на offsetDownLeftArea dp
            if (drawableLeft != null) {
                Rect bounds = drawableLeft.getBounds();
                int offsetDp2Px = (int) (offsetDownLeftArea * getResources().getDisplayMetrics().density + 0.5);

                int downX = actionX, downY = actionY;
                // Example at density 2.0, where the offset is 26 px: a touch at (40, 30) misses
                // bounds (0, 0, 32, 32) and becomes (14, 4), which hits. A coordinate not above
                // the offset stays unshifted, and y is lowered to x when the shifted x is smaller.
                if (!bounds.contains(downX, downY)) {
                    downX = actionX - offsetDp2Px > 0 ? actionX - offsetDp2Px : actionX;
                    downY = actionY - offsetDp2Px > 0 ? actionY - offsetDp2Px : actionY;
                    if (downX < downY) downY = downX;
                }
                if (bounds.contains(downX, downY)) {
                    if (clickListener != null) {
                        clickListener.onClick(DrawableClickListener.DrawablePosition.LEFT);
                        // Returning false here means super.onTouchEvent is never called for this
                        // tap; with a null listener the code instead falls through to the
                        // right-drawable test.
                        event.setAction(MotionEvent.ACTION_CANCEL);
                        return false;
                    }
                }
            }

            // правый drawable: точка нажатия пересчитывается со смещением offsetDownRightArea dp
            if (drawableRight != null) {
                Rect bounds = drawableRight.getBounds();
                int offsetDp2Px = Util.dpToPx(getContext(), offsetDownRightArea);

                // Turns the touch x into its distance from the right edge. Example with a 32 px
                // offset and a width of 600: a touch at (580, 40) gives 600 - 612 = -12, then -12
                // + 32 = 20, and y 8, which hits bounds (0, 0, 48, 48).
                int downX = actionX + offsetDp2Px, downY = actionY - offsetDp2Px;

                int reduceWindowSize = getWidth() - downX;
                downX = reduceWindowSize > 0 ? reduceWindowSize : reduceWindowSize + offsetDp2Px;
                // A touch within the offset of the top edge is moved to bounds.bottom - 1, the
                // lowest row that Rect.contains still accepts.
                downY = downY > 0 ? downY : bounds.bottom - 1;
                if (bounds.contains(downX, downY)) {
                    boolean flag = clickListener != null;
                    if (flag) {
                        clickListener.onClick(DrawableClickListener.DrawablePosition.RIGHT);
                        event.setAction(MotionEvent.ACTION_CANCEL);
                        return false;
                    }
                }
                // A right drawable that is missed, or hit while no listener is set, passes the
                // event to the superclass.
                return super.onTouchEvent(event);
            }

        }

        return super.onTouchEvent(event);
    }

    @Override
    protected void finalize() throws Throwable {
        drawableRight = null;
        drawableBottom = null;
        drawableLeft = null;
        drawableTop = null;

        super.finalize();
    }

    /**
     * Null removes the listener; every drawable hit then goes through normal text handling.
     */
    public void setDrawableClickListener(DrawableClickListener listener){
        this.clickListener = listener;
    }
}
