/*
 * Bottom-sheet dialog listing categories, each row showing a title and an icon loaded through
 * ImageLoaderProvider. The constructor builds everything: the inflated layout gets a vertical
 * list, an optional divider and a close button. Tapping a row passes its Category to selectRelay,
 * and the close button dismisses the dialog and then signals closeRelay; both relays are inherited
 * from BaseBottomSheetDialog. Callers fill or refresh the list through setItems.
 */
package com.selmetec.youla.views.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.bottom_sheets.BaseBottomSheetDialog
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.presentation.model.YAdapterItem
import io.reactivex.functions.Consumer

class CategoriesBottomSheet(
    context: Context,
    imageLoader: ImageLoaderProvider
) : BaseBottomSheetDialog<YAdapterItem.Category>(context) {

    private val adapter: CategoriesBottomSheetAdapter

    init {
        val view = View.inflate(context, R.layout.bottom_sheet_categories, null)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)

        adapter = CategoriesBottomSheetAdapter(
            selectRelay,
            imageLoader,
            layoutInflater
        )

        // Dismiss runs before closeRelay emits, so subscribers are notified after the sheet is
        // already dismissed.
        view.findViewById<ImageView>(R.id.closeImageView).setOnClickListener {
            dismiss()
            closeRelay.accept(Unit)
        }

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The decoration is added only if the drawable resolves; if it is null, the list gets no
        // divider at all.
        ContextCompat.getDrawable(context, R.drawable.divider_horizontal_offset_72)?.let {
            val dividerDecoration = DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
            dividerDecoration.setDrawable(it)
            recyclerView.addItemDecoration(dividerDecoration)
        }

        setContentView(view)
    }

    /**
     * Replaces the entire list shown in the sheet.
     */
    fun setItems(items: List<YAdapterItem.Category>) {
        adapter.setItems(items)
    }

    private class CategoriesBottomSheetAdapter(
        private val consumer: Consumer<YAdapterItem.Category>,
        private val imageLoader: ImageLoaderProvider,
        private val layoutInflater: LayoutInflater
    ) : RecyclerView.Adapter<CategoriesBottomSheetViewHolder>() {

        /**
         * The adapter's own copy: setItems clears and refills it, so later changes to a passed
         * list do not show.
         */
        private val items = ArrayList<YAdapterItem.Category>()

        fun setItems(items: List<YAdapterItem.Category>) {
            this.items.clear()
            this.items.addAll(items)
            // Redraws every row; no diffing is done.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): CategoriesBottomSheetViewHolder {
            return CategoriesBottomSheetViewHolder(
                consumer,
                imageLoader,
                layoutInflater.inflate(R.layout.bottom_sheet_categories_item, parent, false)
            )
        }

        override fun onBindViewHolder(holder: CategoriesBottomSheetViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    private class CategoriesBottomSheetViewHolder(
        private val consumer: Consumer<YAdapterItem.Category>,
        private val imageLoader: ImageLoaderProvider,
        view: View
    ) : RecyclerView.ViewHolder(view) {

        private val titleTextView = view.findViewById<TextView>(R.id.title_tv)
        private val iconImageView = view.findViewById<ImageView>(R.id.icon_iv)

        fun bind(item: YAdapterItem.Category) {
            titleTextView.text = item.category.title

            // A load is started on every bind, including for recycled holders.
            imageLoader.loadImage(iconImageView, item.category.iconUrl)

            // Set again on every bind, so a recycled holder emits the item it now shows, not a
            // previous one.
            itemView.setOnClickListener { consumer.accept(item) }
        }
    }
}
