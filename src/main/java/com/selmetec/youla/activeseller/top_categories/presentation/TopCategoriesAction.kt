/*
 * Common sealed root for this screen's UI actions and route actions.
 */
package com.selmetec.youla.activeseller.top_categories.presentation

sealed class TopCategoriesAction
