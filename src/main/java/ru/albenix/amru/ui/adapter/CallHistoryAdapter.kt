/*
 * RecyclerView adapter over an in-memory copy of the call records. A removed set marks swiped
 * records, and getItemViewType turns each marked row into the deleted layout, so removal and
 * restore only need notifyItemChanged. removeForeverIfHas deletes every marked record from the
 * repository and from the list. update moves a new record to the top.
 */
package ru.albenix.amru.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ru.am.kutils.sugar.Action
import ru.albenix.amru.R
import ru.albenix.amru.databinding.ItemCallHistoryBinding
import ru.albenix.amru.databinding.ItemCallHistoryDeletedBinding
import ru.albenix.amru.db.repositories.CallHistoryRepository
import ru.albenix.amru.db.repositories.models.CallRecord
import ru.albenix.amru.utils.swipetodismiss.RemoveAbleAdapter

/**
 * The call history, newest call first. A swiped row turns into a "deleted" row, which a tap
 * restores; the record leaves the list and the database only in removeForeverIfHas.
 */
class CallHistoryAdapter(
    records: List<CallRecord>,
    val itemClickAction: Action<CallRecord>,
    val phoneClickAction: Action<CallRecord>,
    private val repository: CallHistoryRepository
) : RecyclerView.Adapter<CallHistoryAdapter.ItemHolder>(), RemoveAbleAdapter {

    /**
     * A fresh sorted copy, so changes here never touch the list passed in. For example, records
     * with call times 5, 9 and 7 are kept as 9, 7, 5.
     */
    private val items: MutableList<CallRecord> = records.sortedByDescending { it.lastCallTime }.toMutableList()

    /**
     * Records swiped away and not yet deleted for good.
     */
    private val removed: MutableSet<CallRecord> = LinkedHashSet()

    class ItemHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        lateinit var holdingItem: CallRecord
    }

    override fun getItemCount(): Int = items.size

    /**
     * Because the type follows the removal state, notifyItemChanged after remove or restore makes
     * RecyclerView rebind the row with the other layout.
     */
    override fun getItemViewType(position: Int): Int =
        if (isRemoved(position)) TYPE_DELETED else TYPE_RECORD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_DELETED) {
            val holder = ItemHolder(ItemCallHistoryDeletedBinding.inflate(inflater, parent, false))
            // A tap on a deleted row brings the record back.
            holder.itemView.setOnClickListener { restore(holder.holdingItem) }
            holder
        } else {
            val holder = ItemHolder(ItemCallHistoryBinding.inflate(inflater, parent, false))
            holder.itemView.setOnClickListener(CallHistoryItemClickListener(holder, this))
            // findViewById returns null when the row layout has no iv_phone; then only the
            // whole-row click is set.
            holder.itemView.findViewById<View?>(R.id.iv_phone)
                ?.setOnClickListener(CallHistoryPhoneClickListener(holder, this))
            holder
        }
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val record = items[position]
        // Stored so the click listeners, created once per holder, act on whichever record the
        // holder shows now.
        holder.holdingItem = record
        when (val binding = holder.binding) {
            is ItemCallHistoryBinding -> binding.setItem(record)
            is ItemCallHistoryDeletedBinding -> binding.setItem(record)
        }
        holder.binding.executePendingBindings()
    }

    override fun remove(position: Int) {
        // Out-of-range positions are ignored rather than throwing.
        if (position !in items.indices) return
        removed.add(items[position])
        notifyItemChanged(position)
    }

    override fun removeForeverIfHas() {
        if (removed.isEmpty()) return
        // Repository deletes run first, then the list loses the same records. For example, items
        // [A, B, C] with B marked end as [A, C] after one delete call.
        removed.forEach { repository.delete(it) }
        items.removeAll(removed)
        removed.clear()
        // The whole list is refreshed since several rows may vanish at once.
        notifyDataSetChanged()
    }

    override fun isRemoved(position: Int): Boolean =
        position in items.indices && items[position] in removed

    /**
     * Puts the saved record at the top, replacing the older entry for the same advert.
     */
    fun update(record: CallRecord) {
        // For example, a new call for an advert already listed at position 3 drops that row and
        // shows the new record at position 0.
        items.removeAll { it.advertId == record.advertId }
        items.add(0, record)
        notifyDataSetChanged()
    }

    private fun restore(record: CallRecord) {
        // Only a marked record is restored; a second tap finds nothing to remove and does nothing.
        if (removed.remove(record)) {
            val position = items.indexOf(record)
            // indexOf is -1 when the record has left items, for example after update replaced it;
            // then no row is refreshed.
            if (position >= 0) notifyItemChanged(position)
        }
    }

    private companion object {
        const val TYPE_RECORD = 0
        const val TYPE_DELETED = 1
    }
}
