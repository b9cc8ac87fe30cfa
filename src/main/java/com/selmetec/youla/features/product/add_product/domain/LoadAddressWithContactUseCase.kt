/*
 * Loads the dynamic form for a category and returns its inner fields as display items, paired with
 * the user's location. The category id is set only by parseArgs, so buildSubscription uses the
 * last parsed id, or null if none was parsed. Because loading runs inside fromCallable, it happens
 * on subscription, and any load or mapping failure becomes the Single's error.
 */
package com.selmetec.youla.features.product.add_product.domain

import android.os.Bundle
import android.text.TextUtils
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.features.dynamic.data.FieldSchemaRxLoader
import com.selmetec.youla.features.dynamic.presentation.FieldModel
import com.selmetec.youla.features.network.YAccountManager
import com.selmetec.youla.fielddata.FieldData
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.presentation.model.AbsDynamicItem
import com.selmetec.youla.utils.ktx.location
import com.selmetec.youla.utils.rx.SingleUseCaseAbstract
import io.reactivex.Single
import javax.inject.Inject

class LoadAddressWithContactUseCase @Inject constructor(
        private val fieldModel: FieldModel,
        private val mapper: FieldSchemaRxLoader,
        private val accountManager: YAccountManager,
        schedulersFactory: SchedulersFactory
) : SingleUseCaseAbstract<Pair<List<AbsDynamicItem>, ExtendedLocation?>>(schedulersFactory) {

    private var categoryId: String? = null

    override fun parseArgs(args: Bundle) {
        categoryId = args.getString(DATA_CATEGORY_ID)
    }

    override fun buildSubscription(): Single<Pair<List<AbsDynamicItem>, ExtendedLocation?>> {
        return Single.fromCallable { loadAndSaveFields() }
                .map { flattenSectionFields(it) }
                .map { mapper.mapFieldData(it) }
                .map { Pair(it, accountManager.user?.location) }
    }

    /**
     * The whole loaded list is saved before any flattening, so fieldModel holds every group and
     * not just the section fields returned here.
     */
    private fun loadAndSaveFields(): List<FieldData> =
            fieldModel.loadFormFields(categoryId, false)
                    .also { fieldModel.saveFieldList(it) }

    // Collects the fields nested inside the "section" widgets of each form group
    private fun flattenSectionFields(list: List<FieldData>) =
            list.filter { it.fieldDataList != null }
                    .flatMap { it.fieldDataList }
                    .filter {
                        // TextUtils.equals accepts null, so a field with no widget is simply
                        // skipped. Example: group G holding section S (with fields a and b) and
                        // text field T yields [a, b]. T is dropped, and so are groups with no
                        // children.
                        TextUtils.equals(it.widget, "section") &&
                                it.fieldDataList != null
                    }
                    .flatMap { it.fieldDataList }
}
