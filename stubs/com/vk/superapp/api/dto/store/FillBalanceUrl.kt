// Stand-in for the maker's SuperApp SDK model com.vk.superapp.api.dto.store.FillBalanceUrl, from its caller (FillBalanceUrlMapper): the
// page where the balance can be filled up, when the failed payment names one, and the error's message.
package com.vk.superapp.api.dto.store

data class FillBalanceUrl(
    val url: String?,
    val errorMessage: String?,
)
