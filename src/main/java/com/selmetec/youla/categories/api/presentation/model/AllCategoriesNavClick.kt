package com.selmetec.youla.categories.api.presentation.model

import com.selmetec.youla.presentation.events.UIEvent

/**
 * Событие клика на "Все категории".
 */
class AllCategoriesNavClick : UIEvent
