package com.selmetec.youla.adapters

/**
 * Marker type with no members for events that delegates push through processors. It is the
 * presentation layer's UIEvent under its older name, so processors of either name are one type.
 */
typealias UIEvent = com.selmetec.youla.presentation.events.UIEvent
