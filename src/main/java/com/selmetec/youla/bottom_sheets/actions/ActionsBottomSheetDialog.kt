/*
 * Builds a bottom sheet that lists selectable actions under an optional title and description.
 * Tapped rows reach selectRelay through the adapter. The button dismisses the sheet and then emits
 * on closeRelay; both relays come from BaseBottomSheetDialog. The title and description stay
 * hidden until they are given non-empty text.
 */
package com.selmetec.youla.bottom_sheets.actions

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.bottom_sheets.BaseBottomSheetDialog
import com.selmetec.youla.core.R

class ActionsBottomSheetDialog(context: Context) : BaseBottomSheetDialog<ActionsBottomSheetItem>(context) {
    private val textView: TextView
    private val textViewDescription: TextView
    private val actionsBottomSheetAdapter: ActionsBottomSheetAdapter

    init {
        @SuppressLint("InflateParams")
        val view = View.inflate(context, R.layout.bottom_sheet_actions, null)

        textView = view.findViewById(R.id.text_view)
        // Hidden by default, so a sheet without a title or description leaves no space for them.
        textView.visibility = View.GONE
        textViewDescription = view.findViewById(R.id.text_view_description)
        textViewDescription.visibility = View.GONE

        view.findViewById<Button>(R.id.button).setOnClickListener {
            // Dismisses before emitting, so observers of closeRelay see the sheet already closing.
            dismiss()
            closeRelay.accept(Unit)
        }

        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        actionsBottomSheetAdapter = ActionsBottomSheetAdapter(selectRelay, layoutInflater)
        recyclerView.adapter = actionsBottomSheetAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)

        setContentView(view)
    }

    override fun setTitle(textId: Int) {
        // Resolves the string and routes it through setTitle(String?), so the same empty-text
        // visibility rule applies.
        val textView = textView.resources.getText(textId).toString()
        setTitle(textView)
    }

    fun setItems(items: List<ActionsBottomSheetItem>) {
        actionsBottomSheetAdapter.setItems(items)
        // Needed because the adapter's setItems does not notify the list itself.
        actionsBottomSheetAdapter.notifyDataSetChanged()
    }

    fun setTitle(text: String?) {
        textView.text = text
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setDescription(text: String?) {
        textViewDescription.text = text
        textViewDescription.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
