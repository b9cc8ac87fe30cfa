package com.selmetec.youla.adapters

/**
 * Marker type with no members for events that delegates push through processors.
 */
interface UIEvent : com.selmetec.youla.presentation.events.UIEvent
