/*
 * Maps a list of similar-product DTOs to adapter items by running ChatSimilarProductItemMapper on
 * each one in input order.
 */
package com.selmetec.youla.models.chat.mappers

import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.dto.ChatSimilarProductDTO
import io.reactivex.functions.Function
import javax.inject.Inject

class ChatSimilarProductListMapper @Inject constructor(
        private val itemMapper: ChatSimilarProductItemMapper
) : Function<List<ChatSimilarProductDTO>, List<YAdapterItem.ChatSimilarProductItem>> {

    override fun apply(list: List<ChatSimilarProductDTO>): List<YAdapterItem.ChatSimilarProductItem> {
        // Presized to the input length; an empty input returns an empty list, and an exception
        // from the item mapper aborts the whole list.
        val result = ArrayList<YAdapterItem.ChatSimilarProductItem>(list.size)
        list.forEach {
            result += itemMapper.apply(it)
        }
        return result
    }
}
