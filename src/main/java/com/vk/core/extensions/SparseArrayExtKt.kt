/*
 * Collection-style helpers for Android's int-keyed sparse containers (SparseArray, SparseIntArray,
 * SparseBooleanArray) plus set operators for the long-keyed variants. Nearly every helper walks
 * entries by index from 0 to size() - 1 with keyAt and valueAt, so output follows the ascending
 * key order the platform classes keep. Value iteration goes through the operator iterator, which
 * toIterable builds on and which toList, toMutableList and toCollection use in turn. Helpers that
 * build a new array leave the receiver as it is, while putAll, replaceAll and the set operators
 * write into the receiver.
 */
package com.vk.core.extensions

import android.util.ArrayMap
import android.util.LongSparseArray
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.util.SparseIntArray
import android.util.SparseLongArray

/**
 * Keeps every key and replaces each value by mapper's result, so capacity is preset to the source
 * size.
 */
inline fun <V, R> SparseArray<V>.map(mapper: (V) -> R): SparseArray<R> {
    val sa = SparseArray<R>(this.size())
    for (i in 0 until this.size()) {
        sa.put(this.keyAt(i), mapper(this.valueAt(i)))
    }
    return sa
}

/**
 * Drops the keys and skips null results, e.g. {1:a, 5:b} with transform returning null for key 5
 * gives [transform(1, a)].
 */
inline fun <V, R> SparseArray<V>.mapNotNull(transform: (key: Int, value: V) -> R?): List<R> {
    val list = mutableListOf<R>()
    for (i in 0 until this.size()) {
        transform(this.keyAt(i), this.valueAt(i))?.let { list.add(it) }
    }
    return list
}

/**
 * Unlike mapNotNull, keeps the keys and returns a SparseArray; keys whose transform gives null are
 * left out rather than stored as null.
 */
inline fun <V, R> SparseArray<V>.mapNoNull(transform: (key: Int, value: V) -> R?): SparseArray<R> {
    val list = SparseArray<R>()
    for (i in 0 until this.size()) {
        val key = this.keyAt(i)
        transform(key, this.valueAt(i))?.let { list.put(key, it) }
    }
    return list
}

/**
 * Stops at the first matching value; an empty array yields false.
 */
inline fun <T> SparseArray<T>.any(predicate: (T) -> Boolean): Boolean {
    for (i in 0 until this.size()) {
        if (predicate(this.valueAt(i))) {
            return true
        }
    }
    return false
}

/**
 * Lets a for loop run over the values only, through SparseArrayValueIterator; keys are not
 * exposed.
 */
operator fun <V> SparseArray<V>.iterator(): Iterator<V> = SparseArrayValueIterator<V>(this)

/**
 * Same result as map, but not inline, so the lambda is passed as an object.
 */
fun <V, R> SparseArray<V>.transformValue(transform: (V) -> R): SparseArray<R> {
    val sa = SparseArray<R>(this.size())
    for (i in 0 until this.size()) {
        sa.put(this.keyAt(i), transform(this.valueAt(i)))
    }
    return sa
}

/**
 * Change key of every value
 */
inline fun <V> SparseArray<V>.changeKeys(mapper: (V) -> Int?): SparseArray<V> {
    // Values whose mapper returns null are dropped. When two values map to one key, the one with
    // the higher old key wins because put overwrites, e.g. {1:a, 2:b} both mapped to 7 gives
    // {7:b}.
    val sa = SparseArray<V>(this.size())
    for (i in 0 until this.size()) {
        val value = this.valueAt(i)
        val newKey = mapper(value)
        if (newKey != null) {
            sa.put(newKey, value)
        }
    }
    return sa
}

inline fun <V> SparseArray<V>.forEachValue(action: (V) -> Unit) {
    for (i in 0 until size()) {
        action(this.valueAt(i))
    }
}

inline fun <V> SparseArray<V>.forEachKey(action: (Int) -> Unit) {
    for (i in 0 until size()) {
        action(this.keyAt(i))
    }
}

inline fun <V> SparseArray<V>.forEach(action: (key: Int, value: V) -> Unit) {
    for (i in 0 until size()) {
        action(this.keyAt(i), this.valueAt(i))
    }
}

fun <V> SparseArray<V>.isEmpty(): Boolean {
    return size() == 0
}

fun <V> SparseArray<V>.isNotEmpty(): Boolean {
    return size() > 0
}

/**
 * Returns the value under the highest key; null also comes back when that stored value is itself
 * null.
 */
fun <V> SparseArray<V?>.lastOrNull(): V? = if (this.isEmpty()) null else this.valueAt(this.size() - 1)

fun <V> SparseArray<V>.firstOrNull(): V? = if (this.isEmpty()) null else this.valueAt(0)

/**
 * Throws NoSuchElementException for an empty array instead of returning null.
 */
