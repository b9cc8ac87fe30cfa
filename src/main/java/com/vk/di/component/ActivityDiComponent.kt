/*
 * Deprecated Activity component marker; using it requires DiNotReadyForUseApi opt-in.
 */
package com.vk.di.component

import com.vk.di.DiNotReadyForUseApi

@DiNotReadyForUseApi
@Deprecated("Will be removed")
interface ActivityDiComponent : DiComponent
