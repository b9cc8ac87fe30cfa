/*
 * Android view extensions that turn text, editor-action, focus and pager-selection callbacks into
 * Rx observables, plus small layout helpers. The editor-action and focus observables install the
 * view's single listener when subscribed and set it to null on dispose. A view therefore serves
 * one such subscriber at a time: a new subscription replaces the listener, and disposing any of
 * them clears it. The toolbar, constraint and switch helpers change the view's layout params,
 * constraints or drawable state directly.
 */
package com.selmetec.youla.utils.ktx

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.selmetec.youla.base.utils.rx.InitialValueObservable
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.utils.rx.TextViewAfterTextChangeEventObservable
import com.selmetec.youla.utils.rx.TextViewBeforeTextChangeEventObservable
import com.selmetec.youla.utils.rx.TextViewTextChangeEventObservable
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

fun TextView.afterTextChangeEvents(): InitialValueObservable<YUIEvent.AfterTextChange> =
    TextViewAfterTextChangeEventObservable(this)

fun TextView.beforeTextChangeEvents(): InitialValueObservable<YUIEvent.BeforeTextChange> =
    TextViewBeforeTextChangeEventObservable(this)

/**
 * The height is applied in a posted runnable, after the currently queued view work. The layout
 * params must be AppBarLayout.LayoutParams, or the cast in applyToolbarHeight throws.
 */
fun CollapsingToolbarLayout.fixHeightWithFitsSystem(height: Int) {
    post { applyToolbarHeight(this, height) }
}

val TextView.textChanges: InitialValueObservable<YUIEvent.TextChange>
    get() = TextViewTextChangeEventObservable(this)

val TextView.editorActionEvents: Observable<YUIEvent.EditorAction>
    get() = Observable.create { subscribeEditorActionListener(this, it) }

val View.focusChanges: Observable<YUIEvent.FocusChange>
    get() = Observable.create { subscribeFocusChangeListener(this, it) }

/**
 * The order clone, modify, apply matters. Without the clone, the set would start empty and
 * applying it would drop the layout's existing constraints.
 */
fun ConstraintLayout.newConstraint(setupBlock: ConstraintSet.() -> Unit) {
    val constraint = ConstraintSet()
    constraint.clone(this)

    setupBlock(constraint)

    constraint.applyTo(this)
}

/**
 * The normal isChecked setter still runs, so checked-change listeners fire. Jumping the drawables
 * skips only the visual transition.
 */
fun SwitchCompat.setCheckedWithoutAnimation(value: Boolean) {
    isChecked = value
    jumpDrawablesToCurrentState()
}

private fun subscribeEditorActionListener(
    view: TextView,
    emitter: ObservableEmitter<YUIEvent.EditorAction>
) {
    view.setOnEditorActionListener { v, actionId, event ->
        onEditorAction(emitter, v, actionId, event)
    }
    emitter.setCancellable { clearEditorActionListener(view) }
}

private fun onEditorAction(
    emitter: ObservableEmitter<YUIEvent.EditorAction>,
    view: TextView,
    actionId: Int,
    event: KeyEvent?
): Boolean {
    // The action is consumed only while a subscriber is live. After dispose it returns false so
    // the view's default handling runs.
    if (!emitter.isDisposed) {
        emitter.onNext(YUIEvent.EditorAction(view, actionId, event))
        return true
    }

    return false
}

private fun clearEditorActionListener(view: TextView) {
    view.setOnEditorActionListener(null)
}

private fun subscribeFocusChangeListener(
    view: View,
    emitter: ObservableEmitter<YUIEvent.FocusChange>
) {
    // This overwrites any focus listener already set on the view.
    view.onFocusChangeListener = View.OnFocusChangeListener { v, focused ->
        onFocusChange(emitter, v, focused)
    }
    emitter.setCancellable { clearFocusChangeListener(view) }
}

private fun onFocusChange(
    emitter: ObservableEmitter<YUIEvent.FocusChange>,
    v: View?,
    focused: Boolean
) {
    // Only the focused flag is emitted; the view argument is ignored.
    if (!emitter.isDisposed) {
        emitter.onNext(YUIEvent.FocusChange(focused))
    }
}

private fun clearFocusChangeListener(view: View) {
    view.onFocusChangeListener = null
}

private fun applyToolbarHeight(toolbarContainer: CollapsingToolbarLayout, height: Int) {
    val params = toolbarContainer.layoutParams as AppBarLayout.LayoutParams
    params.height = height
    toolbarContainer.layoutParams = params
}

/**
 * Hands the system-bar insets of each insets pass to [block] as a Rect (left, top, right, bottom).
 */
fun View.applyOnWindowInsets(block: (android.graphics.Rect) -> Unit) {
    // The listener replaces any earlier insets listener on this view. It returns the insets
    // unchanged so that child views still receive them.
    androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        val bars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars())
        block(android.graphics.Rect(bars.left, bars.top, bars.right, bars.bottom))
        insets
    }
}

/**
 * Page selections of this pager as the older screens' page events; with [emitCurrent] the page
 * shown at subscription comes first.
 */
fun androidx.viewpager.widget.ViewPager.pageSelections(
    emitCurrent: Boolean
): Observable<com.selmetec.youla.models.YUIEvent.PageSelect> = Observable.create { emitter ->
    val listener = object : androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            emitter.onNext(com.selmetec.youla.models.YUIEvent.PageSelect(position))
        }
    }
    // The listener is registered before the optional current page is emitted, so no selection can
    // be missed between the two steps.
    addOnPageChangeListener(listener)
    emitter.setCancellable { removeOnPageChangeListener(listener) }
    if (emitCurrent) emitter.onNext(com.selmetec.youla.models.YUIEvent.PageSelect(currentItem))
}