fun <V> SparseArray<V>.first(): V = if (this.isEmpty()) throw NoSuchElementException("List is empty.") else this.valueAt(0)

fun <V : Any> SparseArray<V>.values(): List<V> {
    val list = ArrayList<V>(this.size())
    for (i in 0 until this.size()) {
        list.add(valueAt(i))
    }
    return list
}

fun SparseIntArray.values(): List<Int> {
    val list = ArrayList<Int>(this.size())
    for (i in 0 until this.size()) {
        list.add(valueAt(i))
    }
    return list
}

/**
 * Checks values in ascending key order and returns the first match, or null if none match.
 */
inline fun <T> SparseArray<T>.firstOrNull(predicate: (T) -> Boolean): T? {
    for (i in 0 until size()) {
        val value = valueAt(i)
        if (predicate(value)) return value
    }
    return null
}

/**
 * Existing keys in out are overwritten and its other keys are kept.
 */
fun <T> SparseArray<T>.copyTo(out: SparseArray<T>) {
    out.putAll(this)
}

inline fun <reified T : Any> sparseArrayFrom(key: Int, value: T): SparseArray<T> {
    return SparseArray<T>(1).also { it.put(key, value) }
}

fun <V> SparseArray<V>.toList(): List<V> {
    return this.toIterable().toList()
}

/**
 * Only positions in 0 until size() reach keyAt; anything else, including negatives, yields null.
 */
fun SparseArray<*>.keyAtOrNull(pos: Int): Int? = if (pos < this.size() && pos >= 0) this.keyAt(pos) else null

/**
 * A null key yields null without a lookup; a missing key also gives null.
 */
fun <T> SparseArray<T>.getOrNull(key: Int?): T? {
    return if (key == null) null else this[key]
}

/**
 * Creates a new array and puts all items from sa1 and sa2 into it. If keys are duplicated, the value from sa2 is kept.
 */
fun <T> sparseArrayFrom(sa1: SparseArray<T>, sa2: SparseArray<T>): SparseArray<T> {
    // The summed capacity is an upper bound, since overlapping keys produce fewer entries.
    val sa = SparseArray<T>(sa1.size() + sa2.size())
    sa.putAll(sa1)
    sa.putAll(sa2)
    return sa
}

/**
 * One shared instance backs emptySparseArray for every element type.
 */
private val EMPTY_SPARSE_ARRAY: SparseArray<Any> = UnmodifiedSparseArray<Any>()

fun <T> emptySparseArray(): SparseArray<T> {
    // The cast is unchecked; generics are erased, so every caller receives this same object
    // whatever T is.
    return EMPTY_SPARSE_ARRAY as SparseArray<T>
}

fun SparseBooleanArray.forEach(action: (Int, Boolean) -> Unit) {
    for (i in 0 until size()) {
        val key = keyAt(i)
        val value = valueAt(i)
        action(key, value)
    }
}

fun SparseIntArray.forEach(action: (Int, Int) -> Unit) {
    for (i in 0 until size()) {
        action(keyAt(i), valueAt(i))
    }
}

fun SparseArray<*>.notContains(key: Int): Boolean {
    return !this.containsCompat(key)
}

fun SparseIntArray.containsCompat(key: Int): Boolean {
    // indexOfKey is negative for an absent key, so >= 0 means present.
    return indexOfKey(key) >= 0
}

fun SparseArray<*>.containsCompat(key: Int): Boolean {
    return this.indexOfKey(key) >= 0
}

fun SparseIntArray.getOrNull(key: Int): Int? {
    // Checks presence first because get on a missing key returns 0, which would hide the
    // difference from a stored 0.
    return if (this.containsCompat(key)) this[key] else null
}

/**
 * Overwrites keys already present and returns the receiver so calls can be chained.
 */
fun <T> SparseArray<T>.putAll(from: SparseArray<T>): SparseArray<T> {
    val size: Int = from.size()
    for (idx in 0 until size) {
        this.put(from.keyAt(idx), from.valueAt(idx))
    }
    return this
}

// Аналог SparseArray.putAll, но с функцией генерации ключей,
// чтоб из списка можно было получить массив
inline fun <V> SparseArray<V>.putAll(from: Collection<V>, idGenerator: (V) -> Int): SparseArray<V> {
    // Items producing the same id overwrite earlier ones, so the last such item in from wins.
    for (item in from) {
        put(idGenerator(item), item)
    }
    return this
}

/**
 * Every requested key gets an entry; absent ones are stored as null rather than skipped, e.g. keys
 * [3, 9] with only 3 present gives {3:v, 9:null}.
 */
fun <T> SparseArray<T>.copy(keys: Collection<Int>): SparseArray<T> {
    val res = SparseArray<T>(keys.size)
    for (i in keys) {
        res.put(i, getOrNull(i))
    }
    return res
}

