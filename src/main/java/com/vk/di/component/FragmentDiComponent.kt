/*
 * Deprecated Fragment component marker; callers must opt into DiNotReadyForUseApi.
 */
package com.vk.di.component

import com.vk.di.DiNotReadyForUseApi

@DiNotReadyForUseApi
@Deprecated("Will be removed")
interface FragmentDiComponent : DiComponent
