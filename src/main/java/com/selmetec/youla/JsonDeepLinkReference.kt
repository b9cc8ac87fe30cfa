/*
 * Acts as a callable reference to YAppRouter.handleJsonDeepLink that passes each JSONObject to the
 * router given at construction.
 */
package com.selmetec.youla

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

import org.json.JSONObject

/**
 * Arity 1 and the router as bound receiver let invoke cast receiver back to YAppRouter.
 */
internal class JsonDeepLinkReference(router: YAppRouter) :
    FunctionReference(1, router), (JSONObject) -> Any? {

    override fun invoke(data: JSONObject) {
        (receiver as YAppRouter).handleJsonDeepLink(data)
    }

    override val name: String
        get() = "handleJsonDeepLink"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(YAppRouter::class.java)
    }

    /**
     * JVM descriptor form: one JSONObject parameter, void return.
     */
    override fun getSignature(): String {
        return "handleJsonDeepLink(Lorg/json/JSONObject;)V"
    }
}
