/*
 * Deprecated View component marker; using it requires opt-in to DiNotReadyForUseApi.
 */
package com.vk.di.component

import com.vk.di.DiNotReadyForUseApi

@DiNotReadyForUseApi
@Deprecated("Will be removed")
interface ViewDiComponent : DiComponent
