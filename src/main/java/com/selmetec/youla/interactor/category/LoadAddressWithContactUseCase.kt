/*
 * Loads the form fields for a category, saves them through the field model, and reduces them to
 * the fields nested inside section widgets, paired with the current user's location. parseArgs
 * must run before the Single is subscribed, because the callable reads categoryId only when it
 * runs. The reduction goes down two levels: top entries, then their children, then the children of
 * those whose widget equals SELECTION.
 */
package com.selmetec.youla.interactor.category

import android.os.Bundle
import android.text.TextUtils

import com.selmetec.youla.database.models.fielddata.FieldData
import com.selmetec.youla.loader.FieldSchemaRxLoader
import com.selmetec.youla.models.FieldModel
import com.selmetec.youla.models.dynamic.AbsDynamicItem
import com.selmetec.youla.models.entity.ExtendedLocation
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.utils.rx.SchedulersFactory

import io.reactivex.Single

import javax.inject.Inject

class LoadAddressWithContactUseCase @Inject constructor(
        private val fieldModel: FieldModel,
        private val mapper: FieldSchemaRxLoader,
        private val accountManager: YAccountManager,
        schedulersFactory: SchedulersFactory
) : SingleUseCaseAbstract<Pair<List<AbsDynamicItem>, ExtendedLocation?>>(schedulersFactory) {
    private var categoryId: String? = null
    private val SELECTION = "section"

    override fun parseArgs(args: Bundle) {
        categoryId = args.getString("category_id")
    }


    override fun buildSubscription(): Single<Pair<List<AbsDynamicItem>, ExtendedLocation?>> {
        return Single.fromCallable { loadFromNetwork() }
                .map {
                    // Top entries without a child list are dropped, so the later addAll never gets
                    // a null list.
                    val fieldDataList = ArrayList<FieldData>()
                    for(res in it) {
                        res.fieldDataList?.let {
                            fieldDataList.add(res)
                        }
                    }
                    val sections = ArrayList<FieldData>()
                    for(res in fieldDataList) {
                        sections.addAll(res.fieldDataList)
                    }
                    // Example: entry A with children S1 and S2, and entry B with none. B is
                    // dropped and S1 and S2 become sections. If only S1 is a SELECTION widget with
                    // children X and Y, the list is [X, Y].
                    val result = ArrayList<FieldData>()
                    for(el in sections) {
                        if(TextUtils.equals(el.widget, SELECTION) && el.fieldDataList != null) {
                            result.add(el)
                        }
                    }
                    val list = ArrayList<FieldData>()
                    for(res in result) {
                        list.addAll(res.fieldDataList)
                    }
                    return@map list.toList()
                }
                .map { mapper.mapFieldData(it) }
                .map { Pair(it, accountManager.user?.location) }
    }

    /**
     * Runs inside fromCallable, so loading and saving happen on subscription. A thrown exception
     * becomes the Single's error.
     */
    private fun loadFromNetwork(): MutableList<FieldData> {
        return fieldModel.loadFormFields(categoryId, false).also {
            fieldModel.saveFieldList(it)
        }
    }
};
