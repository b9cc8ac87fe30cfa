/*
 * Builds analytics objects from interfaces using dynamic proxies. create returns a group proxy,
 * and each of its getters lazily makes one proxy of the interface it returns. Every call on that
 * inner proxy is turned by event into a category, action and label and passed to the event
 * provider. The naming settings and the cache of annotation-chosen label converters are shared by
 * all the proxies one wrapper makes.
 */
package com.github.ixvara.ganalytics.core

import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * Makes working analytics interfaces. A group interface has only properties whose types are analytics
 * interfaces; each of those gives, for every method call, one event: category from @Category (else the
 * interface name), action from @Action or @LabelFun (else the method name), with the prefix and postfix
 * asked for, and the first argument as label (converted by @Label, else by type, else with toString).
 */
class AnalyticsGroupWrapper internal constructor(
    private val settings: GanalyticsSettings,
    private val eventProvider: EventProvider
) {

    private val converters = ConcurrentHashMap<KClass<out LabelConverter>, LabelConverter>()

    fun <T : Any> create(groupClass: KClass<T>): T = createGroup(groupClass.java)

    @Suppress("UNCHECKED_CAST")
    private fun <T> createGroup(groupClass: Class<T>): T {
        // A cache for this group only: each getter returns the same analytics proxy every time,
        // created on its first call.
        val members = ConcurrentHashMap<Method, Any>()
        return Proxy.newProxyInstance(groupClass.classLoader, arrayOf(groupClass), wrapObjMethods { proxy, method, args ->
            when {
                method.isToString() -> "AnalyticsGroup(${groupClass.simpleName})"
                method.isHashCode() -> System.identityHashCode(proxy)
                method.isEquals() -> proxy === args?.get(0)
                // Only parameterless getters that return an interface are accepted. Anything else
                // throws when it is called, not when the group is created.
                method.returnType.isInterface && method.parameterTypes.isEmpty() ->
                    members.getOrPut(method) { createAnalytics(method.returnType) }
                else -> throw UnsupportedOperationException("${method.name} is not an analytics interface getter")
            }
        }) as T
    }

    private fun createAnalytics(analyticsClass: Class<*>): Any =
        Proxy.newProxyInstance(analyticsClass.classLoader, arrayOf(analyticsClass), wrapObjMethods { proxy, method, args ->
            when {
                method.isToString() -> "Analytics(${analyticsClass.simpleName})"
                method.isHashCode() -> System.identityHashCode(proxy)
                method.isEquals() -> proxy === args?.get(0)
                else -> {
                    eventProvider.provide(event(analyticsClass, method, args))
                    // Every non-Object method returns null, so a method with a primitive return
                    // type makes the proxy call throw.
                    null
                }
            }
        })

    private fun convert(name: String) = applyConvention(settings.namingConvention, name)

    private fun event(analyticsClass: Class<*>, method: Method, args: Array<out Any>?): Event {
        // Without a non-empty @Category name, AnalyticsSearchForm is cut to SearchForm before the
        // naming convention is applied.
        val category = Category::class.getFrom(analyticsClass, method.declaringClass)?.name?.takeNotEmpty()
            ?: convert(analyticsClass.simpleName.removePrefix("Analytics"))

        val labelFun = method.getAnnotation(LabelFun::class.java)
        var action = labelFun?.action
            ?: method.getAnnotation(Action::class.java)?.name?.takeNotEmpty()
            ?: convert(method.name)

        // The method's own @HasPrefix comes first, then @NoPrefix on the method drops the prefix,
        // and otherwise the interface-level annotation applies. The postfix below follows the same
        // order.
        val prefix = method.getAnnotation(HasPrefix::class.java)
            ?: if (method.isAnnotationPresent(NoPrefix::class.java)) null
            else HasPrefix::class.getFrom(analyticsClass, method.declaringClass)
        if (prefix != null) {
            // With splitter "_", prefix name "home" and action "open", the action becomes
            // "home_open". A postfix is then added after it in the same way.
            action = prefix.name.getOr(category) + settings.prefixSplitter + action
        }
        val postfix = method.getAnnotation(HasPostfix::class.java)
            ?: if (method.isAnnotationPresent(NoPostfix::class.java)) null
            else HasPostfix::class.getFrom(analyticsClass, method.declaringClass)
        if (postfix != null) {
            action = action + settings.postfixSplitter + postfix.name.getOr(category)
        }

        val label = when {
            // With @LabelFun the arguments are ignored: the label is the converted method name,
            // and the action came from the annotation.
            labelFun != null -> convert(method.name)
            args.isNullOrEmpty() -> ""
            else -> label(method, args[0])
        }
        return Event(category, action, label)
    }

    private fun label(method: Method, value: Any?): String {
        // A null first argument gives an empty label without reaching any converter. Only an
        // annotation on the first parameter is read, because only args[0] becomes the label.
        if (value == null) return ""
        val annotation = method.parameterAnnotations.firstOrNull()?.filterIsInstance<Label>()?.firstOrNull()
        val converter = annotation?.let { label ->
            converters.getOrPut(label.converter) {
                val type = label.converter.java
                // A Kotlin object keeps its one instance in INSTANCE; any other converter is made anew.
                (type.declaredFields.firstOrNull { it.name == "INSTANCE" && it.type == type }?.get(null)
                    ?: type.getDeclaredConstructor().apply { isAccessible = true }.newInstance()) as LabelConverter
            }
        } ?: settings.converterFor(value)
        return converter.convert(value)
    }
}

fun createGroup(settings: GanalyticsSettings, eventProvider: EventProvider): AnalyticsGroupWrapper =
    AnalyticsGroupWrapper(settings, eventProvider)

/**
 * Both createGroup functions would compile to static methods taking the same two parameters. This
 * JvmName keeps them from clashing on the JVM.
 */
@JvmName("createGroupWith")
fun GanalyticsSettings.createGroup(eventProvider: EventProvider): AnalyticsGroupWrapper =
    AnalyticsGroupWrapper(this, eventProvider)
