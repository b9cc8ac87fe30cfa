/*
 * Turns calls on an annotated interface into JSON-RPC requests. create returns a dynamic proxy
 * whose handler passes every interface method to call. call gathers parameters, body and callback
 * from the argument annotations, reads the method's annotations into RpcPostParams and hands them
 * to converterExecutor. The method name, conversion strategy and result type are worked out afresh
 * on each call. A method returning Observable gets a cold stream that posts when subscribed; any
 * other method posts at once and returns null.
 */
package clearnet

import annotations.Body
import annotations.DefaultParameter
import annotations.DefaultParameters
import annotations.NotBindable
import annotations.Parameter
import annotations.RPCMethod
import annotations.RPCMethodScope
import annotations.ResultType
import clearnet.annotations.NoBatch
import clearnet.conversion.DefaultConversionStrategy
import clearnet.error.ClearNetworkException
import clearnet.interfaces.ConversionStrategy
import clearnet.interfaces.HeaderProvider
import clearnet.interfaces.ICallbackHolder
import clearnet.interfaces.IConverterExecutor
import clearnet.interfaces.IRequestExecutor
import clearnet.interfaces.ISerializer
import clearnet.interfaces.RequestCallback
import clearnet.model.MergedInvocationStrategy
import clearnet.model.RpcPostParams
import io.reactivex.Observable
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.concurrent.atomic.AtomicLong

/**
 * Makes an object of an annotated API interface: each call of a method becomes a JSON-RPC
 * request run by [converterExecutor]. The result goes to the call's RequestCallback argument (or
 * to the Observable the method returns) and to the subscribers of the method.
 */
