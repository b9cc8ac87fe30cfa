/*
 * Loads the brand image for the splash screen from the misc API, decoding a base64 string into a
 * drawable. If the load fails or takes longer than 500 ms, it falls back to a random label
 * drawable. Whichever drawable results is cached for getCachedBrandImage. logoShowed sends the
 * brand's pixel link at most once per successful load. Both fields are volatile so that writes
 * made inside the Rx chain are visible to callers on other threads.
 */
package com.selmetec.youla.interactor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Base64
import com.selmetec.youla.SplashGenerator
import com.selmetec.youla.analitycs.api.pixel.PixelEngine
import com.selmetec.youla.api.MiscApi
import com.selmetec.youla.utils.ResourceProvider
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class SplashBrandingInteractor(
        private val miscApi: MiscApi,
        private val splashGenerator: SplashGenerator,
        private val resourceProvider: ResourceProvider,
        private val pixelEngine: PixelEngine
) {
    @Volatile
    private var brandDrawable: Drawable? = null
    @Volatile
    private var pixelUrl: String? = null

    private val LOAD_TIMEOUT: Long = 500L

    fun getBrandImage(): Single<Drawable> {
        return miscApi.getMainBrand()
                .map {
                    // A null image makes the !! throw inside map, and onErrorReturn below turns
                    // that error into the fallback drawable.
                    val drawable = base64ToDrawable(it.image!!)
                    // Stored after decoding, so a failed decode leaves the pixel url unset.
                    pixelUrl = it.pixelLink
                    drawable
                }
                .timeout(LOAD_TIMEOUT, TimeUnit.MILLISECONDS)
                .onErrorReturn {
                    resourceProvider.getDrawable(splashGenerator.randomLabel)
                }
                .doOnSuccess {
                    // The fallback drawable is cached here too, so after any success
                    // getCachedBrandImage returns non-null.
                    brandDrawable = it
                }
    }

    fun getCachedBrandImage(): Drawable? {
        return brandDrawable
    }

    fun logoShowed() {
        pixelUrl?.let {
            pixelEngine.sendPixel(it)
            // Clearing the link after sending means repeated calls send nothing until a new image
            // load stores another link.
            pixelUrl = null
        }
    }

    private fun base64ToDrawable(base64: String): Drawable {
        val imageBytes: ByteArray = Base64.decode(base64, Base64.DEFAULT)
        val decodedImage: Bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        return BitmapDrawable(resourceProvider.getResources(), decodedImage)
    }
}
