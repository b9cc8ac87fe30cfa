/*
 * Blank VasProduct with empty strings, an empty list and zero price, used as the state's default
 * product.
 */
package com.selmetec.youla.active_seller_vas.domain

import com.selmetec.youla.models.dto.VasProduct

internal val emptyProduct = VasProduct(
        "",
        "",
        "",
        emptyList(),
        "",
        0L,
        "",
        "",
        ""
)
