/*
 * Marker type for inputs sent to a store; it declares no members.
 */
package com.vk.mvi

interface MviAction
