/*
 * Binder for the publish switch row that only passes the click listener, which may be null, to the
 * layout's clickListener variable.
 */
package ru.albenix.amru.ui.fragments.carprice

import androidx.databinding.ViewDataBinding
import ru.albenix.amru.BR

class PublishSwitchAdapter(
    val clickListener: TreeViewAdapter.OnItemClickListener?
): TreeViewAdapter.TreeViewNodeAdapter<ViewDataBinding>() {
    override fun onBind(binding: ViewDataBinding, position: Int) {
        binding.setVariable(BR.clickListener, clickListener)
    }
}
