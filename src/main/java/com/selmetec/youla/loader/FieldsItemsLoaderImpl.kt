/*
 * Builds the dynamic field items for a category in a given presentation. The category is fetched
 * by id, and only the first presentation scheme emitted for it is used. DynamicItemCreator then
 * maps that scheme's data into field data and fills it into a list of FieldItem.
 */
package com.selmetec.youla.loader

import android.app.Application
import com.selmetec.youla.category.YCategoryManager
import com.selmetec.youla.interfaces.FieldItem
import com.selmetec.youla.network.YParams
import com.selmetec.youla.providers.FieldsItemsLoader
import com.selmetec.youla.repository.CategoryRepository
import com.selmetec.youla.utils.dynamic.DynamicItemCreator
import io.reactivex.Single
import javax.inject.Inject

class FieldsItemsLoaderImpl @Inject constructor(
        app: Application,
        private val categoryManager: YCategoryManager,
        private val categoryRepository: CategoryRepository,
) : FieldsItemsLoader {
    val dynamicItemCreator = DynamicItemCreator(app)

    override fun loadFieldItems(
            parentId: Long,
            presentation: FieldsItemsLoader.Presentation,
            categoryId: String
    ): Single<List<FieldItem>> {
        return categoryRepository
                .getById(categoryId)
                .flatMap {
                    // firstOrError turns a scheme stream that completes without emitting into an
                    // error of the returned Single.
                    categoryManager.getPresentationScheme(it, presentation.presentation, YParams())
                            .firstOrError()
                }
                .map {
                    return@map dynamicItemCreator
                            .fillUpDynamicItems(
                                    dynamicItemCreator.mapFieldData(it.data as List<Nothing>), listOf(), true, true, true)
                }
    }
}
