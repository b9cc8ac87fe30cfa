package ru.albenix.amru.ui.adapter.serp

/**
 * Модель, предоставляющая id layout для результатов в зависимости от типа списка
 */
interface ItemLayoutHolder {

    /**
     * @param searchListLayoutType тип списка результатов поиска
     * @param searchCardLayoutType тип карточки поиска
     * @return id layout для результата в списке
     */
    fun getItemLayoutId(
            searchListLayoutType: Int,
            searchCardLayoutType: Int
    ): Int
}
