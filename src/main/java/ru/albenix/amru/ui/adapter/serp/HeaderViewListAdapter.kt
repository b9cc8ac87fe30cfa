/*
 * Wraps another RecyclerView adapter and adds an optional header row at position 0 and an optional
 * footer row at the last position, each supplied as a FixedView. When a header is set, positions
 * from the wrapped adapter are shifted by one, and getItemCount adds one row for each fixed view
 * that is present. Change events from the wrapped adapter reach RecyclerView through
 * adapterObserver with shifted positions. Fixed views ask for a rebind of their own row through
 * onFixedViewUpdated, since this adapter sets itself as their notifier.
 */
package ru.albenix.amru.ui.adapter.serp

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * [RecyclerView.Adapter] который позволяет установить в [RecyclerView] заголовок в виде [FixedView]
 */
class HeaderViewListAdapter(
        val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        FixedViewNotifier {

    /**
     * Relays the wrapped adapter's notifications with each start position shifted by the header
     * offset. For example, with a header set, an insert at inner position 0 is announced at outer
     * position 1.
     */
    private val adapterObserver: RecyclerView.AdapterDataObserver =
            object : RecyclerView.AdapterDataObserver() {

                override fun onChanged() {
                    notifyDataSetChanged()
                }

                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                    notifyItemRangeChanged(getPosition(positionStart), itemCount)
                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    notifyItemRangeRemoved(getPosition(positionStart), itemCount)
                }

                override fun onItemRangeChanged(positionStart: Int, itemCount: Int,
                        payload: Any?) {
                    notifyItemRangeChanged(getPosition(positionStart), itemCount)
                }

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    notifyItemRangeInserted(getPosition(positionStart), itemCount)
                }

                override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                    for (i in 0 until itemCount) {
                        // The move is reported one item at a time, with both ends offset by i.
                        // With a header set, moving 2 items from inner 2 to inner 5 gives the
                        // moves 3→6 and 4→7.
                        notifyItemMoved(getPosition(fromPosition) + i, getPosition(toPosition) + i)
                    }
                }
            }

    /**
     * Шапка списка
     */
    var headerItem: FixedView? = null
        set(value) {
            // The old value decides whether row 0 is announced as an insert (there was no header
            // before) or as a change (one header replaced another).
            val old = field
            field = value
            if (field != null) {
                field?.fixedViewNotifier = this
                if (old == null) notifyItemInserted(0) else notifyItemChanged(0)
            } else {
                field?.fixedViewNotifier = null
                if (old != null) notifyItemRemoved(0)
            }
        }

    /**
     * Подвал списка
     */
    var footerItem: FixedView? = null
        set(value) {
            field = value
            if (field != null) {
                field?.fixedViewNotifier = this
                // The field is already assigned here, so itemCount includes the footer and
                // itemCount - 1 is the footer's own row.
                notifyItemInserted(itemCount - 1)
            } else {
                field?.fixedViewNotifier = null
                notifyItemRemoved(itemCount)
            }
        }

    /**
     * Maps an inner position to an outer one: inner 0 becomes 1 when a header is set and stays 0
     * when it is not.
     */
    private fun getPosition(current: Int): Int = current + (if (headerItem != null) 1 else 0)

    /**
     * The notification is sent only when the matching fixed view is currently set; any other view
     * type is ignored.
     */
    override fun onFixedViewUpdated(viewType: Int) {
        when {
            viewType == VIEW_TYPE_HEADER
                && headerItem != null -> updateHeader()

            viewType == VIEW_TYPE_FOOTER
                && footerItem != null -> updateFooter()
        }
    }

    /**
     * Обновление шапки
     */
    fun updateHeader() {
        notifyItemChanged(0)
    }

    /**
     * Обновление подвала
     */
    fun updateFooter() {
        notifyItemChanged(itemCount - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup,
            viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        // The `!!` throws if a header or footer view type is requested after that fixed view was
        // cleared.
        VIEW_TYPE_HEADER -> headerItem?.onCreateViewHolder(parent)!!
        VIEW_TYPE_FOOTER -> footerItem?.onCreateViewHolder(parent)!!
        else -> adapter.createViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // Wrapped items are bound at their inner position, which is the outer position minus
            // the header offset.
            VIEW_TYPE_HEADER -> headerItem?.onBindViewHolder(holder, position)
            VIEW_TYPE_FOOTER -> footerItem?.onBindViewHolder(holder, position)
            else -> adapter.onBindViewHolder(holder, position - getPosition(0))
        }
    }

    /**
     * The header is checked first. With only a footer and an empty wrapped adapter, position 0 is
     * the footer. Every wrapped item reports type 0, so adapter.createViewHolder always receives
     * 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 && headerItem != null -> VIEW_TYPE_HEADER

            position == itemCount - 1 && footerItem != null -> VIEW_TYPE_FOOTER

            else -> 0
        }
    }

    override fun getItemCount(): Int {
        var result = adapter.itemCount

        headerItem?.let { result += 1 }
        footerItem?.let { result += 1 }

        return result
    }

    /**
     * Each outer registration also attaches adapterObserver to the wrapped adapter, and
     * unregistering mirrors this. Forwarding therefore works only while RecyclerView observes this
     * adapter.
     */
    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.registerAdapterDataObserver(observer)
        adapter.registerAdapterDataObserver(adapterObserver)
    }

    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.unregisterAdapterDataObserver(observer)
        adapter.unregisterAdapterDataObserver(adapterObserver)
    }

    companion object {

        /**
         * These types are kept apart from the 0 used for every wrapped item.
         */
        const val VIEW_TYPE_HEADER = 1
        const val VIEW_TYPE_FOOTER = 2
    }
}
