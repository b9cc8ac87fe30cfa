/*
 * Runs block with the event as receiver only when it is a YServiceEvent.Base.
 */
package com.selmetec.youla.utils.ktx

import com.selmetec.youla.models.ServiceEvent
import com.selmetec.youla.models.YServiceEvent

inline fun ServiceEvent.ifYServiceBaseEvent(block: YServiceEvent.Base.() -> Unit) {
	if (this is YServiceEvent.Base) {
		block.invoke(this)
	}
}
