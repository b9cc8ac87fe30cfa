/*
 * Small extension functions over Kotlin, Java and Android collections: hashing and equality for
 * ArrayList, pairwise and membership tests, conditional add, remove and replace, copies, lookups
 * by type or index, and conversions into maps, SparseArray and SparseIntArray. Most are single
 * loops over the receiver with no shared state. The only shared state is threadLocalBuilder, which
 * join borrows per thread to build strings.
 */
package com.vk.core.extensions

import android.util.SparseArray
import android.util.SparseIntArray
import androidx.collection.SimpleArrayMap
import java.util.Collections
import java.util.RandomAccess
import java.util.Vector
import kotlin.reflect.KClass

/**
 * Per-thread StringBuilder reused by join; initialValue supplies a fresh builder whenever the slot
 * is empty, including after join calls remove.
 */
private val threadLocalBuilder = object : ThreadLocal<StringBuilder>() {
    override fun initialValue(): StringBuilder {
        return StringBuilder()
    }
}

/**
 * A null receiver hashes to 0. A null element hits continue, so it leaves result unchanged: [a,
 * null] and [a] give the same value.
 */
fun <E> ArrayList<E>?.arrayListHashCode(): Int {
    if (this == null) return 0
    var result = 1
    for (index in 0 until size) {
        result = 31 * result + (get(index)?.hashCode() ?: continue)
    }
    return result
}

/**
 * Two null lists pass the first check and are equal; exactly one null returns false; otherwise
 * sizes must match and then elements are compared pairwise with equals.
 */
fun <E> ArrayList<E>?.isArrayListsEquals(list: ArrayList<E>?): Boolean {
    if (this == list) return true
    if (this == null || list == null) return false
    val size = size
    if (list.size != size) return false
    for (index in 0 until size) {
        if (get(index) != list[index]) return false
    }
    return true
}

/**
 * Проверяет, есть ли пара элементов из [collection] и данной коллекции, удовлетворяющая [selector]
 * */
fun <T> Collection<T>.any(collection: Collection<T>, selector: (T, T) -> Boolean): Boolean {
    // An empty receiver returns false, since every outer pass skips the inner loop. Otherwise up
    // to collection.size × size selector calls, stopping at the first true.
    for (objectX in collection) {
        if (isEmpty()) continue
        for (objectY in this) {
            if (selector(objectX, objectY)) return true
        }
    }
    return false
}

/**
 * Добавляет к копии коллекции элементы из [items], ключ [selector] которых ещё не встречался
 * */
fun <T, K> Collection<T>.addDistinctBy(items: Collection<T>, selector: (T) -> K): List<T> {
    // Keys of the receiver seed the set, so an item is dropped if its key matches the receiver or
    // an earlier item; duplicates already inside the receiver are kept.
    val keys = HashSet(map(selector))
    val result = ArrayList<T>(size + items.size)
    result.addAll(this)
    for (item in items) {
        if (keys.add(selector(item))) {
            result.add(item)
        }
    }
    return result
}

/**
 * Отфильтровать нуловые значения
 * */
fun <K, V> Map<K, V?>.filterNotNullValues(): Map<K, V> {
    // The !! cannot fail because filter has already dropped null values.
    return filter { it.value != null }.mapValues { it.value!! }
}

/**
 * Создает не изменяемую мапу
 * */
fun <K, V> Map<K, V>.toImmutableMap(): Map<K, V> = Collections.unmodifiableMap(this)

/**
 * Создает не изменяемый сет
 * */
fun <V> Set<V>.toImmutableSet(): Set<V> = Collections.unmodifiableSet(this)

/**
 * Создает изменяемый массив
 * */
fun <T> Collection<T>.toArrayList(): ArrayList<T> = this as? ArrayList ?: ArrayList(this)

fun <T> List<T>.forEachBackwards(block: (T) -> Unit) {
    for (index in size - 1 downTo 0) {
        block(get(index))
    }
}

fun <T> List<T>.forEachBackwardsIndexed(block: (index: Int, T) -> Unit) {
    for (index in size - 1 downTo 0) {
        block(index, get(index))
    }
}

/**
 * Наиболее легковесный извратный вариант forEach
 * Использует индексный цикл или просто итератор
 */
inline fun <T> Collection<T>.forEachLight(block: (T) -> Unit) {
    // Indexed access on RandomAccess lists avoids creating an iterator; other collections fall
    // back to the for-in loop.
    if (this is List && this is RandomAccess) {
        for (i in 0 until size) {
            block(get(i))
        }
    } else {
        for (t in this) {
            block(t)
        }
    }
}

/**
 * Более сложный вариант forEachLight с безопасным выполнением
 */
