// Stand-in for the maker's SuperApp SDK report form request of a mini app (com.vk.superapp.bridges.dto.ReportFormData), from its callers;
// the field names are the API's.
package com.vk.superapp.bridges.dto

import com.vk.dto.common.id.UserId

data class ReportFormData(
    val type: String,
    val target_user_id: UserId? = null,
    val target_group_id: UserId? = null,
    val data: String? = null,
    val app_id: Long? = null,
    val owner_id: UserId? = null,
    val content_id: Long? = null,
)
