/*
 * Navigation requests of the recognition flow as YRouteEvent values; three cases carry the product
 * or publish info their destination needs.
 */
package com.selmetec.youla.recognition.viewmodels

import com.selmetec.youla.interfaces.Product
import com.selmetec.youla.models.ProductPublishInfo
import com.selmetec.youla.models.YRouteEvent

sealed class RecognitionRouteEvent : YRouteEvent {
    class OpenProductPublish(val productPublishInfo: ProductPublishInfo) : RecognitionRouteEvent()
    class OpenProductEdit(val product: Product) : RecognitionRouteEvent()
    class OpenProductLimit(val product: Product) : RecognitionRouteEvent()
    class OpenAmRuPublish : RecognitionRouteEvent()
}
