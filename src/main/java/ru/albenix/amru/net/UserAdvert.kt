package ru.albenix.amru.net

import java.io.Serializable

import ru.albenix.amru.model.Advert

/**
 * Блок данных объявления.
 */
class UserAdvert : Advert(), Serializable {
    /**
     * Cleared to null once UserAdvertsResponse moves it into statusInfoList.
     */
    var faults: ArrayList<FaultsBlock>? = null

    /**
     * Ошибки и их описание.
     */
    class FaultsBlock : Serializable {
        var comment: Map<String, String> = emptyMap()
    }
}
