package com.selmetec.youla.base.pixel.models

/**
 * A pixel event exposes only the URL to request for it.
 */
interface PixelEvent {
    val url: String
}