inline fun <T> Iterable<T>.forEachSafe(noinline onError: ((Throwable) -> Unit)? = null, block: (T) -> Unit) {
    // Any Throwable from block is caught per element and iteration continues; with onError left
    // null, failures pass silently.
    for (element in this) {
        try {
            block.invoke(element)
        } catch (e: Throwable) {
            onError?.invoke(e)
        }
    }
}

/**
 * Выполняет [action] для всех ненулевых элементов
 */
inline fun <T : Any> Iterable<T?>.forEachNotNull(action: (T) -> Unit) {
    for (element in this) {
        if (element != null) action(element)
    }
}

/**
 * Если хотя бы один из [items] входит в данную
 * */
fun <T> Collection<T>.containsAny(vararg items: T): Boolean = containsAny(items.toList())

/**
 * Если хотя бы один объект входит в данную
 * */
fun <T> Collection<T>.containsAny(collection: Collection<T>): Boolean {
    // Stops at the first element of collection found in the receiver; an empty collection gives
    // false.
    for (any in collection) {
        if (contains(any)) return true
    }
    return false
}

/**
 * Если коллекция состоит только из объектов, равных [item]
 * */
fun <T : Any?> Collection<T>.containsOnly(item: T): Boolean {
    // An empty receiver counts as containing only item.
    if (isEmpty()) return true
    return all { it == item }
}

/**
 * Возвращает разность ключей
 * */
fun <K, V> Map<K, V>.disjointKeys(keys: Collection<K>): Set<K> =
    HashSet(keys).apply { removeAll(this@disjointKeys.keys) }

/**
 * Example: ["a", "b"] with ", " builds "a, b, " and the trailing delimiter is then cut to give "a,
 * b". A null from valueTransform falls back to the element itself.
 */
fun <E> Collection<E>.join(delimiter: String, valueTransform: ((E) -> Any?)? = null): String {
    return if (this.isEmpty()) ""
    else {
        // The builder is taken out of the ThreadLocal while in use, so a nested join on the same
        // thread, for example from valueTransform, gets its own fresh builder instead of clearing
        // this one.
        val builder = threadLocalBuilder.get()!!.apply { setLength(0) }
        threadLocalBuilder.remove()
        for (e in this) {
            val mapped = if (valueTransform != null) valueTransform(e) ?: e else e
            when (mapped) {
                is Int -> builder.append(mapped)
                is Long -> builder.append(mapped)
                else -> builder.append(mapped)
            }
            builder.append(delimiter)
        }
        builder.setLength(builder.length - delimiter.length)
        // Put back after use so the next join on this thread reuses it.
        threadLocalBuilder.set(builder)
        builder.toString()
    }
}

fun <E> MutableList<E>.addAll(array: SparseArray<E>): Unit {
    val size = array.size()

    for (index in 0 until size) {

        // Values are taken in SparseArray index order, which is ascending key order; keys are
        // discarded.
        add(array.valueAt(index))
    }
}

fun <E> MutableList<E>.addAll(vararg items: E): Boolean = addAll(items)

/**
 * Example: [4, 1, 3, 2] sorts to [1, 2, 3, 4]; size / 2 = 2, so the result is 2 / 2.0 + 3 / 2.0 =
 * 2.5. Each half is a Double, so the two values are never added as Long.
 */
fun LongArray.median(): Double = when {
    isEmpty() -> Double.NaN
    size == 1 -> get(0).toDouble()
    else -> {
        val sorted = sorted()
        if (size % 2 == 1) {
            sorted[size / 2].toDouble()
        } else {
            sorted[size / 2 - 1] / 2.0 + sorted[size / 2] / 2.0
        }
    }
}

/**
 * Walks from the end so that removeAt only shifts elements that were already visited.
 */
fun <T> Vector<T>.remove(predicate: (T) -> Boolean) {
    var i = size - 1
    while (i >= 0) {
        if (predicate(this[i])) {
            removeAt(i)
        }
        i--
    }
}

/**
 * provider receives the index of the matching element being replaced.
 */
fun <T> Vector<T>.replace(predicate: (T) -> Boolean, provider: (Int) -> T) {
    var i = size - 1
    while (i >= 0) {
        if (predicate(this[i])) {
            set(i, provider(i))
        }
        i--
    }
}

/**
 * Wrapper for [Map.iterator], [Iterator.remove]
 * In case of no filter result null will be returned
 */
fun <K, V> MutableMap<K, V>.removeFirstEntryIf(
    filter: (Map.Entry<K, V>) -> Boolean
): Map.Entry<K, V>? {
    // Removal goes through the iterator, which avoids a ConcurrentModificationException while
    // scanning; the returned entry is the removed one.
    val iterator = entries.iterator()
    while (iterator.hasNext()) {
        val next = iterator.next()
        if (filter(next)) {
            iterator.remove()
            return next
        }
    }
    return null
}

