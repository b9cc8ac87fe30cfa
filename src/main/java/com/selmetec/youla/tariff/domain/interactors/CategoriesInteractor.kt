/*
 * Contract for category screens. getCategories emits the full item list once as a Single, and
 * sendCategoriesEvent hands UI events to the implementation.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.presentation.screen.categories.CategoriesItem
import io.reactivex.Single

interface CategoriesInteractor {
    fun getCategories(): Single<List<CategoriesItem>>

    fun sendCategoriesEvent(event: UIEvent)
}
