/*
 * Shows a list of selectable items in which only the row equal to selected is marked, and returns
 * an item as soon as its row is tapped. create stores the list, current choice, title, result key
 * and row layout in state-backed properties, and onViewCreated builds the adapter from them.
 * Unlike the multi-choice screen, there is no menu action: the click handler calls returnResult
 * directly with the tapped item under nameExtra.
 */
package ru.am.components.filtering

import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

import java.io.Serializable

import ru.am.components.BR
import ru.am.components.R
import ru.am.components.databinding.AmruFragmentFilteringBinding
import ru.am.components.models.Selectable
import ru.am.components.utils.dividerDecoration
import ru.am.components.utils.navigation
import ru.am.kutils.adapter.BindingAdapter
import ru.am.kutils.adapter.BindingRecyclerAdapter
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory

class SingleChoiceFragment<T : Selectable> : BaseComponentFragment<AmruFragmentFilteringBinding>() {
    companion object {

        fun <T> create(list: List<T>?,
                       selected: T?,
                       title: String,
                       extra: String,
                       itemLayoutId: Int): SingleChoiceFragment<T> where T : Selectable, T : Serializable =
                SingleChoiceFragment<T>().also { fragment ->
                    fragment.list = list ?: emptyList()
                    fragment.selected = selected
                    fragment.title = title
                    fragment.nameExtra = extra
                    fragment.itemLayoutId = itemLayoutId
                }
    }

    protected var list: List<T> by lateinitInstanceState()
    protected var title: String by lateinitInstanceState()
    protected var nameExtra: String by lateinitInstanceState()
    /**
     * This property has no default, and while it is null onBind marks no row as checked.
     */
    protected var selected: T? by instanceState()
    @get:LayoutRes protected var itemLayoutId: Int by instanceState(R.layout.amru_item_value_choice)

    private fun createAdapter(): BindingRecyclerAdapter<T, ViewDataBinding> =
            BindingRecyclerAdapter(
                    items = list.toMutableList(),
                    layoutId = itemLayoutId,
                    realisation = object : BindingAdapter<ViewDataBinding> {
                        override fun onBind(binding: ViewDataBinding, position: Int) {
                            // Compares with equals, so the current choice is found even when it
                            // was passed in as a different but equal instance.
                            binding.setVariable(BR.checked, list[position] == selected)
                        }

                        override fun onCreate(binding: ViewDataBinding, position: Int) {
                        }
                    })
                    .setItemClickListener { _, position ->
                        returnResult {
                            val item = list[position]
                            // Serializable is tested first, so an item that is both Serializable
                            // and Parcelable is stored with putSerializable. Items built through
                            // create always take that branch, because create requires
                            // Serializable. An item that is neither puts nothing under nameExtra.
                            when (item) {
                                is Serializable -> putSerializable(nameExtra, item)
                                is Parcelable -> putParcelable(nameExtra, item)
                            }
                        }
                    }

    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        setLayoutId(R.layout.amru_fragment_filtering)
        return navigation(lf).toolbarTitle(title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.let { binding ->
            binding.rvAll.adapter = createAdapter()
            // Rows here are separated by dividers, unlike the multi-choice screen's empty-first
            // decoration.
            binding.rvAll.addItemDecoration(dividerDecoration(context!!))
        }
    }
}
