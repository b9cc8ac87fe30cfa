/*
 * Coarse mobile generations that a connection's radio subtype is sorted into.
 */
package com.selmetec.youla.base.utils.network

enum class MobileNetworkType {
    EDGE, HSPA, LTE, NONE
}
