/*
 * Builds the wallet's selection sheets. Each method that returns a BottomSheetComponent picks a
 * content fragment from its arguments. It hands that fragment, with the caller's icon, title and
 * close callback, to one private builder. The methods differ only in the fragment and the divider
 * setting. The operations filter is the exception and returns a DialogFragment directly.
 */
package com.selmetec.youla.wallet

import android.graphics.drawable.Drawable

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.selmetec.youla.design.component.bottomsheet.BottomSheetComponent
import com.selmetec.youla.design.component.bottomsheet.BottomSheetHeaderData
import com.selmetec.youla.wallet.common.presentation.fragment.createWalletSelectableFragment
import com.selmetec.youla.wallet.common.presentation.model.WalletSelectableFragmentBundle
import com.selmetec.youla.wallet.common.presentation.model.WalletSelectableItem
import com.selmetec.youla.wallet.data.models.WalletRegion
import com.selmetec.youla.wallet.requisites.type.createRequisitesRegionFragment
import com.selmetec.youla.wallet.requisites.type.createRequisitesTypeFragment
import com.selmetec.youla.wallet.ui.balance.operations.createWalletOperationsFilterFragment
import com.selmetec.youla.wallet.ui.calendar.createWalletCalendarFragment

class WalletBottomSheetFactory {

    /**
     * The header comes from the icon and title, and the content wraps the fragment at WRAP_CONTENT
     * size. The start-click listener wraps onCloseClick, so the callback runs on each click rather
     * than during construction. The content is installed with the PUSH animation.
     */
    private fun createBottomSheet(
        startIcon: Drawable?,
        title: String,
        onCloseClick: () -> Unit,
        fragment: Fragment,
        divider: Boolean
    ): BottomSheetComponent {
        val headerData = BottomSheetHeaderData(startIcon, title)
        val content = BottomSheetComponent.Content(headerData, fragment, BottomSheetComponent.Size.WRAP_CONTENT)

        return BottomSheetComponent().apply {
            this.setDividerVisible(divider)
            this.setStartOnClickListener { onCloseClick() }
            this.replace(content, BottomSheetComponent.Animation.PUSH)
        }
    }

    /**
     * Passes the full date range and the optional preselected range straight to the calendar
     * fragment, forwarding null selections as they are. The sheet divider is off.
     */
    fun createForCalendar(
        startIcon: Drawable?,
        title: String,
        dateFrom: Long,
        dateTo: Long,
        selectedDateFrom: Long?,
        selectedDateTo: Long?,
        onCloseClick: () -> Unit
    ): BottomSheetComponent {
        return createBottomSheet(
            startIcon = startIcon,
            title = title,
            onCloseClick = onCloseClick,
            fragment = createWalletCalendarFragment(dateFrom, dateTo, selectedDateFrom, selectedDateTo),
            divider = false
        )
    }

    /**
     * Unlike the other methods this skips createBottomSheet, so no header icon or close callback
     * is attached. The fragment receives only the title.
     */
    fun createForOperations(title: String): DialogFragment {
        return createWalletOperationsFilterFragment(title)
    }

    /**
     * There are two separate divider flags. isDividerVisible travels inside the fragment bundle,
     * while the sheet's own divider is always true here, so the default false does not hide it.
     */
    fun createForOperators(
        startIcon: Drawable?,
        title: String,
        items: List<WalletSelectableItem>,
        isDividerVisible: Boolean = false,
        onCloseClick: () -> Unit
    ): BottomSheetComponent {
        return createBottomSheet(
            startIcon = startIcon,
            title = title,
            onCloseClick = onCloseClick,
            fragment = createWalletSelectableFragment(bundle = WalletSelectableFragmentBundle(items, isDividerVisible)),
            divider = true
        )
    }

    /**
     * The alias, selectedIndex and regions go to the region fragment unchanged. No bounds check on
     * selectedIndex against regions happens here.
     */
    fun createForRegion(
        startIcon: Drawable?,
        title: String,
        alias: String,
        selectedIndex: Int,
        regions: List<WalletRegion>,
        onCloseClick: () -> Unit
    ): BottomSheetComponent {
        return createBottomSheet(
            startIcon = startIcon,
            title = title,
            onCloseClick = onCloseClick,
            fragment = createRequisitesRegionFragment(
                alias = alias,
                selectedIndex = selectedIndex,
                regions = regions
            ),
            divider = false
        )
    }

    /**
     * Like createForRegion but without a region list: the type fragment gets only alias and
     * selectedIndex.
     */
    fun createForType(
        startIcon: Drawable?,
        title: String,
        alias: String,
        selectedIndex: Int,
        onCloseClick: () -> Unit
    ): BottomSheetComponent {
        return createBottomSheet(
            startIcon = startIcon,
            title = title,
            onCloseClick = onCloseClick,
            fragment = createRequisitesTypeFragment(
                alias = alias,
                selectedIndex = selectedIndex
            ),
            divider = false
        )
    }
}
