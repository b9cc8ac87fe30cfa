/*
 * Pairs a load's success flag with the additional info it produced.
 */
package com.selmetec.youla.base.action.api.model.base

class LoadResult(
    val isSuccess: Boolean,
    val info: ActionAdditionalInfo,
)
