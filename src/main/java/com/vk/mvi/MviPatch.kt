/*
 * Marker type for patches; it declares no members of its own.
 */
package com.vk.mvi

interface MviPatch
