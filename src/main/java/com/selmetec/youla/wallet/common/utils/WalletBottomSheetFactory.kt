/*
 * Builds bottom sheet components that host wallet fragments: either a calendar date-range picker
 * or a list of selectable items. Each public method first creates the content fragment from its
 * init data. It then passes that fragment to the private builder, which wraps it with a header
 * made from the icon and title. The builder also wires the header's start button to the caller's
 * close callback and shows the content at wrap-content size with a push animation.
 */
package com.selmetec.youla.wallet.common.utils

import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.Fragment
import com.selmetec.youla.design.component.bottomsheet.BottomSheetComponent
import com.selmetec.youla.design.component.bottomsheet.BottomSheetHeaderData
import com.selmetec.youla.wallet.calendar.fragment.createWalletCalendarFragment
import com.selmetec.youla.wallet.calendar.model.CalendarInitData
import com.selmetec.youla.wallet.selectable_bottomsheet.fragment.createWalletSelectableFragment
import com.selmetec.youla.wallet.selectable_bottomsheet.model.WalletSelectableFragmentBundle
import com.selmetec.youla.wallet.selectable_bottomsheet.model.WalletSelectableItem
import com.selmetec.youla.wallet.selectable_bottomsheet.model.WalletSelectableScreenType

class WalletBottomSheetFactory {

    fun createForCalendar(
        startIcon: Drawable?, title: String,
        dateFrom: Long, dateTo: Long,
        selectedDateFrom: Long?, selectedDateTo: Long?,
        onCloseClick: () -> Unit
    ) = with(createWalletCalendarFragment(
        CalendarInitData(
            dateFrom = dateFrom,
            dateTo = dateTo,
            selectedFrom = selectedDateFrom,
            selectedTo = selectedDateTo
    )
    )
    ) {
        // Calendar sheets never show the header divider, and `this` is the calendar fragment taken
        // from the `with` receiver.
        createBottomSheetComponent(startIcon, title, onCloseClick, this, false)
    }

    fun createSelectableBottomSheetFragment(
            startIcon: Drawable?, title: String,
            items: List<WalletSelectableItem>,
            isDividerVisible: Boolean = false,
            onCloseClick: () -> Unit,
            screenType: WalletSelectableScreenType,
            needHeaderDivider: Boolean = false
    ) = with(createWalletSelectableFragment(
            WalletSelectableFragmentBundle(
                items,
                isDividerVisible,
                screenType
            )
    )) {
        // Two separate divider flags: isDividerVisible goes into the list content, while
        // needHeaderDivider controls only the line under the header. Both default to false.
        createBottomSheetComponent(startIcon, title, onCloseClick, this, needHeaderDivider)
    }

    /**
     * Every sheet produced here uses the same size and animation and differs only in header data,
     * content fragment and divider flag.
     */
    private fun createBottomSheetComponent(
            startIcon: Drawable?, title: String,
            onCloseClick: () -> Unit,
            fragment: Fragment,
            needHeaderDivider: Boolean
    ): BottomSheetComponent {
        val content = BottomSheetComponent.Content(
            BottomSheetHeaderData(startIcon, title),
            fragment,
            BottomSheetComponent.Size.WRAP_CONTENT
        )
        return BottomSheetComponent().apply {
            setDividerVisible(needHeaderDivider)
            // A click on the header's start button invokes onCloseClick, so whatever closing
            // happens is up to the caller's lambda.
            startOnClickListener = View.OnClickListener { onCloseClick.invoke() }
            replace(content, BottomSheetComponent.Animation.PUSH)
        }
    }
}
