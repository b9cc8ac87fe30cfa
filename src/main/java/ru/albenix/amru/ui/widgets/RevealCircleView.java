/*
 * Overlay that draws a filled circle over its normal content and animates it. reveal grows the
 * circle from a point to the view's furthest corner while blending its color from startColor to
 * endColor, and collapse shrinks it back to the radius set by initRadius with the colors reversed.
 * Both use one animator field, so starting either cancels the other. The view becomes clickable
 * when a reveal ends and stops being clickable when a collapse starts, and the circle is hidden
 * only after a collapse ends.
 */
package ru.albenix.amru.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import ru.albenix.amru.R;
import ru.albenix.amru.utils.AndroidUtils;
import ru.albenix.amru.utils.ColorUtil;

public class RevealCircleView extends View {

    private final Paint circlePaint = new Paint();
    private boolean showCircle;
    private float circleX, circleY;
    private float circleRadius;
    private float initCircleRadius;
    private ValueAnimator currentAnimator = new ValueAnimator();

    private int startColor;
    private int endColor;

    public RevealCircleView(Context context) {
        super(context);
        init();
    }

    public RevealCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RevealCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RevealCircleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init(){
        endColor = AndroidUtils.color(getContext(), R.color.green);
        // The start color is derived from the green end color through ColorUtil.changeBrightness
        // with factor 3.
        startColor = ColorUtil.changeBrightness(endColor, 3f);
        circlePaint.setColor(startColor);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (showCircle)
            canvas.drawCircle(circleX, circleY, circleRadius, circlePaint);
    }

    public void initRadius(float radius){
        // Sets both the current radius, from which the next reveal grows, and the radius that
        // collapse returns to.
        initCircleRadius = circleRadius = radius;
    }

    public RevealCircleView startColor(int startColor){
        this.startColor = startColor;
        circlePaint.setColor(startColor);
        return this;
    }

    public RevealCircleView endColor(int endColor){
        this.endColor = endColor;
        return this;
    }

    public void reveal(float x, float y, Runnable endAction) {

        // Cancelling a running animator also delivers onAnimationEnd to its listeners, so an
        // interrupted reveal still runs its end action and an interrupted collapse still hides the
        // circle.
        currentAnimator.cancel();

        RectF rectF = internalRect();

        this.circleX = x;
        this.circleY = y;
        // Grows from the current radius, so a reveal started during a collapse continues from
        // wherever the circle is.
        currentAnimator = ValueAnimator.ofFloat(circleRadius, getMaxRadius(rectF, x, y));

        currentAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                endAction.run();
                // A clickable view consumes touches, so the revealed circle blocks touches to the
                // views beneath it until a collapse starts.
                setClickable(true);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                showCircle = true;
            }
        });

        currentAnimator.addUpdateListener(animation -> {
            // The animated fraction is already shaped by the accelerate interpolator (factor 2, so
            // t to the fourth). Taking its square root makes the color lead the radius: at half
            // the duration the radius is 6.25% of the way and the color 25%.
            float animatedFraction = (float) Math.pow(animation.getAnimatedFraction(), .5f);
            int middleColor = ColorUtil.middleColor(startColor, endColor, animatedFraction);
            circlePaint.setColor(middleColor);
            circleRadius = (float) animation.getAnimatedValue();
            invalidate();
        });


        currentAnimator.setDuration(500);
        currentAnimator.setInterpolator(new AccelerateInterpolator(2f));
        currentAnimator.start();
    }

    /**
     * Returned unstarted so callers can add listeners before starting it; collapse does exactly
     * that.
     */
    public Animator prepareCollapseAnimator(){
        currentAnimator.cancel();
        currentAnimator = ValueAnimator.ofFloat(circleRadius, initCircleRadius);

        currentAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                showCircle = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                setClickable(false);
            }
        });

        currentAnimator.addUpdateListener(animation -> {
            float animatedFraction = (float) Math.pow(animation.getAnimatedFraction(), .5f);
            int middleColor = ColorUtil.middleColor(endColor, startColor, animatedFraction);
            circlePaint.setColor(middleColor);
            circleRadius = (float) animation.getAnimatedValue();
            invalidate();
        });

        currentAnimator.setDuration(500);
        currentAnimator.setInterpolator(new AccelerateInterpolator(2f));

        return currentAnimator;
    }

    public void collapse(Runnable endAction){
        Animator animator = prepareCollapseAnimator();
        animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        endAction.run();
                    }
                });
        animator.start();
    }

    private RectF internalRect(){
        return new RectF(0, 0, getWidth(), getHeight());
    }

    private float getMaxRadius(RectF rectF, float x, float y){
        // Gives the distance to the corner furthest from the point. In a 400 by 300 view, a point
        // at (100, 50) picks corner (400, 300), for a radius of about 390.5. A point exactly on a
        // centre line picks the left or top edge.
        return dist(x, y, getFurthestX(rectF, x), getFurthestY(rectF, y));
    }

    private float getFurthestX(RectF rectF, float x) {
        if (x < rectF.centerX()) return rectF.right;
        else return rectF.left;
    }

    private float getFurthestY(RectF rectF, float y) {
        if (y < rectF.centerY()) return rectF.bottom;
        else return rectF.top;
    }

    private float dist(float x1, float y1, float x2, float y2) {
        return (float) Math.pow(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2), .5f);
    }

}
