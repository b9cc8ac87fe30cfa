/*
 * Declares a marker annotation with SOURCE retention, so it is absent at runtime.
 */
package com.selmetec.youla.models.entity

@Retention(AnnotationRetention.SOURCE)
annotation class SocialIdKey
