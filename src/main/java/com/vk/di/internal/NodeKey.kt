/*
 * Sealed marker type shared by the component and context node keys.
 */
package com.vk.di.internal

internal sealed interface NodeKey