fun <K, V> MutableMap<K, V>.retainAll(keys: Collection<K>) {
    val iter = this.entries.iterator()
    while (iter.hasNext()) {
        val entry = iter.next()
        // Each entry costs one keys.contains call, so a Set argument keeps this linear in the map
        // size.
        if (!keys.contains(entry.key)) {
            iter.remove()
        }
    }
}

fun <E> MutableCollection<E>.addItemIf(item: E, condition: Boolean) {
    if (condition) {
        add(item)
    }
}

fun <E> MutableCollection<E>.removeItemIf(item: E, isRemove: Boolean) {
    if (isRemove) {
        remove(item)
    }
}

/**
 * Removes all items matching [filter], returns true if something was removed
 */
fun <E> MutableCollection<E>.removeItemIf(filter: (E) -> Boolean): Boolean {
    // Every matching element is removed, not only the first.
    val iterator = iterator()
    var removed = false
    while (iterator.hasNext()) {
        if (filter(iterator.next())) {
            iterator.remove()
            removed = true
        }
    }
    return removed
}

fun <E> MutableCollection<E>.replaceAll(from: Collection<E>) {
    clear()
    addAll(from)
}

fun <E> MutableList<E>.replaceItemIf(item: E, replacement: E, condition: (E) -> Boolean) {
    // condition is tested on item itself, not on list elements, and only the first occurrence
    // found by indexOf is replaced.
    if (condition.invoke(item)) {
        val indexOf = indexOf(item)
        if (indexOf != -1) {
            this[indexOf] = replacement
        }
    }
}

/**
 * Be careful with operation
 * adds all items that matches specified condition with [condition]
 */
fun <E, EC : E> MutableCollection<E>.addItemsIf(items: Collection<EC>, condition: (EC) -> Boolean) {
    // Optimization for case when [items] is List and supports random access
    if (items is List<*> && items is RandomAccess) {
        for (i in 0 until items.size) {
            // The unchecked cast is needed because the smart cast to List<*> loses the element
            // type EC.
            val item = items[i] as EC
            if (condition.invoke(item)) {
                add(item)
            }
        }

        return
    }

    for (item in items) {
        if (condition.invoke(item)) {
            add(item)
        }
    }
}

fun <E> MutableCollection<E>.addItemsIf(item: Collection<E>, isAdd: Boolean) {
    if (isAdd) {
        addAll(item)
    }
}

/**
 * Returns copy of [List]
 */
fun <E> List<E>.copy(): MutableList<E> {
    // The copy is always a new ArrayList, so later changes on either list don't affect the other.
    val collection = ArrayList<E>(size)
    collection.addAll(this)
    return collection
}

fun <E> Set<E>.copy(): MutableSet<E> {
    // The copy is a HashSet, so any ordering of the source set is not kept; the same applies to
    // copyAndAdd and copyAndRemove.
    val collection = HashSet<E>(size)
    collection.addAll(this)
    return collection
}

fun <E> Set<E>.copyAndAdd(value: E): MutableSet<E> {
    val collection = HashSet<E>(size)
    collection.addAll(this)
    collection.add(value)
    return collection
}

fun <E> Set<E>.copyAndRemove(value: E): MutableSet<E> {
    val collection = HashSet<E>(size)
    collection.addAll(this)
    collection.remove(value)
    return collection
}

inline fun <reified T> Collection<*>.findInstance(): T? {
    for (item in this) {
        if (item is T) {
            return item
        }
    }
    return null
}

fun <T : Any> Collection<*>.findInstance(clazz: KClass<out T>): T? {
    // Matches subclasses and implementations of clazz, not only exact classes.
    val java = clazz.java
    // Null elements are skipped.
    return firstOrNull { it != null && java.isAssignableFrom(it.javaClass) } as? T
}

/**
 * Returns index of the first element matching the given [predicate], or `null` if the collection does not contain such element.
 */
inline fun <T> Collection<T>.indexOfFirstOrNull(predicate: (T) -> Boolean): Int? {
    // Index counts iteration order, which for non-list collections depends on their iterator.
    for ((index, item) in this.withIndex()) {
        if (predicate(item)) {
            return index
        }
    }
    return null
}

/**
 * Returns index of the given [value] element or `null` if the collection does not contain such element.
 */
fun <T> Collection<T>.indexOfOrNull(value: T): Int? {
    val index = indexOf(value)
    return if (index == -1) null else index
}

