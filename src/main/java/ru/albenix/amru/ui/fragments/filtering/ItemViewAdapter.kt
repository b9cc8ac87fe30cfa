package ru.albenix.amru.ui.fragments.filtering

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import ru.am.components.databinding.AmruItemValueMutliChoiceBinding
import ru.am.kutils.adapter.BindingAdapter
import ru.albenix.amru.model.Region

/**
 * A region row of the regions screen: a tap checks or unchecks it, the artificial "Russia" row
 * by its own rule.
 */
internal class ItemViewAdapter(
    private val fragment: RegionsChoiceFragment,
    private val host: Fragment
) : BindingAdapter<ViewDataBinding> {

    override fun onCreate(binding: ViewDataBinding, type: Int) {
        (binding as? AmruItemValueMutliChoiceBinding)?.apply {
            root.setOnClickListener {
                val region = item as? Region ?: return@setOnClickListener
                // Taps that come after the screen was left are ignored.
                if (!host.isAdded) return@setOnClickListener
                if (region.id == RegionsChoiceFragment.FAKE_ID) {
                    fragment.setupRussiaItem(this, region)
                } else {
                    fragment.setupRegionItem(this, region)
                }
            }
        }
    }

    override fun onBind(binding: ViewDataBinding, type: Int) {
        (binding as? AmruItemValueMutliChoiceBinding)?.apply {
            checked = fragment.selectedRegions.contains(item)
        }
    }
}
