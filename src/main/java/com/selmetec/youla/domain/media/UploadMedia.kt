/*
 * Sealed root for upload media, which lets a when over it be exhaustive.
 */
package com.selmetec.youla.domain.media

sealed class UploadMedia
