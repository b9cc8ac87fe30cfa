/*
 * Marker interface with no members, the common type of service events here.
 */
package com.selmetec.youla.presentation.events

interface ServiceEvent
