/*
 * Shows a year list inside an AlertDialog and reports the centered year when OK is pressed.
 * onCreateDialog reads its settings from the arguments written by newInstance and leaves list
 * setup to initPicker until the dialog is shown. A scroll listener calls updateSelection whenever
 * the snapped row changes. updateSelection highlights that row and stores its year in
 * selectedYear, which the positive button reads.
 */
package com.selmetec.youla.design.component.year_picker

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.design.R

class YearPickerDialog : DialogFragment() {
    private var title: String? = null
    private var selectedYear: String? = null
    private var parentPosition: Int = 0
    private var items: List<String> = emptyList()
    /**
     * Kept only in this field, not in the arguments, so it is supplied through
     * setOnPositiveClickListener after construction.
     */
    private var positiveClickListener: OnPositiveClickListener? = null
    /**
     * Last snapped view handled by the scroll listener, used to skip updateSelection while the
     * same row stays centered.
     */
    private var centeredView: View? = null
    private var adapter: YearPickerAdapter? = null

    interface OnPositiveClickListener {
        fun onPositiveClick(position: Int, item: String)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bundle = requireArguments()
        // Read from the arguments on every dialog creation, so selectedYear starts from the value
        // given to newInstance, not from earlier scrolling.
        title = bundle.getString("title")
        selectedYear = bundle.getString("selected_year")
        parentPosition = bundle.getInt("parent_position")
        items = bundle.getStringArrayList("items") ?: emptyList()

        val dialogView = layoutInflater.inflate(R.layout.picker_view, null)
        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.picker)

        // OK passes parentPosition unchanged, together with the year last stored by
        // updateSelection, or an empty string if selectedYear is still null.
        val dialog = AlertDialog.Builder(requireContext(), R.style.YAlertDialog)
            .setView(dialogView)
            .setTitle(title)
            .setPositiveButton(getString(com.selmetec.youla.base.design_resources.R.string.ok)) { _, _ ->
                parentPosition.let { pos ->
                    positiveClickListener?.onPositiveClick(pos, selectedYear ?: "")
                }
            }
            .setNegativeButton(getString(com.selmetec.youla.base.design_resources.R.string.cancel_)) { dialog, _ ->
                dialog.dismiss()
            }
            .create()

        dialog.setOnShowListener {
            initPicker(recyclerView)
        }

        return dialog
    }

    private fun initPicker(recyclerView: RecyclerView) {
        val yearList = items

        adapter = YearPickerAdapter(yearList).apply {
            onItemClickListener = { position ->
                smoothScrollToItem(recyclerView, position)
            }
        }
        val layoutManager = CenterZoomLayoutManager(requireContext())
        val snapHelper = SmoothSnapHelper(requireContext())

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        snapHelper.attachToRecyclerView(recyclerView)

        // Starts at the given year, or at the last item when none was given: items ["2020",
        // "2021", "2022"] with no year start at index 2.
        selectedYear?.let {
            recyclerView.scrollToPosition(yearList.indexOf(it))
        } ?: run {
            recyclerView.scrollToPosition(yearList.size - 1)
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops, the snapped row is applied again even if onScrolled
                // already handled it, so the resting row always ends up selected and recorded.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val snapView = snapHelper.findSnapView(layoutManager)
                    snapView?.let {
                        updateSelection(layoutManager, it)
                        centeredView = it
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val snapView = snapHelper.findSnapView(layoutManager)
                // Work happens only when the centered row changes, so the highlight follows the
                // center during a fling without redoing it on every pixel.
                if (snapView != null && snapView != centeredView) {
                    updateSelection(layoutManager, snapView)
                    centeredView = snapView
                }
            }
        })
    }

    private fun smoothScrollToItem(recyclerView: RecyclerView, position: Int) {
        recyclerView.smoothScrollToPosition(position)
    }

    private fun updateSelection(layoutManager: RecyclerView.LayoutManager, centeredView: View) {
        // Visits only attached children and sets isSelected on each year TextView, true for the
        // centered row and false for the rest, clearing the old highlight.
        for (i in 0 until layoutManager.childCount) {
            layoutManager.getChildAt(i)?.let { child ->
                child.findViewById<TextView>(R.id.year)?.isSelected = (child == centeredView)
            }
        }
        val position = layoutManager.getPosition(centeredView)
        // Out-of-range positions are skipped, leaving selectedYear at its previous value.
        if (position >= 0) {
            adapter?.let { adapter ->
                if (position < adapter.itemCount) {
                    selectedYear = adapter.getItem(position)
                }
            }
        }
    }

    fun setOnPositiveClickListener(listener: OnPositiveClickListener) {
        this.positiveClickListener = listener
    }

    companion object {
        fun newInstance(
            title: String,
            selectedYear: String?,
            parentPosition: Int,
            items: List<String>
        ): YearPickerDialog {
            // Settings go into the arguments Bundle, which is where onCreateDialog reads them.
            // Items are copied into an ArrayList because putStringArrayList takes that type.
            return YearPickerDialog().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("selected_year", selectedYear)
                    putInt("parent_position", parentPosition)
                    putStringArrayList("items", ArrayList(items))
                }
            }
        }
    }
}
