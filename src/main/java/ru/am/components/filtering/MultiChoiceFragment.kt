/*
 * Shows a list of selectable items as checkable rows and returns the chosen subset to the caller.
 * create fills the state-backed properties, and onViewCreated builds the adapter from them. The
 * adapter's binding and click handler read and toggle the shared selected list. Choosing the
 * toolbar menu item passes selected to returnResult under the key in nameExtra, while the clean
 * button empties the list and redraws every row.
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
import ru.am.components.databinding.AmruFragmentMultiChoiceBinding
import ru.am.components.models.Selectable
import ru.am.components.utils.emptyFirstDecoration
import ru.am.components.utils.navigation
import ru.am.kutils.adapter.BindingAdapter
import ru.am.kutils.adapter.BindingRecyclerAdapter
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.am.navigation.menu.MenuAction
import ru.am.navigation.menu.MenuActions

open class MultiChoiceFragment<T : Selectable> : BaseComponentFragment<AmruFragmentMultiChoiceBinding>() {
    companion object {

        fun <T> create(list: List<T>,
                       selected: List<T>?,
                       title: String,
                       extra: String,
                       itemLayoutId: Int = R.layout.amru_item_value_mutli_choice): MultiChoiceFragment<T> where T : Selectable, T : Serializable =
                MultiChoiceFragment<T>().also { fragment ->
                    fragment.list = list
                    // Copies into a new ArrayList, so toggling rows never changes the caller's
                    // list; a null selection starts as an empty list.
                    fragment.selected = selected?.toCollection(ArrayList()) ?: ArrayList()
                    fragment.title = title
                    fragment.nameExtra = extra
                    fragment.itemLayoutId = itemLayoutId
                }
    }

    protected var list: List<T> by lateinitInstanceState()
    protected var title: String by lateinitInstanceState()
    protected var nameExtra: String by lateinitInstanceState()
    protected var selected: MutableList<T> by instanceState(mutableListOf())
    @get:LayoutRes protected var itemLayoutId: Int by instanceState(R.layout.amru_item_value_mutli_choice)

    private fun createAdapter(): BindingRecyclerAdapter<T, ViewDataBinding> =
            BindingRecyclerAdapter(
                    items = list.toMutableList(),
                    layoutId = itemLayoutId,
                    realisation = object : BindingAdapter<ViewDataBinding> {
                        override fun onBind(binding: ViewDataBinding, position: Int) {
                            // Membership is tested with equals, so an item passed in as a distinct
                            // but equal object still shows as checked.
                            binding.setVariable(BR.checked, selected.contains(list[position]))
                        }

                        override fun onCreate(binding: ViewDataBinding, position: Int) {
                        }
                    })
                    .setItemClickListener { binding, position ->
                        val selected = selected.contains(list[position])
                        if (selected) this.selected.remove(list[position]) else this.selected.add(list[position])
                        // Only this row's checked variable is flipped, without rebinding the
                        // adapter: for example, clicking an unchecked row at position 2 adds
                        // list[2] and sets checked to true, and clicking it again removes it and
                        // sets false.
                        binding.setVariable(BR.checked, selected.not())
                    }

    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        setLayoutId(R.layout.amru_fragment_multi_choice)
        return navigation(lf)
                .toolbarTitle(title)
                .menuRes(R.menu.menu_item_select, MenuActions.MenuActionItem.item(R.id.selectMenuItem, object : MenuAction {
                    override fun execute() {
                        selectItems()
                    }
                }))
    }

    private fun selectItems() {
        returnResult {
            val selected = this@MultiChoiceFragment.selected
            // Parcelable items go into a parcelable list, everything else is stored as a serializable list
            when {
                // The bundle gets a parcelable list as soon as at least one selected item is
                // Parcelable. With nothing selected, the filter finds nothing, so an empty
                // ArrayList is stored through putSerializable.
                selected.filterIsInstance<Parcelable>().isNotEmpty() -> putParcelableArrayList(nameExtra, ArrayList(this@MultiChoiceFragment.selected as List<Parcelable>))
                else -> putSerializable(nameExtra, ArrayList(this@MultiChoiceFragment.selected))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.let { binding ->
            binding.rvAll.adapter = createAdapter()
            binding.rvAll.addItemDecoration(emptyFirstDecoration(context!!))
            binding.tvClean.setOnClickListener {
                selected.clear()
                // After clearing, a full data-set change rebinds every row, and onBind then
                // reports each one as unchecked.
                binding.rvAll.adapter?.notifyDataSetChanged()
            }
        }
    }
}
