/*
 * Thin gateway to the store GraphQL backend. Each method builds one generated query or mutation
 * from its arguments and returns it as an RxJava Single through the toSingle extension. Every call
 * goes through the same store-qualified ApolloResponseHandler. The class keeps no state of its
 * own. The client Providers are handed to toSingle as they are, and only loadStoreProducts uses
 * the cached client. Nullable next-id arguments go through Optional.presentIfNotNull, so a null is
 * sent as an absent variable, not as an explicit null.
 */
package com.selmetec.youla.store.data.api

import com.selmetec.youla.CreateStoreBlockMutation
import com.selmetec.youla.CreateStorePageMutation
import com.selmetec.youla.DeleteStoreBlockMutation
import com.selmetec.youla.DeleteStoreDraftMutation
import com.selmetec.youla.DeleteStorePageMutation
import com.selmetec.youla.PremoderateStoreBlockFieldMutation
import com.selmetec.youla.PremoderateStoreFieldMutation
import com.selmetec.youla.PremoderateStorePageFieldMutation
import com.selmetec.youla.PublishStoreDraftMutation
import com.selmetec.youla.RequestStoreEditMutation
import com.selmetec.youla.StoreBlockProductListQuery
import com.selmetec.youla.StoreCategoriesQuery
import com.selmetec.youla.StoreDictionariesQuery
import com.selmetec.youla.StoreEditInformationQuery
import com.selmetec.youla.StoreFieldsBlockQuery
import com.selmetec.youla.StoreFieldsPageQuery
import com.selmetec.youla.StoreModerationErrorsListQuery
import com.selmetec.youla.StorePageBlocksQuery
import com.selmetec.youla.StoreProductsQuery
import com.selmetec.youla.StoreQuery
import com.selmetec.youla.StoreTariffNotificationQuery
import com.selmetec.youla.UpdateStoreBlockMutation
import com.selmetec.youla.UpdateStoreBlockPositionMutation
import com.selmetec.youla.UpdateStorePageMutation
import com.selmetec.youla.UpdateStorePagePositionMutation
import com.selmetec.youla.base.graphql.handler.ApolloResponseHandler
import com.selmetec.youla.base.graphql.toSingle
import com.selmetec.youla.di.qualifier.CachedQualifier
import com.selmetec.youla.di.qualifier.StoreQualifier
import com.selmetec.youla.type.CategoriesLevelsRange
import com.selmetec.youla.type.StoreBlockInput
import com.selmetec.youla.type.StoreCategoriesFilter
import com.selmetec.youla.type.StoreFilter
import com.selmetec.youla.type.StoreInfoUpdateData
import com.selmetec.youla.type.StoreProductsListSearchParams
import com.selmetec.youla.type.StoreProductsSearchParams
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider

/**
 * Both ApolloClient dependencies are Providers: the CachedQualifier one is the cached client, and
 * the unqualified one serves every other request.
 */
