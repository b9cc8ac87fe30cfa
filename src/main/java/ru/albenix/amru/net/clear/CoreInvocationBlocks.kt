/*
 * Supplies the invocation blocks for a ClearNet pipeline, one for each InvocationBlockType. Blocks
 * with no per-factory state are shared object references. Blocks that need the serializer,
 * validator, cache or auth services are created from constructor dependencies the first time they
 * are asked for.
 */
package ru.albenix.amru.net.clear

import clearnet.InvocationBlockType
import clearnet.blocks.DeliverErrorBlock
import clearnet.blocks.DeliverResultBlock
import clearnet.blocks.GetFromCacheBlock
import clearnet.blocks.GetFromNetBlock
import clearnet.blocks.InitialBlock
import clearnet.blocks.SaveToCacheBlock
import clearnet.interfaces.HeaderObserver
import clearnet.interfaces.HeaderProvider
import clearnet.interfaces.IBodyValidator
import clearnet.interfaces.ICacheProvider
import clearnet.interfaces.IInvocationBlock
import clearnet.interfaces.ISerializer
import io.reactivex.subjects.Subject
import ru.albenix.amru.ClearNet
import ru.albenix.amru.service.IAuthorizer
import ru.albenix.amru.service.Log
import ru.albenix.amru.service.TokenObsoleteListener

/**
 * factory for building [IInvocationBlock]. Each call of function of type [InvocationBlockType] returns the same
 * (cached) instance for every request, but unique if create a new instance of [CoreInvocationBlocks]
 */
open class CoreInvocationBlocks(

        private val converter: ISerializer,
        private val validator: IBodyValidator,
        private val cacheProvider: ICacheProvider,
        private val maxBatchSize: Int = Integer.MAX_VALUE,
        private val headerProvider: HeaderProvider,
        private val authorizer: IAuthorizer,
        private val networkSubject: Subject<Boolean>,
        private val validationErrorsLog: Log? = null,
        private val tokenObsoleteListener: TokenObsoleteListener,
        private val clearNet: Lazy<ClearNet>,
        private val authErrorsServerLog: Log? = null

) {

    /**
     * By default, Kotlin's lazy initializes under a lock, so concurrent first access still
     * produces a single instance per factory.
     */
    private val getFromNetBlock by lazy {
        GetFromNetBlock(validator, converter)

    }
    private val getFromCacheBlock by lazy {
        GetFromCacheBlock(cacheProvider, converter)
    }

    private val saveToCacheBlock by lazy {
        SaveToCacheBlock(cacheProvider)
    }
    private val errorsResolverBlock by lazy {
        ErrorsResolverBlock(networkSubject, validationErrorsLog, tokenObsoleteListener, headerProvider, authErrorsServerLog)
    }
    /**
     * The ClearNet handle is passed on still wrapped in Lazy, so it is only resolved when a token
     * has been obtained and the profile must be loaded.
     */
    private val checkAuthTokenBlock by lazy {
        CheckAuthTokenBlock(authorizer, tokenObsoleteListener, clearNet)
    }

    /**
     * A new array is built on every read, ordered as the enum values are declared, but its
     * elements are the same cached blocks each time.
     */
    val all: Array<IInvocationBlock>
        get() {
            val values = InvocationBlockType.values()
            val invocationBlocks = ArrayList<IInvocationBlock>(values.size)
            values.forEach {
                invocationBlocks.add(getBlock(it))
            }
            return invocationBlocks.toTypedArray()
        }

    /**
     * Reading this property forces the lazy network block to be created if it does not exist yet.
     */
    val headersObserver: HeaderObserver
        get() = getFromNetBlock.headersObserver

    private fun getBlock(invocationBlockType: InvocationBlockType): IInvocationBlock {
        // This when is used as an expression over an enum, so it must be exhaustive; adding a new
        // InvocationBlockType fails to compile until a branch is added here.
        return when (invocationBlockType) {
            // InitialBlock, DeliverResultBlock and DeliverErrorBlock are referenced directly
            // rather than constructed, so every factory shares them.
            InvocationBlockType.INITIAL -> InitialBlock
            InvocationBlockType.GET_FROM_CACHE -> getFromCacheBlock
            InvocationBlockType.GET_FROM_NET -> getFromNetBlock
            InvocationBlockType.SAVE_TO_CACHE -> saveToCacheBlock
            InvocationBlockType.DELIVER_RESULT -> DeliverResultBlock
            InvocationBlockType.DELIVER_ERROR -> DeliverErrorBlock
            InvocationBlockType.RESOLVE_ERROR -> errorsResolverBlock
            InvocationBlockType.CHECK_AUTH_TOKEN -> checkAuthTokenBlock
        }
    }

}
