/*
 * Loads a store and its related data from StoreApi: dictionaries, texts, field definitions, edit
 * info, pages and moderation errors. Each piece is kept in the per-store StoreCache so later reads
 * can skip the network. Most getters wrap a cache lookup in Single.defer, so the check happens at
 * subscription. On a miss, the API response is written into the cache and then read back from
 * there. One dictionaries query fills block actions, page actions, block types and texts together,
 * so any of those getters also populates the others. Edit requests and forced reloads clear the
 * store's cache, and reloadStore chains a forced reload plus a StoreUpdateNotifier post after any
 * Single.
 */
package com.selmetec.youla.store.data.repository

import com.selmetec.youla.store.common.domain.StoreUpdateNotifier
import io.reactivex.Single
import io.reactivex.SingleSource
import android.content.SharedPreferences
import com.selmetec.youla.DeleteStoreDraftMutation
import com.selmetec.youla.PremoderateStoreFieldMutation
import com.selmetec.youla.PublishStoreDraftMutation
import com.selmetec.youla.RequestStoreEditMutation
import com.selmetec.youla.StoreDictionariesQuery
import com.selmetec.youla.StoreEditInformationQuery
import com.selmetec.youla.StoreFieldsBlockQuery
import com.selmetec.youla.StoreFieldsPageQuery
import com.selmetec.youla.StoreModerationErrorsListQuery
import com.selmetec.youla.StoreQuery
import com.selmetec.youla.StoreTariffNotificationQuery
import com.selmetec.youla.base.graphql.GqlApiException
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.base.utils.ktx.orValue
import com.selmetec.youla.di.qualifier.DefaultSharedPreferences
import com.selmetec.youla.di.scope.payments.StoreScope
import com.selmetec.youla.domain.exceptions.store.EmptyStoreInfoException
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.fragment.StoreAction
import com.selmetec.youla.fragment.StoreBlockType
import com.selmetec.youla.fragment.StoreEditField
import com.selmetec.youla.fragment.StoreInfoTexts
import com.selmetec.youla.fragment.StorePage
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.data.mapper.StorePageToStorePageEntityMapper
import com.selmetec.youla.store.common.data.mapper.toStoreBlockTypeEntity
import com.selmetec.youla.store.common.domain.mapper.StoreEditBlockTypeToAvailableBlockTypeMapper
import com.selmetec.youla.store.common.domain.model.StoreBlockTypeEntity
import com.selmetec.youla.store.common.model.StorePageEntity
import com.selmetec.youla.store.data.api.StoreApi
import com.selmetec.youla.store.data.cache.StoreCache
import com.selmetec.youla.store.data.exception.StoreFieldErrorException
import com.selmetec.youla.store.data.exception.StorePremoderationIllegalStateException
import com.selmetec.youla.store.data.mapper.StoreBlocksMapper
import com.selmetec.youla.store.data.mapper.StoreValidationErrorMapper
import com.selmetec.youla.store.data.models.StoreEditInfo
import com.selmetec.youla.store.data.models.StorePages
import com.selmetec.youla.store.domain.analytics.StoreErrorsAnalytics
import com.selmetec.youla.store.edit.moderation_errors.domain.model.ModerationErrorsEntity
import com.selmetec.youla.type.StoreInfoUpdateData
import io.reactivex.Completable
import io.reactivex.functions.Function5
import timber.log.Timber
import java.util.Date
import javax.inject.Inject

/**
 * After the upstream succeeds, this forces a fresh store load and re-emits the original value. The
 * update notice is posted only after that value has been delivered. A failed reload fails the
 * whole chain and skips the notice.
 */
fun <T> Single<T>.reloadStore(storeRepository: StoreRepository,
                              storeUpdateNotifier: StoreUpdateNotifier,
                              storeId: String): Single<T> {
    fun reloadAndNotify(any: T): SingleSource<T> {
        return storeRepository.loadStore(storeId, true)
                .map { any }
                .doAfterSuccess {
                    storeUpdateNotifier.postStoreUpdate(storeId)
                }
    }
    return this.flatMap(::reloadAndNotify)
}

