/*
 * Records the outcome of opening a web app in the browser screen, along with the time of each step
 * as epoch milliseconds from System.currentTimeMillis, and carries them across components as a
 * Parcelable. Each note method stamps one field with the current time, and a later call overwrites
 * it; noteWebViewRender is the exception and keeps its first stamp. Through these methods, success
 * and error exclude each other: noteSuccess clears the error fields and noteError clears success,
 * so the last call wins. writeToParcel and the Parcel constructor must keep the same field order
 * and types, or values land in the wrong fields.
 */
package com.vk.superapp.core.perf

import android.os.Parcel
import android.os.Parcelable
import com.vk.superapp.core.extensions.readBooleanCompat
import com.vk.superapp.core.extensions.writeBooleanCompat

class BrowserPerfState() : Parcelable {

    /**
     * Set only by recycle() or restored from a parcel, and read through isRecycled.
     */
    private var recycled: Boolean = false

    /**
     * Stamped when the instance is constructed; the Parcel constructor then replaces it with the
     * sender's value.
     */
    var startTimestamp: Long = System.currentTimeMillis()
        private set

    /**
     * A timestamp of 0 means the step has not been noted yet. hasCompletelyLoaded and
     * noteWebViewRender rely on that.
     */
    var resolveScreenNameTimestamp: Long = 0
        private set

    var getServiceAppTimestamp: Long = 0
        private set

    var embeddedUrlTimestamp: Long = 0
        private set

    var screenOpenTimestamp: Long = 0
        private set

    var webViewUrl: String? = null
        private set

    var webViewStartLoadTimestamp: Long = 0
        private set

    var webViewDnsLookUpTimestamp: Long = 0
        private set

    var webViewEndLoadTimestamp: Long = 0
        private set

    var webViewRenderTimestamp: Long = 0
        private set

    var appInitTimestamp: Long = 0
        private set

    var endTimestamp: Long = 0
        private set

    /**
     * Kept private, so callers read it only through isSuccess and hasResult.
     */
    private var success: Boolean = false

    /**
     * Null means no error. Otherwise it holds a code such as the ERROR_ constants in the
     * companion.
     */
    var errorCode: Int? = null
        private set

    var errorDescription: String? = null
        private set

    fun noteAppInit() {
        appInitTimestamp = System.currentTimeMillis()
    }

    fun noteEmbeddedUrl() {
        embeddedUrlTimestamp = System.currentTimeMillis()
    }

    fun noteEnd() {
        endTimestamp = System.currentTimeMillis()
    }

    fun noteError(errorCode: Int, errorDescription: String?) {
        success = false
        this.errorCode = errorCode
        this.errorDescription = errorDescription
    }

    fun noteGetServiceApp() {
        getServiceAppTimestamp = System.currentTimeMillis()
    }

    fun noteResolveScreeName() {
        resolveScreenNameTimestamp = System.currentTimeMillis()
    }

    fun noteScreenOpen() {
        screenOpenTimestamp = System.currentTimeMillis()
    }

    fun noteSuccess() {
        success = true
        errorCode = null
        errorDescription = null
    }

    fun noteWebViewDnsLookUp() {
        webViewDnsLookUpTimestamp = System.currentTimeMillis()
    }

    fun noteWebViewEndLoad() {
        webViewEndLoadTimestamp = System.currentTimeMillis()
    }

    /**
     * Only the first render is recorded and later calls are ignored, so the value is the time of
     * the first render.
     */
    fun noteWebViewRender() {
        if (webViewRenderTimestamp == 0L) {
            webViewRenderTimestamp = System.currentTimeMillis()
        }
    }

    fun noteWebViewStartLoad() {
        webViewStartLoadTimestamp = System.currentTimeMillis()
    }

    fun noteWebViewUrl(webViewUrl: String?) {
        this.webViewUrl = webViewUrl
    }

    fun recycle() {
        recycled = true
    }

    val isRecycled: Boolean
        get() = recycled

    /**
     * True once both app init and the end of the web view load have been noted, in either order.
     */
    val hasCompletelyLoaded: Boolean
        get() = appInitTimestamp != 0L && webViewEndLoadTimestamp != 0L

    /**
     * True after noteSuccess or noteError, false on a fresh instance.
     */
    val hasResult: Boolean
        get() = success || isError

    /**
     * True only when errorCode equals ERROR_USER_CANCELLED (5), which means isError is also true.
     */
    val isCancelled: Boolean
        get() = errorCode == ERROR_USER_CANCELLED

    val isError: Boolean
        get() = errorCode != null

    val isSuccess: Boolean
        get() = success

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The field order here must match the reads in the Parcel constructor, and
        // writeBooleanCompat pairs with readBooleanCompat.
        dest.writeBooleanCompat(recycled)
        dest.writeLong(startTimestamp)
        dest.writeLong(resolveScreenNameTimestamp)
        dest.writeLong(getServiceAppTimestamp)
        dest.writeLong(embeddedUrlTimestamp)
        dest.writeLong(screenOpenTimestamp)
        dest.writeString(webViewUrl)
        dest.writeLong(webViewStartLoadTimestamp)
        dest.writeLong(webViewDnsLookUpTimestamp)
        dest.writeLong(webViewEndLoadTimestamp)
        dest.writeLong(webViewRenderTimestamp)
        dest.writeLong(appInitTimestamp)
        dest.writeLong(endTimestamp)
        dest.writeBooleanCompat(success)
        // A null code is written as -1. A stored code of -1 would therefore read back as null.
        dest.writeInt(errorCode ?: -1)
        dest.writeString(errorDescription)
    }

    /**
     * Android finds the Creator through the companion named CREATOR and rebuilds instances with
     * createFromParcel. The companion also holds the error codes.
     */
    companion object CREATOR : Parcelable.Creator<BrowserPerfState> {

        const val ERROR_UNKNOWN = 0
        const val ERROR_NETWORK = 1
        const val ERROR_NO_APP_INIT = 2
        const val ERROR_UNAVAILABLE_APP = 3
        const val ERROR_USER_CANCELLED = 5

        override fun newArray(size: Int): Array<BrowserPerfState?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): BrowserPerfState = BrowserPerfState(parcel)

        /**
         * Returns a fresh instance that is already flagged as recycled, with startTimestamp set to
         * now.
         */
        fun recycled(): BrowserPerfState = BrowserPerfState().apply { recycle() }
    }

    /**
     * Delegates to this() first, so startTimestamp is stamped and then overwritten. Every field is
     * read back in the exact order writeToParcel used.
     */
    constructor(parcel: Parcel) : this() {
        with(parcel) {
            recycled = readBooleanCompat()
            startTimestamp = readLong()
            resolveScreenNameTimestamp = readLong()
            getServiceAppTimestamp = readLong()
            embeddedUrlTimestamp = readLong()
            screenOpenTimestamp = readLong()
            webViewUrl = readString()
            webViewStartLoadTimestamp = readLong()
            webViewDnsLookUpTimestamp = readLong()
            webViewEndLoadTimestamp = readLong()
            webViewRenderTimestamp = readLong()
            appInitTimestamp = readLong()
            endTimestamp = readLong()
            success = readBooleanCompat()
            // -1 marks a missing error code
            val errCode = readInt()
            errorCode = if (errCode == -1) null else errCode
            errorDescription = readString()
        }
    }
}
