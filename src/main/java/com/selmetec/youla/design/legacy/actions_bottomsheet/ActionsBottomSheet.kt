/*
 * Base dialog that shows a header TextView over a vertical list of actions. Subclasses supply the
 * click listener, may replace the adapter, and then fill title and the adapter's actions. Views
 * are inflated and attached in the constructor, but the adapter is only created and connected when
 * the dialog's onCreate runs.
 */
package com.selmetec.youla.design.legacy.actions_bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.design.R
import com.selmetec.youla.design.component.DefaultBottomSheetDialog

@Deprecated("Use ActionSheetComponent")
abstract class ActionsBottomSheet<T>(context: Context): DefaultBottomSheetDialog(context){
    protected val title: TextView
    private val actionsView: RecyclerView

    /**
     * getActionAdapter() runs on first use, after construction, so an override and the
     * clickListener it reads see the subclass properties initialized.
     */
    protected val adapter: ActionsAdapter<T> by lazy { getActionAdapter() }

    init {
        val inflatedView = View.inflate(context, R.layout.fragment_action_bottomsheet, null)

        title = inflatedView.findViewById(R.id.bottom_sheet_header_tv)
        actionsView = inflatedView.findViewById(R.id.bottom_actions_rv)

        actionsView.layoutManager = LinearLayoutManager(this.context)

        val contentView = FrameLayout(context)
        contentView.addView(inflatedView)
        setContentView(contentView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first read of the lazy adapter, so getActionAdapter runs here; a subclass
        // that reads adapter earlier triggers that creation itself.
        actionsView.adapter = adapter
    }

    abstract val clickListener: ActionClickListener<T>?

    open fun getActionAdapter(): ActionsAdapter<T> = ActionsAdapter(clickListener)
}
