/*
 * Converts an orders personal discount DTO into PersonalDiscount. The nested banner goes to
 * PersonalBannerMapper, and the user goes to a UsersMapper built with a new ImageMapper.
 */
package com.vk.superapp.api.contract.mappers.personal

import com.vk.api.generated.orders.dto.OrdersPersonalDiscountDto
import com.vk.superapp.api.contract.mappers.ImageMapper
import com.vk.superapp.api.contract.mappers.UsersMapper
import com.vk.superapp.api.dto.personal.PersonalDiscount

class PersonalDiscountMapper {
    fun map(dto: OrdersPersonalDiscountDto): PersonalDiscount {
        // A missing endTime becomes 0, and discountType keeps only its raw value. An absent banner
        // or user stays null.
        return PersonalDiscount(
            discountId = dto.discountId,
            discountType = dto.discountType?.value,
            title = dto.title,
            banner = dto.banner?.let { PersonalBannerMapper().map(it) },
            endTime = dto.endTime ?: 0,
            user = dto.user?.let { UsersMapper(ImageMapper()).map(it) }
        )
    }
}
