/*
 * Collects entries, each an icon, a title and a click handler, through chained calls, then builds
 * a Material bottom sheet that shows a title line above a vertical list of those entries. item and
 * title each return the builder itself, so they can be chained before createDialog. Entries keep
 * the order in which they were added. createDialog only sets the content view and returns the
 * dialog, so the caller must show it.
 */
package ru.albenix.amru.ui.dialog

import androidx.databinding.ViewDataBinding
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog

import ru.am.kutils.ObjectInitializers
import ru.am.kutils.adapter.BindingRecyclerAdapter
import ru.am.kutils.getColorCompat
import ru.am.kutils.setPaddingRes
import ru.albenix.amru.R

class BottomSheetListBuilder {
    private val items: ArrayList<Item> = ArrayList()
    /**
     * String resource for the header text, set by title. createDialog reads it when it builds the
     * view, so title must be called before createDialog.
     */
    private var titleId: Int = 0
    
    data class Item(@param:DrawableRes val iconId: Int, @param:StringRes val titleId: Int, val clickListener: () -> Unit)


    fun item(@DrawableRes iconId: Int, @StringRes titleId: Int, clickListener: () -> Unit) = also {
        items.add(Item(iconId, titleId, clickListener))
    }

    fun title(@StringRes titleId: Int) = also {
        this@BottomSheetListBuilder.titleId = titleId
    }

    fun createDialog(context: Context): BottomSheetDialog {
        val dialog = BottomSheetDialog(context)
        // The root is a vertical linear layout with the header text above the list. The header has
        // the fixed big view height, and the list wraps its content.
        dialog.setContentView(ObjectInitializers.linearLayout(context,
            TextView(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.resources.getDimensionPixelSize(R.dimen.view_height_big))
                gravity = Gravity.CENTER_VERTICAL
                setText(titleId)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.default_text_size_big))
                setTextColor(context.getColorCompat(R.color.t_secondary))
                setPaddingRes(0, R.dimen.default_padding)
            },
            RecyclerView(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPaddingRes(R.dimen.default_padding_small, 0)
                layoutManager = LinearLayoutManager(context)
                // Rows come from the entries collected in items, each bound with the
                // item_bottom_sheet layout.
                adapter = BindingRecyclerAdapter<Item, ViewDataBinding>(items, R.layout.item_bottom_sheet)
            }
        ).apply {
            orientation = LinearLayout.VERTICAL
        })
        return dialog
    }
}
