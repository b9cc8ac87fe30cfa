/*
 * Keys for the SavedStateHandle: the persisted BenefitsState and the ActiveSellerInitData the
 * screen is opened with.
 */
package com.selmetec.youla.activeseller.benefits.presentation

import com.selmetec.youla.activeseller.benefits.domain.model.ActiveSellerInitData
import com.selmetec.youla.activeseller.benefits.domain.model.BenefitsState

internal val stateKey = BenefitsState::class.java.simpleName
internal val initDataKey = ActiveSellerInitData::class.java.simpleName
