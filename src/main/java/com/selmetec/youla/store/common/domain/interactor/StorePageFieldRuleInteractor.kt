/*
 * Resolves the rule for one named store page field. The field list is loaded from the store
 * repository, and the first entry whose name matches is converted by the mapper. A default
 * StoreFieldRuleEntity is returned when no field matches or the load fails. preloadFields runs the
 * same load but discards the list.
 */
package com.selmetec.youla.store.common.domain.interactor

import com.selmetec.youla.fragment.StoreEditField
import com.selmetec.youla.store.common.data.mapper.StoreEditFieldToStoreFieldEntityMapper
import com.selmetec.youla.store.common.domain.model.StoreFieldRuleEntity
import com.selmetec.youla.store.data.repository.StoreRepository
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

class StorePageFieldRuleInteractor @Inject constructor(
        private val storeRepository: StoreRepository,
        private val fieldMapper: StoreEditFieldToStoreFieldEntityMapper
) {

    fun getRule(storeId: String, fieldName: String): Single<StoreFieldRuleEntity> {
        return storeRepository.loadStorePageFields(storeId)
                .map { findFieldRule(fieldName, it) }
                .onErrorReturn(this::onRuleLoadError)
    }

    fun preloadFields(storeId: String): Completable {
        return storeRepository.loadStorePageFields(storeId).ignoreElement()
    }

    private fun findFieldRule(fieldName: String, fields: List<StoreEditField>): StoreFieldRuleEntity {
        return fields.firstOrNull { it.name == fieldName }
                ?.let(fieldMapper::map)
                ?: StoreFieldRuleEntity()
    }

    private fun onRuleLoadError(error: Throwable): StoreFieldRuleEntity {
        Timber.e(error)
        return StoreFieldRuleEntity()
    }
}
