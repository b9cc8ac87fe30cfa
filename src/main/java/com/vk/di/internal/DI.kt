/*
 * Process-wide holder for the DI runtime state, which init builds once. The synchronized init
 * creates a context factory, a root context tied to ApplicationDiComponent, a weak-reference
 * context storage and a typed root wrapper. It then runs the caller's configuration block on the
 * root context, publishes the results as DiState and sets the initialized flag. Reading state
 * before any init has completed throws, because diState is lateinit, so callers can check
 * isInitialized first.
 */
package com.vk.di.internal

import com.vk.di.DiSettings
import com.vk.di.annotation.DiExperimentalApi
import com.vk.di.annotation.DiInternalApi
import com.vk.di.component.ApplicationDiComponent
import com.vk.di.context.DiContext
import com.vk.di.context.configuraton.DiContextConfiguration
import com.vk.di.experiment.DiExperiments
import com.vk.di.internal.context.DiContextConfigurationImpl
import com.vk.di.internal.context.DiContextFactory
import com.vk.di.internal.context.RootTypedDiContext
import com.vk.di.internal.context.WeakRefDiContextStorage
import java.util.concurrent.atomic.AtomicBoolean

@DiInternalApi
internal object DI {

    /**
     * Shared lock object for internal callers; nothing in this object synchronizes on it.
     */
    internal val obtainReleaseLock: Any = Any()

    private lateinit var diState: DiState

    /**
     * Flipped once by the first init call that completes, and never reset.
     */
    private val initialized = AtomicBoolean(false)

    /**
     * Throws UninitializedPropertyAccessException until init has completed once.
     */
    internal val state: DiState
        get() = diState

    internal val isInitialized: Boolean
        get() = initialized.get()

    class DiState(
        val diContextFactory: DiContextFactory,
        val rootDiContext: DiContext,
        val typedRootDiContext: RootTypedDiContext,
        val weakRefDiContextStorage: WeakRefDiContextStorage
    )

    private fun emptyConfiguration(configuration: DiContextConfiguration) {}

    private fun emptyConfigurationWithExperiments(configuration: DiContextConfiguration) {}

    /**
     * Supplies default DiExperiments, so twoPhaseDiProvider stays off.
     */
    internal fun init(
        settings: DiSettings = DiSettings(),
        block: DiContextConfiguration.() -> Unit = ::emptyConfiguration
    ) {
        init(settings, DiExperiments(), block)
    }

    @DiExperimentalApi
    @Synchronized
    internal fun init(
        settings: DiSettings = DiSettings(),
        experiments: DiExperiments,
        block: DiContextConfiguration.() -> Unit = ::emptyConfigurationWithExperiments
    ) {
        // Calls run one at a time, and only the first to complete sets the flag. Every later call returns at once, and its
        // settings, experiments and block are ignored.
        val isFirstInit = !initialized.get()
        if (!isFirstInit) {
            return
        }

        val factory = DiContextFactory(settings = settings, experiments = experiments)
        val rootContext = factory.create(
            parentDiContexts = emptyList(),
            associatedComponents = listOf(ApplicationDiComponent::class),
        )
        val storage = WeakRefDiContextStorage(
            applicationDiContext = rootContext,
            diContextFactory = factory,
        )
        val configuration = DiContextConfigurationImpl(diContext = rootContext)
        // Runs before diState is assigned, so if the block throws, the flag stays false and a
        // later init starts over with a new factory.
        block(configuration)
        diState = DiState(
            diContextFactory = factory,
            rootDiContext = rootContext,
            typedRootDiContext = RootTypedDiContext(rootDiContext = rootContext),
            weakRefDiContextStorage = storage,
        )
        // Set last, so isInitialized turns true only after diState has been assigned.
        initialized.set(true)
    }
}
