/*
 * Deprecated BroadcastReceiver component marker, gated behind DiNotReadyForUseApi opt-in.
 */
package com.vk.di.component

import com.vk.di.DiNotReadyForUseApi

@DiNotReadyForUseApi
@Deprecated("Will be removed")
interface BroadcastReceiverDiComponent : DiComponent
