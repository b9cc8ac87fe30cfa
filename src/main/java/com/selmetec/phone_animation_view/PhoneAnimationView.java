/*
 * Draws a rounded phone body with a screen whose colour moves between an off and an on colour
 * according to progress. setOn runs a ValueAnimator from the current progress to 0 or 1; each
 * frame stores progress and invalidates, and onDraw blends the screen colour from it.
 */
package com.selmetec.phone_animation_view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a phone that is shown as switched on (lit screen) or off (dark screen). Each change of state is
 * animated; the listener hears about the animation.
 */
public class PhoneAnimationView extends View {

    private static final long DURATION_MS = 600L;
    private static final int COLOR_BODY = Color.rgb(0x42, 0x42, 0x42);
    private static final int COLOR_SCREEN_OFF = Color.rgb(0x21, 0x21, 0x21);
    private static final int COLOR_SCREEN_ON = Color.rgb(0x4C, 0xAF, 0x50);

    private final Paint bodyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint screenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private Animator.AnimatorListener listener;
    private ValueAnimator animator;
    /**
     * Set at once by setOn; progress only catches up over the animation.
     */
    private boolean on;
    /** 0 is off, 1 is on. */
    private float progress;

    public PhoneAnimationView(Context context) {
        super(context);
        bodyPaint.setColor(COLOR_BODY);
    }

    public PhoneAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bodyPaint.setColor(COLOR_BODY);
    }

    public PhoneAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bodyPaint.setColor(COLOR_BODY);
    }

    public void setListener(Animator.AnimatorListener listener) {
        this.listener = listener;
    }

    /**
     * Animates the phone to the given state.
     */
    public void setOn(boolean on) {
        this.on = on;
        if (animator != null) {
            // Stops the old run so only one animator writes progress; an attached listener hears
            // its cancel and end.
            animator.cancel();
        }
        // Starting at the current progress lets a reversal continue from the shown colour:
        // switching off at 0.4 animates 0.4 to 0, still over 600 ms.
        animator = ValueAnimator.ofFloat(progress, on ? 1f : 0f);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        // The listener is attached per run, so setListener affects only later calls to setOn.
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    public boolean isOn() {
        return on;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // Removing listeners first keeps the listener from hearing this cancel.
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn before layout or when padding leaves no room.
        if (width <= 0 || height <= 0) {
            return;
        }
        // A phone is about half as wide as it is tall.
        float phoneHeight = Math.min(height, width * 2f);
        float phoneWidth = phoneHeight / 2f;
        // E.g. a 300x400 content area gives phoneHeight min(400, 600) = 400, phoneWidth 200 and 50
        // px to each side.
        float left = getPaddingLeft() + (width - phoneWidth) / 2f;
        float top = getPaddingTop() + (height - phoneHeight) / 2f;
        float corner = phoneWidth / 8f;
        rect.set(left, top, left + phoneWidth, top + phoneHeight);
        canvas.drawRoundRect(rect, corner, corner, bodyPaint);

        float margin = phoneWidth / 12f;
        // The screen is inset by a twelfth of the width at the sides and an eighth of the height
        // at top and bottom.
        rect.set(left + margin, top + phoneHeight / 8f, left + phoneWidth - margin, top + phoneHeight * 7f / 8f);
        screenPaint.setColor(blend(COLOR_SCREEN_OFF, COLOR_SCREEN_ON, progress));
        canvas.drawRect(rect, screenPaint);
    }

    private static int blend(int from, int to, float fraction) {
        // Each channel moves linearly and is truncated, and Color.rgb gives an opaque result; e.g.
        // fraction 0.5 puts every channel halfway.
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction);
        return Color.rgb(r, g, b);
    }
}
