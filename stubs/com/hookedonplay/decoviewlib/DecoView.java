// Stand-in for DecoView (com.hookedonplay.decoviewlib): a view of animated circular arcs.
package com.hookedonplay.decoviewlib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws each series as an arc clockwise from the top, in the order added (later ones on top). Events
 * move a series to a new position with an animation after their delay.
 */
public class DecoView extends View {

    private final List<SeriesItem> series = new ArrayList<>();
    private final List<Float> positions = new ArrayList<>();
    private final List<Integer> colors = new ArrayList<>();
    private final List<ValueAnimator> animators = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public DecoView(Context context) {
        this(context, null);
    }

    public DecoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DecoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
    }

    /** Adds a series; returns its index for events. */
    public int addSeries(SeriesItem item) {
        series.add(item);
        positions.add(item.getInitialValue());
        colors.add(item.getColor());
        invalidate();
        return series.size() - 1;
    }

    public void addEvent(final DecoEvent event) {
        final int index = event.getIndex();
        if (index < 0 || index >= series.size()) {
            return;
        }
        final SeriesItem item = series.get(index);
        final ValueAnimator animator = ValueAnimator.ofFloat(positions.get(index), event.getEndPosition());
        animator.setDuration(event.getDuration());
        animator.setStartDelay(event.getDelay());
        animator.addUpdateListener(animation -> {
            float position = (float) animation.getAnimatedValue();
            if (index < positions.size()) {
                positions.set(index, position);
            }
            float range = item.getMaxValue() - item.getMinValue();
            float percent = range == 0f ? 0f : (position - item.getMinValue()) / range;
            for (SeriesItem.SeriesItemListener listener : item.getListeners()) {
                listener.onSeriesItemAnimationProgress(animation.getAnimatedFraction(), position);
                listener.onSeriesItemDisplayProgress(percent);
            }
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (event.getColor() != null && index < colors.size()) {
                    colors.set(index, event.getColor());
                    invalidate();
                }
                if (event.getListener() != null) {
                    event.getListener().onEventStart(event);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animators.remove(animator);
                if (event.getListener() != null) {
                    event.getListener().onEventEnd(event);
                }
            }
        });
        animators.add(animator);
        animator.start();
    }

    /** Stops pending events and puts every series back to its initial position. */
    public void executeReset() {
        cancelAnimations();
        for (int i = 0; i < series.size(); i++) {
            positions.set(i, series.get(i).getInitialValue());
            colors.set(i, series.get(i).getColor());
        }
        invalidate();
    }

    /** Removes every series and event. */
    public void deleteAll() {
        cancelAnimations();
        series.clear();
        positions.clear();
        colors.clear();
        invalidate();
    }

    private void cancelAnimations() {
        for (ValueAnimator animator : new ArrayList<>(animators)) {
            animator.removeAllListeners();
            animator.cancel();
        }
        animators.clear();
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimations();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0f) {
            return;
        }
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        for (int i = 0; i < series.size(); i++) {
            SeriesItem item = series.get(i);
            float inset = item.getLineWidth() / 2f;
            // Every series gets the same ring here, shrunk only by half its line width, unlike
            // DecoView, where a series' inset can draw it on a smaller ring.
            bounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
            float range = item.getMaxValue() - item.getMinValue();
            float fraction = range == 0f ? 0f : (positions.get(i) - item.getMinValue()) / range;
            fraction = Math.max(0f, Math.min(1f, fraction));
            paint.setColor(colors.get(i));
            paint.setStrokeWidth(item.getLineWidth());
            paint.setStrokeCap(item.isCapRounded() ? Paint.Cap.ROUND : Paint.Cap.BUTT);
            if (fraction > 0f) {
                // The start at the top and the full 360-degree sweep are fixed in this stub,
                // unlike DecoView, whose configureAngles sets the total angle and the rotation.
                canvas.drawArc(bounds, -90f, 360f * fraction, false, paint);
            }
        }
    }
}
