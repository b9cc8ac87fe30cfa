/*
 * Key names for custom parameters that the holders attach to error reports.
 */
package com.selmetec.youla.utils.timber

object ErrorReportConstants {

    const val ADID = "ADID"
    const val UDID = "udid"
    const val UID = "uid"

    const val PRODUCT_ID = "product_id"
    const val IS_FIRST_LOAD = "is_first_load"
}
