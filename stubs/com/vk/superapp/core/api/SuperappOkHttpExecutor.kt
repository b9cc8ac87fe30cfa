// Stand-in for the maker's SuperApp SDK HTTP executor (com.vk.superapp.core.api.SuperappOkHttpExecutor): the API SDK executor stand-in, which reaches no server in this build.
package com.vk.superapp.core.api

import com.vk.api.sdk.okhttp.OkHttpExecutor
import com.vk.api.sdk.okhttp.OkHttpExecutorConfig

open class SuperappOkHttpExecutor(config: OkHttpExecutorConfig) : OkHttpExecutor(config)
