/*
 * Pairs a strategy type with a description and classifies trial tariff types.
 */
package com.selmetec.youla.product.domain.model

data class StrategyEntity(
        val type: Type,
        val description: String
){
   /**
    * True only for the two TRIAL_ types.
    */
   fun isTrialTariffStrategy() =type == Type.TRIAL_TARIFF_CREATE || type == Type.TRIAL_TARIFF_UPGRADE
   enum class Type {
      PUBLISH_LIST,
      TRIAL_TARIFF_UPGRADE,
      TRIAL_TARIFF_CREATE,
      TARIFF_UPGRADE,
      TARIFF_CREATE,
      TARIFF_INACTIVE
   }
}
