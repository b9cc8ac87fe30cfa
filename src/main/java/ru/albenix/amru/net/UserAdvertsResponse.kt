package ru.albenix.amru.net

import ru.albenix.amru.model.Advert
import ru.albenix.amru.model.StatusInfo

/**
 * Ответ на профиль объявлений пользователя.
 */
class UserAdvertsResponse : ArrayList<FullInfoUserAdvert>() {
    /**
     * Получить список объявлений с настроенными данными.
     */
    val adverts: ArrayList<Advert>
        get() {
            // Every access changes the stored adverts and builds a new list; a second call finds
            // faults already null and keeps the existing statusInfoList.
            val result = ArrayList<Advert>()
            for (item in this) {
                item.advert.userAdvertId = item.userAdvertId
                item.advert.services = item.services
                item.advert.isAllowBuyAnonymous = item.allowBuyAnonymous
                faultsToStatusInfo(item.advert)
                result.add(item.advert)
            }
            return result
        }

    /**
     * Преобразовать ошибки в блок данных со статусом и обнулить блок ошибок.
     */
    private fun faultsToStatusInfo(advert: UserAdvert) {
        // Entries of all blocks are flattened in order; equal keys in different blocks become
        // separate StatusInfo items.
        val statusInfoList: ArrayList<StatusInfo>? = if (advert.faults != null) {
            val entries = ArrayList<Map.Entry<String, String>>()
            for (fault in advert.faults!!) {
                entries.addAll(fault.comment.entries)
            }
            val list = ArrayList<StatusInfo>()
            for (entry in entries) {
                list.add(StatusInfo(entry.key, entry.value))
            }
            list
        } else {
            null
        }
        if (statusInfoList != null) advert.statusInfoList = statusInfoList
        advert.faults = null
    }
}
