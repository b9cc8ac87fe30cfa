/*
 * Builds CoreInvocationBlocks from the shared Registry, making a new instance on every invoke from
 * the registry's current dependencies and settings.
 */
package ru.albenix.amru.net.clear

class RegistryCoreInvocationBlocks(private val registry: Registry) : () -> CoreInvocationBlocks {
    /**
     * clearNet is lazy, so registry.clearNetSubscriber is read only when first used, not while the
     * blocks are built; both logs are requested by name on each call.
     */
    override fun invoke(): CoreInvocationBlocks = CoreInvocationBlocks(
        converter = registry.converter,
        validator = registry.bodyValidator,
        cacheProvider = registry.cacheProvider,
        maxBatchSize = registry.appSettings.maxBatchSize,
        headerProvider = registry.headerProvider,
        authorizer = registry.authorizer,
        networkSubject = registry.networkSubject,
        validationErrorsLog = registry.provideDebugLog("Validation Errors"),
        tokenObsoleteListener = registry.presets.tokenObsoleteListener,
        clearNet = lazy { registry.clearNetSubscriber },
        authErrorsServerLog = registry.provideServerLog("Whatever 403")
    )
}
