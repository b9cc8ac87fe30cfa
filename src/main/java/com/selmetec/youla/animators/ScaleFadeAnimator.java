/*
 * Animates RecyclerView items by shrinking each removed view to half size while fading it out, and
 * growing each added view from that same half-size, transparent state back to full size and
 * opacity. Durations, interpolator and per-item start delays come from the BaseItemAnimator
 * settings.
 */
package com.selmetec.youla.animators;

import androidx.recyclerview.widget.RecyclerView;

import jp.wasabeef.recyclerview.animators.BaseItemAnimator;

public class ScaleFadeAnimator extends BaseItemAnimator{

    /**
     * Applies one duration to all four animation kinds, so adds, removes, moves and changes run
     * equally long.
     */
    public ScaleFadeAnimator(int duration){
        setAddDuration(duration);
        setRemoveDuration(duration);
        setMoveDuration(duration);
        setChangeDuration(duration);
    }

    /**
     * Keeps the base class default durations.
     */
    public ScaleFadeAnimator(){

    }

    @Override
    protected void animateRemoveImpl(RecyclerView.ViewHolder holder) {
        // The default remove listener hands completion back to the base animator.
        holder.itemView.animate()
                .scaleX(0.5f)
                .scaleY(0.5f)
                .alpha(0f)
                .setDuration(getRemoveDuration())
                .setInterpolator(getInterpolator())
                .setListener(new DefaultRemoveAnimatorListener(holder))
                .setStartDelay(getRemoveDelay(holder))
                .start();
    }

    /**
     * The 0.5f, 0.5f and 0f values here match the end values used in animateRemoveImpl; animateAddImpl then animates its values
     * to 1f.
     */
    @Override
    protected void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
        holder.itemView.setScaleX(0.5f);
        holder.itemView.setScaleY(0.5f);
        holder.itemView.setAlpha(0f);
    }

    @Override
    protected void animateAddImpl(RecyclerView.ViewHolder holder) {
        // The default add listener hands completion back to the base animator.
        holder.itemView.animate()
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f)
                .setDuration(getAddDuration())
                .setInterpolator(getInterpolator())
                .setListener(new DefaultAddAnimatorListener(holder))
                .setStartDelay(getAddDelay(holder))
                .start();
    }
}
