/*
 * RxJava mapper that ignores the prepared packet data it receives. It always emits the intent
 * fixed at construction, so each finished preparation becomes that same intent.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.tariff.intent.PacketsCreateIntent
import com.selmetec.youla.tariff.models.domain.PacketPrepareData

import io.reactivex.functions.Function

internal class StartFlowIntentMapper(
    private val intent: PacketsCreateIntent
) : Function<PacketPrepareData, PacketsCreateIntent> {
    override fun apply(data: PacketPrepareData) = intent
}
