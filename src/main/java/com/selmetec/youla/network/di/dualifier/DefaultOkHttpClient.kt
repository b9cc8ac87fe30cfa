/*
 * Runtime-retained javax.inject qualifier that tells one injected binding apart from others of its
 * type.
 */
package com.selmetec.youla.network.di.dualifier

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

@Retention(RUNTIME)
@Qualifier
public annotation class DefaultOkHttpClient {
}
