package com.selmetec.youla.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Сабкласс ресивера для оповещения об изменении статуса геолокации
 *
 * @property listener слушатель результата
 */
class GpsBroadcastReceiver(private val listener: GpsProviderListener) : BroadcastReceiver() {

    /**
     * Context and intent are ignored; every delivered broadcast triggers exactly one onGpsUpdate
     * call.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        listener.onGpsUpdate()
    }
}
