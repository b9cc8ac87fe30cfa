/*
 * Builds an editable search app bar from a text field, a search icon, and back and clear buttons.
 * Taps on back and clear are pushed as UI events into the given Subscriber. A text watcher shows
 * the clear button only while the field holds non-blank text. bindModel copies the model's
 * navigation mode, icon, text and hint onto the views. reset shows the root again and empties the
 * field.
 */
package com.selmetec.youla.views

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.core.view.isVisible
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.core.R
import com.selmetec.youla.models.TitleSearchAppBarModel
import com.selmetec.youla.models.YUIEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.base.utils.ktx.inflate
import org.reactivestreams.Subscriber

class FilledSearchEditableImpl(
    parent: ViewGroup,
    ui2Events: Subscriber<UIEvent>
) : FilledSearchBase(parent, ui2Events) {

    val rootView: View = parent.inflate(R.layout.app_bar_filled_search, false)

    private val queryEditText: EditText = rootView.findViewById(R.id.query_et)
    private val searchIcon: ImageView = rootView.findViewById(R.id.search_ic_iv)
    private val backButton: View = rootView.findViewById(R.id.back_navigation_iv)
    private val clearButton: View = rootView.findViewById(R.id.clear_search_iv)

    init {
        queryEditText.apply {
            // The field takes focus and typing here, unlike the read-only search bar.
            isFocusable = true
            isFocusableInTouchMode = true
            isClickable = true
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Fires for typed text and for setText calls from bindModel and reset, so
                    // emptying the field always hides the button.
                    clearButton.isVisible = s.toString().isNotBlank()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            })
        }

        backButton.setOnClickListener { onBackClicked(ui2Events, it) }
        clearButton.setOnClickListener { onClearClicked(ui2Events, it) }
    }

    override fun bindModel(model: TitleSearchAppBarModel) {
        // Exactly one of the search icon and the back button is shown: navigable bars get back,
        // others get the icon.
        searchIcon.isVisible = !model.isNavigable
        backButton.isVisible = model.isNavigable
        searchIcon.setImageResource(model.searchIconRes)

        // A null text leaves the current query untouched rather than clearing it.
        model.text?.let(queryEditText::setText)
        queryEditText.setHint(model.hint)
    }

    override fun reset() {
        rootView.isVisible = true
        // Setting null text empties the field and fires the watcher, which hides the clear button.
        queryEditText.setText(null)
        // Only the root loses clickability and focus; the field keeps the focusable settings made
        // in init.
        rootView.apply {
            isClickable = false
            isFocusable = false
            isFocusableInTouchMode = false
        }
    }

    private fun onBackClicked(
        subscriber: Subscriber<UIEvent>,
        view: View
    ) {
        // A fresh Back event is emitted on every tap; the clicked view is not used.
        subscriber.onNext(BaseUiEvent.Back())
    }

    private fun onClearClicked(
        subscriber: Subscriber<UIEvent>,
        view: View
    ) {
        subscriber.onNext(YUIEvent.ClearSearch())
    }
}
