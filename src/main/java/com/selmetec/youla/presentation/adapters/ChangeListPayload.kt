/*
 * Payload that bundles several payloads. build() collects them with a builder lambda and returns
 * null when none were added, so callers can skip an empty update.
 */
package com.selmetec.youla.presentation.adapters

class ChangeListPayload(val list: List<Payload>) : Payload {
    override val id: Int = 345


    companion object {
        fun build(builderAction: MutableList<Payload>.() -> Unit): ChangeListPayload? {
            val list = buildList {
                builderAction.invoke(this)
            }
            if (list.isEmpty()) return null
            return ChangeListPayload(list)
        }
    }
}
