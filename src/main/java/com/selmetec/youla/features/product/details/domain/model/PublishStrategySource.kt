/*
 * Two sources for a publish strategy: EDIT and ARCHIVE.
 */
package com.selmetec.youla.features.product.details.domain.model

enum class PublishStrategySource {
    EDIT, ARCHIVE
}
