/*
 * Bundles a publish strategy with optional tariff details and optional paid-status info.
 */
package com.selmetec.youla.features.product.details.domain.model

data class PublishStrategyEntity(
        val strategy: StrategyEntity,
        val tariffInfo: TariffInfoEntity?,
        val info: InfoEntity?
)
