/*
 * Kinds of photo viewer launch, of which the product contract always passes PRODUCT.
 */
package com.selmetec.youla.features.photo_watch

enum class PhotoWatchType {
    PRODUCT,
    PORTFOLIO,
    STORE,
    DEFAULT
}
