/*
 * Adapts an Rx Consumer to a RequestCallback. Each owner profile passed to accept goes to
 * callback.onSuccess. Errors never reach this class because it only implements accept.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import clearnet.interfaces.RequestCallback
import io.reactivex.functions.Consumer
import ru.am.models.YoulaOwnerProfile

internal class YoulaProfileConsumer(private val callback: RequestCallback<YoulaOwnerProfile>) :
    Consumer<YoulaOwnerProfile> {

    override fun accept(t: YoulaOwnerProfile) {
        callback.onSuccess(t)
    }
}
