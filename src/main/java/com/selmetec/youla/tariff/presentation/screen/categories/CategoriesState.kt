/*
 * Holds the full list of category rows to render together.
 */
package com.selmetec.youla.tariff.presentation.screen.categories

class CategoriesState(
    val items: List<CategoriesItem>
)
