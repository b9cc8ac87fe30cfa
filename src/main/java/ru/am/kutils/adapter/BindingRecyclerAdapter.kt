/*
 * Shows a mutable list in a RecyclerView with one data-bound layout per row, and gets diffed list
 * replacement from UpdatableAdapter. The layout id doubles as the view type, so onCreateViewHolder
 * inflates it directly and then runs the creation hook. onBindViewHolder sets the layout's item
 * variable and runs the bind hook. Both hooks go to the supplied BindingAdapter, which does
 * nothing by default.
 */
package ru.am.kutils.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ru.am.kutils.BR

open class BindingRecyclerAdapter<ItemType, BindingType : ViewDataBinding> @JvmOverloads constructor(
		items: MutableList<ItemType>,
		@LayoutRes private val layoutId: Int,
		private val realisation: BindingAdapter<BindingType> = DummyBindingAdapter()
) : UpdatableAdapter<ItemType, BindingRecyclerAdapter.BindingViewHolder<BindingType>>(items), BindingAdapter<BindingType> {

	var onItemClickListener: ((BindingType, Int) -> Unit)? = null

	fun setItemClickListener(onItemClickListener: (BindingType, Int) -> Unit): BindingRecyclerAdapter<ItemType, BindingType> {
		this.onItemClickListener = onItemClickListener
		return this
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<BindingType> {
		val binding = DataBindingUtil.inflate<BindingType>(LayoutInflater.from(parent.context), viewType, parent, false)
		onCreate(binding, viewType)
		val result = BindingViewHolder(binding)
		// The listener is read only when a holder is created, so a listener set later reaches only
		// holders made afterwards.
		if (onItemClickListener != null) {
			binding.root.setOnClickListener {
				// Read when clicked rather than when bound, so the position stays current after
				// moves; NO_POSITION, such as for a holder being removed, is ignored.
				val position = result.adapterPosition
				if (position != RecyclerView.NO_POSITION) onItemClickListener?.invoke(binding, position)
			}
		}
		return result
	}

	override fun getItemViewType(position: Int): Int {
		return layoutId
	}

	override fun onBindViewHolder(holder: BindingViewHolder<BindingType>, position: Int) {
		// The stored position is set before the view can be clicked with its
		// new data.
		holder.itemPosition = position
		val binding: BindingType = holder.binding
		binding.setVariable(BR.item, items[position])
		onBind(binding, position)
		// Applies the new values now rather than on the next frame, so the row is measured with
		// its own data.
		binding.executePendingBindings()
	}

	override fun getItemCount(): Int {
		return items.size
	}

	override fun onBind(binding: BindingType, position: Int) {
		realisation.onBind(binding, position)
	}

	override fun onCreate(binding: BindingType, viewType: Int) {
		realisation.onCreate(binding, viewType)
	}

	class BindingViewHolder<BType : ViewDataBinding>(val binding: BType) : RecyclerView.ViewHolder(binding.root) {
		var itemPosition: Int = 0
	}
}
