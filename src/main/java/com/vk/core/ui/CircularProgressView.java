/*
 * Draws a progress ring made of a full background circle and a round-capped arc. In determinate
 * mode the arc's size comes from progress over maxProgress; in indeterminate mode it comes from a
 * sweep angle plus a rotation offset. init reads every setting from XML attributes with resource
 * defaults, and resetAnimation rebuilds the animators for the current mode; in determinate mode
 * their listeners write arcStartAngle and animatedProgress, which onDraw reads. Attaching with
 * autoStart or becoming visible starts animation, detaching or hiding cancels it, and the paused
 * flag survives rebuilds.
 */
package com.vk.core.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

@Deprecated
public class CircularProgressView extends View {
    /**
     * What onDraw draws outside edit mode; it trails progress while progressAnimator runs and
     * equals it after setProgressNoAnim.
     */
    private float animatedProgress;
    private int animDuration;
    private int animSteps;
    private RectF arcBounds;
    /**
     * Current arc start in degrees; the determinate rotation animator turns it once around from
     * initialStartAngle.
     */
    private float arcStartAngle;
    private boolean autoStart;
    private Paint backgroundPaint;
    private int backgroundColor;
    private int color;
    private boolean indeterminate;
    private float indeterminateOffset;
    private AnimatorSet indeterminateSet;
    /**
     * Fixed start angle read from attributes, so every determinate rebuild begins its turn at the
     * same place while only arcStartAngle moves.
     */
    private float initialStartAngle;
    private float maxProgress;
    /**
     * Survives resetAnimation: a rebuild while this is set leaves the new animators paused.
     */
    private boolean paused = false;
    private Paint progressPaint;
    private ValueAnimator progressAnimator;
    private float progress;
    private ValueAnimator rotationAnimator;
    /**
     * Side of the ring's square, stored by onMeasure and onSizeChanged and reused by setThickness.
     */
    private int size = 0;
    private float sweepAngle;
    private int swoopDuration;
    private int syncDuration;
    private int thickness;

