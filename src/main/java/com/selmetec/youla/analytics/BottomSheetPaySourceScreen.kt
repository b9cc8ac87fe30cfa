package com.selmetec.youla.analytics

/**
 * Pairs each payment bottom sheet screen with its source string.
 */
enum class BottomSheetPaySourceScreen(val source: String) {
    CONFIRM_PAY("confirm_pay"),
    PAY_SOURCE("pay_source")
}
