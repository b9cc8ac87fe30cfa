package com.vk.superapp.bridges.advertisement

import android.content.Context
import com.vk.external.miniapp.net.ad.AdUserData

/** Интерфейс для показа подарков, полученных от рекламы. */
public interface AdvertisementGiftsController {

    /** Метод для установки данных о пользователе для рекламы. */
    public fun setData(advertisementData: AdUserData)

    /** Проверяет наличие подарков рекламы, которые можно отобразить пользователю в мини-аппе. */
    public fun hasGiftsPreloadAd(context: Context): Boolean

    /** Показывает окно с подарками, полученными от рекламы. */
    public fun showGifts(context: Context)
}
