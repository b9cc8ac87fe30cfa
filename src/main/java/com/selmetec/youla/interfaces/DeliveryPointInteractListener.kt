package com.selmetec.youla.interfaces

import com.selmetec.youla.models.delivery.DeliveryPoint
import com.androidmapsextensions.Marker
import com.google.android.gms.maps.model.LatLng

interface DeliveryPointInteractListener {

    /**
     * Confirms the point currently shown in preview.
     */
    fun choosePreviewedPoint()

    /**
     * Задача - выбор текущего, предпросмотренного, предустановленного пользователем пункта.
     * @param deliveryPoint
     */
    fun onChooseDeliveryPoint(deliveryPoint: DeliveryPoint)

    /**
     * Задача - отменить предпросмотр.
     */
    fun cancelPreview()

    /**
     * Задача - обработать нажатие по {@link DeliveryPoint} для его предпросмотра.
     * @param marker
     */
    fun previewPoint(marker: Marker)

    /**
     * Описание пользователем местоположения в строке "search".
     * @param latLng позиция локации, указанной в строке "search".
     */
    fun onSearchClick(latLng: LatLng)

    /**
     * Requests the user's location. The result is not returned here.
     */
    fun getLocation()
}
