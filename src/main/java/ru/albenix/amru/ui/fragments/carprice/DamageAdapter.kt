/*
 * Passes the shared click listener into each damage row's clickListener binding variable; the
 * position is not used.
 */
package ru.albenix.amru.ui.fragments.carprice

import androidx.databinding.ViewDataBinding
import ru.albenix.amru.BR

class DamageAdapter(
    val clickListener: TreeViewAdapter.OnItemClickListener?
) : TreeViewAdapter.TreeViewNodeAdapter<ViewDataBinding>() {
    override fun onBind(binding: ViewDataBinding, position: Int) {
        binding.setVariable(BR.clickListener, clickListener)
    }
}
