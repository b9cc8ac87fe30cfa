/*
 * A process-wide holder for the Picasso instance and the IO executor, both set through init;
 * reading either before init throws UninitializedPropertyAccessException.
 */
package ru.am.gallery

import com.squareup.picasso.Picasso
import java.util.concurrent.Executor

class AmGallery private constructor() {
    @Volatile
    lateinit var picasso: Picasso
        private set

    @Volatile
    lateinit var ioExecutor: Executor
        private set

    companion object {

        @JvmStatic
        val instance = AmGallery()

        fun init(picasso: Picasso, ioExecutor: Executor) {
            instance.apply {
                // Both writes happen under the instance lock, and @Volatile makes the stored
                // values visible to other threads.
                synchronized(instance) {
                    this.picasso = picasso
                    this.ioExecutor = ioExecutor
                }
            }
        }
    }
}
