/*
 * Supplies a fallback publish-list strategy with no tariff or info; as a getter, it builds a fresh
 * instance on every access.
 */
@file:JvmName("PublishStrategyEntityKt")

package com.selmetec.youla.product.domain.model

val defaultPublishStrategyEntity: PublishStrategyEntity
    get() = PublishStrategyEntity(
            strategy = StrategyEntity(
                    type = StrategyEntity.Type.PUBLISH_LIST,
                    description = ""
            ),
            tariffInfo = null,
            info = null
    )
