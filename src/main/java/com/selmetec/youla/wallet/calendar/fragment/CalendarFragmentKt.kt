/*
 * Builds a WalletCalendarFragment with its init data stored in the arguments, and names the key
 * under which the calendar's result is published.
 */
@file:JvmName("CalendarFragmentKt")

package com.selmetec.youla.wallet.calendar.fragment

import android.os.Bundle
import com.selmetec.youla.wallet.calendar.model.CalendarInitData

const val CALENDAR_RESULT_KEY = "calendar_result_key"

fun createWalletCalendarFragment(initData: CalendarInitData): WalletCalendarFragment {
    return WalletCalendarFragment().apply {
        val args = Bundle()
        // Keyed by the class's simple name, so whoever reads the bundle must use that same key.
        args.putParcelable(CalendarInitData::class.simpleName, initData)
        arguments = args
    }
}
