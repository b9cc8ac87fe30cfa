/*
 * Feeds the flat rows of a Comparison into a RecyclerView. It uses the layout resource id as the
 * view type, so onCreateViewHolder can inflate straight from the type. Clicking a header toggles
 * its section through Comparison, which returns the affected index range. That range drives a
 * ranged insert or remove notification, and then the listener is told. Each field row's ViewPager
 * is registered with the pager holder while the row is attached and withdrawn when it is detached.
 */
package ru.albenix.amru.ui.adapter.comparison

import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import ru.am.kutils.notifyItemRangeInserted
import ru.am.kutils.notifyItemRangeRemoved
import ru.albenix.amru.BR
import ru.albenix.amru.R
import ru.albenix.amru.databinding.ItemComparisonBinding
import ru.albenix.amru.databinding.ItemComparisonSectionBinding
import ru.albenix.amru.utils.inflate

class ComparisonAdapter(
        private var comparison: Comparison,
        private val columnWidth: Float,
        private val textSize: Float,
        private val sectionStateChangedListener: ComparisonSection.() -> Unit,
        private val pagerHolder: VisiblePagerHolder
) : RecyclerView.Adapter<ComparisonAdapter.Holder>() {

    interface VisiblePagerHolder {
        fun addPager(pager: ViewPager)
        fun removePager(pager: ViewPager)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): Holder {
        val binding = inflate<ViewDataBinding>(type, parent, false)
        return when {
            isSectionType(type) -> createSectionHolder(binding as ItemComparisonSectionBinding)
            else -> Holder(binding)
        }
    }

    private fun createSectionHolder(binding: ItemComparisonSectionBinding): SectionHolder {
        return SectionHolder(binding).apply {
            binding.onClick = View.OnClickListener {
                // section is set by setItem in onBindViewHolder, which runs before the row can be
                // clicked.
                changeState(section!!)
                // Also runs the state icon's own click handling.
                binding.ivStateIcon.performClick()
            }
        }
    }

    override fun onBindViewHolder(holder: Holder, itemPosition: Int) {
        // Header rows skip these variables, and only field rows receive column width, text size
        // and the white flag.
        if (!comparison.isSection(itemPosition)) {
            holder.binding.setVariable(BR.columnWidth, columnWidth)
            holder.binding.setVariable(BR.textSize, textSize)
            holder.binding.setVariable(BR.isWhite, isComparisonWhite(itemPosition))
        }
        holder.setItem(comparison.items[itemPosition])
        // Binds immediately instead of on the next frame, so the row is current before layout.
        holder.binding.executePendingBindings()
    }

    override fun onViewAttachedToWindow(holder: Holder) {
        super.onViewAttachedToWindow(holder)
        holder.binding.handlePagerIfHas { pagerHolder.addPager(it) }
    }

    override fun onViewDetachedFromWindow(holder: Holder) {
        super.onViewDetachedFromWindow(holder)
        holder.binding.handlePagerIfHas { pagerHolder.removePager(it) }
    }

    /**
     * Only field rows carry a pager, and other bindings are ignored.
     */
    inline fun ViewDataBinding.handlePagerIfHas(action: (ViewPager) -> Unit) {
        if (this is ItemComparisonBinding) {
            action(cpvItem.wcvpValue)
        }
    }

    open class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        open fun setItem(item: Any) {
            binding.setVariable(BR.item, item)
        }
    }

    class SectionHolder(binding: ItemComparisonSectionBinding) : Holder(binding) {
        var section: ComparisonSection? = null

        override fun setItem(item: Any) {
            super.setItem(item)
            section = item as ComparisonSection
        }
    }

    override fun getItemCount() = comparison.items.size

    override fun getItemViewType(position: Int) = when {
        comparison.isSection(position) -> R.layout.item_comparison_section
        else -> R.layout.item_comparison
    }

    private fun isSectionType(type: Int) = type == R.layout.item_comparison_section

    private fun changeState(section: ComparisonSection) {
        when {
            section.isExpanded -> collapse(section)
            else -> expand(section)
        }
        // Runs after the toggle, so the listener sees the section's new isExpanded value.
        sectionStateChangedListener(section)
    }

    private fun collapse(section: ComparisonSection) {
        notifyItemRangeRemoved(comparison.collapse(section))
    }

    private fun expand(section: ComparisonSection) {
        notifyItemRangeInserted(comparison.expand(section))
    }

    fun updateItems(comparison: Comparison) {
        this.comparison = comparison
        // Replaces the whole model, so every row is rebound instead of sending a ranged
        // notification.
        notifyDataSetChanged()
    }

    /**
     * Возвращает true, если строка camparisonItem с номером itemPosition должна отображаться белым фоном
     * @param itemPosition номер строки
     */
    private fun isComparisonWhite(itemPosition: Int) = computeContentMod(itemPosition, 2) == 1

    /**
     * Gives the row's offset from its own header, modulo divisor. For example, with a header at 5,
     * row 6 gives 1 (white) and row 7 gives 0, so the first row under each header is white and
     * rows alternate from there.
     */
    private fun computeContentMod(itemPosition: Int, divisor: Int): Int
            = (itemPosition - comparison.getSectionPosition(itemPosition)) % divisor
}
