/*
 * Pairs a strategy with optional tariff details and optional display info.
 */
package com.selmetec.youla.product.domain.model

data class PublishStrategyEntity(
        val strategy: StrategyEntity,
        val tariffInfo: TariffInfoEntity?,
        val info: InfoEntity?
)
