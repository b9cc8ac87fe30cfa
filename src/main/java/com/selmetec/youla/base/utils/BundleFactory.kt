/*
 * Stores and reads Parcelable values in a Bundle under a key built from the class simple name, and
 * lists under that name plus "_list". create and getAsObject share the single-object key, and
 * createList and getAsCollection share the list key. Subclasses supply the KClass-based lookup
 * that requireAsObject builds on.
 */
package com.selmetec.youla.base.utils

import android.os.Bundle
import android.os.Parcelable
import kotlin.reflect.KClass

abstract class BundleFactory {

    /**
     * An object that is not Parcelable produces an empty Bundle.
     */
    fun create(obj: Any): Bundle {
        return Bundle().also { bundle ->
            when (obj) {
                is Parcelable -> bundle.putParcelable(obj::class.simpleName, obj)
            }
        }
    }

    abstract fun <T> getAsObject(args: Bundle, clazz: KClass<*>): T?

    inline fun <reified T> createList(list: List<T>, inBundle: Bundle? = null): Bundle {
        val bundle = inBundle ?: Bundle()

        // An empty list passes this check and is still stored under the key, as an empty list.
        if (list.isNotEmpty()) {
            require(list.all { it is Parcelable }) { "List contains not Parcelable objects" }
        }

        // The key comes from the reified element type, not from the runtime items, so a List<Foo>
        // is stored under Foo_list.
        val key = createListKeyByName(T::class.simpleName!!)
        bundle.putParcelableArrayList(key, ArrayList<Parcelable>().also { resultList ->
            list.forEach { resultObject ->
                resultList.add(resultObject as Parcelable)
            }
        })

        return bundle
    }

    /**
     * Tries to get the collection of [T] where [T] should be instance of Parcelable
     */
    inline fun <reified T : Parcelable> getAsCollection(args: Bundle): List<T> {
        return args.getParcelableArrayList<T>(createListKeyByName(T::class.simpleName!!)) ?: emptyList()
    }


    fun createListKeyByName(simpleName: String) = "${simpleName}_list"

    inline fun <reified T : Parcelable> getAsObject(args: Bundle): T? {
        return args.getParcelable<T>(T::class.simpleName)
    }

    inline fun <reified T : Parcelable> requireAsObject(args: Bundle): T {
        return checkNotNull(args.getParcelable<T>(T::class.simpleName)) {
            "args does not contain ${T::class}"
        }
    }

    fun <T> requireAsObject(args: Bundle, clazz: KClass<*>): T {
        return getAsObject<T>(args, clazz) ?: error("args does not contain $clazz")
    }
}
