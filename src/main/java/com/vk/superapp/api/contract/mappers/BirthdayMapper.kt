/*
 * Maps the birthday response DTO into SuperAppBirthdayResponse. Images are delegated to
 * ImageMapper, the mini app to CommonMapper and actions to WebActionMapper, and each optional DTO
 * part stays null in the result when absent.
 */
package com.vk.superapp.api.contract.mappers

import com.vk.api.generated.superApp.dto.SuperAppGetBirthdayResponseDto
import com.vk.superapp.api.dto.birthday.SuperAppBirthdayButton
import com.vk.superapp.api.dto.birthday.SuperAppBirthdayItem
import com.vk.superapp.api.dto.birthday.SuperAppBirthdayResponse

internal class BirthdayMapper(
    private val commonMapper: CommonMapper,
    private val imageMapper: ImageMapper
) {
    /**
     * @see com.vk.api.generated.superApp.dto.SuperAppGetBirthdayResponseDto to [SuperAppBirthdayResponse]
     */
    fun map(generated: SuperAppGetBirthdayResponseDto) = SuperAppBirthdayResponse(
        title = generated.title,
        image = generated.image?.let { imageMapper.map(it) },
        subtitle = generated.subtitle,
        backgroungLottieUrl = generated.backgroungLottieUrl,
        app = generated.miniapp?.let { commonMapper.mapToWebApiApplication(it) },
        button = generated.button?.let {
            // Whenever a button exists its action is mapped, while its title is unwrapped from its
            // value holder and may be null.
            SuperAppBirthdayButton(
                title = it.title?.value,
                action = WebActionMapper.mapWebAction(it.action)
            )
        },
        items = generated.items?.map {
            // userId is filled from the item's appId widened to Long, and a null items list stays
            // null instead of becoming empty.
            SuperAppBirthdayItem(
                id = it.id,
                text = it.text,
                subtitle = it.subtitle,
                userId = it.appId?.toLong(),
                image = it.image?.let { imageMapper.map(it) },
                action = it.action?.let { action -> WebActionMapper.mapWebAction(action) }
            )
        }
    )
}
