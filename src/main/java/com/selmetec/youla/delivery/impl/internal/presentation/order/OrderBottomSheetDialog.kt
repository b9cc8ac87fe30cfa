/*
 * Builds a bottom sheet dialog that lists order options. A tap on a row reaches the base dialog's
 * selectRelay through the adapter. The button dismisses the sheet and then emits Unit on
 * closeRelay, and titles are written into the layout's own text view.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.order

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.delivery.api.model.OrderBottomSheetItem
import com.selmetec.youla.delivery.impl.R
import com.selmetec.youla.design.legacy.bottomsheet.BaseBottomSheetDialog

internal class OrderBottomSheetDialog(
    context: Context,
    items: List<OrderBottomSheetItem>
) : BaseBottomSheetDialog<OrderBottomSheetItem>(context) {
    private val textView: TextView
    private val adapter: OrderBottomSheetAdapter

    /**
     * The adapter is created before setItems runs at the end of init, because setItems uses it.
     */
    init {
        val contentView = View.inflate(context, R.layout.bottom_sheet_order, null)
        textView = contentView.findViewById(R.id.text_view)
        contentView.findViewById<View>(R.id.button_view).setOnClickListener(::onButtonClick)

        val recyclerView: RecyclerView = contentView.findViewById(R.id.recycler_view)
        adapter = OrderBottomSheetAdapter(selectRelay, layoutInflater)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)

        setContentView(contentView)

        setItems(items)
    }

    private fun onButtonClick(view: View) {
        dismiss()
        closeRelay.accept(Unit)
    }

    /**
     * A full notify, so any change in size or content is redrawn.
     */
    fun setItems(items: List<OrderBottomSheetItem>) {
        adapter.setItems(items)
        adapter.notifyDataSetChanged()
    }

    override fun setTitle(textId: Int) {
        textView.text = textView.resources.getText(textId)
    }
}
