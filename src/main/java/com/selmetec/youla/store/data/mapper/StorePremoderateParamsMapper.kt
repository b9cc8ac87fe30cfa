/*
 * Packs a store id, a field name and a field value into moderation parameters, in the shape of an
 * RxJava three-argument function.
 */
package com.selmetec.youla.store.data.mapper

import com.selmetec.youla.type.StoreFieldModerationParams

import io.reactivex.functions.Function3

import javax.inject.Inject

class StorePremoderateParamsMapper @Inject constructor() : Function3<String, String, Any, StoreFieldModerationParams> {
    /**
     * The arguments go through unchanged and in the same order.
     */
    override fun apply(storeId: String, fieldName: String, fieldValue: Any): StoreFieldModerationParams {
        return StoreFieldModerationParams(storeId, fieldName, fieldValue)
    }
}
