/*
 * Builds store screen data by chaining repository calls and mappers into Rx Singles and
 * Completables. loadStore fetches the store and turns it into a header item for the current user.
 * It then fetches moderation text chosen by that header's error and draft flags. The tariff
 * notification is requested at most once per calendar day after a success, tracked by a timestamp
 * the repository stores, and any failure there becomes an empty Optional. Draft delete and publish
 * are followed by reloadStore, and the caller sees only completion or error.
 */
package com.selmetec.youla.store.info.show_case.domain.interactor

import com.selmetec.youla.StoreQuery
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.di.scope.payments.StoreScope
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.common.domain.StoreUpdateNotifier
import com.selmetec.youla.store.data.mapper.StoreBlockToAdapterItemMapper
import com.selmetec.youla.store.data.mapper.TariffNoticesToStoreTariffNotificationDataMapper
import com.selmetec.youla.store.data.repository.StoreBlockRepository
import com.selmetec.youla.store.data.repository.StoreRepository
import com.selmetec.youla.store.data.repository.reloadStore
import com.selmetec.youla.store.domain.models.StoreData
import com.selmetec.youla.store.domain.models.StorePagesData
import com.selmetec.youla.store.domain.models.StoreTariffNotificationData
import com.selmetec.youla.store.edit.moderation_errors.domain.model.ModerationErrorsEntity
import com.selmetec.youla.store.info.show_case.domain.mapper.StoreHeaderMapper
import com.selmetec.youla.store.info.show_case.domain.mapper.StoreModerationMapper
import com.selmetec.youla.store.info.show_case.domain.mapper.StoreTabsMapper
import com.selmetec.youla.store.info.show_case.presentation.model.StoreHeaderItem
import com.selmetec.youla.store.info.show_case.presentation.model.StoreSelectedPageItem
import com.selmetec.youla.viewedproduct.data.ViewedProductsFilter
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Calendar
import javax.inject.Inject

