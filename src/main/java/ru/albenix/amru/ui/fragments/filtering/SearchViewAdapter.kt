package ru.albenix.amru.ui.fragments.filtering

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import ru.am.kutils.adapter.BindingAdapter
import ru.am.kutils.hideKeyboard
import ru.am.kutils.sugar.textWatcher
import ru.albenix.amru.R
import ru.albenix.amru.databinding.ItemSearchBinding

/**
 * The search row of the regions screen. Each typed text goes to the fragment's search subject,
 * which settles it before a search is made.
 */
internal class SearchViewAdapter(
    private val fragment: RegionsChoiceFragment,
    private val host: Fragment
) : BindingAdapter<ViewDataBinding> {

    override fun onCreate(binding: ViewDataBinding, type: Int) {
        (binding as? ItemSearchBinding)?.apply {
            etSearch.hint = host.getString(R.string.search)
            // Added once per row, so a rebind adds no second watcher.
            etSearch.addTextChangedListener(textWatcher().apply {
                afterTextChangedAction {
                    fragment.searchSubject.onNext(it.toString())
                }
            })
            etSearch.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) host.activity?.hideKeyboard()
            }
        }
    }

    override fun onBind(binding: ViewDataBinding, type: Int) {
        (binding as? ItemSearchBinding)?.apply {
            if (etSearch.text?.toString() != fragment.textToSearch) {
                etSearch.setText(fragment.textToSearch)
            }
        }
    }
}
