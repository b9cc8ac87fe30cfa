/*
 * Gson-mapped status response carrying one integer status code that defaults to zero.
 */
package com.selmetec.youla.faceverification.data.dto

import com.google.gson.annotations.SerializedName

class FaceStatusDto {
    @SerializedName("status")
    var status: Int = 0
}
