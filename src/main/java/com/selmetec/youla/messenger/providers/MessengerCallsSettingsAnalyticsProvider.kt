/*
 * Reports a calls-settings alert show; WorkerThread marks it for background threads.
 */
package com.selmetec.youla.messenger.providers

import androidx.annotation.WorkerThread

interface MessengerCallsSettingsAnalyticsProvider{
    @WorkerThread
    fun callsSettingsAlertShow()
}
