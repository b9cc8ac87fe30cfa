/*
 * Base view holder whose subclasses fetch child views by id, cast unchecked to whatever type the
 * caller names.
 */
package ru.am.kutils.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.am.kutils.bind

abstract class BindRecyclerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @Suppress("UNCHECKED_CAST")
    protected fun <T : View> bind(id: Int): T = itemView.bind(id) as T
}
