/*
 * Action-list dialog with an optional title and description, a separator shown whenever either of
 * them is visible, a close button, and a list whose taps feed selectRelay. Title and description
 * start hidden and appear only for non-empty text, and each setter recomputes the separator. A
 * close tap dismisses and emits on closeObservable, while a row tap emits the item to
 * selectedObservable subscribers after dismissing.
 */
package com.selmetec.youla.design.legacy.bottomsheet.actions

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.design.R
import com.selmetec.youla.design.legacy.bottomsheet.BaseBottomSheetDialog

@Deprecated("Use ActionSheetComponent")
class ActionsBottomSheetDialog(context: Context) : BaseBottomSheetDialog<ActionsBottomSheetItem>(context) {
    private val titleView: TextView
    private val separatorView: View
    private val descriptionView: TextView
    private val adapter: ActionsBottomSheetAdapter

    init {
        val view = View.inflate(context, R.layout.bottom_sheet_actions, null)
        titleView = view.findViewById(R.id.text_view)
        separatorView = view.findViewById(R.id.separator_view)
        descriptionView = view.findViewById(R.id.text_view_description)
        titleView.visibility = View.GONE
        descriptionView.visibility = View.GONE
        val button = view.findViewById<Button>(R.id.button)
        button.setOnClickListener {
            dismiss()
            // Dismisses first and then emits, so close subscribers run with the dialog already
            // dismissed.
            closeRelay.accept(Unit)
        }
        val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view)
        // selectRelay serves as the Consumer, so row taps go straight to selectedObservable.
        adapter = ActionsBottomSheetAdapter(selectRelay, layoutInflater)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        setContentView(view)
    }

    private fun updateSeparatorVisibility() {
        // Example: setTitle("Share") followed by setDescription(null) leaves the title visible and
        // the description gone, so the separator shows.
        separatorView.visibility = if (titleView.visibility == View.VISIBLE || descriptionView.visibility == View.VISIBLE) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setDescription(text: String?) {
        descriptionView.text = text
        descriptionView.visibility = if (text.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        updateSeparatorVisibility()
    }

    fun setItems(items: List<ActionsBottomSheetItem>) {
        adapter.setItems(items)
        adapter.notifyDataSetChanged()
    }

    /**
     * Resolves the string resource and calls the String overload, so the title's visibility and
     * the separator stay in step.
     */
    override fun setTitle(textId: Int) = setTitle(titleView.resources.getString(textId))

    fun setTitle(text: String?) {
        titleView.text = text
        titleView.visibility = if (text.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        updateSeparatorVisibility()
    }
}
