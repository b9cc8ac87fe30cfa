/*
 * An editable search bar for the app bar: the user types in the query field, and the clear button
 * is shown only while the text is non-blank. Back and clear taps go to ui2Events as
 * BaseUiEvent.Back and YUIEvent.ClearSearch. Each show() empties the query, which through the text
 * watcher also hides the clear button. bindModel chooses between the search icon and the back
 * arrow and fills the text and hint from TitleSearchAppBarModel.
 */
package com.selmetec.youla.presentation.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.core.R
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.presentation.model.TitleSearchAppBarModel
import org.reactivestreams.Subscriber

/**
 * Specialized version of the [FilledSearchImpl] with clear query field button.
 */
internal class FilledSearchEditableImpl(
    @LayoutRes layout: Int,
    parent: ViewGroup,
    ui2Events: Subscriber<UIEvent>
) : AppBarContent(parent, ui2Events) {

    override val rootView: View = parent.inflate(layout, addToGroup = false)

    private val queryEt: EditText = rootView.findViewById(R.id.query_et)

    private val searchIcon: ImageView = rootView.findViewById(R.id.search_ic_iv)

    private val backNavigation: View = rootView.findViewById(R.id.back_navigation_iv)

    private val clearSearch: View = rootView.findViewById(R.id.clear_search_iv)

    init {
        // Unlike FilledSearchImpl, the field stays focusable and clickable so it accepts typing.
        queryEt.isFocusable = true
        queryEt.isFocusableInTouchMode = true
        queryEt.isClickable = true
        queryEt.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Whitespace counts as empty, e.g. "  " hides the clear button and "a" shows it.
                clearSearch.visibility = if(s.toString().isBlank()) View.GONE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        backNavigation.setOnClickListener { onBackClick(ui2Events, it) }

        // The tap only emits ClearSearch; the field's text is not changed here.
        clearSearch.setOnClickListener { onClearClick(ui2Events, it) }
    }

    private fun onBackClick(ui2Events: Subscriber<UIEvent>, view: View) = ui2Events.onNext(BaseUiEvent.Back())

    private fun onClearClick(ui2Events: Subscriber<UIEvent>, view: View) = ui2Events.onNext(YUIEvent.ClearSearch())


    override fun show() {
        rootView.visibility = View.VISIBLE
        //clear search
        queryEt.setText(null)
        // The root is made non-clickable and non-focusable so it does not take taps or focus meant
        // for the query field.
        rootView.isClickable = false
        rootView.isFocusable = false
        rootView.isFocusableInTouchMode = false
    }

    override fun bindModel(searchModel: TitleSearchAppBarModel) {

        // isNavigable shows exactly one of the search icon and the back arrow.
        searchIcon.visibility = if (!searchModel.isNavigable) View.VISIBLE else View.GONE
        backNavigation.visibility = if (searchModel.isNavigable) View.VISIBLE else View.GONE
        searchIcon.setImageResource(searchModel.searchIconRes)

        // A null model text keeps whatever the user has typed; a non-null one replaces it, and the
        // watcher updates the clear button.
        searchModel.text?.let(queryEt::setText)

        // A null hint is set as is here, whereas FilledSearchImpl falls back to a string resource.
        queryEt.hint = searchModel.hint
    }
}
