/*
 * Contract with paired start and stop calls, each keyed by a name.
 */
package com.selmetec.youla.utils.idling

interface IdlingRegistry {

    fun startIdling(name: String)

    fun stopIdling(name: String)
}
