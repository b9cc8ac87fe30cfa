package ru.am.kutils.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

/**
 * A list adapter split into making a row's view and binding a position to it; a recycled view is bound
 * again without being made anew.
 */
abstract class BindAdapter : BaseAdapter() {

    abstract fun createView(parent: ViewGroup?, position: Int): View

    abstract fun bindView(view: View?, position: Int)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: createView(parent, position)
        bindView(view, position)
        return view
    }
}
