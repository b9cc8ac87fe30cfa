/*
 * Declares five no-argument account events, with no category or prefix annotation.
 */
package ru.albenix.amru.utils.analytics

interface AnalyticsAccounts {

    fun authEmailApps()

    fun authPhoneApps()

    fun regDoneApps()

    fun authorization()

    fun passRecovery()
}
