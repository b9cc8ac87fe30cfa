/*
 * Discards every Throwable it receives, so an error passed here has no effect.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import io.reactivex.functions.Consumer

internal object ProfileErrorIgnorer : Consumer<Throwable> {
    override fun accept(t: Throwable) { /* NOP */ }
}
