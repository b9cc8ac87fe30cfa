/*
 * Wraps a Throwable as a ServiceEvent taken from the models package.
 */
package com.selmetec.youla.presentation.events

class Error(val throwable: Throwable) : com.selmetec.youla.models.ServiceEvent
