/*
 * Walks a result object's fields by reflection and throws ValidationException, carrying the whole
 * result, at the first marked field that holds null. It enters lists and arrays element by
 * element, walks the values of unmarked fields too, and reads fields up the superclass chain.
 */
package clearnet.android

import clearnet.error.ValidationException
import clearnet.interfaces.IBodyValidator
import java.lang.reflect.Modifier

/**
 * Checks that a result read from a response has no null in a field its class marks as never null
 * (a runtime annotation named NotNull or NonNull). With [skip] set no check is made.
 */
class NotNullFieldsValidator(private val skip: Boolean) : IBodyValidator {

    @Throws(ValidationException::class)
    override fun validate(body: Any) {
        if (skip) return
        validate(body, body, 0)
    }

    private fun validate(model: Any, value: Any, depth: Int) {
        // Bounds the walk, cyclic graphs included: the body is depth 0 and values down to depth 8
        // are checked.
        if (depth > MAX_DEPTH) return
        if (value is Iterable<*>) {
            value.forEach { if (it != null) validate(model, it, depth + 1) }
            return
        }
        if (value is Array<*>) {
            value.forEach { if (it != null) validate(model, it, depth + 1) }
            return
        }
        var type: Class<*>? = value.javaClass
        // Platform types such as String or HashMap are not entered, so the contents of a Map are
        // never checked.
        if (type!!.name.startsWith("java.") || type.name.startsWith("kotlin.") || type.name.startsWith("android.") || type.isPrimitive) return
        while (type != null && type != Any::class.java) {
            for (field in type.declaredFields) {
                if (Modifier.isStatic(field.modifiers)) continue
                val marked = field.annotations.any {
                    // Matched by simple name, so a NotNull annotation from any package counts.
                    val name = it.annotationClass.java.simpleName
                    name == "NotNull" || name == "NonNull"
                }
                field.isAccessible = true
                val fieldValue = field.get(value)
                if (fieldValue == null) {
                    if (marked) throw ValidationException("Field ${type.name}.${field.name} is null", model)
                } else {
                    validate(model, fieldValue, depth + 1)
                }
            }
            type = type.superclass
        }
    }

    private companion object {
        const val MAX_DEPTH = 8
    }
}
