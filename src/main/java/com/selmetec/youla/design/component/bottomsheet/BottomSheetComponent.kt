/*
 * Drives one BottomSheetFragment as a stack of header-plus-content screens. Callers set listeners
 * and flags, call show, then call replace to push screens and back to pop them. Settings made
 * before the fragment's view exists are kept in fields and applied by attachHeader when the
 * fragment reports ViewCreated. Fragment events reach handleEvent through an Observer registered
 * in show. A Dismissed event clears the listeners, empties the stack and fires onDismissListener
 * once.
 */
package com.selmetec.youla.design.component.bottomsheet

import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Observer
import java.util.Stack

class BottomSheetComponent {
    /**
     * Null until ViewCreated and again after dismissal, so the setters forward to it only while
     * the sheet's view exists.
     */
    private var headerComponent: BottomSheetHeaderComponent? = null
    private var behavior: BottomSheetBehavior<*>? = null

    private val fragment: BottomSheetFragment = BottomSheetFragment()
    private val contentStack = Stack<Content>()
    /**
     * Arguments that are not Events are cast to null and ignored.
     */
    private val observer = Observer { _, arg -> handleEvent(arg as? BottomSheetFragment.Event) }
    private var dividerVisible: Boolean = false

    var onDismissListener: OnDismissListener? = null

    var startOnClickListener: View.OnClickListener? = null
        set(value) {
            field = value
            headerComponent?.setStartOnClickListener(value)
        }

    /**
     * Sets [startOnClickListener] from a lambda.
     */
    fun setStartOnClickListener(listener: (View) -> Unit) {
        startOnClickListener = View.OnClickListener(listener)
    }

    var endOnClickListener: View.OnClickListener? = null
        set(value) {
            field = value
            headerComponent?.setEndOnClickListener(value)
        }

    var preEndOnClickListener: View.OnClickListener? = null
        set(value) {
            field = value
            headerComponent?.setPreEndOnClickListener(value)
        }

    var isOverrideInsetsPadding: Boolean = false
        set(value) {
            field = value
            fragment.isOverrideInsetsPadding = value
        }

    var isDraggable: Boolean = true
        set(value) {
            field = value
            behavior?.setDraggable(value)
        }

    private fun clearState() {
        fragment.eventObservable.deleteObserver(observer)
        headerComponent = null
        behavior = null
        startOnClickListener = null
        preEndOnClickListener = null
        endOnClickListener = null
        contentStack.clear()
        // The listener is called before it is nulled, so it fires once per dismissal.
        onDismissListener?.onDismissed()
        onDismissListener = null
    }

    private fun attachHeader() {
        headerComponent = fragment.headerComponent?.apply {
            setStartOnClickListener(this@BottomSheetComponent.startOnClickListener)
            setPreEndOnClickListener(this@BottomSheetComponent.preEndOnClickListener)
            setEndOnClickListener(this@BottomSheetComponent.endOnClickListener)
            setDividerVisible(this@BottomSheetComponent.dividerVisible)
        }
        behavior = fragment.bottomSheetBehavior?.apply {
            setDraggable(this@BottomSheetComponent.isDraggable)
        }
    }

    private fun handleEvent(event: BottomSheetFragment.Event?) {
        when (event) {
            null -> Unit
            is BottomSheetFragment.Event.Back -> back()
            is BottomSheetFragment.Event.Dismissed -> clearState()
            is BottomSheetFragment.Event.ViewCreated -> attachHeader()
        }
    }

    fun back() {
        // The top entry is the screen on view, so it is dropped first. The one beneath is popped
        // too, because replace pushes it back: with stack [A, B], B is dropped, A is popped and
        // re-pushed, leaving [A].
        if (contentStack.size > 0) {
            contentStack.pop()
        }

        if (contentStack.size > 0) {
            val content = contentStack.pop()
            replace(content, Animation.POP)
        } else {
            // The observer is removed first, so this dismissal is not routed through handleEvent
            // to clearState.
            fragment.eventObservable.deleteObserver(observer)
            fragment.dismissAllowingStateLoss()
        }
    }

    fun isDividerVisible(): Boolean? {
        return headerComponent?.isDividerVisible
    }

    fun replace(content: Content, anim: Animation = Animation.NONE) {
        // NONE is turned into PUSH, so a plain replace always animates forward; back passes POP
        // explicitly.
        val animation = if (anim == Animation.NONE) Animation.PUSH else anim
        contentStack.push(content)
        fragment.replace(content, animation)
    }

    fun setDividerVisible(value: Boolean?) {
        // A null value is stored as false and kept for attachHeader to apply once the header
        // exists.
        this.dividerVisible = value ?: false
        headerComponent?.isDividerVisible = dividerVisible
    }

    fun show(fm: FragmentManager, tag: String? = null) {
        // Registering before show makes sure the ViewCreated event that triggers attachHeader is
        // observed.
        fragment.eventObservable.addObserver(observer)
        fragment.show(fm, tag)
    }

    class Content(
            val data: BottomSheetHeaderData,
            val fragment: Fragment,
            val size: Size = Size.WRAP_CONTENT
    ) {
        /**
         * Wraps a layout id in a plain Fragment built with that layout.
         */
        constructor(data: BottomSheetHeaderData, @LayoutRes id: Int, size: Size = Size.WRAP_CONTENT)
            : this(data, Fragment(id), size)
    }

    enum class Animation { NONE, PUSH, POP }

    enum class Size { FULL, HALF, WRAP_CONTENT }

    interface OnDismissListener {
        fun onDismissed()
    }
}
