/*
 * An image source that points to an Android resource by its integer id.
 */
package ru.pelraro.maps.data

class ResourceSrc(val resId: Int) : ImageSrcValue
