// Stand-in for OK Tracer (ru.ok.tracer, the maker's crash and performance SDK): reports go to the Android log; nothing is uploaded.
package ru.ok.tracer.lite

import android.content.Context

/**
 * The tracer of a library inside the app, named by the library's package.
 */
class TracerLite(context: Context, val libraryPackageName: String)
