/*
 * Declares a marker annotation that is kept only in source and dropped when compiled.
 */
package com.selmetec.youla.data.model.entity

@Retention(AnnotationRetention.SOURCE)
annotation class SocialIdKey
