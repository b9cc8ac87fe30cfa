/*
 * Supplies a fallback strategy (PUBLISH_LIST, empty description, no tariff or info), rebuilt on
 * each read.
 */
@file:JvmName("PublishStrategyEntityKt")

package com.selmetec.youla.features.product.details.domain.model

val defaultPublishStrategyEntity: PublishStrategyEntity
    get() = PublishStrategyEntity(StrategyEntity(StrategyEntity.Type.PUBLISH_LIST, ""), null, null)
