/*
 * A ServiceEvent marker with no fields; it is not a data class, so two instances are equal only if
 * they are the same object.
 */
package com.selmetec.youla.models.events

import com.selmetec.youla.models.ServiceEvent

class ScrollToTopImmediately: ServiceEvent
