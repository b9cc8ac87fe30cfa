/*
 * A ServiceEvent with no fields, so receivers can tell it apart only by its class.
 */
package com.selmetec.youla.models.events

import com.selmetec.youla.models.ServiceEvent

class HideSoftKeyboard() : ServiceEvent
