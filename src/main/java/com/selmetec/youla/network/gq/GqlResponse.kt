/*
 * Holds either parsed data or a throwable; both default to null.
 */
package com.selmetec.youla.network.gq

class GqlResponse<DataT>(
    val data: DataT? = null,
    val throwable: Throwable? = null
)
