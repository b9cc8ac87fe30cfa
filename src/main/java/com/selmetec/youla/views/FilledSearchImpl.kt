/*
 * Builds a read-only search app bar that serves as an entry point. Typing is disabled, and taps on
 * the field or its container emit a Search event. Back, clear, filters and save-search taps also
 * become events on the shared Subscriber. bindModel applies the model's navigation mode, text,
 * save-search state, filters visibility and hint, with a default hint string. reset only unhides
 * the root.
 */
package com.selmetec.youla.views

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.core.R
import com.selmetec.youla.models.TitleSearchAppBarModel
import com.selmetec.youla.models.YUIEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.base.utils.ktx.inflate
import org.reactivestreams.Subscriber

class FilledSearchImpl(
    parent: ViewGroup,
    ui2Events: Subscriber<UIEvent>
) : FilledSearchBase(parent, ui2Events) {

    val rootView: View = parent.inflate(R.layout.app_bar_filled_search, false)

    private val queryEditText: EditText = rootView.findViewById(R.id.query_et)
    private val searchIcon: ImageView = rootView.findViewById(R.id.search_ic_iv)
    private val backButton: View = rootView.findViewById(R.id.back_navigation_iv)
    private val clearButton: View = rootView.findViewById(R.id.clear_search_iv)
    private val saveSearchIcon: ImageView = rootView.findViewById(R.id.save_search_iv)
    private val filtersIcon: ImageView = rootView.findViewById(R.id.filters_iv)

    init {
        rootView.findViewById<View>(R.id.search_container_v).apply {
            // The whole container acts as the search trigger, sending the same event as a tap on
            // the field.
            setOnClickListener { onSearchContainerClicked(ui2Events, it) }
            isFocusable = true
        }

        filtersIcon.setOnClickListener { onFiltersClicked(ui2Events, it) }

        // Shown at first; bindModel and the text watcher adjust it later.
        clearButton.isVisible = true
        queryEditText.apply {
            // TYPE_NULL, a null keyListener and disabled focus block the soft keyboard and
            // editing, so the text changes only through setText.
            inputType = InputType.TYPE_NULL
            isFocusable = false
            isFocusableInTouchMode = false
            isClickable = false
            isCursorVisible = false
            keyListener = null

            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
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
            // setOnClickListener makes the field clickable again despite the line above, so taps
            // on it emit Search.
            setOnClickListener { onQueryClicked(ui2Events, it) }
        }

        backButton.setOnClickListener { onBackClicked(ui2Events, it) }
        clearButton.setOnClickListener { onClearClicked(ui2Events, it) }
        // The save-search event is built at tap time by calling createSaveSearchEvent on this
        // instance.
        saveSearchIcon.setOnClickListener { onSaveSearchClicked(ui2Events, this, it) }
    }

    override fun bindModel(model: TitleSearchAppBarModel) {
        // These setters run first; the save-search icon is set further down from
        // isSaveSearchVisible and getSaveSearchDrawable.
        setSaveSearchVisible(model.saveSearchVisible)
        setSaveSearchSelected(model.saveSearchSelected)

        searchIcon.isVisible = !model.isNavigable
        backButton.isVisible = model.isNavigable
        searchIcon.setImageResource(model.searchIconRes)
        if (model.text != null) {
            // The final visibility follows the text, because setText fires the watcher after this.
            // For example, text "" first shows the button, and then the watcher hides it.
            clearButton.isVisible = true
            queryEditText.setText(model.text)
        } else {
            // A null text hides the button but keeps whatever query the field already shows.
            clearButton.isVisible = false
        }

        saveSearchIcon.isVisible = isSaveSearchVisible()
        saveSearchIcon.setImageDrawable(getSaveSearchDrawable())
        filtersIcon.isVisible = model.filtersVisible
        // A null hint falls back to the default search title string.
        queryEditText.setHint(model.hint ?: queryEditText.context.getString(R.string.ad_search_title))
    }

    override fun reset() {
        // Unlike the editable bar, reset keeps the current text.
        rootView.isGone = false
    }

    private fun onFiltersClicked(
        subscriber: Subscriber<UIEvent>,
        view: View
    ) {
        subscriber.onNext(YUIEvent.SearchFilters())
    }

    private fun onBackClicked(
        subscriber: Subscriber<UIEvent>,
        view: View
    ) {
        subscriber.onNext(BaseUiEvent.Back())
    }

    private fun onClearClicked(
        subscriber: Subscriber<UIEvent>,
        view: View
    ) {
        subscriber.onNext(YUIEvent.ClearSearch())
    }

    private fun onSaveSearchClicked(
        subscriber: Subscriber<UIEvent>,
        impl: FilledSearchImpl,
        view: View
    ) {
        subscriber.onNext(impl.createSaveSearchEvent())
    }

    private fun onSearchContainerClicked(
        subscriber: Subscriber<UIEvent>,
        view: View
    ) {
        // The container and the field emit the same Search event.
        subscriber.onNext(YUIEvent.Search())
    }

    private fun onQueryClicked(
        subscriber: Subscriber<UIEvent>,
        view: View
    ) {
        subscriber.onNext(YUIEvent.Search())
    }
}
