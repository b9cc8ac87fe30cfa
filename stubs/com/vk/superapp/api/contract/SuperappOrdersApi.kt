// Stand-in for the maker's SuperApp SDK order request group (superappApi.orders), from its caller: the user's personal offer, asked with
// orders.getPersonalDiscount and read through the tree's PersonalDiscountMapper.
package com.vk.superapp.api.contract

import com.vk.api.generated.orders.dto.OrdersPersonalDiscountDto
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.contract.mappers.personal.PersonalDiscountMapper
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.personal.PersonalDiscount
import com.vk.superapp.api.internal.WebApiRequest
import com.vk.superapp.api.internal.extensions.toUiObservable
import io.reactivex.rxjava3.core.Single
import org.json.JSONObject

open class SuperappOrdersApi {

    open fun getPersonalDiscount(): Single<PersonalDiscount> =
        object : WebApiRequest<PersonalDiscount>("orders.getPersonalDiscount") {
            override fun parse(responseJson: JSONObject): PersonalDiscount = PersonalDiscountMapper().map(
                GsonHolder.gson.fromJson(responseJson.getJSONObject("response").toString(), OrdersPersonalDiscountDto::class.java)
            )
        }.toUiObservable(SuperappApiCore.apiManager).singleOrError()
}
