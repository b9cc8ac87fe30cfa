/*
 * Marker type for the events a store publishes; it declares no members.
 */
package com.vk.mvi

interface MviEvent
