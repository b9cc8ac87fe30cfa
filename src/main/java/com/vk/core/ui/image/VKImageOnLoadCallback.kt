/*
 * Image load callback whose two hooks do nothing unless overridden.
 */
package com.vk.core.ui.image

interface VKImageOnLoadCallback {
  fun onSuccess() {}
  fun onFailure(throwable: Throwable?) {}
}
