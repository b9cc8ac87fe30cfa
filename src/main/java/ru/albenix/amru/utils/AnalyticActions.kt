/*
 * Holds two string constants in a companion object, read as AnalyticActions.PRESS_SELLER_CALL.
 */
package ru.albenix.amru.utils

class AnalyticActions {
    companion object {
        const val PRESS_SELLER_CALL = "pressseller_call"
        const val SEND_SELLER_CALL = "sendseller_call"
    }
}