@StoreScope
class StoreRepository @Inject constructor(
		private val api: StoreApi,
		@DefaultSharedPreferences private val sharedPreferences: SharedPreferences,
		private val resourceProvider: ResourceProvider,
		private val cache: StoreCache,
		private val errorsAnalytics: StoreErrorsAnalytics,
		private val blockTypeMapper: StoreEditBlockTypeToAvailableBlockTypeMapper,
		private val validationErrorMapper: StoreValidationErrorMapper,
		private val storeBlockMapper: StoreBlocksMapper,
		private val pageMapper: StorePageToStorePageEntityMapper
) {
	/**
	 * A single lazily built instance is reused, so handleStoreError can recognise it by identity.
	 */
	private val unavailableExceptionLazy = lazy { createUnavailableException() }

	private fun createUnavailableException() = GqlApiException(message = resourceProvider.getString(R.string.store_unavailable))

	private val unavailableException get() = unavailableExceptionLazy.value

	/**
	 * When force is set, the cache is cleared inside fromCallable, so the clear happens at
	 * subscription rather than when loadStore is called.
	 */
	fun loadStore(storeId: String, force: Boolean = false): Single<StoreQuery.Store> {
		return if (force) {
			Single.fromCallable { clearStoreCache(storeId) }
					.flatMap { loadStoreCached(storeId) }
		} else {
			loadStoreCached(storeId)
		}
	}

	private fun clearStoreCache(storeId: String) {
		cache.clearAll(storeId)
	}

	private fun loadStoreCached(storeId: String): Single<StoreQuery.Store> {
		// The defer re-checks the cache on every subscription instead of once at assembly.
		return Single.defer { loadStoreFromCacheOrApi(storeId) }
	}

	private fun loadStoreFromCacheOrApi(storeId: String): Single<StoreQuery.Store> {
		val cachedStore = cache.getStore(storeId)
		if (cachedStore != null) {
			return Single.just(cachedStore)
		}
		// Order matters. mapStoreResponse may throw the shared unavailable exception, doOnError
		// then logs it, and onErrorResumeNext finally converts EmptyStoreInfoException into that
		// same exception.
		return api.loadStoreInfo(storeId)
				.map { mapStoreResponse(storeId, it) }
				.doOnError { handleStoreError(storeId, it) }
				.onErrorResumeNext { mapStoreError(it) }
	}

	/**
	 * A null store records the emptyStoreInfo event here and throws unavailableException.
	 * handleStoreError sees that same instance and skips a second record, so the event is logged
	 * once.
	 */
	private fun mapStoreResponse(storeId: String, data: StoreQuery.Data): StoreQuery.Store {
		val store = data.store
		if (store == null) {
			errorsAnalytics.emptyStoreInfo(storeId)
			throw unavailableException
		}
		cache.setStore(storeId, store)
		cache.setTexts(storeId, mapStoreTexts(store.texts))

		// The cached page list is replaced only when the response includes pages; otherwise
		// earlier cached pages remain.
		store.pages?.let { cache.setStorePages(storeId, it.map { it.storePage }) }
		return store
	}

	/**
	 * Only EmptyStoreInfoException and GqlApiException are logged and counted. Other errors pass
	 * through silently.
	 */
	private fun handleStoreError(storeId: String, t: Throwable) {
		if (t is EmptyStoreInfoException || t is GqlApiException) {
			if (t !== unavailableException) {
				errorsAnalytics.emptyStoreInfo(storeId)
			}
			Timber.e(t)
		}
	}

	private fun mapStoreError(t: Throwable): Single<StoreQuery.Store> {
		return if (t is EmptyStoreInfoException) {
			Single.error(unavailableException)
		} else {
			Single.error(t)
		}
	}

	private fun loadStoreDictionariesCompletable(storeId: String): Completable {
		return api.loadStoreDictionaries(storeId)
				.map { mapStoreDictionaries(storeId, it) }
				.ignoreElement()
	}

	/**
	 * Page and block actions and block types are passed as null when absent, while texts fall back
	 * to an empty list.
	 */
	private fun mapStoreDictionaries(storeId: String, data: StoreDictionariesQuery.Data) {
		cache.setDictionaries(
				storeId,
				data.store
						?.dictionaries
						?.actions
						?.page
						?.map { it.storeAction },
				data.store
						?.dictionaries
						?.actions
						?.block
						?.map { it.storeAction },
				data.store?.blockTypes?.map { it.storeBlockType },
				data
						.store
						?.texts
						?.map { it.storeInfoTexts }
						.orEmpty()
		)
	}

	fun getBlockActions(storeId: String): Single<List<StoreAction>> {
		return Single.defer { loadBlockActionsCached(storeId) }
	}

	private fun loadBlockActionsCached(storeId: String): Single<List<StoreAction>> {
		val cachedBlockActions = cache.getStoreBlockActions(storeId)
		if (cachedBlockActions != null) {
			return Single.just(cachedBlockActions)
		}
		// On a miss, the whole dictionaries query runs and the cache is read again. If the actions
		// are still absent, an empty list is emitted, and the next call queries again.
		return loadStoreDictionariesCompletable(storeId)
				.andThen(Single.fromCallable { cache.getStoreBlockActions(storeId).orEmpty() })
	}

	fun getBlockTypes(storeId: String): Single<List<StoreBlockTypeEntity>> {
		return Single.defer { loadBlockTypesCached(storeId) }
				.map { mapBlockTypesToEntities(it) }
	}

	private fun loadBlockTypesCached(storeId: String): Single<List<StoreBlockType>> {
		val cachedBlockTypes = cache.getStoreBlockTypes(storeId)
		if (cachedBlockTypes != null) {
			return Single.just(cachedBlockTypes)
		}
		return loadStoreDictionariesCompletable(storeId)
				.andThen(Single.fromCallable { cache.getStoreBlockTypes(storeId).orEmpty() })
	}

	private fun mapBlockTypesToEntities(blockTypes: List<StoreBlockType>): List<StoreBlockTypeEntity> {
		return blockTypes.map { it.toStoreBlockTypeEntity(blockTypeMapper) }
	}

	fun getPagesActions(storeId: String): Single<List<StoreAction>> {
		return Single.defer { loadPageActionsCached(storeId) }
	}

	private fun loadPageActionsCached(storeId: String): Single<List<StoreAction>> {
		val cachedPageActions = cache.getStorePageActions(storeId)
		if (cachedPageActions != null) {
			return Single.just(cachedPageActions)
		}
		return loadStoreDictionariesCompletable(storeId)
				.andThen(Single.fromCallable { cache.getStorePageActions(storeId).orEmpty() })
	}

	fun getStoreTexts(storeId: String): Single<List<StoreInfoTexts>> {
		return Single.defer { loadStoreTextsCached(storeId) }
	}

	private fun loadStoreTextsCached(storeId: String): Single<List<StoreInfoTexts>> {
		val cachedTexts = cache.getTexts(storeId)
		if (cachedTexts != null) {
			return Single.just(cachedTexts)
		}
		return loadStoreDictionariesCompletable(storeId)
				.andThen(Single.fromCallable { cache.getTexts(storeId) })
	}

	/**
	 * Emits "" when the named text is absent, whether or not the dictionaries had to be loaded
	 * first.
	 */
	fun getStoreText(storeId: String, name: String): Single<String> {
		return Single.defer { loadStoreTextCached(storeId, name) }
	}

	private fun loadStoreTextCached(storeId: String, name: String): Single<String> {
		val cachedTexts = cache.getTexts(storeId)
		if (cachedTexts != null) {
			return Single.just(cachedTexts[name].orEmpty())
		}
		return loadStoreDictionariesCompletable(storeId)
				.andThen(Single.fromCallable { getStoreTextOrEmpty(storeId, name) })
	}

	private fun getStoreTextOrEmpty(storeId: String, name: String): String {
		return cache.getTexts(storeId)?.get(name).orEmpty()
	}

	private fun mapStoreTexts(texts: List<StoreQuery.Text>?): List<StoreInfoTexts> {
		return texts?.map { it.storeInfoTexts }.orEmpty()
	}

	fun loadStorePageFields(storeId: String): Single<List<StoreEditField>> {
		return Single.defer { loadStorePageFieldsCached(storeId) }
	}

	private fun loadStorePageFieldsCached(storeId: String): Single<List<StoreEditField>> {
		val cachedPageFields = cache.getStorePageFields(storeId)
		if (cachedPageFields != null) {
			return Single.just(cachedPageFields)
		}
		return api.loadStorePageFields(storeId)
				.map { mapStorePageFields(storeId, it) }
				.map { cache.getStorePageFields(storeId).orEmpty() }
	}

	private fun mapStorePageFields(storeId: String, data: StoreFieldsPageQuery.Data) {
		data.store?.fieldsPage?.let { cache.setStorePageFields(storeId, it.map { it.storeEditField }) }
	}

	/**
	 * This reads the cache only, with no network fallback. The Optional may be empty if the pages
	 * have not been loaded.
	 */
	fun loadStorePage(storeId: String, pageId: String): Single<Optional<StorePage>> {
		return Single.fromCallable { Optional(cache.getStorePage(storeId, pageId)) }
	}

	fun loadStoreBlockFields(storeId: String, blockType: String): Single<List<StoreEditField>> {
		return Single.defer { loadStoreBlockFieldsCached(storeId, blockType) }
	}

	private fun loadStoreBlockFieldsCached(storeId: String, blockType: String): Single<List<StoreEditField>> {
		val cachedBlockFields = cache.getStoreBlockFields(storeId, blockType)
		if (cachedBlockFields != null) {
			return Single.just(cachedBlockFields)
		}
		return api.loadStoreBlockFields(storeId, blockType)
				.map { mapStoreBlockFields(storeId, blockType, it) }
	}

	/**
	 * Fields are cached per store and block type. A missing fieldsBlock is not cached, so the next
	 * call hits the API again while this one emits an empty list.
	 */
	private fun mapStoreBlockFields(storeId: String, blockType: String, data: StoreFieldsBlockQuery.Data): List<StoreEditField> {
		val fields = data.store?.fieldsBlock?.map { it.storeEditField }
				?.also { cache.setStoreBlockFields(storeId, blockType, it) }
		return fields.orEmpty()
	}

	fun loadStoreEditInfo(storeId: String): Single<StoreEditInfo> {
		return Single.defer { loadStoreEditInfoCached(storeId) }
	}

	private fun loadStoreEditInfoCached(storeId: String): Single<StoreEditInfo> {
		val cachedEditInfo = cache.getEditInfo(storeId)
		if (cachedEditInfo != null) {
			return Single.just(cachedEditInfo)
		}
		return api.loadStoreEditInfo(storeId)
				.map { mapStoreEditInfo(storeId, it) }
				.map { cache.getEditInfo(storeId) }
	}

	/**
	 * A null store throws GqlApiException with the edit-unavailable text, so the re-read in
	 * loadStoreEditInfoCached is skipped.
	 */
	private fun mapStoreEditInfo(storeId: String, data: StoreEditInformationQuery.Data) {
		val store = data.store
		if (store != null) {
			cache.setEditInfo(storeId, store.fieldsInfo, store.specializations)
		} else {
			throw GqlApiException(message = resourceProvider.getString(R.string.store_edit_unavailable))
		}
	}

	fun requestEditStore(storeId: String, data: StoreInfoUpdateData): Single<Optional<String>> {
		return api.requestEditStore(storeId, data)
				.map { Optional(extractEditRequestId(storeId, it)) }
	}

	/**
	 * The store cache is cleared before validation, so even a request that comes back with errors
	 * invalidates every cached piece. The result is null without updateInfo and "" without
	 * onStoreInfo.
	 */
	private fun extractEditRequestId(storeId: String, result: RequestStoreEditMutation.Data): String? {
		cache.clearAll(storeId)
		return result.store?.updateInfo
				?.run {
					validateUpdateInfo(this)
					onStoreInfo?.id ?: ""
				}
	}

	/**
	 * Validation errors are checked before invalidStoreData, the same priority StorePageRepository
	 * uses.
	 */
	private fun validateUpdateInfo(updateInfo: RequestStoreEditMutation.UpdateInfo) {
		val errors = updateInfo.invalidStoreData
		val validationErrors = updateInfo.validationError
				?.let(validationErrorMapper::apply)

		if (validationErrors != null) {
			throw StoreFieldErrorException(validationErrors)
		} else if (errors != null) {
			throw StorePremoderationIllegalStateException(errors.message)
		}
	}

	fun publishStoreDraft(storeId: String): Single<String> {
		return api.publishStoreDraft(storeId)
				.map { extractPublishedDraftId(it) }
	}

	/**
	 * Emits "" when any link of the success chain is missing, so callers cannot tell failure from
	 * an empty id.
	 */
	private fun extractPublishedDraftId(result: PublishStoreDraftMutation.Data): String {
		return result.store?.publishDrafts?.storeHandleResult?.onStoreHandleSuccess?.id
				?: ""
	}

	fun deleteStoreDraft(storeId: String): Single<String> {
		return api.deleteStoreDraft(storeId)
				.map { extractDeletedDraftId(it) }
	}

	private fun extractDeletedDraftId(result: DeleteStoreDraftMutation.Data): String {
		return result.store?.deleteDrafts?.storeHandleResult?.onStoreHandleSuccess?.id
				?: ""
	}

	fun loadStorePages(storeId: String): Single<StorePages> {
		return Single.defer { loadStorePagesCached(storeId) }
	}

	/**
	 * Page data is read from the cache, and on a miss the store itself is loaded first, since
	 * mapStoreResponse fills the page list.
	 */
	private fun loadStorePagesCached(storeId: String): Single<StorePages> {
		if (cache.getStore(storeId) != null) {
			return loadStorePagesFromCache(storeId)
		}
		return loadStoreCached(storeId)
				.flatMap {
					loadStorePagesFromCache(storeId)
				}
	}

	fun premoderateStoreField(storeId: String, fieldName: String, fieldValue: String): Single<PremoderateStoreFieldMutation.Data> {
		return api.premoderateStoreField(storeId, fieldName, fieldValue)
	}

	fun loadStoreFeatureNotification(userId: String): Single<StoreTariffNotificationQuery.Store> {
		return api.loadStoreFeatureNotification(userId)
				.map { extractTariffStore(it) }
	}

	private fun extractTariffStore(data: StoreTariffNotificationQuery.Data): StoreTariffNotificationQuery.Store {
		val store = data.user?.onUser?.tariffNotices?.store
		// require throws IllegalArgumentException, which fails the Single.
		require(store != null) { "TariffNotices is empty!"}
		return store
	}

	fun getFeatureNotificationTimestamp(): Date {
		// Yields the epoch (time 0) when no timestamp has been saved yet.
		return Date(sharedPreferences.getLong(STORE_TARIFF_TIMESTAMP, 0))
	}

	fun saveFeatureNotificationCurrentTimestamp() {
		// apply writes asynchronously, so the value is visible to getFeatureNotificationTimestamp
		// at once but persisted later.
		return sharedPreferences
				.edit()
				.putLong(STORE_TARIFF_TIMESTAMP, Date().time)
				.apply()
	}

	fun loadStoreModerationErrors(storeId: String): Single<ModerationErrorsEntity> {
		// All five sources must succeed, or the zip fails. The store info comes straight from the
		// API here, bypassing the cache, while actions, block types and texts use the cached
		// getters.
		return Single.zip(
				api.loadStoreInfo(storeId),
				getBlockActions(storeId),
				api.loadModerationErrorsList(storeId)
						.map { extractModerationPages(it) },
				getBlockTypes(storeId),
				getStoreTexts(storeId),
				Function5 { storeInfo, blockActions, pages, blockTypes, texts ->
					buildModerationErrors(storeId, storeInfo, blockActions, pages, blockTypes, texts)
				}
		)
	}

	private fun extractModerationPages(data: StoreModerationErrorsListQuery.Data): List<StoreModerationErrorsListQuery.Page> {
		return data.store?.pages.orEmpty()
	}

	/**
	 * For each moderation page, the full block list is cached, but only blocks with errors go to
	 * pageMapper. The store and the page list in the cache are then replaced with these results.
	 */
	private fun buildModerationErrors(
			storeId: String,
			data: StoreQuery.Data,
			blockActions: List<StoreAction>,
			pages: List<StoreModerationErrorsListQuery.Page>,
			blockTypes: List<StoreBlockTypeEntity>,
			texts: List<StoreInfoTexts>
	): ModerationErrorsEntity {
		val storePageEntities = mutableListOf<StorePage>()
		val storePages = mutableListOf<StorePageEntity>()

		pages.forEach { moderationPage ->
			val blocks = moderationPage.blocks?.run { storeBlockMapper.map(blockActions, this) }.orEmpty()
			storePageEntities.add(moderationPage.storePage)
			cache.setStorePageBlocks(storeId, moderationPage.storePage.id, blocks)
			// Blocks whose errors are null or empty are left out of the page entity.
			storePages.add(pageMapper.map(moderationPage, blockActions, blocks.filter { it.errors?.isNotEmpty().orFalse() }))
		}
		val store = data.store
		if (store != null) {
			cache.setStore(storeId, store)
		}
		cache.setStorePages(storeId, storePageEntities)

		// A null errorCnt counts as 0. For example, errorCnt 3 gives true and 0 gives false.
		val pagesHaveErrors = store?.storeInfo?.errorCnt.orValue(0) > 0
		val infoHaveErrors = store?.storeInfo?.info?.storeBlock?.errors?.info?.isNotEmpty() == true
		// Only the three error-manager texts are kept, keyed by name. If a name repeats, associate
		// keeps the last value.
		val screenTexts = texts
				.filter {
					it.name == "error_manager_description"
							|| it.name == "error_manager_errors_fixed"
							|| it.name == "error_manager_republish_store"
				}
				.associate { it.name to it.value }

		return ModerationErrorsEntity(
				hasStoreErrors = pagesHaveErrors,
				hasStoreInfoErrors = infoHaveErrors,
				pages = storePages,
				blockTypes = blockTypes,
				texts = screenTexts
		)
	}

	private fun loadStorePagesFromCache(storeId: String): Single<StorePages> {
		return Single.fromCallable {
			// Edit rights depend on the "store_update_pages" action. With no cached store, rights
			// are false and the page limit is 0.
			val hasEditRights = cache.getStore(storeId)?.storeInfo?.actions?.contains("store_update_pages").orFalse()
			val maxPagesAmount = cache.getStore(storeId)?.storeInfo?.maxPageCnt.orValue(0)
			StorePages(maxPagesAmount, hasEditRights, cache.getStorePages(storeId))
		}
	}

	private companion object {
		const val STORE_TARIFF_TIMESTAMP = "store_tariff_timestamp"
	}
}
