/*
 * No-op IdlingRegistry: both calls ignore the name and do nothing.
 */
package com.selmetec.youla.base.utils.idling

class StubIdlingRegistry : IdlingRegistry {
    override fun startIdling(name: String) {

    }

    override fun stopIdling(name: String) {

    }
}
