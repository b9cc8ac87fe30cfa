/*
 * Wraps Tooltip.handleShow as a one-argument Kotlin Function1: the constructor captures the
 * tooltip, activity, window background, island shape, animation properties and callback, and each
 * invoke call passes them all on together with its argument.
 */
package com.vk.core.tips;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

public final class TooltipShowLambda implements Function1 {
    public final Activity activity;
    public final AnimationProperties animationProperties;
    public final Tooltip tooltip;
    public final Tooltip.IslandShape islandShape;
    public final Function1 callback;
    public final WindowBackground windowBackground;

    public TooltipShowLambda(Tooltip tooltip, Activity activity, WindowBackground windowBackground, Tooltip.IslandShape islandShape, AnimationProperties animationProperties, Function1 callback) {
        this.tooltip = tooltip;
        this.activity = activity;
        this.windowBackground = windowBackground;
        this.islandShape = islandShape;
        this.animationProperties = animationProperties;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object state) {
        // The argument is cast to Integer, so any other type throws ClassCastException, while null
        // passes through unchanged.
        return Tooltip.handleShow(this.tooltip, this.activity, this.windowBackground, this.islandShape, this.animationProperties, this.callback, (Integer) state);
    }
}
