package com.selmetec.youla.filters.domain.analytic

import com.selmetec.youla.analitycs.Source
import org.json.JSONException

/**
 * Аналитика выбора категории в фильтре
 */
interface FilterPickCategoryAnalytics {

    /**
     * Отправляем событие о показе экрана категорий
     */
    fun categoryScreenShow(prevSource: Source)

    /**
     * Отправляем событие о клике на категорию
     */
    @Throws(JSONException::class)
    fun categoryItemClick(categoryId: String, prevSource: Source)

    /**
     * Отправляем событие о показе экрана подкатегорий
     */
    fun suggestsScreenShow()

    /**
     * Отправляем событие о клике на подкатегорию
     */
    @Throws(JSONException::class)
    fun subcategoryItemClick(categoryId: String, subcategoryId: String)

    /**
     * Отправляем событие о клике на саджест подкатегории
     */
    @Throws(JSONException::class)
    fun categorySuggestItemClick(categoryId: String, subcategoryId: String, position: Int)
}
