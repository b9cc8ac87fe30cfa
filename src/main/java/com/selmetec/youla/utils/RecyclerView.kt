/*
 * Installs an edge-effect factory so every overscroll glow this RecyclerView creates is tinted
 * with the given color resource, resolved against the view context's theme.
 */
package com.selmetec.youla.utils

import android.widget.EdgeEffect

import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.createEdgeEffectFactory(@ColorRes color: Int) {
    edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
        override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
            return EdgeEffect(view.context).apply {
                this.color = resources.getColor(view.context, color)
            }
        }
    }
}
