/*
 * Identifies a change payload by an integer id; Stub always reports 0.
 */
package com.selmetec.youla.presentation.adapters

interface Payload {
    val id: Int

    object Stub : Payload {
        private val stubId = 0

        override val id: Int
            get() = stubId
    }
}
