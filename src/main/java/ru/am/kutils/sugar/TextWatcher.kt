/*
 * Builds a platform TextWatcher from lambdas. The setters store one lambda per callback and return
 * the watcher so that calls can be chained. The overrides pass each callback's arguments through
 * unchanged. textWatcher(init) runs a block with the new watcher as receiver, so its setters can
 * be called there directly, as in textWatcher { afterTextChangedAction { s -> } }.
 */
package ru.am.kutils.sugar

import android.text.Editable

/**
 * A text watcher made of the actions given to it; a step without an action does nothing.
 */
class TextWatcher : android.text.TextWatcher {

    /**
     * beforeTextChanged receives start, count and after in the platform's order; onTextChanged
     * receives start, before and count in its order.
     */
    private var beforeTextChanged: ((CharSequence, Int, Int, Int) -> Unit)? = null
    private var onTextChanged: ((CharSequence, Int, Int, Int) -> Unit)? = null
    private var afterTextChanged: ((Editable) -> Unit)? = null

    fun beforeTextChangedAction(action: (s: CharSequence, start: Int, count: Int, after: Int) -> Unit): TextWatcher {
        beforeTextChanged = action
        return this
    }

    fun onTextChangedAction(action: (s: CharSequence, start: Int, before: Int, count: Int) -> Unit): TextWatcher {
        onTextChanged = action
        return this
    }

    fun afterTextChangedAction(action: (Editable) -> Unit): TextWatcher {
        afterTextChanged = action
        return this
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        beforeTextChanged?.invoke(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        onTextChanged?.invoke(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable) {
        afterTextChanged?.invoke(s)
    }
}

/**
 * Returns a watcher with no actions, to be filled by chained setter calls.
 */
fun textWatcher(): TextWatcher = TextWatcher()

/**
 * Builds a watcher and sets its actions in the block.
 */
fun textWatcher(init: TextWatcher.() -> Unit): TextWatcher = TextWatcher().apply(init)
