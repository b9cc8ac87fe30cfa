/*
 * A service event carrying one message as a CharSequence.
 */
package com.selmetec.youla.models.events

import com.selmetec.youla.models.ServiceEvent

class Toast(val message: CharSequence) : ServiceEvent
