/*
 * Declares a suspending send of one payload that returns a Boolean.
 */
package com.ixrevan.log.cacher

interface Sink<Payload> {

    suspend fun send(value: Payload): Boolean
}
