// Stand-in for the extension android.content.getThemeResourceId that the com.vk view copies expect beside the platform: the theme resource a context wrapper applies, or 0.
@file:JvmName("ContextThemeExt")

package android.content

/**
 * The androidx and platform theme wrappers know their theme id (the platform one only through its
 * non-public getThemeResId); any other wrapper, or a failure to read it, gives 0.
 */
fun Context.getThemeResourceId(): Int = when (this) {
    is androidx.appcompat.view.ContextThemeWrapper -> themeResId
    is android.view.ContextThemeWrapper -> runCatching {
        android.view.ContextThemeWrapper::class.java.getDeclaredMethod("getThemeResId")
            .apply { isAccessible = true }
            .invoke(this) as Int
    }.getOrDefault(0)
    else -> 0
}
