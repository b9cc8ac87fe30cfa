package com.selmetec.youla.viewedproduct.data

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Предоставляет пул просмотренных объявлений
 */
@Singleton
class ViewedProductRepository @Inject constructor(
        private val dao: ViewedProductDao,
        private val schedulers: SchedulersFactory
) {
    companion object {
        private val MAX_AGE = TimeUnit.DAYS.toMillis(7)
    }

    /**
     * Emits only to current subscribers; nothing is replayed to late ones.
     */
    private val productViewedProcessor = PublishProcessor.create<String>()

    /**
     * Сообщает о просмотре объявления
     */
    fun markAsViewed(productId: String) {
        val viewedProduct = ViewedProductDao.ViewedProductEntity(productId, System.currentTimeMillis())
        // Read before insert, because afterwards it would always be true. The event fires only for
        // the first view, while every view refreshes the timestamp.
        val alreadyExists = dao.exists(productId)
        dao.insert(viewedProduct)
        if (!alreadyExists) {
            productViewedProcessor.onNext(productId)
        }
    }

    /**
     * Проверяет есть ли объявление в просмотренных
     */
    fun isViewed(productId: String) = dao.exists(productId)

    /**
     * Возвращает список уникальных id просмотренных продуктов из входящего списка
     */
    fun filterViewed(productIds: Collection<String>): Set<String> =
            dao.filterViewed(productIds)

    /**
     * Очищает пул от старых записей
     */
    fun clearOld() {
        // MAX_AGE is 604,800,000 ms, so rows viewed more than seven days ago are removed.
        dao.deleteOld(System.currentTimeMillis() - MAX_AGE)
    }

    /**
     * Очищает пул
     */
    fun clearAll() {
        dao.deleteAll()
    }

    /**
     * Возвращает энвенты для оповещения о просмотре продукта
     */
    fun getProductViewedEvents(): Flowable<String> =
            productViewedProcessor.observeOn(schedulers.computation)
}
