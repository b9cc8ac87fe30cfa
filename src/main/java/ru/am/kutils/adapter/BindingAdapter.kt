/*
 * Hooks an adapter calls once for each newly inflated binding and again on every bind.
 */
package ru.am.kutils.adapter

import androidx.databinding.ViewDataBinding

interface BindingAdapter<BType : ViewDataBinding> {
    fun onBind(binding: BType, position: Int)
    fun onCreate(binding: BType, viewType: Int)
}
