/*
 * An empty ServiceEvent: its type alone is the signal, and it carries no data.
 */
package com.selmetec.youla.main.casa

import com.selmetec.youla.presentation.events.ServiceEvent

class StopFirstFeedResult : ServiceEvent