    public CircularProgressView(Context context) {
        super(context);
        init(null, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    // Accessors for the animation update listeners.
    static float getArcStartAngle(CircularProgressView view) {
        return view.arcStartAngle;
    }

    static void setSweepAngle(CircularProgressView view, float sweepAngle) {
        view.sweepAngle = sweepAngle;
    }

    static void setIndeterminateOffset(CircularProgressView view, float indeterminateOffset) {
        view.indeterminateOffset = indeterminateOffset;
    }

    static void setArcStartAngle(CircularProgressView view, float arcStartAngle) {
        view.arcStartAngle = arcStartAngle;
    }

    static void setAnimatedProgress(CircularProgressView view, float animatedProgress) {
        view.animatedProgress = animatedProgress;
    }

    /**
     * The paints only copy color, backgroundColor and thickness, so this must run after any of
     * them changes. Both stroke at the same width so the arc covers the background circle; only
     * the arc gets round ends.
     */
    private void updatePaints() {
        this.progressPaint.setColor(this.color);
        this.progressPaint.setStyle(Paint.Style.STROKE);
        this.progressPaint.setStrokeWidth((float) this.thickness);
        this.progressPaint.setStrokeCap(Paint.Cap.ROUND);
        this.backgroundPaint.setColor(this.backgroundColor);
        this.backgroundPaint.setStyle(Paint.Style.STROKE);
        this.backgroundPaint.setStrokeWidth((float) this.thickness);
    }

    public int getColor() {
        return this.color;
    }

    public float getMaxProgress() {
        return this.maxProgress;
    }

    public float getProgress() {
        return this.progress;
    }

    @ColorInt
    public int getProgressBackgroundColor() {
        return this.backgroundColor;
    }

    public int getThickness() {
        return this.thickness;
    }

    /**
     * Each setting comes from its attribute if set, else from a library resource default. The
     * color falls back from cpv_color to a colorAccent attribute declared in the app's own package
     * and resolved from the theme, then to the platform colorAccent, then to the azure palette
     * color.
     */
    protected void init(AttributeSet attrs, int defStyle) {
        // Recycled after the last read below; the paints are created only after that.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, com.vk.libuilight.R.styleable.CircularProgressView, defStyle, 0);
        Resources res = getResources();
        this.progress = typedArray.getFloat(com.vk.libuilight.R.styleable.CircularProgressView_cpv_progress, (float) res.getInteger(com.vk.libuilight.R.integer.cpv_default_progress));
        this.maxProgress = typedArray.getFloat(com.vk.libuilight.R.styleable.CircularProgressView_cpv_maxProgress, (float) res.getInteger(com.vk.libuilight.R.integer.cpv_default_max_progress));
        this.thickness = typedArray.getDimensionPixelSize(com.vk.libuilight.R.styleable.CircularProgressView_cpv_thickness, res.getDimensionPixelSize(com.vk.libuilight.R.dimen.cpv_default_thickness));
        this.indeterminate = typedArray.getBoolean(com.vk.libuilight.R.styleable.CircularProgressView_cpv_indeterminate, res.getBoolean(com.vk.libuilight.R.bool.cpv_default_is_indeterminate));
        this.autoStart = typedArray.getBoolean(com.vk.libuilight.R.styleable.CircularProgressView_cpv_animAutostart, res.getBoolean(com.vk.libuilight.R.bool.cpv_default_anim_autostart));
        this.arcStartAngle = this.initialStartAngle = typedArray.getFloat(com.vk.libuilight.R.styleable.CircularProgressView_cpv_startAngle, (float) res.getInteger(com.vk.libuilight.R.integer.cpv_default_start_angle));
        // getIdentifier returns 0 when the app package declares no such attribute, which selects
        // the platform-attribute branch.
        int resolvedAttribute = getContext().getResources().getIdentifier("colorAccent", "attr", getContext().getPackageName());
        if (typedArray.hasValue(com.vk.libuilight.R.styleable.CircularProgressView_cpv_color)) {
            this.color = typedArray.getColor(com.vk.libuilight.R.styleable.CircularProgressView_cpv_color, res.getColor(com.vk.core.ui.design.palette.R.color.vk_azure_300));
        } else if (resolvedAttribute != 0) {
            TypedValue tv = new TypedValue();
            // The true argument follows references, so tv.data holds the final color rather than a
            // resource reference.
            getContext().getTheme().resolveAttribute(resolvedAttribute, tv, true);
            this.color = tv.data;
        } else {
            TypedArray accentArray = getContext().obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
            this.color = accentArray.getColor(0, res.getColor(com.vk.core.ui.design.palette.R.color.vk_azure_300));
            accentArray.recycle();
        }
        // The default 0 is fully transparent, so no background ring shows unless cpv_bg_color is
        // set.
        this.backgroundColor = typedArray.getColor(com.vk.libuilight.R.styleable.CircularProgressView_cpv_bg_color, 0);
        this.animDuration = typedArray.getInteger(com.vk.libuilight.R.styleable.CircularProgressView_cpv_animDuration, res.getInteger(com.vk.libuilight.R.integer.cpv_default_anim_duration));
        this.swoopDuration = typedArray.getInteger(com.vk.libuilight.R.styleable.CircularProgressView_cpv_animSwoopDuration, res.getInteger(com.vk.libuilight.R.integer.cpv_default_anim_swoop_duration));
        this.syncDuration = typedArray.getInteger(com.vk.libuilight.R.styleable.CircularProgressView_cpv_animSyncDuration, res.getInteger(com.vk.libuilight.R.integer.cpv_default_anim_sync_duration));
        this.animSteps = typedArray.getInteger(com.vk.libuilight.R.styleable.CircularProgressView_cpv_animSteps, res.getInteger(com.vk.libuilight.R.integer.cpv_default_anim_steps));
        typedArray.recycle();
        this.progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        updatePaints();
        this.arcBounds = new RectF();
    }

    public boolean isIndeterminate() {
        return this.indeterminate;
    }

    /**
     * With autoStart the animation begins on attach; otherwise startAnimation must be called.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.autoStart) {
            startAnimation();
        }
    }

    /**
     * Cancelling here stops the animators from invalidating a view that is no longer in a window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    /**
     * Example: progress 25 with maxProgress 100 gives a 90-degree arc. The layout editor draws the
     * raw progress, since no animator runs there. The indeterminate branch ignores that sweep and
     * draws sweepAngle from the start angle plus indeterminateOffset.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(this.arcBounds, 0.0f, 360.0f, false, this.backgroundPaint);
        float sweep = 360.0f * ((isInEditMode() ? this.progress : this.animatedProgress) / this.maxProgress);
        if (!this.indeterminate) {
            canvas.drawArc(this.arcBounds, this.arcStartAngle, sweep, false, this.progressPaint);
        } else {
            canvas.drawArc(this.arcBounds, this.arcStartAngle + this.indeterminateOffset, this.sweepAngle, false, this.progressPaint);
        }
    }

    /**
     * Makes the view square from the smaller content side plus padding. Example: measured 200 by
     * 120 with 10 px padding on each side gives content 180 by 100, so size is 100 and the view
     * measures 120 by 120.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int paddingXAll = getPaddingLeft() + getPaddingRight();
        int paddingYAll = getPaddingTop() + getPaddingBottom();
        int sizeW = getMeasuredWidth() - paddingXAll;
        int sizeH = getMeasuredHeight() - paddingYAll;
        if (sizeW < sizeH) {
            sizeH = sizeW;
        }
        this.size = sizeH;
        setMeasuredDimension(paddingXAll + sizeH, paddingYAll + sizeH);
    }

    /**
     * Here size is the smaller full side, padding included. arcBounds is inset by padding plus
     * thickness; since strokes are centered on the rectangle, half the stroke width remains as
     * margin. Example: 120 by 120 with padding 10 and thickness 4 gives bounds from 14,14 to
     * 106,106.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int smallestDimension = w < h ? w : h;
        this.size = smallestDimension;
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        this.arcBounds.set((float) (this.thickness + paddingLeft), (float) (this.thickness + paddingTop), (float) ((smallestDimension - paddingLeft) - this.thickness), (float) ((smallestDimension - paddingTop) - this.thickness));
    }

    /**
     * visibility belongs to changedView, which may be an ancestor; resetAnimation still checks
     * this view's own visibility.
     */
    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Becoming visible rebuilds the animation, and hiding drops it.
        if (visibility == VISIBLE) {
            resetAnimation();
        } else if (visibility == GONE || visibility == INVISIBLE) {
            stopAnimation();
        }
    }

    /**
     * Pauses whichever animators exist and sets paused so later rebuilds stay paused. A paused
     * progress animation is jumped to its target through setProgressNoAnim, so the arc shows the
     * final value rather than a frozen midpoint.
     */
    public void pauseAnimation() {
        this.paused = true;
        ValueAnimator rotationAnim = this.rotationAnimator;
        if (rotationAnim != null) {
            rotationAnim.pause();
        }
        ValueAnimator progressAnim = this.progressAnimator;
        if (progressAnim != null) {
            progressAnim.pause();
            setProgressNoAnim(this.progress);
        }
        AnimatorSet indeterminateAnim = this.indeterminateSet;
        if (indeterminateAnim != null) {
            indeterminateAnim.pause();
        }
    }

    /**
     * Does nothing unless this view is VISIBLE. Running animators are cancelled, then the current
     * mode's animators are rebuilt and started. Neither branch clears the other mode's fields, so
     * the closing paused block applies to every animator field still set.
     */
    public void resetAnimation() {
        if (getVisibility() == VISIBLE) {
            ValueAnimator oldRotationAnim = this.rotationAnimator;
            if (oldRotationAnim != null && oldRotationAnim.isRunning()) {
                this.rotationAnimator.cancel();
            }
            ValueAnimator oldProgressAnim = this.progressAnimator;
            if (oldProgressAnim != null && oldProgressAnim.isRunning()) {
                this.progressAnimator.cancel();
            }
            AnimatorSet oldIndeterminateAnim = this.indeterminateSet;
            if (oldIndeterminateAnim != null && oldIndeterminateAnim.isRunning()) {
                this.indeterminateSet.cancel();
            }
            if (this.indeterminate) {
                this.sweepAngle = 15.0f;
                // Chains animSteps sub-sets one after another. Each sub-set has two halves of
                // equal length, and each half pairs a decelerating sweep value with a linear
                // rotation value.
                this.indeterminateSet = new AnimatorSet();
                AnimatorSet previousSet = null;
                int step = 0;
                while (step < this.animSteps) {
                    float stepF = (float) step;
                    // Example with animSteps 3: maxSweep = 2*360/3 + 15 = 255 and beginProgress =
                    // 240*step - 90, that is -90, 150 and 390 for steps 0 to 2.
                    float maxSweep = (this.animSteps - 1) * 360.0f / this.animSteps + 15.0f;
                    float beginProgress = (maxSweep - 15.0f) * stepF + -90.0f;
                    ValueAnimator sweepAnimation1 = ValueAnimator.ofFloat(15.0f, maxSweep);
                    // Integer division: animDuration 4000 with 3 steps gives 1333, halved to 666
                    // ms per half, so the six halves total 3996 ms, slightly under animDuration.
                    sweepAnimation1.setDuration((long) ((this.animDuration / this.animSteps) / 2));
                    sweepAnimation1.setInterpolator(new DecelerateInterpolator(1.0f));
                    sweepAnimation1.addUpdateListener(new SweepListener(this));
                    // Each step rotates 720/animSteps degrees, half in each half; with 3 steps,
                    // step 0 runs from 0 to 120 and then from 120 to 240.
                    float midRotation = (stepF + 0.5f) * 720.0f;
                    ValueAnimator rotationAnimation1 = ValueAnimator.ofFloat(stepF * 720.0f / this.animSteps, midRotation / this.animSteps);
                    rotationAnimation1.setDuration((long) ((this.animDuration / this.animSteps) / 2));
                    rotationAnimation1.setInterpolator(new LinearInterpolator());
                    rotationAnimation1.addUpdateListener(new RotationListener(this));
                    // Runs over maxSweep - 15 degrees starting at beginProgress, which is -90 to
                    // 150 for step 0 of 3; its listener also receives both values.
                    ValueAnimator sweepAnimation2 = ValueAnimator.ofFloat(beginProgress, beginProgress + maxSweep - 15.0f);
                    sweepAnimation2.setDuration((long) ((this.animDuration / this.animSteps) / 2));
                    sweepAnimation2.setInterpolator(new DecelerateInterpolator(1.0f));
                    sweepAnimation2.addUpdateListener(new ArcListener(this, maxSweep, beginProgress));
                    ValueAnimator rotationAnimation2 = ValueAnimator.ofFloat(midRotation / this.animSteps, (stepF + 1.0f) * 720.0f / this.animSteps);
                    rotationAnimation2.setDuration((long) ((this.animDuration / this.animSteps) / 2));
                    rotationAnimation2.setInterpolator(new LinearInterpolator());
                    rotationAnimation2.addUpdateListener(new ProgressListener(this));
                    AnimatorSet currentSet = new AnimatorSet();
                    currentSet.play(sweepAnimation1).with(rotationAnimation1);
                    // The second pair waits for rotationAnimation1, which lasts as long as
                    // sweepAnimation1, so the two halves play back to back.
                    currentSet.play(sweepAnimation2).with(rotationAnimation2).after(rotationAnimation1);
                    AnimatorSet.Builder setBuilder = this.indeterminateSet.play(currentSet);
                    if (previousSet != null) {
                        setBuilder.after(previousSet);
                    }
                    step++;
                    previousSet = currentSet;
                }
                // An AnimatorSet also reports onAnimationEnd after a cancel, so the flag separates
                // a natural end from a cancel. Only a natural end with the view not GONE calls
                // resetAnimation, which builds a fresh set and so loops. Each rebuild adds a new
                // listener, so the flag starts false every time.
                this.indeterminateSet.addListener(new AnimatorListenerAdapter() {
                    boolean wasCanceled = false;

                    @Override
                    public final void onAnimationCancel(Animator animation) {
                        this.wasCanceled = true;
                    }

                    @Override
                    public final void onAnimationEnd(Animator animation) {
                        if (!this.wasCanceled && CircularProgressView.this.getVisibility() != GONE) {
                            CircularProgressView.this.resetAnimation();
                        }
                    }
                });
                this.indeterminateSet.start();
            } else {
                // Determinate mode: the start angle resets and turns one full circle. A positive
                // swoopDuration gives a single decelerating turn; otherwise the arc spins forever
                // at one turn per 2500 ms.
                this.arcStartAngle = this.initialStartAngle;
                this.rotationAnimator = ValueAnimator.ofFloat(this.initialStartAngle, this.initialStartAngle + 360.0f);
                if (this.swoopDuration > 0) {
                    this.rotationAnimator.setDuration((long) this.swoopDuration);
                    this.rotationAnimator.setInterpolator(new DecelerateInterpolator(2.0f));
                } else {
                    this.rotationAnimator.setDuration(2500);
                    this.rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
                    this.rotationAnimator.setInterpolator(new LinearInterpolator());
                }
                this.rotationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                        CircularProgressView.this.arcStartAngle = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                        CircularProgressView.this.invalidate();
                    }
                });
                this.rotationAnimator.start();
                // Restarting at 0 makes the arc fill from empty to progress over syncDuration on
                // every rebuild.
                this.animatedProgress = 0.0f;
                this.progressAnimator = ValueAnimator.ofFloat(0.0f, this.progress);
                this.progressAnimator.setDuration((long) this.syncDuration);
                this.progressAnimator.setInterpolator(new LinearInterpolator());
                this.progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                        CircularProgressView.this.animatedProgress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                        CircularProgressView.this.invalidate();
                    }
                });
                this.progressAnimator.start();
            }
            // Reapplies the paused state; when paused, progress jumps to its target as in
            // pauseAnimation.
            if (this.paused) {
                ValueAnimator rotationAnim = this.rotationAnimator;
                if (rotationAnim != null) {
                    rotationAnim.pause();
                }
                ValueAnimator progressAnim = this.progressAnimator;
                if (progressAnim != null) {
                    progressAnim.pause();
                    setProgressNoAnim(this.progress);
                }
                AnimatorSet indeterminateAnim = this.indeterminateSet;
                if (indeterminateAnim != null) {
                    indeterminateAnim.pause();
                }
            } else {
                ValueAnimator rotationAnim = this.rotationAnimator;
                if (rotationAnim != null) {
                    rotationAnim.resume();
                }
                ValueAnimator progressAnim = this.progressAnimator;
                if (progressAnim != null) {
                    progressAnim.resume();
                }
                AnimatorSet indeterminateAnim = this.indeterminateSet;
                if (indeterminateAnim != null) {
                    indeterminateAnim.resume();
                }
            }
        }
    }

    /**
     * Clears paused and resumes whichever animators exist. After stopAnimation no animators exist,
     * so only a rebuild restarts motion.
     */
    public void resumeAnimation() {
        this.paused = false;
        ValueAnimator rotationAnim = this.rotationAnimator;
        if (rotationAnim != null) {
            rotationAnim.resume();
        }
        ValueAnimator progressAnim = this.progressAnimator;
        if (progressAnim != null) {
            progressAnim.resume();
        }
        AnimatorSet indeterminateAnim = this.indeterminateSet;
        if (indeterminateAnim != null) {
            indeterminateAnim.resume();
        }
    }

    public void setColor(int color) {
        this.color = color;
        updatePaints();
        invalidate();
    }

    /**
     * Rebuilds only on an actual mode change, leaving running animators alone otherwise.
     */
    public void setIndeterminate(boolean indeterminate) {
        boolean willReset = this.indeterminate != indeterminate;
        this.indeterminate = indeterminate;
        if (willReset) {
            resetAnimation();
        }
    }

    /**
     * No rebuild happens: onDraw divides by the new maxProgress on the next frame, so the arc
     * jumps to the new ratio.
     */
    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    /**
     * In determinate mode the arc animates over syncDuration from the value it currently draws, so
     * a change mid-animation continues smoothly. In indeterminate mode the value is only stored
     * until a determinate rebuild animates it from 0.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        if (!this.indeterminate) {
            ValueAnimator progressAnim = this.progressAnimator;
            if (progressAnim != null && progressAnim.isRunning()) {
                this.progressAnimator.cancel();
            }
            this.progressAnimator = ValueAnimator.ofFloat(this.animatedProgress, progress);
            this.progressAnimator.setDuration((long) this.syncDuration);
            this.progressAnimator.setInterpolator(new LinearInterpolator());
            this.progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                    CircularProgressView.this.animatedProgress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                    CircularProgressView.this.invalidate();
                }
            });
            this.progressAnimator.start();
        }
        invalidate();
    }

    public void setProgressBackgroundColor(@ColorInt int bgColor) {
        this.backgroundColor = bgColor;
        updatePaints();
        invalidate();
    }

    /**
     * Sets both the target and the drawn value, so the next frame shows it with no animation.
     */
    public void setProgressNoAnim(float progress) {
        this.animatedProgress = progress;
        this.progress = progress;
        invalidate();
    }

    /**
     * Rebuilds arcBounds with the same formula as onSizeChanged, since a thicker stroke needs a
     * deeper inset. Before the first layout size is 0, giving an inverted rectangle until
     * onSizeChanged runs.
     */
    public void setThickness(int thickness) {
        this.thickness = thickness;
        updatePaints();
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        this.arcBounds.set((float) (this.thickness + paddingLeft), (float) (this.thickness + paddingTop), (float) ((this.size - paddingLeft) - this.thickness), (float) ((this.size - paddingTop) - this.thickness));
        invalidate();
    }

    public void startAnimation() {
        resetAnimation();
    }

    /**
     * Cancels and clears each animator so pause, resume and resetAnimation's paused block skip it.
     * Cancelling the indeterminate set also marks its listener, so the set does not restart.
     */
    public void stopAnimation() {
        ValueAnimator rotationAnim = this.rotationAnimator;
        if (rotationAnim != null) {
            rotationAnim.cancel();
            this.rotationAnimator = null;
        }
        ValueAnimator progressAnim = this.progressAnimator;
        if (progressAnim != null) {
            progressAnim.cancel();
            this.progressAnimator = null;
        }
        AnimatorSet indeterminateAnim = this.indeterminateSet;
        if (indeterminateAnim != null) {
            indeterminateAnim.cancel();
            this.indeterminateSet = null;
        }
    }
}
