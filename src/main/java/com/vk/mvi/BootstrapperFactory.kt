/*
 * A no-argument function type that produces a bootstrapper; its four type parameters are left as
 * wildcards.
 */
package com.vk.mvi

import com.vk.mvi.boot.MviBootstrapper

fun interface BootstrapperFactory<
        Bootstrapper :
        MviBootstrapper<*, *, *, *>> : () -> Bootstrapper
