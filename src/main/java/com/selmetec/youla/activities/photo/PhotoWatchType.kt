/*
 * Lists the three kinds of photo viewing a viewer can be asked for.
 */
package com.selmetec.youla.activities.photo

enum class PhotoWatchType {
    PRODUCT,
    PORTFOLIO,
    DEFAULT;
}
