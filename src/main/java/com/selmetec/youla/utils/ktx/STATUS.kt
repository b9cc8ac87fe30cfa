/*
 * Product status codes that getProductStatus results are compared against, for example in
 * hasStopPublish.
 */
package com.selmetec.youla.utils.ktx

object STATUS {
    const val DELETED = 0
    const val BLOCKED = 1
    const val SOLD = 2
    const val INACTIVE = 3 //не активировано
    const val EXPIRING = 4
    const val ACTIVE = 5
    const val MASTER_EXISTS = 6
}
