/*
 * A BindingAdapter with empty hooks, the default for BindingRecyclerAdapter when no setup is
 * needed.
 */
package ru.am.kutils.adapter

import androidx.databinding.ViewDataBinding

class DummyBindingAdapter<BType : ViewDataBinding> : BindingAdapter<BType> {
    override fun onBind(binding: BType, position: Int) {
    }

    override fun onCreate(binding: BType, viewType: Int) {
    }
}
