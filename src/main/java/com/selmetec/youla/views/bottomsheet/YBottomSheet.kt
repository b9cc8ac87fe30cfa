/*
 * A base bottom sheet dialog that inflates a layout with a header and a RecyclerView and wraps it
 * in a FrameLayout as the dialog content. The adapter reports row events into a shared
 * PublishProcessor, which callers read through events. showWithData replaces the rows and shows
 * the dialog.
 */
package com.selmetec.youla.views.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.presentation.model.YAdapterItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

open class YBottomSheet : BottomSheetDialog {

    /**
     * The same processor is handed to the adapter, so subscribers to events receive every adapter
     * event after they subscribe, with no replay of earlier ones.
     */
    private val proxySubject: PublishProcessor<UIEvent> = PublishProcessor.create()
    private val title: TextView
    private val actionsRv: RecyclerView
    private val adapter: BottomSheetAdapter

    constructor(context: Context) : super(context) {
        val sheetView = View.inflate(context, R.layout.fragment_action_bottomsheet, null)
        title = sheetView.findViewById(R.id.bottom_sheet_header_tv)
        actionsRv = sheetView.findViewById(R.id.bottom_actions_rv)
        val inflater = LayoutInflater.from(context)
        adapter = BottomSheetAdapter(inflater, proxySubject)
        actionsRv.layoutManager = LinearLayoutManager(context)
        actionsRv.adapter = adapter
        // The sheet view is placed inside a fresh FrameLayout, and that frame becomes the dialog
        // content.
        val frameLayout = FrameLayout(context)
        frameLayout.addView(sheetView)
        setContentView(frameLayout)
    }

    val events: Flowable<UIEvent>
        get() = proxySubject

    fun showWithData(data: List<YAdapterItem>) {
        adapter.setItems(data)
        // Notifying the whole data set redraws every row after the items are replaced.
        adapter.notifyDataSetChanged()
        show()
    }

    /**
     * This changes only the header text and does not show the dialog.
     */
    fun setListTitle(res: Int) {
        title.setText(res)
    }
}
