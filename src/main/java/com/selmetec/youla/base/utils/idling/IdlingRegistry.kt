/*
 * Contract with paired calls that mark a named operation as started and later stopped.
 */
package com.selmetec.youla.base.utils.idling

interface IdlingRegistry {

    fun startIdling(name: String)

    fun stopIdling(name: String)

}
