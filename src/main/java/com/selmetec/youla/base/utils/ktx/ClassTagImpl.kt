package com.selmetec.youla.base.utils.ktx

class ClassTagImpl(private val clazz: Class<out Any>) : Lazy<String> {

    @Volatile
    private var cachedName: String? = null

    /**
     * The simple class name, computed on the first read and cached.
     */
    override val value: String
        get() = cachedName ?: clazz.simpleName.also { cachedName = it }

    override fun isInitialized(): Boolean = cachedName != null
}
