/*
 * Builds store block edit forms from the field rules the repository loads. Each loaded field list
 * becomes a name-keyed rule map and goes to a block-specific mapper. The general and
 * product-search forms also zip in a second request, for the block title or the search
 * placeholder. Any failure, including a missing title, is logged and turned into an empty default
 * form.
 */
package com.selmetec.youla.store.common.domain.interactor

import com.selmetec.youla.StoreQuery
import com.selmetec.youla.fragment.StoreEditField
import com.selmetec.youla.store.common.data.mapper.StoreEditFieldToStoreFieldEntityMapper
import com.selmetec.youla.store.common.domain.mapper.StoreEditFormBlocksMapper
import com.selmetec.youla.store.common.domain.model.StoreBlockTypeEntity
import com.selmetec.youla.store.common.domain.model.StoreFieldRuleEntity
import com.selmetec.youla.store.data.repository.StoreRepository
import com.selmetec.youla.store.domain.models.AvailableBlockType
import com.selmetec.youla.store.domain.models.StoreEditBlock
import com.selmetec.youla.store.edit.add_address.domain.mapper.StoreEditFormBlockContactAddressMapper
import com.selmetec.youla.store.edit.contact_info_block.domain.model.StoreEditContactInfoBlockAddress
import com.selmetec.youla.store.edit.product_search.domain.mapper.StoreEditFormBlockProductsSearchLimitMapper
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import timber.log.Timber

class StoreBlockFieldRuleInteractor @Inject constructor(
    private val repository: StoreRepository,
    private val fieldMapper: StoreEditFieldToStoreFieldEntityMapper,
    private val formMapper: StoreEditFormBlocksMapper,
    private val addressFormMapper: StoreEditFormBlockContactAddressMapper,
    private val productsFormLimitMapper: StoreEditFormBlockProductsSearchLimitMapper
) {
    /**
     * The rule map and the current address input go to the address mapper; any error yields an
     * empty StoreEditForm.
     */
    fun getAddressForm(storeId: String, blockType: String, input: StoreEditContactInfoBlockAddress) =
        repository.loadStoreBlockFields(storeId, blockType)
            .map(::buildAddressFieldMap)
            .map { addressFormMapper.map(it, input) }
            .onErrorReturn(::addressFormOnError)

    /**
     * zip builds the form only when both requests succeed; if either fails, the whole result
     * becomes the empty default form.
     */
    fun getForm(storeId: String, blockType: AvailableBlockType, input: StoreEditBlock) =
        Single.zip(
            repository.loadStoreBlockFields(storeId, blockType = blockType.slug)
                .map(::buildFieldMap)
                .map { formMapper.map(it, blockType = blockType, input = input) },
            repository.getBlockTypes(storeId)
                .map { findBlockTitle(blockType, it) },
            BiFunction { mappedForm, title ->
                buildEditForm(mappedForm, title)
            }
        )
            .onErrorReturn { defaultFormOnError(it) }

    /**
     * Pairs the product limit taken from the field rules with the store's search placeholder; a
     * failure returns an empty StoreSearchProductForm.
     */
    fun getSearchProductsForm(storeId: String, blockType: String) =
        Single.zip(
            repository.loadStoreBlockFields(storeId, blockType)
                .map(::buildSearchFieldMap)
                .map { productsFormLimitMapper.map(it) },
            repository.loadStore(storeId, false)
                .map(::findSearchPlaceholder),
            BiFunction { maxProductCount, hint -> buildSearchProductForm(maxProductCount, hint) }
        )
            .onErrorReturn(::searchProductFormOnError)

    /**
     * Unlike the form methods, this returns the raw rule map with no error fallback, so failures
     * reach the subscriber.
     */
    fun loadStoreBlockFields(storeId: String, blockType: AvailableBlockType): Single<Map<String, StoreFieldRuleEntity>> =
        repository.loadStoreBlockFields(storeId, blockType.slug)
            .map(::buildBlockFieldMap)

    /**
     * Keyed by field name: if two fields share a name, the later one's mapped rule wins, e.g.
     * fields a, a give one entry from the second.
     */
    private fun buildFieldMap(fields: List<StoreEditField>): Map<String, StoreFieldRuleEntity> =
        fields.associateBy({ it.name }, { fieldMapper.map(it) })

    private fun buildSearchFieldMap(fields: List<StoreEditField>): Map<String, StoreFieldRuleEntity> =
        fields.associateBy({ it.name }, { fieldMapper.map(it) })

    private fun buildBlockFieldMap(fields: List<StoreEditField>): Map<String, StoreFieldRuleEntity> =
        fields.associateBy({ it.name }, { fieldMapper.map(it) })

    private fun buildAddressFieldMap(fields: List<StoreEditField>): Map<String, StoreFieldRuleEntity> =
        fields.associateBy({ it.name }, { fieldMapper.map(it) })

    private fun addressFormOnError(throwable: Throwable): StoreEditForm {
        Timber.e(throwable)
        return StoreEditForm()
    }

    private fun defaultFormOnError(throwable: Throwable): StoreEditForm {
        Timber.e(throwable)
        return StoreEditForm()
    }

    private fun searchProductFormOnError(throwable: Throwable): StoreSearchProductForm {
        Timber.e(throwable)
        return StoreSearchProductForm()
    }

    /**
     * Returns null when no block type matches, which makes buildEditForm throw.
     */
    private fun findBlockTitle(
        type: AvailableBlockType,
        list: List<StoreBlockTypeEntity>
    ) = list.find { it.slug == type }?.title

    /**
     * requireNotNull throws on a null title; inside the zip this becomes an error that
     * onErrorReturn turns into the empty default form.
     */
    private fun buildEditForm(
        mappedForm: StoreEditMappedForm,
        title: String?
    ) = StoreEditForm(
        title = requireNotNull(title),
        form = mappedForm.items,
        errorFieldIndex = mappedForm.errorFieldIndex
    )

    /**
     * Null when info or storeBlock is missing, or when no placeholder is set.
     */
    private fun findSearchPlaceholder(
        store: StoreQuery.Store,
    ): String? {
        val withContext = store.storeInfo.info?.storeBlock
        return withContext?.searchPlaceholder
    }

    /**
     * A null hint becomes an empty string.
     */
    private fun buildSearchProductForm(
        maxProductCount: Int,
        hint: String?
    ) = StoreSearchProductForm(
        hint = hint.orEmpty(),
        maxCount = maxProductCount,
    )
}
