/*
 * Two-value origin tag, EDIT or ARCHIVE, for publish strategies.
 */
package com.selmetec.youla.product.domain.model

enum class PublishStrategySource {
    EDIT, ARCHIVE
}
