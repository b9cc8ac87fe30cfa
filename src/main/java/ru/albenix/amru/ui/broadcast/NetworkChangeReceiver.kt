package ru.albenix.amru.ui.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import ru.am.kutils.isNetworkAvailable
import ru.albenix.amru.net.clear.Registry

/**
 * Passes each connectivity change on to the registry's network subject, so screens that follow it
 * see the network come and go.
 */
class NetworkChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        Registry.registry().networkSubject.onNext(context.isNetworkAvailable())
    }
}
