/*
 * Marker interface with no members, the common type of UI events such as YUIEvent.
 */
package com.selmetec.youla.presentation.events

interface UIEvent
