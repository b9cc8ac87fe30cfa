/*
 * Factory object: each invoke returns a new UglyStatisticSender, not a shared instance.
 */
package ru.albenix.amru.net.clear

import ru.albenix.amru.service.UglyStatisticSender

object RegistryStatisticSender : () -> UglyStatisticSender {

    override fun invoke(): UglyStatisticSender = UglyStatisticSender()
}
