package ru.albenix.amru.net.clear

class RegistryCoreInvocationBlocks(private val registry: Registry) : () -> CoreInvocationBlocks {
    /**
     * Registry fields are read on every call; clearNetSubscriber is wrapped in lazy, so it is read
     * from the registry only on first use.
     */
    override fun invoke(): CoreInvocationBlocks = CoreInvocationBlocks(
        responseConverter = registry.converter,
        bodyValidator = registry.bodyValidator,
        cacheProvider = registry.cacheProvider,
        maxBatchSize = registry.appSettings.maxBatchSize,
        headerProvider = registry.headerProvider,
        authorizer = registry.authorizer,
        networkSubject = registry.networkSubject,
        errors = registry.provideDebugLog("Validation Errors"),
        tokenObsoleteCallback = registry.presets.tokenObsoleteListener,
        clearNetSubscriber = lazy { registry.clearNetSubscriber },
        iErrorHandler = registry.provideServerLog("Whatever 403")
    )
}
