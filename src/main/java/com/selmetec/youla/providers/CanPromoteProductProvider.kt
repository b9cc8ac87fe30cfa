package com.selmetec.youla.providers

import io.reactivex.Single

/**
 * The answer comes asynchronously as a Single, so callers must subscribe and handle its error
 * path.
 */
interface CanPromoteProductProvider {

    /**
     * Возвращает информацию о том доступна ли услуга продвижения для товара
     * @param productId - Идентификатор товара
     *
     * @return Single с диапазоном данных:
     * `true`, если услуга доступна.
     * `false`, если услуга недоступна
     */
    fun getCanPromoteProduct(productId: String): Single<Boolean>
}
