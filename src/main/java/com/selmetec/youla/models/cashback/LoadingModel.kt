/*
 * An immutable pair that ties a CashbackBannerAction to a loading flag, visible only inside this
 * module.
 */
package com.selmetec.youla.models.cashback

import com.selmetec.youla.actions.CashbackBannerAction

internal class LoadingModel(
    val action: CashbackBannerAction,
    val isLoading: Boolean
)
