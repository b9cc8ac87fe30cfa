/*
 * Starts a media pick request from an activity or fragment and reads the picked items back from
 * the result intent. from() stores the host, choose() passes this object to a SelectionCreator
 * that later reads activity and fragment to launch the picker, and obtainResult parses the
 * returned intent.
 */
package com.selmetec.youla.matisse

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/**
 * Entry point of the multi-image gallery: Matisse.from(activity or fragment).choose(types)...
 * .forResult(code), then Matisse.obtainResult(data) in onActivityResult.
 */
class Matisse private constructor(activity: Activity?, fragment: Fragment?) {

    /**
     * Weak references let the host be collected while a request is still held; activity then reads
     * as null and forResult does nothing.
     */
    private val activityRef = WeakReference(activity)
    private val fragmentRef = WeakReference(fragment)

    internal val activity: Activity?
        get() = activityRef.get()

    internal val fragment: Fragment?
        get() = fragmentRef.get()

    fun choose(mimeTypes: Set<MimeType>): SelectionCreator = SelectionCreator(this, mimeTypes)

    companion object {
        @JvmStatic
        fun from(activity: Activity): Matisse = Matisse(activity, null)

        @JvmStatic
        fun from(fragment: Fragment): Matisse = Matisse(fragment.activity, fragment)

        /**
         * The picked items in selection order; empty when there is no result.
         */
        @JvmStatic
        fun obtainResult(data: Intent?): List<Uri> {
            if (data == null) return emptyList()
            val result = ArrayList<Uri>()
            // A multi-item pick comes back as clip data, one entry per item, and a single pick
            // comes back in data.
            val clip = data.clipData
            if (clip != null) {
                for (i in 0 until clip.itemCount) {
                    clip.getItemAt(i)?.uri?.let(result::add)
                }
            } else {
                data.data?.let(result::add)
            }
            return result
        }
    }
}
