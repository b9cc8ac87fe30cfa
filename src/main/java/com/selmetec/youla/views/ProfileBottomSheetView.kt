/*
 * A scrollable bottom-sheet body inflated from fragment_profile_bottomsheet, with clickable
 * settings, copy-link and share rows. Each with...Listener method, and update, returns the same
 * view, so a caller can chain them after construction. update sets the header text.
 */
package com.selmetec.youla.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import com.selmetec.youla.R

class ProfileBottomSheetView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    private val titleTv: TextView
    private val settingsRow: View
    private val copyRow: View
    private val shareRow: View

    init {
        // Inflating into this ScrollView makes the layout its child. ScrollView accepts only one
        // direct child, so the layout's root must wrap all the rows.
        val view = View.inflate(context, R.layout.fragment_profile_bottomsheet, this)

        titleTv = view.findViewById(R.id.bottom_sheet_header_tv)
        settingsRow = view.findViewById(R.id.settings_row)
        copyRow = view.findViewById(R.id.copy_linkrow_row)
        shareRow = view.findViewById(R.id.share_row)
    }

    /**
     * Each call replaces any earlier click listener on the row. The lambda takes no arguments, so
     * the clicked View is not passed to the caller.
     */
    fun withSettingsListener(listener: () -> Unit): ProfileBottomSheetView {
        settingsRow.setOnClickListener { listener() }
        return this
    }

    fun withShareListener(listener: () -> Unit): ProfileBottomSheetView {
        shareRow.setOnClickListener { listener() }
        return this
    }

    fun withCopyLinkListener(listener: () -> Unit): ProfileBottomSheetView {
        copyRow.setOnClickListener { listener() }
        return this
    }

    fun update(): ProfileBottomSheetView {
        titleTv.setText(R.string.select_action_menu_title)
        return this
    }
}
