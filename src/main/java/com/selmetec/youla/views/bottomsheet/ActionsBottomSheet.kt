package com.selmetec.youla.views.bottomsheet

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Wraps the inflated layout in a FrameLayout before making it the dialog content.
 */
abstract class ActionsBottomSheet<T : Any>(context: Context) : BottomSheetDialog(context) {
    private val actionsRv: RecyclerView
    protected val title: TextView
    protected val adapter: ActionsAdapter<T>

    init {
        val view = View.inflate(context, R.layout.fragment_action_bottomsheet, null)
        title = view.findViewById(R.id.bottom_sheet_header_tv)
        actionsRv = view.findViewById(R.id.bottom_actions_rv)
        adapter = getActionAdapter()
        actionsRv.adapter = adapter
        actionsRv.layoutManager = LinearLayoutManager(getContext())
        setContentView(FrameLayout(context).apply {
            this.addView(view)
        })
    }

    /**
     * Override to supply an adapter subclass. It is called once, from init.
     */
    open fun getActionAdapter() = ActionsAdapter(clickListener)

    abstract val clickListener: ActionClickListener<T>?

}
