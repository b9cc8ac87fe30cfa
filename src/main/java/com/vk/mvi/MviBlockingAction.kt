/*
 * Marker subtype of MviAction that adds no members of its own.
 */
package com.vk.mvi

interface MviBlockingAction : MviAction
