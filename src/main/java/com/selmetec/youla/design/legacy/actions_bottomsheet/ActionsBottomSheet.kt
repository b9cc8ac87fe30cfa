package com.selmetec.youla.design.legacy.actions_bottomsheet

import android.content.Context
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

    protected val adapter: ActionsAdapter<T>

    /**
     * getActionAdapter() runs here, inside the constructor, so an override and the clickListener
     * it reads run before subclass property initializers.
     */
    init {
        val inflatedView = View.inflate(context, R.layout.fragment_action_bottomsheet, null)

        title = inflatedView.findViewById(R.id.bottom_sheet_header_tv)
        actionsView = inflatedView.findViewById(R.id.bottom_actions_rv)

        adapter = getActionAdapter()

        // The adapter is attached once; later clickListener changes must go through
        // adapter.clickListener.
        actionsView.adapter = adapter
        actionsView.layoutManager = LinearLayoutManager(this.context)

        val contentView = FrameLayout(context)
        contentView.addView(inflatedView)
        setContentView(contentView)
    }

    abstract val clickListener: ActionClickListener<T>?

    open fun getActionAdapter(): ActionsAdapter<T> = ActionsAdapter(clickListener)
}
