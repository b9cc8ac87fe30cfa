/*
 * Last step before sending: attach nothing, vararg string pairs or a string map.
 */
package com.ixrevan.sns.core.analytics

interface PayloadAttacher {
    fun noPayload(): SendableEvent
    fun withPayload(vararg pairs: Pair<String, String>): SendableEvent
    fun withPayload(payload: Map<String, String>): SendableEvent
}
