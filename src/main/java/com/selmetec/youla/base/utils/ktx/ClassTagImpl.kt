package com.selmetec.youla.base.utils.ktx

class ClassTagImpl(private val clazz: Class<out Any>) : Lazy<String> {

    @Volatile
    private var cachedName: String? = null

    /**
     * Falls back to the simple class name while nothing is cached.
     */
    override val value: String
        get() = cachedName ?: clazz.simpleName

    override fun isInitialized(): Boolean = cachedName != null
}
