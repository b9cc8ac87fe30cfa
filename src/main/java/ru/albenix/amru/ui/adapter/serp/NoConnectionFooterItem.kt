/*
 * Footer FixedView that shows a "no connection" card with an action button. show and hide flip
 * isVisible and then ask the owning adapter, through fixedViewNotifier, to rebind the footer row.
 * The notifier is assigned when the item is set as footerItem of HeaderViewListAdapter. The row
 * itself stays in the list, and onBindViewHolder only toggles the card's visibility. Tapping the
 * action reports onLastCellVisible to the listener passed in.
 */
package ru.albenix.amru.ui.adapter.serp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import ru.am.design.ActionMessageView
import ru.am.kutils.setVisible
import ru.albenix.amru.R
import ru.albenix.amru.utils.LastCellVisibleListener

/**
 * Модель для view "Нет соединения с интернетом"
 */
class NoConnectionFooterItem(
        private val lastCellVisibleListener: LastCellVisibleListener,
) : FixedView() {

    /**
     * Будет ли отображена ячейка
     */
    private var isVisible = false

    /** Показать ячейку, вызывает перерисовку с ячейкой
     * @see FixedView.onBindViewHolder
     */
    fun show() {
        isVisible = true
        fixedViewNotifier.onFixedViewUpdated(HeaderViewListAdapter.VIEW_TYPE_FOOTER)
    }

    /**
     * Скрыть ячейку, вызывает перерисовку без ячейки
     */
    fun hide() {
        isVisible = false
        fixedViewNotifier.onFixedViewUpdated(HeaderViewListAdapter.VIEW_TYPE_FOOTER)
    }

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return LayoutInflater.from(parent?.context)
                .inflate(R.layout.view_no_connection, parent, false)
                .apply {
                    // The click handler is attached once, when the holder is created, and is not
                    // attached again on rebinding.
                    findViewById<ActionMessageView>(R.id.amv_no_connection)
                            .actionClickListener {
                                lastCellVisibleListener.onLastCellVisible()
                            }
                }
                .run(::Holder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?,
            position: Int) {
        // When hidden, the holder stays in place and only the card inside it is hidden.
        holder?.itemView?.findViewById<CardView>(R.id.cv_no_connection)?.setVisible(isVisible)
    }

    class Holder(itemView: View) :
            RecyclerView.ViewHolder(itemView)
}
