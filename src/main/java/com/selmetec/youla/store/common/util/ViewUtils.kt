/*
 * Extension helpers on ViewGroup that animate visibility and focus changes of child views. Both
 * helpers start a delayed transition on the receiver before they change any view, so the framework
 * captures the old state and animates to the new one. The first helper uses androidx.transition
 * and the second uses the platform android.transition classes.
 */
package com.selmetec.youla.store.common.util

import android.transition.ChangeBounds
import android.transition.TransitionSet
import android.view.View
import android.view.ViewGroup
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.updateVisible
import com.selmetec.youla.design.component.TextComponent

fun ViewGroup.setChildrenVisibleWithAnimation(isVisible: Boolean, vararg views: View) {
    // A 300 ms fade that is restricted to the given views, so any other child that changes in the
    // same frame is not faded.
    val transition: Transition = Fade().setDuration(300)
    for (view in views) transition.addTarget(view)
    // This must run before updateVisible. If the views changed first, there would be no start
    // state to capture and they would just jump.
    TransitionManager.beginDelayedTransition(this, transition)
    for (view in views) view.updateVisible(isVisible)
}

fun ViewGroup.toggleFocusedBlockAnimation(isInFocus: Boolean, foregroundView: View, editButtonTitle: TextComponent) {
    // A 150 ms set that fades the title in or out and moves bounds together. ChangeBounds animates
    // the size shift caused by the title and padding changes below.
    val set: TransitionSet = TransitionSet()
    set.setDuration(150L)
    set.addTransition(android.transition.Fade())
    set.addTransition(ChangeBounds())
    android.transition.TransitionManager.beginDelayedTransition(this, set)
    // The title uses GONE rather than INVISIBLE, so it gives up its layout space and ChangeBounds
    // has a size change to animate.
    editButtonTitle.visibility = if (isInFocus) View.VISIBLE else View.GONE
    // The selected state lets state-list drawables on the foreground view switch looks along with
    // focus.
    foregroundView.isSelected = isInFocus
    if (isInFocus) {
        // In focus the padding is asymmetric: 10 dp left, 4 dp top and bottom, 0 dp right.
        setPadding(
            10.dpToPx,
            4.dpToPx,
            0,
            4.dpToPx
        )
    } else {
        // Out of focus the padding is an even 8 dp on every side.
        val padding = 8.dpToPx
        setPadding(
            padding,
            padding,
            padding,
            padding
        )
    }
}
