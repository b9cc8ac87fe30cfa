/*
 * Contract for supplying a single integer through value.
 */
package com.selmetec.youla.p2p.provider

interface P2pNotificationIdProvider {
    val value: Int
}
