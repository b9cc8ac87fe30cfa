/*
 * A search field with a clear button and a two-part tintable background, inflated from a layout
 * into this ConstraintLayout. A TextWatcher re-evaluates the clear button after every edit. The
 * query property reads and writes the text, and observeQueryChangeEvents exposes debounced text
 * changes on the main thread. Focus checks and clearing are forwarded to the inner EditText.
 */
package com.vk.auth.ui

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.vk.auth.defaultimpl.R
import com.vk.auth.utils.AuthUtils
import com.vk.auth.utils.authTextChangeEvents
import com.vk.auth.utils.AuthTextChangeEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

internal class AuthSearchView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val editView: EditText
    private val actionView: ImageView
    private val leftPartView: View
    private val rightPartView: View

    init {
        LayoutInflater.from(context).inflate(R.layout.vk_auth_search_view, this, true)

        editView = findViewById(R.id.msv_query)
        editView.addTextChangedListener(QueryTextWatcher())
        // Returning true consumes every editor action, not only search, so no action falls through
        // to default handling; only the search action hides the keyboard.
        editView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                AuthUtils.hideKeyboard(editView)
            }
            true
        }

        actionView = findViewById(R.id.msv_action)
        leftPartView = findViewById(R.id.msv_bg_left_part)
        rightPartView = findViewById(R.id.msv_bg_right_part)

        // Runs once after the views are found, so the button matches the initial text before any
        // edit triggers the watcher.
        updateClearButton()
    }

    /**
     * Focus is reported from the inner field, since that is the view that actually takes it.
     */
    override fun isFocused(): Boolean = editView.isFocused

    override fun clearFocus() {
        super.clearFocus()
        editView.clearFocus()
    }

    var query: String
        get() = editView.text.toString()
        set(value) {
            // setText fires the watcher, so setting the query also updates the clear button.
            editView.setText(value)
            editView.setSelection(value.length) // set cursor to the end
        }

    fun clearQuery() {
        query = ""
    }

    fun setFocused() {
        editView.requestFocus()
    }

    /**
     * debounce emits an event only after debounceMs pass with no newer one. With the default 100,
     * typing two characters 50 ms apart emits just the second, 100 ms after it. The timed debounce
     * delivers off the main thread, which is why observeOn moves results back to it.
     */
    fun observeQueryChangeEvents(debounceMs: Long = 100, skipInitValue: Boolean = true): Observable<AuthTextChangeEvent> =
            editView.authTextChangeEvents().apply {
                if (skipInitValue) {
                    skipInitialValue()
                }
            }.debounce(debounceMs, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())

    fun setSearchBoxColor(@ColorInt color: Int) {
        // One color for every state, applied to both halves so they read as a single box.
        val colorStateList = ColorStateList.valueOf(color)
        leftPartView.backgroundTintList = colorStateList
        rightPartView.backgroundTintList = colorStateList
    }

    private fun updateClearButton() {
        if (editView.text.isNotEmpty()) {
            actionView.setImageResource(R.drawable.vk_ic_cancel_24)
            // The listener is set again on each non-empty update. Clearing empties the text, which
            // makes the watcher hide the button.
            actionView.setOnClickListener { clearQuery() }
            actionView.visibility = View.VISIBLE
        } else {
            // GONE removes the button from layout rather than keeping its space.
            actionView.visibility = View.GONE
        }
    }

    private inner class QueryTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            updateClearButton()
        }
    }

}
