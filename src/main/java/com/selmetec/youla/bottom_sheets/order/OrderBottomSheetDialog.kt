/*
 * Builds the order bottom sheet by inflating its layout, wiring a close button and setting up an
 * order list whose row clicks go to selectRelay, then installing that view. The title and items
 * are pushed in later through setTitle and setItems.
 */
package com.selmetec.youla.bottom_sheets.order

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.bottom_sheets.BaseBottomSheetDialog
import com.selmetec.youla.core.R

class OrderBottomSheetDialog(
    context: Context
) : BaseBottomSheetDialog<OrderBottomSheetItem>(context) {

    private val textView: TextView
    private val orderBottomSheetAdapter: OrderBottomSheetAdapter

    init {
        val contentView = View.inflate(context, R.layout.bottom_sheet_order, null).also { view ->
            textView = view.findViewById(R.id.text_view)
            // dismiss is called before the Unit goes out on closeRelay, so listeners run after the
            // dismissal has been requested.
            view.findViewById<View>(R.id.button_view).setOnClickListener {
                dismiss()
                closeRelay.accept(Unit)
            }
            view.findViewById<RecyclerView>(R.id.recycler_view).apply {
                orderBottomSheetAdapter = OrderBottomSheetAdapter(selectRelay, layoutInflater)
                adapter = orderBottomSheetAdapter
                layoutManager = LinearLayoutManager(context)
            }
        }
        setContentView(contentView)
    }

    /**
     * Overrides the platform resource-id title without calling super, so the text goes into the
     * layout's own text view and not the window title.
     */
    override fun setTitle(textId: Int) {
        textView.text = textView.resources.getText(textId)
    }

    fun setItems(items: List<OrderBottomSheetItem>) {
        orderBottomSheetAdapter.setItems(items)
        orderBottomSheetAdapter.notifyDataSetChanged()
    }
}
