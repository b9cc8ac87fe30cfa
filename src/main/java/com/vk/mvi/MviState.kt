/*
 * Marker type for a store's state; it declares no members.
 */
package com.vk.mvi

interface MviState
