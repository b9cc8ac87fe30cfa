/*
 * Predicate that passes only non-empty product lists to an Rx filter.
 */
package com.selmetec.youla.favorites.domain

import com.selmetec.youla.models.Product

object NonEmptyListFilter : (List<Product>) -> Boolean {
    override fun invoke(products: List<Product>): Boolean = products.isNotEmpty()
}
