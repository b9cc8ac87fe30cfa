/*
 * ImageSrcValue variant holding an integer Android resource id for the image.
 */
package ru.brisarex.geo.data

class ResourceSrc(val resId: Int): ImageSrcValue
