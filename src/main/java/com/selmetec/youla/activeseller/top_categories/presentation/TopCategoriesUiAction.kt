/*
 * UI actions for this screen: Init is posted when the view is created, and Retry comes from the
 * error button.
 */
package com.selmetec.youla.activeseller.top_categories.presentation

import com.selmetec.youla.adapters.UIEvent

internal sealed class TopCategoriesUiAction : TopCategoriesAction(), UIEvent {
    class Init : TopCategoriesUiAction()
    class Retry : TopCategoriesUiAction()
}
