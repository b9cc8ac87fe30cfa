/*
 * A ServiceEvent marker with no fields; receivers match it by its type alone.
 */
package com.selmetec.youla.models.events

import com.selmetec.youla.models.ServiceEvent

class SlideUp : ServiceEvent
