/*
 * Deprecated Service component marker, usable only after DiNotReadyForUseApi opt-in.
 */
package com.vk.di.component

import com.vk.di.DiNotReadyForUseApi

@DiNotReadyForUseApi
@Deprecated("Will be removed")
interface ServiceDiComponent : DiComponent
