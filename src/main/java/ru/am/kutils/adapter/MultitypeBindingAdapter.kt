/*
 * Shows a mutable list whose rows may use different data-bound layouts. For each position
 * calcLayoutId gives a layout id that serves as the view type. onCreateViewHolder inflates that
 * layout, and onCreate and onBind look the id up in layoutMap to run the matching BindingAdapter,
 * doing nothing when the id has no entry. List replacement and diffing come from UpdatableAdapter,
 * using bindDiffCallback.
 */
package ru.am.kutils.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ru.am.kutils.BR

/**
 * calcLayoutId must return layout resource ids. These ids are inflated directly and are also the
 * keys of layoutMap.
 */
open class MultitypeBindingAdapter<ItemType>(
        items: MutableList<ItemType>,
		private val layoutMap: Map<Int, BindingAdapter<ViewDataBinding>>,
		private val calcLayoutId: (ItemType, Int) -> Int,
		bindDiffCallback: (List<ItemType>, List<ItemType>) -> DiffUtil.Callback = { s, n -> SimpleDiffCallback(s, n) }
) : UpdatableAdapter<ItemType, MultitypeBindingAdapter.BindingViewHolder>(items, bindDiffCallback), BindingAdapter<ViewDataBinding> {
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
		val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
		onCreate(binding, viewType)
		return BindingViewHolder(binding)
	}

	override fun getItemViewType(position: Int): Int {
		return calcLayoutId.invoke(items[position], position)
	}

	override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
		holder.setItemPosition(position)
		val binding: ViewDataBinding = holder.binding
		binding.setVariable(BR.item, items[position])
		onBind(binding, position)
		binding.executePendingBindings()
	}

	override fun getItemCount(): Int {
		return items.size
	}

	override fun onCreate(binding: ViewDataBinding, viewType: Int) {
		layoutMap[viewType]?.onCreate(binding, viewType)
	}

	override fun onBind(binding: ViewDataBinding, position: Int) {
		// The type is recomputed here instead of taken from the holder, so calcLayoutId must give
		// the same id for an item and position as when its view type was asked; otherwise another
		// layout's hook gets this binding.
		layoutMap[getItemViewType(position)]?.onBind(binding, position)
	}

	class BindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
		// The position is not stored for this holder
		fun setItemPosition(itemPosition: Int) {
		}
	}
}