/**
 * Returns index and the first element matching the given [predicate], or `null` if the collection does not contain such element.
 */
inline fun <T> Collection<T>.findIndexedOrNull(predicate: (index: Int, T) -> Boolean): Pair<Int, T>? {
    for ((index, item) in this.withIndex()) {
        if (predicate(index, item)) {
            return index to item
        }
    }
    return null
}

fun <K, V : Any, R : Any> Map<K, V?>.toSparseArray(
    keyTransform: (Map.Entry<K, V?>) -> Int,
    valueTransform: (Map.Entry<K, V?>) -> R
): SparseArray<R> {
    // On duplicate keys a later put overwrites, so the last entry with that key wins; the same
    // holds for the other toSparseArray and toSparseIntArray variants.
    val sparseArray = SparseArray<R>(size)
    for (it in entries) {
        sparseArray.put(keyTransform.invoke(it), valueTransform.invoke(it))
    }
    return sparseArray
}

fun <E> Collection<E>.toSparseArray(keyTransform: (E) -> Int): SparseArray<E> {
    val sparseArray = SparseArray<E>(size)
    for (item in this) {
        sparseArray.put(keyTransform.invoke(item), item)
    }
    return sparseArray
}

fun <E, R> Collection<E>.toSparseArray(
    keyTransform: (E) -> Int,
    valueTransform: (E) -> R
): SparseArray<R> {
    val sparseArray = SparseArray<R>(size)
    for (item in this) {
        sparseArray.put(keyTransform.invoke(item), valueTransform.invoke(item))
    }
    return sparseArray
}

fun <E> Collection<E>.toSparseIntArray(
    keyTransform: (E) -> Int,
    valueTransform: (E) -> Int
): SparseIntArray {
    val sparseArray = SparseIntArray(size)
    for (item in this) {
        sparseArray.put(keyTransform.invoke(item), valueTransform.invoke(item))
    }
    return sparseArray
}

fun <K, V> SimpleArrayMap<K, V>.toList(): List<V> {
    if (isEmpty()) return emptyList()
    val result = ArrayList<V>(size())
    for (index in 0 until size()) {
        result.add(valueAt(index))
    }
    return result
}

fun <E, K> Collection<E>.toLinkedHashMap(keyTransform: (E) -> K): LinkedHashMap<K, E> {
    // For a repeated key the value is replaced by the later item, while the key keeps the position
    // of its first insertion.
    val result = LinkedHashMap<K, E>(size)
    for (item in this) {
        result.put(keyTransform.invoke(item), item)
    }
    return result
}

fun <E, K, V> Collection<E>.toMap(keyTransform: (E) -> K, valueTransform: (E) -> V): Map<K, V> {
    // Duplicate keys keep the value from the last item; the HashMap has no defined order.
    val result = HashMap<K, V>(size)
    for (item in this) {
        result[keyTransform.invoke(item)] = valueTransform.invoke(item)
    }
    return result
}

fun <E, K> Collection<E>.toMap(keyTransform: (E) -> K): Map<K, E> {
    val result = HashMap<K, E>(size)
    for (item in this) {
        result[keyTransform.invoke(item)] = item
    }
    return result
}

fun <E, K> Collection<E>.toHashMap(keyTransform: (E) -> K): HashMap<K, E> {
    val result = HashMap<K, E>(size)
    for (item in this) {
        result[keyTransform.invoke(item)] = item
    }
    return result
}

fun <E> Collection<E>.split(count: Int): List<List<E>> {
    // Any count below 1 fails with IllegalArgumentException.
    require(count > 0) { "Count < 0: $count" }
    // Also covers an empty receiver, which yields a list holding one empty list. Example: 5 items
    // with count 2 skip this and give [[1, 2], [3, 4], [5]].
    if (this.size < count) {
        return listOf(this.toList())
    }
    val result = ArrayList<List<E>>(this.size / count + 1)
    val slice = ArrayList(this)
    slice.chunked(count).filter {
        it.isNotEmpty()
    }.forEach {
        result.add(it)
    }
    return result
}

/**
 * Compares two maps for equality of all the keys in both maps
 * */
infix fun <K, V> Map<K, V>.equalsTo(map: Map<K, V>): Boolean {
    // Only sizes and key membership are checked; value is never compared.
    if (size != map.size) return false
    forEach { (key, value) -> if (!map.containsKey(key)) return false }
    return true
}


/**
 * JvmOverloads gives Java callers a second overload taking only the delimiter.
 */
@JvmOverloads
fun <E> Collection<E>.jvmJoin(delimiter: String, transform: ((E) -> CharSequence)? = null): String =
    joinToString(delimiter, transform = transform)
