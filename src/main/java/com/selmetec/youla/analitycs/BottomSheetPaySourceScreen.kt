/*
 * Lists two pay bottom-sheet source screens, each carrying a private string value.
 */
package com.selmetec.youla.analitycs

enum class BottomSheetPaySourceScreen (private val source: String) {
    CONFIRM_PAY("confirm_pay"),
    PAY_SOURCE("pay_source"),
}
