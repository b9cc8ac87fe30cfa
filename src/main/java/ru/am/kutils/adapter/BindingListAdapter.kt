/*
 * Adapts a fixed list to a list-style view through data binding, using one layout for every row.
 * createView inflates that layout, runs the creation hook and stores a BindingViewHolder in the
 * root view's tag. bindView reads the tag back, records the position, sets the item variable and
 * runs the bind hook. Both hooks are forwarded to the supplied BindingAdapter.
 */
package ru.am.kutils.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ru.am.kutils.BR

class BindingListAdapter<ItemType, BindingType : ViewDataBinding>(private val items: List<ItemType>,
                                                                  @LayoutRes private val layoutId: Int,
                                                                  private val realisation: BindingAdapter<BindingType>) : BindAdapter(), BindingAdapter<BindingType> {
    /**
     * Checked only in createView, so it must be set before views are created; views made earlier
     * get no click handler.
     */
    private var onItemClickListener: ((BindingType, Int) -> Unit)? = null


    fun setOnItemClickListener(onItemClickListener: (BindingType, Int) -> Unit): BindingListAdapter<ItemType, BindingType> {
        this.onItemClickListener = onItemClickListener
        return this
    }


    override fun createView(parent: ViewGroup?, position: Int): View {
        val viewType = getItemViewType(position)
        val binding = DataBindingUtil.inflate<BindingType>(LayoutInflater.from(parent?.context), viewType, parent, false)
        onCreate(binding, viewType)
        val result = BindingViewHolder(binding)
        if (onItemClickListener != null) {
            // Reads itemPosition at click time, so it is whatever bindView last stored for this
            // reused view.
            binding.root.setOnClickListener { onItemClickListener?.invoke(binding, result.itemPosition) }
        }
        binding.root.tag = result
        return binding.root
    }

    override fun bindView(view: View?, position: Int) {
        @Suppress("UNCHECKED_CAST")
        val result = view?.tag as BindingViewHolder<BindingType>?
        if (result != null) {
            result.itemPosition = position
            val binding = result.binding
            binding.setVariable(BR.item, items[position])
            onBind(binding, position)
            binding.executePendingBindings()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every row reports the layout id as its type, which createView passes straight to the
        // inflater.
        return layoutId
    }

    override fun getItem(position: Int): ItemType {
        return items[position]
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return 0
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
