/*
 * Turns a bind lambda into a BindingAdapter whose creation hook does nothing; crossinline lets the
 * anonymous object call it.
 */
package ru.am.kutils.adapter

import androidx.databinding.ViewDataBinding

inline fun <T : ViewDataBinding> viewAdapter(crossinline onBind: (T, Int) -> Unit) =
		object : BindingAdapter<T> {
			override fun onBind(binding: T, position: Int) {
				onBind(binding, position)
			}

			override fun onCreate(binding: T, viewType: Int) {
			}

		}
