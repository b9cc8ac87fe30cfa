/*
 * Holds result data and a throwable; both default to null when not supplied.
 */
package com.selmetec.youla.base.graphql

class GqlResponse<DataT>(
    val data: DataT? = null,
    val throwable: Throwable? = null
)
