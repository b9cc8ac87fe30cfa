/*
 * Glide calls registerComponents when it starts up. Because Glide creates the module itself, the
 * module has to inject its own client field first. It then replaces Glide's network loader for
 * GlideUrl with one backed by that client.
 */
package com.selmetec.youla.di.modules

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.selmetec.youla.network.di.dualifier.ImagesOkHttpClient
import dagger.android.HasAndroidInjector
import java.io.InputStream
import javax.inject.Inject
import okhttp3.OkHttpClient

/**
 * Glide loads images through the images OkHttp client, injected by GlideBuilderModule's injector.
 */
@GlideModule
class YoulaAppGlideModule : AppGlideModule() {

    /**
     * This field is set only by the inject call in registerComponents; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    @ImagesOkHttpClient
    lateinit var client: OkHttpClient

    /**
     * The cast throws if the application context does not implement HasAndroidInjector. The inject
     * call must run before the client is used on the next line.
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        (context.applicationContext as HasAndroidInjector).androidInjector().inject(this)
        // The replace call drops Glide's default GlideUrl-to-InputStream loaders, so every URL
        // load goes through the images OkHttp client.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
    }

    /**
     * Returning false stops Glide from scanning the manifest for old-style GlideModule entries.
     */
    override fun isManifestParsingEnabled(): Boolean = false
}