@StoreScope
class StoreInteractor @Inject constructor(
        private val headerMapper: StoreHeaderMapper,
        private val moderationMapper: StoreModerationMapper,
        private val tabsMapper: StoreTabsMapper,
        private val storeRepository: StoreRepository,
        private val currentUserInfoProvider: CurrentUserInfoProvider,
        private val tariffNoticesToStoreTariffNotificationDataMapper: TariffNoticesToStoreTariffNotificationDataMapper,
        private val storeBlockRepository: StoreBlockRepository,
        private val viewedProductsFilter: ViewedProductsFilter,
        private val storeBlockToAdapterItemMapper: StoreBlockToAdapterItemMapper,
        private val storeUpdateNotifier: StoreUpdateNotifier
) {

    /**
     * The header item is built first because its error and draft flags select which text
     * buildStoreData requests. force goes straight to the repository.
     */
    fun loadStore(storeId: String, force: Boolean = true): Single<StoreData> =
            storeRepository.loadStore(storeId, force)
                    .map(::toStoreHeaderItem)
                    .flatMap { storeHeaderItem -> buildStoreData(storeId, storeHeaderItem) }

    /**
     * Combines the header, the moderation item and the header's meta into StoreData. The
     * moderation mapper receives the same flags that chose the text key.
     */
    private fun buildStoreData(storeId: String, storeHeaderItem: StoreHeaderItem): Single<StoreData> {
        val hasError = storeHeaderItem.isHasError
        val hasDraft = storeHeaderItem.meta.hasDraft
        return storeRepository.getStoreText(storeId, resolveDraftBarKey(hasError, hasDraft))
                .map { text -> moderationMapper.apply(text, hasError, hasDraft) }
                .map { moderationItem -> StoreData(storeHeaderItem, moderationItem, storeHeaderItem.meta) }
    }

    fun loadStoreModerationErrors(storeId: String): Single<ModerationErrorsEntity> =
            storeRepository.loadStoreModerationErrors(storeId)

    fun loadStoreFeatureTariffNotification(
            userId: String
    ): Single<Optional<StoreTariffNotificationData>> {
        // fromCallable defers the day check to subscription time, so resubscribing re-reads the
        // stored timestamp.
        return Single.fromCallable { isNotificationDayChanged() }
                .flatMap { needRequest ->
                    if (needRequest) {
                        storeRepository.loadStoreFeatureNotification(userId)
                                .map {
                                    Optional(tariffNoticesToStoreTariffNotificationDataMapper.map(it))
                                }
                                .saveTimestampOnSuccess()
                    } else {
                        // On the same calendar day as the last successful request there is no
                        // network call, only an empty Optional.
                        Single.fromCallable { Optional<StoreTariffNotificationData>(null) }
                    }
                }
                .onErrorReturn { emptyOptional() }
    }

    fun loadStorePageBlocks(
            storeId: String,
            pageId: String,
            force: Boolean = false
    ): Single<List<AdapterItem>> {
        // Each block is mapped on its own. The viewed-products filter is handed to the mapper as a
        // callback for item lists.
        return storeBlockRepository.loadStorePageBlocks(storeId, pageId, force)
                .map { blocks ->
                    blocks.map { block ->
                        storeBlockToAdapterItemMapper.map(block) { items -> viewedProductsFilter.apply(items) }
                    }
                }
    }

    fun loadStorePages(
            storeId: String, selectedPage: StoreSelectedPageItem?, isOwner: Boolean
    ): Single<StorePagesData> {
        // isOwner and selectedPage go to the tabs mapper together with the pages' canAddPages
        // flag.
        return storeRepository.loadStorePages(storeId)
                .map { pages ->
                    tabsMapper.map(isOwner, pages.canAddPages, selectedPage, pages)
                }
    }

    fun deleteStoreDraft(storeId: String): Completable {
        // reloadStore runs after the delete, and ignoreElement discards its value so only
        // completion or error reaches the caller.
        return storeRepository.deleteStoreDraft(storeId)
                .reloadStore(storeRepository, storeUpdateNotifier, storeId)
                .ignoreElement()
    }

    fun publishStoreDraft(storeId: String): Completable {
        // Same chain as deleteStoreDraft, with publish as the first step.
        return storeRepository.publishStoreDraft(storeId)
                .reloadStore(storeRepository, storeUpdateNotifier, storeId)
                .ignoreElement()
    }

    /**
     * Errors take precedence over drafts: with both flags true the key is draftbar_errors.
     */
    private fun resolveDraftBarKey(hasError: Boolean, hasDraft: Boolean) =
            if (hasError) "draftbar_errors"
            else if (hasDraft) "draftbar_info"
            else ""

    /**
     * Compares the stored timestamp's day-of-year and year with now, both in the default calendar.
     * Example: day 100 in two different years differs in year, so it returns true. The same day
     * and year returns false.
     */
    private fun isNotificationDayChanged(): Boolean {
        val timeStamp = Calendar.getInstance().apply {
            time = storeRepository.getFeatureNotificationTimestamp()
        }
        val today = Calendar.getInstance()
        val currentDay = today.get(Calendar.DAY_OF_YEAR)
        val lastCheckedDay = timeStamp.get(Calendar.DAY_OF_YEAR)
        val currentYear = today.get(Calendar.YEAR)
        val lastCheckedYear = timeStamp.get(Calendar.YEAR)
        return currentDay != lastCheckedDay || currentYear != lastCheckedYear
    }


    /**
     * doOnSuccess means a failed request leaves the timestamp unchanged, so the next call retries
     * the same day. An exception while saving becomes an error, and then an empty Optional.
     */
    private fun <T : Any?> Single<T>.saveTimestampOnSuccess(): Single<T> {
        return this.doOnSuccess {
            storeRepository.saveFeatureNotificationCurrentTimestamp()
        }
    }

    private fun toStoreHeaderItem(store: StoreQuery.Store) =
            headerMapper.apply(store.storeInfo, currentUserInfoProvider.getUserId())

    /**
     * Used by onErrorReturn, so any failure in the chain yields no notification instead of an
     * error.
     */
    private fun emptyOptional() = Optional<StoreTariffNotificationData>(null)

}
