/*
 * Builds a generic selector bottom sheet: it inflates the layout, hides the title until one is
 * set, and wires a close icon and a divided list whose row taps send payloads to selectRelay.
 * Callers fill the list with setItems and may set or clear the title with setTitle.
 */
package com.selmetec.youla.bottom_sheets.selector

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.bottom_sheets.BaseBottomSheetDialog
import com.selmetec.youla.core.R

class SelectorBottomSheetDialog<P>(
    context: Context
) : BaseBottomSheetDialog<P>(context) {

    private val textView: TextView
    private val selectorBottomSheetAdapter: SelectorBottomSheetAdapter<P>

    init {
        val contentView = View.inflate(context, R.layout.bottom_sheet_selector, null).also { view ->
            textView = view.findViewById(R.id.text_view)
            // Hidden by default so that a sheet without a title takes no space.
            textView.visibility = View.GONE
            view.findViewById<ImageView>(R.id.close_iv).setOnClickListener {
                dismiss()
                closeRelay.accept(Unit)
            }
            view.findViewById<RecyclerView>(R.id.recycler_view).apply {
                selectorBottomSheetAdapter = SelectorBottomSheetAdapter(selectRelay, layoutInflater)
                adapter = selectorBottomSheetAdapter
                layoutManager = LinearLayoutManager(context)

                // The divider is added only if the drawable resolves; if it is null, the list has
                // no separators.
                ContextCompat.getDrawable(context, R.drawable.divider_horizontal_offset_16)?.let { drawable ->
                    addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                        setDrawable(drawable)
                    })
                }
            }
        }
        setContentView(contentView)
    }

    fun setItems(items: List<SelectorBottomSheetItem<P>>) {
        selectorBottomSheetAdapter.setItems(items)
    }

    /**
     * Null or empty text hides the view again, so setTitle("") after setTitle("Sort") collapses
     * it.
     */
    fun setTitle(text: String?) {
        textView.text = text
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