class ExecutorWrapper(
    private val converterExecutor: IConverterExecutor,
    private val headerProvider: HeaderProvider,
    private val converter: ISerializer
) {
    /**
     * Source of JSON-RPC request ids, counting up from 1 for each wrapper.
     */
    private val ids = AtomicLong()

    @JvmOverloads
    fun <T> create(
        apiInterface: Class<T>,
        requestExecutor: IRequestExecutor,
        maxBatchSize: Int,
        callbackHolder: ICallbackHolder? = null
    ): T {
        val handler = InvocationHandler { proxy, method, args ->
            if (method.declaringClass == Any::class.java) {
                // Object methods are answered by the proxy itself, so they never become requests.
                // Equality and hash are by identity, and the remaining case, toString, returns the
                // interface name.
                return@InvocationHandler when (method.name) {
                    "equals" -> proxy === args?.getOrNull(0)
                    "hashCode" -> System.identityHashCode(proxy)
                    else -> apiInterface.name + " proxy"
                }
            }
            call(apiInterface, method, args ?: emptyArray(), requestExecutor, maxBatchSize, callbackHolder)
        }
        @Suppress("UNCHECKED_CAST")
        return Proxy.newProxyInstance(apiInterface.classLoader, arrayOf(apiInterface), handler) as T
    }

    @Suppress("UNCHECKED_CAST")
    private fun call(
        apiInterface: Class<*>,
        method: Method,
        args: Array<out Any?>,
        requestExecutor: IRequestExecutor,
        maxBatchSize: Int,
        callbackHolder: ICallbackHolder?
    ): Any? {
        var callback: RequestCallback<Any?>? = null
        var body: Any? = null
        val params = LinkedHashMap<String, Any?>()
        // Parameters are written in order and a later write wins on the same key: a single
        // DefaultParameter, then DefaultParameters, then annotated arguments. An argument
        // therefore overrides a fixed value of the same name.
        method.getAnnotation(DefaultParameter::class.java)?.let { params[it.key] = it.value }
        method.getAnnotation(DefaultParameters::class.java)?.value?.forEach { params[it.key] = it.value }
        method.parameterAnnotations.forEachIndexed { index, annotations ->
            val arg = args.getOrNull(index)
            val name = annotations.filterIsInstance<Parameter>().firstOrNull()?.value
            // @Parameter takes precedence over @Body on the same argument. An argument with
            // neither is used only if it is a RequestCallback, and the last such one wins; any
            // other argument is dropped.
            when {
                name != null -> params[name] = arg
                annotations.any { it is Body } -> body = arg
                arg is RequestCallback<*> -> callback = arg as RequestCallback<Any?>
            }
        }
        if (callback != null && callbackHolder != null) {
            // The holder's wrapper replaces the callback, so results reach it on the holder's
            // executor and are dropped once the holder is cleared.
            callback = callbackHolder.wrap(callback!!, RequestCallback::class.java) as RequestCallback<Any?>?
        }

        val strategyAnnotation = method.getAnnotation(clearnet.annotations.InvocationStrategy::class.java)
        val strategies = strategyAnnotation?.value ?: arrayOf(InvocationStrategy.NO_CACHE)
        val expiresAfter = strategyAnnotation?.cacheExpiresAfter ?: Long.MAX_VALUE

        // A non-null @Body argument is sent as params instead of the collected map. Without a
        // strategy annotation the request runs as NO_CACHE, with an expiry of Long.MAX_VALUE.
        // NoBatch caps the batch size at 1.
        val postParams = RpcPostParams(
            requestParams = emptyMap(),
            requestBody = RPCRequest(methodName(apiInterface, method), body ?: params, ids.incrementAndGet()),
            resultType = resultType(method),
            requestExecutor = requestExecutor,
            invocationStrategy = MergedInvocationStrategy(strategies),
            expiresAfter = expiresAfter,
            conversionStrategy = conversionStrategy(method),
            headers = headerProvider.obtainHeadersList(),
            bindable = method.getAnnotation(NotBindable::class.java) == null,
            maxBatchSize = if (method.getAnnotation(NoBatch::class.java) != null) 1 else maxBatchSize,
            serializer = converter
        )

        if (Observable::class.java.isAssignableFrom(method.returnType)) {
            // The stream is cold: nothing is sent until it is subscribed. Each subscription sets a
            // fresh callback on the same postParams and posts again, and a null result completes
            // the stream without an item.
            return Observable.create<Any> { emitter ->
                postParams.requestCallback = object : RequestCallback<Any?> {
                    override fun onSuccess(response: Any?) {
                        if (emitter.isDisposed) return
                        if (response != null) emitter.onNext(response)
                        emitter.onComplete()
                    }

                    override fun onFailure(exception: ClearNetworkException) {
                        if (!emitter.isDisposed) emitter.onError(exception)
                    }
                }
                converterExecutor.executePost(postParams)
            }
        }
        postParams.requestCallback = callback
        converterExecutor.executePost(postParams)
        return null
    }

    private fun methodName(apiInterface: Class<*>, method: Method): String {
        method.getAnnotation(RPCMethod::class.java)?.let { return it.value }
        val scope = (method.getAnnotation(RPCMethodScope::class.java)
            ?: apiInterface.getAnnotation(RPCMethodScope::class.java))?.value ?: ""
        // For example, scope "user" with method getProfile gives "user.getProfile". A method's own
        // scope overrides the interface's, and RPCMethod overrides both.
        return if (scope.isEmpty()) method.name else scope + "." + method.name
    }

    private fun conversionStrategy(method: Method): ConversionStrategy {
        val annotation = method.getAnnotation(annotations.ConversionStrategy::class.java)
            ?: return DefaultConversionStrategy()
        // A new strategy instance is made for every call through its no-argument constructor, then
        // given the annotation's parameter.
        return annotation.value.java.getDeclaredConstructor().newInstance().apply { init(annotation.parameter) }
    }

    /**
     * Lookup order: ResultType, then the first parameter typed RequestCallback<X>, then a return
     * type of Observable<X>, else Any. A raw RequestCallback parameter is not a ParameterizedType
     * and is skipped.
     */
    private fun resultType(method: Method): Type {
        method.getAnnotation(ResultType::class.java)?.let { return it.value.java }
        method.genericParameterTypes.forEach { type ->
            if (type is ParameterizedType && type.rawType == RequestCallback::class.java) {
                return argumentOf(type)
            }
        }
        val returned = method.genericReturnType
        if (returned is ParameterizedType && Observable::class.java.isAssignableFrom(returned.rawType as Class<*>)) {
            return argumentOf(returned)
        }
        return Any::class.java
    }

    private fun argumentOf(type: ParameterizedType): Type {
        val argument = type.actualTypeArguments[0]
        // A wildcard resolves to its first upper bound, so RequestCallback<? extends User> gives
        // User and ? super User gives Object.
        return if (argument is WildcardType) argument.upperBounds.firstOrNull() ?: Any::class.java else argument
    }
}
