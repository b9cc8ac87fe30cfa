/*
 * Builds a single-choice popup that lists values in a scrolling RecyclerView backed by
 * FilterSelectAdapter. The OK button reports the selected position, and the Cancel button has no
 * listener of its own. Selection state lives in the adapter's values and is read only when OK is
 * pressed. The caller gets the built Dialog and must show it.
 */
package com.selmetec.youla.features.filters

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.features.dynamic.presentation.model.SelectItem
import com.vk.libuilight.R

private fun onApplyClicked(
    adapter: FilterSelectAdapter,
    onItemsSelected: (selectedItemPosition: Int) -> Unit,
    it: View,
) {
    // Returns the position of the first selected value, or -1 when none is selected: values [a,
    // b(selected), c] give 1.
    val indexSelected = adapter.values.indexOfFirst { it.isSelected }
    onItemsSelected(indexSelected)
}

fun createFilterSelectDialog(
    context: Context,
    title: String,
    values: List<SelectItem.Value>,
    onItemsSelected: (selectedItemPosition: Int) -> Unit,
): Dialog = with(context) {
    val adapter = FilterSelectAdapter(values, false)

    val recyclerView = RecyclerView(context).apply {
        // The fixed height of 280dp keeps long lists scrolling inside the popup instead of
        // stretching it.
        layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            280.getDpToPx(),
        )

        layoutManager = LinearLayoutManager(context)

        // A 32dp vertical fading edge hints that more rows lie beyond the visible area.
        isVerticalFadingEdgeEnabled = true
        setFadingEdgeLength(32.getDpToPx())

        this.adapter = adapter
    }

    PopupComponent.Builder(this)
        .setTexts(PopupComponent.Texts(title))
        .addButton(
            PopupComponent.Button(
                text = resources.getString(R.string.ok),
                type = PopupComponent.Button.Type.PRIMARY,
                listener = {
                    onApplyClicked(adapter, onItemsSelected, it)
                },
            )
        )
        .addButton(
            PopupComponent.Button(
                text = resources.getString(R.string.cancel),
                type = PopupComponent.Button.Type.SECONDARY,
            )
        )
        .setBottomContent(PopupComponent.Content.View(recyclerView))
        .build()
}
