/*
 * Holds four display texts for vacancy settings and legal info; Gson fills them by JSON key, and
 * any key absent from the JSON keeps its empty-string default. Being parcelable, an instance can
 * travel in Android bundles. ensurePlaceholders returns a new instance whose four fields all come
 * from Android string resources.
 */
package com.selmetec.youla.models.texts

import com.selmetec.youla.texts.api.data.model.BaseTexts
import android.content.res.Resources
import android.os.Parcelable
import com.selmetec.youla.core.R
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class VkWorkTexts(
    @SerializedName("user_settings_send_vacancy_enabled") val userSettingsSendVacancyEnabledText: String = "",
    @SerializedName("user_settings_send_vacancy_disabled") val userSettingsSendVacancyDisabledText: String = "",
    @SerializedName("vacancy_legal_info_full") val vacancyLegalFull: String = "",
    @SerializedName("vacancy_legal_info") val vacancyLegal: String = "",
): BaseTexts<VkWorkTexts>(), Parcelable {

    /**
     * Builds a fresh object instead of changing this one, and reads none of the current field
     * values, so every field in the result is its matching resource string.
     */
    override fun ensurePlaceholders(resources: Resources): VkWorkTexts {
        return VkWorkTexts(
            userSettingsSendVacancyEnabledText = resources.getString(R.string.vk_work_send_vacancy_enabled),

            userSettingsSendVacancyDisabledText = resources.getString(R.string.vk_work_send_vacancy_disabled),
            vacancyLegalFull = resources.getString(R.string.vk_work_vacancy_legal_info_full),
            vacancyLegal = resources.getString(R.string.vk_work_vacancy_legal_info)
        )
    }
}