class StoreApi @Inject constructor(
    private val apolloClient: Provider<ApolloClient>,
    @CachedQualifier private val cachedApolloClient: Provider<ApolloClient>,
    @StoreQualifier private val responseHandler: ApolloResponseHandler
) {

    /**
     * Returns the raw mutation Data. Mapping it to domain models is left to callers.
     */
    fun createStorePage(storeId: String, title: String): Single<CreateStorePageMutation.Data> {
        val query = CreateStorePageMutation(
            storeId = storeId,
            title = title
        )
        return query.toSingle(apolloClient, responseHandler)
    }

    /**
     * Only the title can change here. storeId and pageId identify the page.
     */
    fun updateStorePage(storeId: String, pageId: String, title: String): Single<UpdateStorePageMutation.Data> {
        val query = UpdateStorePageMutation(
            storeId = storeId,
            pageId = pageId,
            title = title
        )
        return query.toSingle(apolloClient, responseHandler)
    }

    /**
     * A null nextPageId becomes Optional.Absent, so the variable is left out of the request rather
     * than sent as null.
     */
    fun updateStorePagePosition(storeId: String, pageId: String, nextPageId: String?): Single<UpdateStorePagePositionMutation.Data> {
        val query = UpdateStorePagePositionMutation(
            storeId = storeId,
            pageId = pageId,
            nextPageId = Optional.presentIfNotNull(nextPageId)
        )
        return query.toSingle(apolloClient, responseHandler)
    }

    /**
     * The block type travels as a plain String next to the typed StoreBlockInput payload.
     */
    fun createStoreBlock(storeId: String, pageId: String, type: String, data: StoreBlockInput): Single<CreateStoreBlockMutation.Data> {
        val query = CreateStoreBlockMutation(
            storeId = storeId,
            pageId = pageId,
            type = type,
            data = data
        )
        return query.toSingle(apolloClient, responseHandler)
    }

    /**
     * Named arguments make the mutation's parameter order irrelevant, because blockId and pageId
     * appear swapped relative to this method's signature.
     */
    fun updateStoreBlock(storeId: String, pageId: String, blockId: String, type: String, data: StoreBlockInput): Single<UpdateStoreBlockMutation.Data> {
        val query = UpdateStoreBlockMutation(
            storeId = storeId,
            blockId = blockId,
            pageId = pageId,
            type = type,
            data = data
        )
        return query.toSingle(apolloClient, responseHandler)
    }

    /**
     * This uses the same absent-versus-null handling as page positioning, here for nextBlockId.
     */
    fun updateStoreBlockPosition(storeId: String, pageId: String, blockId: String, nextBlockId: String?): Single<UpdateStoreBlockPositionMutation.Data> {
        val query = UpdateStoreBlockPositionMutation(
            storeId = storeId,
            blockId = blockId,
            pageId = pageId,
            nextBlockId = Optional.presentIfNotNull(nextBlockId)
        )
        return query.toSingle(apolloClient, responseHandler)
    }

    /**
     * Deletion needs only the store and page ids.
     */
    fun removeStorePage(storeId: String, pageId: String): Single<DeleteStorePageMutation.Data> {
        val query = DeleteStorePageMutation(
            storeId = storeId,
            pageId = pageId
        )
        return query.toSingle(apolloClient, responseHandler)
    }

    /**
     * Unlike the update and position calls, block removal takes no pageId.
     */
    fun removeStoreBlock(storeId: String, blockId: String): Single<DeleteStoreBlockMutation.Data> {
        val query = DeleteStoreBlockMutation(
            storeId = storeId,
            blockId = blockId
        )
        return query.toSingle(apolloClient, responseHandler)
    }

    /**
     * Takes only the store id. No page or block ids are involved.
     */
    fun deleteStoreDraft(storeId: String) : Single<DeleteStoreDraftMutation.Data> {
        val query = DeleteStoreDraftMutation(
            storeId = storeId
        )
        return query.toSingle(apolloClient, responseHandler)
    }

    /**
     * The store id is wrapped in the StoreFilter input type, as it also is for StoreQuery,
     * products, categories and edit info.
     */
    fun loadModerationErrorsList(storeId: String): Single<StoreModerationErrorsListQuery.Data> {
        val query = StoreModerationErrorsListQuery(
            StoreFilter(storeId)
        )
        return query.toSingle(apolloClient, responseHandler)
    }

    fun loadStoreInfo(storeId: String) : Single<StoreQuery.Data> {
        val query = StoreQuery(StoreFilter(storeId))
        return query.toSingle(apolloClient, responseHandler)
    }

    /**
     * Unlike the StoreFilter-based queries, this one takes the raw storeId variable.
     */
    fun loadStoreDictionaries(storeId: String) : Single<StoreDictionariesQuery.Data> {
        val query = StoreDictionariesQuery(
            storeId = storeId
        )
        return query.toSingle(apolloClient, responseHandler)
    }

    /**
     * The cursor is a non-null String passed through as is. This is the only request sent through
     * cachedApolloClient, so repeated product pages can be answered by the cached client.
     */
    fun loadStoreProducts(
        storeId: String,
        productFilter: StoreProductsSearchParams,
        cursor: String
    ): Single<StoreProductsQuery.Data> {
        val query = StoreProductsQuery(
            StoreFilter(storeId),
            productFilter,
            cursor
        )
        return query.toSingle(cachedApolloClient, responseHandler)
    }

    /**
     * The category depth is fixed. The value 1 is always wrapped as a present levels range inside
     * the filter, so callers cannot choose another range.
     */
    fun loadStoreCategories(storeId: String): Single<StoreCategoriesQuery.Data> {
        val categoriesLevelsRange = CategoriesLevelsRange(
            Optional.present(1)
        )
        val categoriesFilter = StoreCategoriesFilter(
            Optional.present(categoriesLevelsRange)
        )
        val query = StoreCategoriesQuery(
            input = StoreFilter(storeId),
            categoriesFilter = categoriesFilter
        )
        return query.toSingle(apolloClient, responseHandler)
    }

    /**
     * The arguments are positional, so their order must match the generated query's constructor:
     * storeId, then pageId.
     */
    fun loadStorePageBlocks(storeId: String, pageId: String) : Single<StorePageBlocksQuery.Data> {
        val query = StorePageBlocksQuery(
            storeId,
            pageId
        )
        return query.toSingle(apolloClient, responseHandler)
    }

    /**
     * Wraps the id in StoreFilter under the input variable.
     */
    fun loadStoreEditInfo(storeId: String) : Single<StoreEditInformationQuery.Data> {
        val query = StoreEditInformationQuery(
            input = StoreFilter(storeId)
        )
        return query.toSingle(apolloClient, responseHandler)
    }

    /**
     * The generated mutation calls the store id `id`, not storeId.
     */
    fun requestEditStore(storeId: String, data: StoreInfoUpdateData) : Single<RequestStoreEditMutation.Data> {
        val query = RequestStoreEditMutation(
            id = storeId,
            data = data
        )
        return query.toSingle(apolloClient, responseHandler)
    }

    /**
     * This is the only method that keeps the built mutation in a local named as a query before
     * converting it.
     */
    fun publishStoreDraft(storeId: String) : Single<PublishStoreDraftMutation.Data> {
        val publishStoreDraftQuery = PublishStoreDraftMutation(storeId)
        return publishStoreDraftQuery.toSingle(apolloClient, responseHandler)
    }

    /**
     * Takes only the store id and returns field data for pages.
     */
    fun loadStorePageFields(storeId: String) : Single<StoreFieldsPageQuery.Data> {
        return StoreFieldsPageQuery(
            storeId = storeId
        ).toSingle(apolloClient, responseHandler)
    }

    /**
     * This is the only request keyed by a user id rather than a store id.
     */
    fun loadStoreFeatureNotification(userId: String) : Single<StoreTariffNotificationQuery.Data> {
        return StoreTariffNotificationQuery(
            userId = userId
        ).toSingle(apolloClient, responseHandler)
    }

    /**
     * blockType chooses which block's field data comes back.
     */
    fun loadStoreBlockFields(storeId: String, blockType: String) : Single<StoreFieldsBlockQuery.Data> {
        return StoreFieldsBlockQuery(
            storeId = storeId,
            blockType = blockType
        ).toSingle(apolloClient, responseHandler)
    }

    /**
     * Unlike loadStoreProducts, this paged product list goes through the uncached client. The
     * arguments are positional: storeId, filter, cursor.
     */
    fun loadStoreBlockProductList(storeId: String, filter: StoreProductsListSearchParams, cursor: String) : Single<StoreBlockProductListQuery.Data> {
        return StoreBlockProductListQuery(
            storeId,
            filter,
            cursor
        ).toSingle(apolloClient, responseHandler)
    }

    /**
     * Sends one field name and value for a block type, both as plain Strings.
     */
    fun premoderateStoreBlockField(storeId: String, blockType: String, fieldName: String, fieldValue: String) : Single<PremoderateStoreBlockFieldMutation.Data> {
        return PremoderateStoreBlockFieldMutation(
            storeId = storeId,
            blockType = blockType,
            fieldName = fieldName,
            fieldValue = fieldValue
        ).toSingle(apolloClient, responseHandler)
    }

    /**
     * This is the same shape as the block variant but without a block type, for page-level fields.
     */
    fun premodarateStorePageField(storeId: String, fieldName: String, fieldValue: String) : Single<PremoderateStorePageFieldMutation.Data> {
        return PremoderateStorePageFieldMutation(
            storeId = storeId,
            fieldName = fieldName,
            fieldValue = fieldValue
        ).toSingle(apolloClient, responseHandler)
    }

    /**
     * This is the store-level variant, with only the store id plus the field name and value.
     */
    fun premoderateStoreField(storeId: String, fieldName: String, fieldValue: String) : Single<PremoderateStoreFieldMutation.Data> {
        return PremoderateStoreFieldMutation(
            storeId = storeId,
            fieldName = fieldName,
            fieldValue = fieldValue
        ).toSingle(apolloClient, responseHandler)
    }

}
