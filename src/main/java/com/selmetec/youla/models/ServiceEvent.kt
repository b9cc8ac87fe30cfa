/*
 * Adds no members; it only extends the presentation-layer ServiceEvent interface.
 */
package com.selmetec.youla.models

interface ServiceEvent : com.selmetec.youla.presentation.events.ServiceEvent
