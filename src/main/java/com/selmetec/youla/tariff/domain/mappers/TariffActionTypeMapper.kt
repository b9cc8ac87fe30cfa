/*
 * Maps a server action-type string to ActionType, one exact string per constant. "nothing" maps to
 * the explicit NOTHING type. Any unlisted or differently cased string falls back to UNKNOWN, so
 * callers can tell an intentional no-op from an unrecognised action.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.tariff.domain.model.TariffActionEntity.ActionType
import javax.inject.Inject

class TariffActionTypeMapper @Inject constructor() {
    fun map(from: String): ActionType {
        return when (from) {
            "pay_tariff" -> ActionType.PAY_TARIFF
            "cancel_tariff_defer" -> ActionType.CANCEL_TARIFF_DEFER
            "create_tariff_by_plan" -> ActionType.CREATE_TARIFF_BY_PLAN
            "defer_tariff_by_plan" -> ActionType.DEFER_TARIFF_BY_PLAN
            "contact_support" -> ActionType.CONTACT_SUPPORT
            "restore_tariff_prolongation" -> ActionType.RESTORE_TARIFF_PROLONGATION
            "contact_to_manager" -> ActionType.CONTACT_TO_MANAGER
            "open_tariff_main_page" -> ActionType.OPEN_TARIFF_MAIN_PAGE
            "cancel_tariff_prolongation" -> ActionType.CANCEL_TARIFF_PROLONGATION
            "open_tariff_plans" -> ActionType.OPEN_TARIFF_PLANS
            "nothing" -> ActionType.NOTHING

            else -> ActionType.UNKNOWN
        }
    }


}
