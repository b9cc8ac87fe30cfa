/*
 * Pairs a limits intent with optional tariff data, which defaults to null.
 */
package com.selmetec.youla.models

import com.selmetec.youla.intent.LimitsIntent
import com.selmetec.youla.payment_services.models.domain.TariffInitData

class LimitsFlowData(
	val limitsIntent: LimitsIntent,
	val tariffData: TariffInitData? = null
)
