/*
 * Builds a bottom sheet dialog with a close button, an optional title and a list of selectable
 * rows. The list adapter gets selectRelay from the base dialog as its consumer, so tapping a row
 * passes that row's payload there. The close button dismisses the dialog and then emits on
 * closeRelay. Callers fill the sheet through setItems and setTitle after construction.
 */
package com.selmetec.youla.design.legacy.bottomsheet.selector

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.design.R
import com.selmetec.youla.design.legacy.bottomsheet.BaseBottomSheetDialog
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecorator

@Deprecated("Use BottomSheetComponent")
public class SelectorBottomSheetDialog<T : Any>(
    context: Context
) : BaseBottomSheetDialog<T>(context) {

    private val titleView: TextView
    private val adapter: SelectorBottomSheetAdapter<T>

    init {
        val rootView = View.inflate(context, R.layout.bottom_sheet_selector, null)

        titleView = rootView.findViewById(R.id.text_view)
        // Hidden until setTitle receives non-empty text.
        titleView.visibility = View.GONE

        rootView.findViewById<ImageView>(R.id.close_iv).setOnClickListener(::onCloseClick)

        val recyclerView = rootView.findViewById<RecyclerView>(R.id.recycler_view)
        adapter = SelectorBottomSheetAdapter(selectRelay, layoutInflater)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Tells RecyclerView that its own size does not change with the adapter's content.
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(
            DividerItemDecorator(
                com.selmetec.youla.base.design_resources.R.drawable.layer_divider_horizontal_offset_16
            )
        )

        setContentView(rootView)
    }

    private fun onCloseClick(view: View) {
        dismiss()
        closeRelay.accept(Unit)
    }

    fun setItems(items: List<SelectorBottomSheetItem<T>>) {
        adapter.setItems(items)
    }

    fun setTitle(text: String?) {
        titleView.text = text
        // Null and empty text both hide the title, so setTitle("") leaves it GONE.
        titleView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
