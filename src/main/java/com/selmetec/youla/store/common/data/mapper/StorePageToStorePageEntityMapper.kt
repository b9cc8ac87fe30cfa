/*
 * Builds a StorePageEntity from a StorePage that is given either directly or inside a
 * moderation-errors query page. Both public map overloads first call mapSupportedActions to keep
 * only the actions the page lists. They then call createStorePageEntity, which fills defaults for
 * missing counts and converts field errors with the injected error mapper.
 */
package com.selmetec.youla.store.common.data.mapper

import com.selmetec.youla.StoreModerationErrorsListQuery
import com.selmetec.youla.base.utils.ktx.orValue
import com.selmetec.youla.fragment.StoreAction
import com.selmetec.youla.fragment.StorePage
import com.selmetec.youla.store.common.model.StoreActionEntity
import com.selmetec.youla.store.common.model.StorePageEntity
import com.selmetec.youla.store.common.model.toStoreActionEntity
import com.selmetec.youla.store.data.models.blocks.StoreBlock
import com.selmetec.youla.store.domain.mapper.StoreEditFieldErrorMapper
import javax.inject.Inject

class StorePageToStorePageEntityMapper @Inject constructor(
    private val errorMapper: StoreEditFieldErrorMapper
) {

    /**
     * Missing maxBlockCnt and errorCnt default to 0 and missing errors to an empty list.
     * warningCount is the size of warnings, or 0 when it is absent, and the warnings themselves
     * are not kept.
     */
    private fun createStorePageEntity(
        page: StorePage,
        blocks: List<StoreBlock>,
        supportedActions: List<StoreActionEntity>
    ): StorePageEntity {
        return StorePageEntity(
            id = page.id,
            title = page.title,
            actions = supportedActions,
            blocks = blocks,
            type = page.type,
            maxBlockCount = page.maxBlockCnt.orValue(0),
            errorCount = page.errorCnt.orValue(0),
            errors = page.errorsNullable?.map {
                errorMapper.apply(it.storeEditFieldError)
            }.orEmpty(),
            warningCount = page.warnings?.size.orValue(0)
        )
    }

    /**
     * An action survives only if its slug appears in page.actions, so a page with no action list
     * yields an empty result; for example, actions a, b, c with page.actions [b] give just b.
     */
    private fun mapSupportedActions(
        actions: List<StoreAction>,
        page: StorePage
    ): List<StoreActionEntity> = actions
        .filter { page.actions?.contains(it.slug) == true }
        .map { it.toStoreActionEntity() }

    fun map(
        page: StorePage,
        actions: List<StoreAction>,
        blocks: List<StoreBlock> = emptyList()
    ): StorePageEntity {
        return createStorePageEntity(
            page = page,
            supportedActions = mapSupportedActions(actions, page),
            blocks = blocks,
        )
    }

    fun map(
        from: StoreModerationErrorsListQuery.Page,
        actions: List<StoreAction>,
        blocks: List<StoreBlock> = emptyList()
    ): StorePageEntity {
        return createStorePageEntity(
            page = from.storePage,
            supportedActions = mapSupportedActions(actions, from.storePage),
            blocks = blocks,
        )
    }
}