/**
 * Works on a copy, so the receiver is unchanged; keys not present are simply ignored.
 */
fun <T> SparseArray<T>.remove(keys: Collection<Int>): SparseArray<T> {
    val res = SparseArray<T>(keys.size)
    res.putAll(this)
    for (i in keys) {
        res.remove(i)
    }
    return res
}

fun <V> SparseArray<V>.keys(): Set<Int> {
    // A HashSet does not keep the ascending key order of the source.
    val result = HashSet<Int>(size())
    for (i in 0 until size()) {
        result.add(keyAt(i))
    }
    return result
}

fun SparseBooleanArray.keys(): Set<Int> {
    val result = HashSet<Int>(size())
    for (i in 0 until size()) {
        result.add(keyAt(i))
    }
    return result
}

fun SparseIntArray.keys(): Set<Int> {
    val result = HashSet<Int>(size())
    for (i in 0 until size()) {
        result.add(keyAt(i))
    }
    return result
}

fun SparseIntArray.putAll(from: SparseIntArray) {
    for (i in 0 until from.size()) {
        this.put(from.keyAt(i), from.valueAt(i))
    }
}

fun SparseIntArray.replaceAll(from: SparseIntArray) {
    // Clearing first makes keys missing from from disappear instead of surviving as with putAll.
    clear()
    putAll(from)
}

fun SparseBooleanArray.putAll(from: SparseBooleanArray): SparseBooleanArray {
    for (i in 0 until from.size()) {
        this.put(from.keyAt(i), from.valueAt(i))
    }
    return this
}

/**
 * Keeps original keys for entries whose value passes predicate.
 */
fun SparseBooleanArray.filterByValue(predicate: (Boolean) -> Boolean): SparseBooleanArray {
    val result = SparseBooleanArray()
    for (i in 0 until size()) {
        val key = keyAt(i)
        val value = valueAt(i)
        if (predicate(value)) {
            result.put(key, value)
        }
    }
    return result
}

fun <T> SparseArray<T>.filterByValue(predicate: (T) -> Boolean): SparseArray<T> {
    val result = SparseArray<T>()
    for (i in 0 until size()) {
        val key = keyAt(i)
        val value = valueAt(i)
        if (predicate(value)) {
            result.put(key, value)
        }
    }
    return result
}

operator fun SparseBooleanArray.set(key: Int, value: Boolean) {
    this.put(key, value)
}

operator fun <T> LongSparseArray<T>.set(key: Long, value: T) {
    this.put(key, value)
}

operator fun <E> androidx.collection.LongSparseArray<E>.set(key: Long, value: E) {
    this.put(key, value)
}

operator fun SparseLongArray.set(key: Int, value: Long) {
    this.put(key, value)
}

operator fun SparseIntArray.set(key: Int, value: Int) {
    this.put(key, value)
}

operator fun SparseIntArray.set(key: Int, value: Number) {
    // toInt truncates non-integer numbers, e.g. 2.9 is stored as 2.
    this.put(key, value.toInt())
}

fun <V> SparseArray<V>.toCollection(): Collection<V> {
    // Returns a view backed by the receiver, not a copy, so later changes to the array show
    // through; contains is a linear scan over values.
    return object : AbstractCollection<V>() {
        override fun contains(element: V): Boolean {
            return this@toCollection.toIterable().contains(element)
        }

        override fun containsAll(elements: Collection<V>): Boolean {
            // An empty elements collection is contained trivially.
            return if (elements.isEmpty()) true else elements.all { contains(it) }
        }

        override val size: Int
            get() = this@toCollection.size()

        override fun isEmpty(): Boolean {
            return this@toCollection.size() == 0
        }

        override fun iterator(): Iterator<V> {
            return this@toCollection.toIterable().iterator()
        }

    }
}

fun <V> SparseArray<V>.toIterable(): Iterable<V> {
    // Each iterator() call starts a new pass over the array's current contents.
    return object : Iterable<V> {
        override fun iterator(): Iterator<V> {
            return this@toIterable.iterator()
        }
    }
}

fun <V> SparseIntArray.toList(action: (Int, Int) -> V): List<V> {
    val list = mutableListOf<V>()
    for (i in 0 until size()) {
        val key = keyAt(i)
        val value = valueAt(i)
        list.add(action(key, value))
    }
    return list
}

fun <V> SparseArray<V>.toMap(): Map<Int, V> {
    // ArrayMap boxes the keys; entries are inserted in ascending key order.
    val map = ArrayMap<Int, V>()
    for (i in 0 until size()) {
        val key = keyAt(i)
        val value = valueAt(i)
        map[key] = value
    }
    return map
}

fun <V> SparseArray<V>.toMutableList(): MutableList<V> {
    // The result is a separate list, so editing it does not touch the array.
    return this.toIterable().toMutableList()
}
