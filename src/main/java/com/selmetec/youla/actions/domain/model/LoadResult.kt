/*
 * Pairs a success flag with the additional info that ActionLoadInteractor's loading returns.
 */
package com.selmetec.youla.actions.domain.model

import com.selmetec.youla.actions.ActionAdditionalInfo

internal class LoadResult(
        val isSuccess: Boolean,
        val info: ActionAdditionalInfo
)
