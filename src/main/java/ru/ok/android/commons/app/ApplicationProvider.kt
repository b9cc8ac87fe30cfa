/*
 * Captures the Application when the system creates this ContentProvider and exposes it, along with
 * cached app metadata, through static getters. The version code, version name and debuggable flag
 * are read from the package manager on first use and then cached, and setters can override each of
 * them. Every ContentProvider data operation throws UnsupportedOperationException.
 */
package ru.ok.android.commons.app

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

@Suppress("unused")
public class ApplicationProvider : ContentProvider() {

    public companion object {

        /**
         * Set by onCreate or setApplication; getApplication throws IllegalStateException while it
         * is null.
         */
        private var application: Application? = null

        private var versionCode: Int? = null
        private var versionName: String? = null

        private var debuggable: Boolean? = null

        /**
         * Resolved on the first call and never refreshed, even if setApplication later swaps the
         * application.
         */
        private val installerPackageName = lazy {
            getApplication().installerPackageName
        }

        @JvmStatic
        public fun getApplication(): Application {
            return checkNotNull(application)
        }

        @JvmStatic
        public fun getInstallerPackageName(): String? {
            return installerPackageName.value
        }

        @JvmStatic
        public fun getPackageName(): String {
            return getApplication().packageName
        }

        @JvmStatic
        public fun getVersionCode(): Int =
            versionCode ?: getApplication().packageManager.getPackageInfo(getPackageName(), 0).let { packageInfo ->
                val versionCode = packageInfo.versionCode
                // One package lookup fills both caches: versionCode is stored, and versionName too
                // unless already set, so a later getVersionName skips its own lookup.
                ApplicationProvider.versionCode = versionCode
                if (versionName == null) {
                    versionName = packageInfo.versionName
                }
                versionCode
            }

        @JvmStatic
        public fun getVersionName(): String =
            versionName ?: getApplication().getPackageInfo(0).let { packageInfo ->
                val versionName = packageInfo.versionName
                // Mirrors getVersionCode by caching versionName and filling versionCode if it is
                // still empty.
                ApplicationProvider.versionName = versionName
                if (versionCode == null) {
                    versionCode = packageInfo.versionCode
                }
                versionName
            }

        @JvmStatic
        public fun isDebuggable(): Boolean {
            // Caches the flag on first read; a value given to setDebuggable takes precedence over
            // the manifest flag.
            return debuggable ?: getApplication().debuggable.also { isDebuggable ->
                debuggable = isDebuggable
            }
        }

        @JvmStatic
        public fun setApplication(value: Application) {
            application = value
            // Clears the cached flag so the next isDebuggable reads it from the new application;
            // the version caches are kept.
            debuggable = null
        }

        @JvmStatic
        public fun setDebuggable(value: Boolean) {
            debuggable = value
        }

        @JvmStatic
        public fun setVersionCode(value: Int) {
            versionCode = value
        }

        @JvmStatic
        public fun setVersionName(value: String) {
            versionName = value
        }
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = throw UnsupportedOperationException()

    override fun getType(uri: Uri): String? {
        throw UnsupportedOperationException()
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException()
    }

    override fun onCreate(): Boolean {
        // The cast throws ClassCastException if the provider's context is not an Application
        // instance.
        application = context as Application
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        throw UnsupportedOperationException()
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        throw UnsupportedOperationException()
    }
}
