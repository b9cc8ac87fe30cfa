package com.selmetec.youla.utils.ktx

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

/**
 * Returns the raw type for this type.
 *
 * @throws IllegalArgumentException if this is a parameterized type, but the raw type is not a
 * class.
 */
fun Type.getRawType(): Class<*> {
    if (this is Class<*>) {
        // Type is a normal class.
        return this
    }
    if (this is ParameterizedType) {
        val rawType = rawType as? Class<*> ?: throw IllegalArgumentException()
        return rawType
    }
    if (this is GenericArrayType) {
        val componentType = genericComponentType
        // Builds a zero-length array of the component's raw type to get its array class. For
        // example, List<String>[] gives List[].
        return java.lang.reflect.Array.newInstance(componentType.getRawType(), 0).javaClass
    }
    if (this is TypeVariable<*>) {
        // Type variables erase to Object; their declared bounds are ignored.
        return Any::class.java
    }
    if (this is WildcardType) {
        // Uses only the first upper bound. "? super T" has Object as its upper bound, so it yields
        // Object.
        return upperBounds[0].getRawType()
    }
    throw IllegalArgumentException(
        "Expected a Class, ParameterizedType, or "
            + "GenericArrayType, but <" + this + "> is of type " + javaClass.name
    )
}
