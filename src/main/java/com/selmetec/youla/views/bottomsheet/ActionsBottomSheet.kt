/*
 * Base bottom-sheet dialog that builds a header and a vertical action list in its constructor, but
 * attaches the adapter only in onCreate. Subclasses supply clickListener and may override
 * getActionAdapter. Because the adapter is lazy, the listener is first read on first use of the
 * adapter, not during construction.
 */
package com.selmetec.youla.views.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class ActionsBottomSheet<T : Any>(context: Context) : BottomSheetDialog(context) {
    private val actionsRv: RecyclerView
    protected val title: TextView
    /**
     * Lazy, so that getActionAdapter and the abstract clickListener are not read from the base
     * constructor, when subclass properties are not yet initialized.
     */
    protected val adapter: ActionsAdapter<T> by lazy { getActionAdapter() }

    init {
        val view = View.inflate(context, R.layout.fragment_action_bottomsheet, null)
        title = view.findViewById(R.id.bottom_sheet_header_tv)
        actionsRv = view.findViewById(R.id.bottom_actions_rv)
        actionsRv.layoutManager = LinearLayoutManager(getContext())
        setContentView(FrameLayout(context).apply {
            this.addView(view)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first read of adapter triggers getActionAdapter here.
        actionsRv.adapter = adapter
    }

    /**
     * Override to supply an adapter subclass. It is called once, on first use of adapter.
     */
    open fun getActionAdapter() = ActionsAdapter(clickListener)

    abstract val clickListener: ActionClickListener<T>?

}
