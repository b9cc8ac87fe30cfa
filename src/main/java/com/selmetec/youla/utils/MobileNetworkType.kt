/*
 * Mobile network categories, plus a NONE value.
 */
package com.selmetec.youla.utils

enum class MobileNetworkType {
    EDGE, HSPA, LTE, NONE
}
