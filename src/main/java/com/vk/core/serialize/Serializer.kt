/*
 * Encodes and decodes values through one Serializer API with three backends, chosen by the get
 * factories: a Parcel, a read-only DataInput or a write-only DataOutput. StreamParcelable types
 * write their own fields in serializeTo. They are rebuilt through a public static CREATOR of type
 * Creator, which readStreamParcelable finds by reflection from the class name stored before the
 * object and caches per class loader. Containers start with an int count, where -1 means null.
 * Optional values start with a one-byte flag. Objects are framed by their class name and its hash.
 * Reads must follow the exact order of the matching writes.
 */
package com.vk.core.serialize

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.util.SparseArray
import android.util.SparseIntArray
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInput
import java.io.DataInputStream
import java.io.DataOutput
import java.io.DataOutputStream
import java.io.EOFException
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.lang.reflect.Modifier
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
/**
 * Produces a new instance by writing the receiver into a Parcel with writeStreamParcelable and
 * reading it back with readStreamParcelable.
 */
inline fun <reified T : Serializer.StreamParcelable> T.copyWithSerialization(): T {
    val parcel = Parcel.obtain()
    try {
        with(Serializer.get(parcel)) {
            writeStreamParcelable(this@copyWithSerialization)
            // The read must start where the write started; without rewinding, the position sits at
            // the end of the written data.
            parcel.setDataPosition(0)
            // The loader is the one that loaded StreamParcelable itself. The trailing !! throws
            // when the stored object reads back as null.
            @Suppress("UNCHECKED_CAST")
            return readStreamParcelable<T>(Serializer.StreamParcelable::class.java.classLoader!!)!! as T
        }
    } finally {
        // Runs even when reading throws, so the obtained Parcel is always recycled.
        parcel.recycle()
    }
}

/**
 * Adapts a lambda into a Creator that a StreamParcelable can expose as its CREATOR field.
 * crossinline lets the anonymous object capture the lambda.
 */
inline fun <reified T : Serializer.StreamParcelable> createSerializer(crossinline createFromSerializer: (Serializer) -> T) =
        object : Serializer.Creator<T> {
            override fun createFromSerializer(s: Serializer): T {
                return createFromSerializer.invoke(s)
            }

            // Only allocates null slots; createTypedArray fills them with objects afterwards.
            override fun newArray(size: Int): Array<T?> {
                return arrayOfNulls<T>(size)
            }
        }

/**
 * Reads a list written by writeStringList, dropping null entries. It returns an empty mutable list
 * when the list was written as absent.
 */
fun Serializer.readNonNullStringList() = createStringArrayList()?.filterNotNull()?.toMutableList() ?: mutableListOf()

/**
 * Turns a null deserialized value into an IllegalArgumentException whose message names the field;
 * a non-null value is returned unchanged.
 */
fun <T : Any?> requireField(field: String, value: T?): T {
    return requireNotNull(value) { "Deserialized value for field $field cannot be null" }
}

/**
 * Сериализатор объектов поверх [Parcel], [DataInput] или [DataOutput].
 */
abstract class Serializer {
    companion object {
        /**
         * Maps a class loader to a map from class name to that class's CREATOR. Every access
         * happens inside synchronized(creatorCache) in loadCreator.
         */
        private val creatorCache = HashMap<ClassLoader?, HashMap<String, Creator<*>>>()

        /**
         * Each thread lazily gets its own StreamParcelableBuffer from initialValue, so copy never
         * shares a buffer between threads.
         */
        private val copyBuffer = object : ThreadLocal<StreamParcelableBuffer>() {
            override fun initialValue(): StreamParcelableBuffer {
                return StreamParcelableBuffer()
            }
        }

        // Стек вызовов только формируется и никуда не выводится
        private fun logError(message: String, t: Throwable) {
            Log.getStackTraceString(t)
        }

        /**
         * Reverses marshallParcelable: the bytes are unmarshalled into a fresh Parcel, rewound to
         * position 0 and read with the given loader.
         */
        @Throws(IOException::class, ClassNotFoundException::class)
        private fun <T : Parcelable> readParcelableFromBytes(data: ByteArray, loader: ClassLoader?): T? {
            val parcel = Parcel.obtain()
            parcel.unmarshall(data, 0, data.size)
            parcel.setDataPosition(0)
            val parcelable = parcel.readParcelable<T>(loader)
            parcel.recycle()
            return parcelable
        }

        /**
         * Reverses javaSerialize; the bytes must hold one object written by ObjectOutputStream.
         */
        @Throws(IOException::class, ClassNotFoundException::class)
        private fun readJavaSerializable(data: ByteArray): Serializable? {
            return ObjectInputStream(ByteArrayInputStream(data)).readObject() as Serializable?
        }

        /**
         * Produces the raw Parcel bytes that DataOutputSerializer stores behind a length prefix.
         * writeParcelable records the class name, so readParcelableFromBytes can rebuild the
         * concrete type.
         */
        @Throws(IOException::class)
        private fun marshallParcelable(obj: Parcelable?): ByteArray? {
            val parcel = Parcel.obtain()
            parcel.writeParcelable(obj, 0)
            val bytes = parcel.marshall()
            parcel.recycle()
            return bytes
        }

        /**
         * Standard Java serialization of one object graph. A non-serializable object inside the
         * graph makes writeObject throw NotSerializableException.
         */
        @Throws(IOException::class)
        private fun javaSerialize(obj: Serializable?): ByteArray? {
            val stream = ByteArrayOutputStream()
            ObjectOutputStream(stream).writeObject(obj)
            return stream.toByteArray()
        }

        /**
         * Picks the backend. A Parcel serializer both reads and writes. A DataInput serializer
         * only reads and a DataOutput serializer only writes; calls in the other direction reach
         * the base methods, which throw UnsupportedOperationException.
         */
        @JvmStatic
        fun get(parcel: Parcel): Serializer {
            return ParcelSerializer(parcel)
        }

        @JvmStatic
        fun get(dataInput: DataInput): Serializer {
            return DataInputSerializer(dataInput)
        }

        @JvmStatic
        fun get(dataOutput: DataOutput): Serializer {
            return DataOutputSerializer(dataOutput)
        }

        /**
         * Parcelable.writeToParcel cannot declare checked exceptions, so a checked exception from
         * serializeTo, such as IOException, is wrapped in RuntimeException.
         */
        @JvmStatic
        fun writeToParcel(v: StreamParcelable, dest: Parcel) {
            try {
                v.serializeTo(get(dest))
            } catch (e: Exception) {
                logError("error", e)
                // Runtime exceptions are rethrown as they are, so callers see the original type.
                throw if (e is RuntimeException) e else RuntimeException(e)
            }
        }

        /**
         * Delegates to the calling thread's StreamParcelableBuffer from copyBuffer.
         */
        @JvmStatic
        @Throws(EOFException::class)
        fun <T : StreamParcelable> copy(t: T?): T? {
            val buf = copyBuffer.get()
            return buf?.copy(t)
        }

        /**
         * The toByte helpers write into an in-memory DataOutputStream and return its bytes.
         * fromByteArrayList, fromByteLongList, fromByteIntList and fromByteStringList read the
         * matching layouts back. Here every element is framed with its class name by writeList.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun <T : StreamParcelable> toByteArrayList(list: List<T>?): ByteArray {
            val bAos = ByteArrayOutputStream()
            get(DataOutputStream(bAos)).writeList(list)
            return bAos.toByteArray()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun <T : StreamParcelable> toByteArraySet(set: Set<T>?): ByteArray {
            val bAos = ByteArrayOutputStream()
            get(DataOutputStream(bAos)).writeSet(set)
            return bAos.toByteArray()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun toByteLongList(list: List<Long>?): ByteArray {
            val bAos = ByteArrayOutputStream()
            get(DataOutputStream(bAos)).writeLongList(list)
            return bAos.toByteArray()
        }

        @JvmStatic
        fun toByteIntList(list: List<Int>?): ByteArray {
            val bAos = ByteArrayOutputStream()
            get(DataOutputStream(bAos)).writeIntList(list)
            return bAos.toByteArray()
        }

        @JvmStatic
        fun toByteStringList(list: List<String>?): ByteArray {
            val bAos = ByteArrayOutputStream()
            get(DataOutputStream(bAos)).writeStringList(list)
            return bAos.toByteArray()
        }

        /**
         * The bytes hold the class name, the object's fields and the class-name hash;
         * fromByteArray reads them back.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun toByteArray(value: StreamParcelable): ByteArray {
            val bAos = ByteArrayOutputStream()
            val out = DataOutputStream(bAos)
            get(out).writeStreamParcelable(value)
            return bAos.toByteArray()
        }

        /**
         * A null classLoader makes readStreamParcelable throw DeserializationError, even when the
         * stored object is null.
         */
        @JvmStatic
        fun <T : StreamParcelable> fromByteArray(array: ByteArray, classLoader: ClassLoader?): T? {
            return get(DataInputStream(ByteArrayInputStream(array))).readStreamParcelable<T>(classLoader)
        }

        /**
         * Uses the loader-based readArrayList, so elements are not checked against T, and a null
         * element makes the whole read fail.
         */
        @JvmStatic
        fun <T : StreamParcelable> fromByteArrayList(array: ByteArray, classLoader: ClassLoader?): ArrayList<T>? {
            return get(DataInputStream(ByteArrayInputStream(array))).readArrayList<T>(classLoader)
        }

        @JvmStatic
        fun fromByteStringList(array: ByteArray): ArrayList<String?>? {
            return get(DataInputStream(ByteArrayInputStream(array))).createStringArrayList()
        }

        @JvmStatic
        fun fromByteLongList(array: ByteArray): ArrayList<Long>? {
            return get(DataInputStream(ByteArrayInputStream(array))).createLongArrayList()
        }

        @JvmStatic
        fun fromByteIntList(array: ByteArray): ArrayList<Int>? {
            return get(DataInputStream(ByteArrayInputStream(array))).createIntArrayList()
        }

        /**
         * Выполняет [block]; любое исключение, кроме [DeserializationError], заворачивается в [DeserializationError]
         */
        inline fun <T> wrapError(block: () -> T): T {
            try {
                return block()
            } catch (e: Throwable) {
                // Every Throwable is caught, Errors included. An existing DeserializationError is
                // rethrown as it is, so it keeps its class name instead of being wrapped with a
                // null one.
                throw if (e !is DeserializationError) DeserializationError(null, e) else e
            }
        }
    }

    /**
     * Исключение буффера десериализации
     * @param whereClassName тип десериализуеммого объекта
     */
    open class DeserializationError(
        val whereClassName: String?,
        reason: Throwable? = null
    ) : RuntimeException("Deserialization error in $whereClassName", reason)

    /**
     * Implementers must also expose a public static CREATOR field whose type is a Creator, because
     * loadCreator looks it up by reflection when reading.
     */
    interface StreamParcelable : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        @Throws(IOException::class)
        fun serializeTo(s: Serializer)

        /**
         * Routes Android's parcelling through serializeTo on a ParcelSerializer, so the same
         * field-writing code serves both Parcel and stream storage.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            Companion.writeToParcel(this, dest)
        }
    }

    /**
     * Has the same defaults as StreamParcelable, but final, so subclasses cannot reroute
     * parcelling away from serializeTo.
     */
    abstract class StreamParcelableAdapter : StreamParcelable {
        final override fun writeToParcel(dest: Parcel, flags: Int) {
            Companion.writeToParcel(this, dest)
        }

        final override fun describeContents(): Int {
            return 0
        }
    }

    interface Creator<T> : Parcelable.Creator<T> {
        /**
         * Wrapping the Parcel lets Android's unparcelling reuse the same createFromSerializer that
         * stream reads use.
         */
        override fun createFromParcel(source: Parcel): T? {
            return createFromSerializer(Serializer.get(source))
        }

        fun createFromSerializer(s: Serializer): T?
    }

    // Реализация Serializer, читающая данные из DataInput
    private class DataInputSerializer(private val input: DataInput) : Serializer() {
        /**
         * Each read goes through wrapError, so an EOFException or other stream failure reaches
         * callers as DeserializationError.
         */
        override fun readByte(): Byte = wrapError { input.readByte() }

        override fun readInt(): Int = wrapError { input.readInt() }

        override fun readLong(): Long = wrapError { input.readLong() }

        override fun readDouble(): Double = wrapError { input.readDouble() }

        override fun readFloat(): Float = wrapError { input.readFloat() }

        override fun readChar(): Char = wrapError { input.readChar() }

        override fun readString(): String? = wrapError {
            // The leading int only signals null when it is negative; otherwise its value is
            // ignored, because readUTF carries its own length.
            val length = input.readInt()
            if (length < 0) {
                null
            } else {
                input.readUTF()
            }
        }

        /**
         * The layout is an int byte count, then that many bytes of Java serialization; a negative
         * count means null.
         */
        override fun <T : Serializable> readSerializable(): T? = wrapError {
            val length = input.readInt()
            if (length >= 0) {
                val dst = ByteArray(length)
                input.readFully(dst)
                readJavaSerializable(dst) as T?
            } else {
                null
            }
        }

        /**
         * Uses the same length-prefixed layout as readSerializable, holding marshalled Parcel
         * bytes.
         */
        override fun <T : Parcelable> readParcelable(loader: ClassLoader?): T? = wrapError {
            val length = input.readInt()
            if (length >= 0) {
                val dst = ByteArray(length)
                input.readFully(dst)
                readParcelableFromBytes<T>(dst, loader)
            } else {
                null
            }
        }

        /**
         * Reads the layout that DataOutputSerializer.writeBundle produces: an entry count, then
         * for each entry the key string, a BundleValueType ordinal and the value. A negative count
         * means null.
         */
        override fun readBundle(loader: ClassLoader?): Bundle? = wrapError {
            val size = readInt()
            if (size >= 0) {
                val bundle = Bundle()
                for (i in 0 until size) {
                    val key = readString()
                    // The ordinal indexes values(), so an out-of-range number throws
                    // ArrayIndexOutOfBoundsException, which wrapError turns into
                    // DeserializationError.
                    val valueType = BundleValueType.values()[input.readInt()]
                    when (valueType) {
                        BundleValueType.Boolean -> bundle.putBoolean(key, input.readBoolean())
                        BundleValueType.Byte -> bundle.putByte(key, readByte())
                        BundleValueType.Int -> bundle.putInt(key, input.readInt())
                        BundleValueType.Long -> bundle.putLong(key, input.readLong())
                        BundleValueType.Float -> bundle.putFloat(key, input.readFloat())
                        BundleValueType.Double -> bundle.putDouble(key, input.readDouble())
                        BundleValueType.String -> bundle.putString(key, readString())
                        // A nested bundle recurses with the same loader and its own entry count.
                        BundleValueType.Bundle -> bundle.putBundle(key, readBundle(loader))
                        // StreamParcelable values carry class-name framing, while the Parcelable
                        // branch reads length-prefixed Parcel bytes.
                        BundleValueType.StreamParcelable -> bundle.putParcelable(
                            key,
                            readStreamParcelable<StreamParcelable>(loader)
                        )
                        BundleValueType.Parcelable -> bundle.putParcelable(key, readParcelable<Parcelable>(loader))
                    }
                }
                bundle
            } else {
                null
            }
        }

        /**
         * Reads an int count, then that many raw bytes; a negative count yields null.
         */
        override fun createByteArray(): ByteArray? = wrapError {
            val length = readInt()
            if (length >= 0) {
                val dst = ByteArray(length)
                input.readFully(dst)
                dst
            } else {
                null
            }
        }
    }

    // Реализация Serializer, записывающая данные в DataOutput
    private class DataOutputSerializer(private val output: DataOutput) : Serializer() {
        /**
         * DataOutput.writeByte keeps only the low 8 bits of the int it receives.
         */
        override fun writeByte(v: Byte) {
            output.writeByte(v.toInt())
        }

        override fun writeInt(i: Int) {
            output.writeInt(i)
        }

        @Throws(IOException::class)
        override fun writeLong(l: Long) {
            output.writeLong(l)
        }

        @Throws(IOException::class)
        override fun writeDouble(d: Double) {
            output.writeDouble(d)
        }

        @Throws(IOException::class)
        override fun writeFloat(f: Float) {
            output.writeFloat(f)
        }

        @Throws(IOException::class)
        override fun writeChar(v: Char) {
            // Written as two bytes, matching DataInput.readChar on the reading side.
            output.writeChar(v.toInt())
        }

        /**
         * Null is written as -1. Otherwise the length is written only as a non-negative marker
         * before writeUTF, and the reader does not use its value.
         */
        override fun writeString(s: String?) {
            if (s == null) {
                output.writeInt(-1)
            } else {
                output.writeInt(s.length)
                // DataOutput.writeUTF throws UTFDataFormatException when the modified UTF-8
                // encoding exceeds 65535 bytes, so longer strings cannot be written through this
                // backend.
                output.writeUTF(s)
            }
        }

        /**
         * Java-serializes the value and stores it as an int byte count followed by the bytes, as
         * DataInputSerializer.readSerializable expects.
         */
        @Throws(IOException::class)
        override fun writeSerializable(serializable: Serializable?) {
            val bytes = javaSerialize(serializable)
            if (bytes != null) {
                output.writeInt(bytes.size)
                output.write(bytes)
            } else {
                output.writeInt(-1)
            }
        }

        /**
         * Stores the marshalled Parcel bytes behind an int byte count;
         * DataInputSerializer.readParcelable reverses this.
         */
        @Throws(IOException::class)
        override fun writeParcelable(parcelable: Parcelable?) {
            val bytes = marshallParcelable(parcelable)
            if (bytes != null) {
                output.writeInt(bytes.size)
                output.write(bytes)
            } else {
                output.writeInt(-1)
            }
        }

        @Throws(IOException::class)
        override fun writeBundle(bundle: Bundle?) {
            // The count and the entries both come from the filtered copy, so the written count
            // always equals the number of entries that follow.
            val copy = copyBundle(bundle)
            if (copy == null) {
                output.writeInt(-1)
            } else {
                val size = copy.size()
                output.writeInt(size)
                for (key in copy.keySet()) {
                    // Branch order matters: StreamParcelable extends Parcelable, so it is tested
                    // before Parcelable to keep its class-name framing.
                    when (val anyValue = copy[key]) {
                        is Boolean -> {
                            writeTypeTag(key, BundleValueType.Boolean)
                            output.writeBoolean(anyValue)
                        }
                        is Byte -> {
                            writeTypeTag(key, BundleValueType.Byte)
                            writeByte(anyValue)
                        }
                        is Int -> {
                            writeTypeTag(key, BundleValueType.Int)
                            output.writeInt(anyValue)
                        }
                        is Long -> {
                            writeTypeTag(key, BundleValueType.Long)
                            output.writeLong(anyValue)
                        }
                        is Float -> {
                            writeTypeTag(key, BundleValueType.Float)
                            output.writeFloat(anyValue)
                        }
                        is Double -> {
                            writeTypeTag(key, BundleValueType.Double)
                            output.writeDouble(anyValue)
                        }
                        is String -> {
                            writeTypeTag(key, BundleValueType.String)
                            writeString(anyValue)
                        }
                        is Bundle -> {
                            writeTypeTag(key, BundleValueType.Bundle)
                            // The nested bundle is filtered and counted separately by the
                            // recursive call.
                            writeBundle(anyValue)
                        }
                        is StreamParcelable -> {
                            writeTypeTag(key, BundleValueType.StreamParcelable)
                            writeStreamParcelable(anyValue)
                        }
                        is Parcelable -> {
                            writeTypeTag(key, BundleValueType.Parcelable)
                            writeParcelable(anyValue)
                        }
                    }
                }
            }
        }

        // Копия Bundle только со значениями поддерживаемых типов
        private fun copyBundle(bundle: Bundle?): Bundle? {
            // Keeps only keys whose values have a BundleValueType. A null bundle skips this branch
            // and returns null.
            if (bundle != null) {
                return Bundle().apply {
                    for (key in bundle.keySet()) {
                        // A null value matches no branch, so keys mapped to null are dropped as
                        // well.
                        when (val anyValue = bundle[key]) {
                            is Boolean -> putBoolean(key, anyValue)
                            is Byte -> putByte(key, anyValue)
                            is Int -> putInt(key, anyValue)
                            is Long -> putLong(key, anyValue)
                            is Float -> putFloat(key, anyValue)
                            is Double -> putDouble(key, anyValue)
                            is String -> putString(key, anyValue)
                            is Bundle -> putBundle(key, anyValue)
                            is StreamParcelable -> putParcelable(key, anyValue)
                            is Parcelable -> putParcelable(key, anyValue)
                        }
                    }
                }
            }
            return bundle
        }

        /**
         * Null is written as -1; otherwise an int size and the raw bytes, matching
         * DataInputSerializer.createByteArray.
         */
        @Throws(IOException::class)
        override fun writeByteArray(bs: ByteArray?) {
            if (bs == null) {
                writeInt(-1)
            } else {
                output.writeInt(bs.size)
                output.write(bs)
            }
        }

        /**
         * Each entry header is the key, written like any string, then the enum ordinal that the
         * reader indexes into values().
         */
        private fun writeTypeTag(key: String?, valueType: BundleValueType) {
            writeString(key)
            output.writeInt(valueType.ordinal)
        }

    }

    // Реализация Serializer поверх Parcel
    private class ParcelSerializer(private val parcel: Parcel) : Serializer() {
        /**
         * This backend uses Parcel's own encodings, so its bytes are not interchangeable with the
         * DataInput/DataOutput layout.
         */
        override fun createByteArray(): ByteArray? = wrapError { parcel.createByteArray() }

        override fun readBundle(loader: ClassLoader?): Bundle? = wrapError { parcel.readBundle(loader) }

        override fun readByte(): Byte = wrapError { parcel.readByte() }

        /**
         * A char travels as an int on this backend; writeChar below stores it the same way.
         */
        override fun readChar(): Char = wrapError { parcel.readInt() }.toChar()

        override fun readDouble(): Double = wrapError { parcel.readDouble() }

        override fun readFloat(): Float = wrapError { parcel.readFloat() }

        override fun readInt(): Int = wrapError { parcel.readInt() }

        override fun readLong(): Long = wrapError { parcel.readLong() }

        override fun <T : Parcelable> readParcelable(loader: ClassLoader?): T? = wrapError {
            parcel.readParcelable<T>(loader)
        }

        override fun <T : Serializable> readSerializable(): T? = wrapError {
            parcel.readSerializable() as T?
        }

        override fun readString(): String? = wrapError { parcel.readString() }

        override fun writeBundle(bundle: Bundle?) {
            parcel.writeBundle(bundle)
        }

        override fun writeByte(v: Byte) {
            parcel.writeByte(v)
        }

        override fun writeByteArray(bs: ByteArray?) {
            parcel.writeByteArray(bs)
        }

        override fun writeChar(v: Char) {
            parcel.writeInt(v.toInt())
        }

        override fun writeDouble(d: Double) {
            parcel.writeDouble(d)
        }

        override fun writeFloat(f: Float) {
            parcel.writeFloat(f)
        }

        override fun writeInt(i: Int) {
            parcel.writeInt(i)
        }

        override fun writeLong(l: Long) {
            parcel.writeLong(l)
        }

        /**
         * Parcel.writeParcelable records the class name, so readParcelable can rebuild the
         * concrete type with the given loader.
         */
        override fun writeParcelable(parcelable: Parcelable?) {
            parcel.writeParcelable(parcelable, 0)
        }

        override fun writeSerializable(serializable: Serializable?) {
            parcel.writeSerializable(serializable)
        }

        override fun writeString(s: String?) {
            parcel.writeString(s)
        }
    }

    /**
     * The ordinal is the wire tag. Reordering, removing or inserting constants before the end
     * changes how bundles that were already written are read back.
     */
    private enum class BundleValueType {
        Boolean,
        Byte,
        Int,
        Long,
        Float,
        Double,
        String,
        Bundle,
        StreamParcelable,
        Parcelable
    }

    /**
     * Its message is passed as whereClassName, so the text reads "Deserialization error in "
     * followed by the message. Being a DeserializationError, it passes through wrapError
     * unchanged.
     */
    class BadSerializableException(detailMessage: String) : DeserializationError(detailMessage)

    /**
     * Each read in the base class throws; each backend overrides only the direction it supports.
     */
    open fun readByte(): Byte {
        throw UnsupportedOperationException()
    }

    open fun createByteArray(): ByteArray? {
        throw UnsupportedOperationException()
    }

    open fun readInt(): Int {
        throw UnsupportedOperationException()
    }

    open fun readLong(): Long {
        throw UnsupportedOperationException()
    }

    open fun readDouble(): Double {
        throw UnsupportedOperationException()
    }

    open fun readFloat(): Float {
        throw UnsupportedOperationException()
    }

    open fun readChar(): Char {
        throw UnsupportedOperationException()
    }

    open fun readString(): String? {
        throw UnsupportedOperationException()
    }

    open fun <T : Serializable> readSerializable(): T? {
        throw UnsupportedOperationException()
    }

    open fun <T : Parcelable> readParcelable(loader: ClassLoader?): T? {
        throw UnsupportedOperationException()
    }

    inline fun <reified T : Parcelable> readParcelable(): T? {
        return readParcelable<T>(T::class.java.classLoader)
    }

    open fun readBundle(loader: ClassLoader?): Bundle? {
        throw UnsupportedOperationException()
    }

    /**
     * Any nonzero byte reads as true. writeBoolean writes only 1 or 0, so a round trip is exact.
     */
    open fun readBoolean(): Boolean {
        return readByte().toInt() != 0
    }

    fun writeBoolean(v: Boolean) {
        writeByte((if (v) 1 else 0).toByte())
    }

    /**
     * Each write in the base class throws unless a backend overrides it.
     */
    open fun writeByte(v: Byte) {
        throw UnsupportedOperationException()
    }

    @Throws(IOException::class)
    open fun writeByteArray(v: ByteArray?) {
        throw UnsupportedOperationException()
    }

    open fun writeInt(v: Int) {
        throw UnsupportedOperationException()
    }

    @Throws(IOException::class)
    open fun writeLong(v: Long) {
        throw UnsupportedOperationException()
    }

    @Throws(IOException::class)
    open fun writeDouble(v: Double) {
        throw UnsupportedOperationException()
    }

    @Throws(IOException::class)
    open fun writeFloat(v: Float) {
        throw UnsupportedOperationException()
    }

    @Throws(IOException::class)
    open fun writeChar(v: Char) {
        throw UnsupportedOperationException()
    }

    open fun writeString(v: String?) {
        throw UnsupportedOperationException()
    }

    @Throws(IOException::class)
    open fun writeSerializable(v: Serializable?) {
        throw UnsupportedOperationException()
    }

    @Throws(IOException::class)
    open fun writeParcelable(v: Parcelable?) {
        throw UnsupportedOperationException()
    }

    @Throws(IOException::class)
    open fun writeBundle(v: Bundle?) {
        throw UnsupportedOperationException()
    }

    /**
     * Чтение [SparseArray]
     *
     * @param loader используется для построения элементов списка
     * @return прочитанный массив или пустой массив
     */
    fun <T : StreamParcelable> readSparseArray(loader: ClassLoader?): SparseArray<T> = wrapError {
        // The layout is an int count, then for each entry an int key followed by a framed object.
        // A negative count gives an empty array, not null.
        val size = readInt()
        if (size >= 0) {
            val result = SparseArray<T>(size)
            for (i in 0 until size) {
                // The key is read before the value, matching the order in writeSparseArray.
                result.put(readInt(), readStreamParcelable<T>(loader))
            }
            result
        } else {
            SparseArray<T>()
        }
    }

    /**
     * Чтение [SparseArray]
     *
     * @return прочитанный массив или пустой массив
     */
    inline fun <reified T : StreamParcelable> readSparseArray(): SparseArray<T> {
        // Uses T's own class loader; the !! throws when that loader is null.
        return readSparseArray<T>(T::class.java.classLoader!!)
    }

    /**
     * Чтение [SparseIntArray]
     *
     * @return прочитанный массив или пустой массив
     */
    fun readSparseIntArray(): SparseIntArray = wrapError {
        val size = readInt()
        val result = SparseIntArray()
        if (size >= 0) {
            for (i in 0 until size) {
                // The two reads are evaluated left to right, so the first int is the key and the
                // second the value.
                result.append(readInt(), readInt())
            }
        }
        result
    }

    /**
     * Запись [SparseArray]
     *
     * @param sparse массив объектов
     */
    @Throws(IOException::class)
    fun <T : StreamParcelable?> writeSparseArray(sparse: SparseArray<T>?) {
        // Null becomes -1, which readSparseArray turns into an empty array rather than null.
        if (sparse == null) {
            writeInt(-1)
        } else {
            writeInt(sparse.size())
            for (i in 0 until sparse.size()) {
                writeInt(sparse.keyAt(i))
                // Each value is framed with its class name, so entries may be null or of different
                // subclasses.
                writeStreamParcelable(sparse.valueAt(i))
            }
        }
    }

    /**
     * Запись [SparseIntArray]
     *
     * @param value массив значений
     */
    fun writeSparseIntArray(value: SparseIntArray?) {
        // Written as key and value int pairs; readSparseIntArray reads both null and a negative
        // count back as an empty array.
        if (value == null) {
            writeInt(-1)
        } else {
            writeInt(value.size())
            for (i in 0 until value.size()) {
                writeInt(value.keyAt(i))
                writeInt(value.valueAt(i))
            }
        }
    }

    /**
     * Запись [Map]
     *
     * @param map коллекция объектов
     * @param writeKey сериализация ключа
     * @param writeValue сериализация значения
     */
    fun <K, V> writeMap(map: Map<K, V>?, writeKey: Serializer.(K) -> Unit, writeValue: Serializer.(V) -> Unit) {
        // Keys and values are written by caller-supplied lambdas, so readMap needs readers that
        // consume exactly the same bytes in the same order.
        if (map == null) {
            writeInt(-1)
            return
        }
        writeInt(map.size)
        map.forEach {
            writeKey(it.key)
            writeValue(it.value)
        }
    }

    /**
     * Чтение [Map]; пары с null-ключом или null-значением пропускаются
     *
     * @param readKey десериализация ключа
     * @param readValue десериализация значения
     */
    fun <K, V> readMap(readKey: Serializer.() -> K?, readValue: Serializer.() -> V?): Map<K, V> {
        val result = wrapError {
            val size = readInt()
            if (size >= 0) {
                val result = mutableMapOf<K, V>()
                for (i in 0 until size) {
                    val key = readKey()
                    val value = readValue()
                    // Entries with a null key or value are still fully read, which keeps the
                    // stream aligned, but they are not stored. A repeated key keeps its last
                    // value.
                    if (key != null && value != null) {
                        result[key] = value
                    }
                }
                result
            } else null
        }
        // A negative count, meaning the map was written as null, also yields an empty map.
        return result ?: emptyMap()
    }

    /**
     * Запись множества объектов без имён классов; перед каждым объектом пишется признак наличия
     *
     * @param set коллекция объектов
     */
    @Throws(IOException::class)
    fun <T : StreamParcelable?> writeTypedSet(set: Set<T>?) {
        // Each element gets an int flag, 1 for present and 0 for null, followed only by its fields
        // and no class name. The reader must therefore be given the concrete Creator.
        if (set == null) {
            writeInt(-1)
        } else {
            writeInt(set.size)
            for (obj in set) {
                if (obj != null) {
                    writeInt(1)
                    obj.serializeTo(this)
                } else {
                    writeInt(0)
                }
            }
        }
    }

    /**
     * Запись списка объектов без имён классов; перед каждым объектом пишется признак наличия.
     *
     * Не поддерживает проверку выходного значения на принадлежность заданному классу.
     *
     * @param list коллекция объектов
     */
    @Deprecated(
        message = "There are known malfunctions while working with non-final T",
        replaceWith = ReplaceWith("writeParcelableList(List<T>?)")
    )
    /**
     * Uses the same flagged layout as writeTypedSet; createTypedArrayList reads it back.
     */
    @Throws(IOException::class)
    fun <T : StreamParcelable?> writeTypedList(list: List<T>?) {
        if (list == null) {
            writeInt(-1)
        } else {
            writeInt(list.size)
            for (obj in list) {
                if (obj != null) {
                    writeInt(1)
                    obj.serializeTo(this)
                } else {
                    writeInt(0)
                }
            }
        }
    }

    /**
     * Запись объекта: имя класса, данные объекта и хэш имени класса для проверки при чтении.
     *
     * @param v объект
     */
    @Throws(IOException::class)
    fun writeStreamParcelable(v: StreamParcelable?) {
        // A null object is only a null class-name string; the reader then skips both the body and
        // the trailing hash.
        if (v == null) {
            writeString(null)
            return
        }
        val className = v.javaClass.name
        this.writeString(className)
        v.serializeTo(this)
        // The trailing hash lets readStreamParcelable detect a creator that reads more or fewer
        // bytes than serializeTo wrote.
        this.writeInt(className.hashCode())
    }

    /**
     * Запись списка объектов.
     *
     * @param list коллекция объектов
     */
    @Throws(IOException::class)
    fun <T : StreamParcelable?> writeList(list: List<T>?) {
        // Each element carries its own framing, so lists may mix subclasses and contain nulls;
        // readArrayList reads them back.
        if (list == null) {
            writeInt(-1)
        } else {
            writeInt(list.size)
            for (t in list) {
                writeStreamParcelable(t)
            }
        }
    }

    /**
     * Запись листа листов.
     *
     * Аналог функции [writeList]
     *
     * @param list коллекция объектов
     */
    @Throws(IOException::class)
    fun <T : StreamParcelable?> writeListOfLists(list: List<List<T>?>?) {
        // Each inner list is framed as by writeList, and a null inner list is written as -1;
        // createListOfLists drops such entries.
        if (list == null) {
            writeInt(-1)
        } else {
            writeInt(list.size)
            for (t in list) {
                this.writeList(t)
            }
        }
    }

    /**
     * Keys and values alternate, each framed by writeStreamParcelable; readStreamParcelableMap
     * reads them back in pairs.
     */
    @Throws(IOException::class)
    fun <K : StreamParcelable?, V : StreamParcelable?> writeStreamParcelableMap(map: Map<K, V>?) {
        if (map == null) {
            writeInt(-1)
        } else {
            writeInt(map.size)
            for ((key, value) in map) {
                writeStreamParcelable(key)
                writeStreamParcelable(value)
            }
        }
    }

    /**
     * Keys go through writeParcelable and values through writeStreamParcelable, matching
     * readParcelableMap.
     */
    @Throws(IOException::class)
    fun <K : Parcelable?, V : StreamParcelable?> writeParcelableMap(map: Map<K, V>?) {
        if (map == null) {
            writeInt(-1)
        } else {
            writeInt(map.size)
            for ((key, value) in map) {
                writeParcelable(key)
                writeStreamParcelable(value)
            }
        }
    }

    /**
     * There is no null marker, so the map must be non-null and its count is written directly;
     * readLongParcelableMap reads the same pairs.
     */
    @Throws(IOException::class)
    fun <V : Parcelable?> writeLongParcelableMap(map: Map<Long, V>) {
        writeInt(map.size)
        for ((key, value) in map) {
            writeLong(key)
            writeParcelable(value)
        }
    }

    /**
     * Запись списка Serializable объектов.
     *
     * @param list коллекция объектов
     */
    @Throws(IOException::class)
    fun writeSerializableList(list: List<Serializable?>?) {
        // Each element is written by writeSerializable. readSerializableList and
        // readSerializableListOpt drop elements that read back as null.
        if (list == null) {
            writeInt(-1)
            return
        }
        writeInt(list.size)
        for (i in list.indices) {
            writeSerializable(list[i])
        }
    }

    /**
     * Запись множества Serializable объектов.
     *
     * @param set коллекция объектов
     */
    @Throws(IOException::class)
    fun writeSerializableSet(set: Set<Serializable?>?) {
        // readSerializableSet reads the elements back into a LinkedHashSet, which keeps this
        // iteration order.
        if (set == null) {
            writeInt(-1)
            return
        }
        writeInt(set.size)
        for (o in set) {
            writeSerializable(o)
        }
    }

    /**
     * Запись множества объектов.
     *
     * @param set коллекция объектов
     */
    @Throws(IOException::class)
    fun <T : StreamParcelable?> writeSet(set: Set<T>?) {
        // Uses the same layout as writeList, so the set's iteration order fixes the element order
        // in the stream.
        if (set == null) {
            writeInt(-1)
        } else {
            writeInt(set.size)
            for (t in set) {
                writeStreamParcelable(t)
            }
        }
    }

    /**
     * Запись опционального текста.
     *
     * @param v текст
     */
    fun writeStringOpt(v: String?) {
        // Uses a boolean presence byte instead of writeString's -1 marker, so the value must be
        // read with readStringOpt, not readString.
        if (v == null) {
            writeBoolean(false)
        } else {
            writeBoolean(true)
            writeString(v)
        }
    }

    /**
     * Запись списка текстов.
     *
     * @param v коллекция текстов
     */
    fun writeStringList(v: List<String>?) {
        if (v == null) {
            writeInt(-1)
        } else {
            writeInt(v.size)
            for (string in v) {
                writeString(string)
            }
        }
    }

    /**
     * Запись массива текстов.
     *
     * @param v массив текстов
     */
    fun writeStringArray(v: Array<String>?) {
        if (v == null) {
            writeInt(-1)
        } else {
            writeInt(v.size)
            for (string in v) {
                writeString(string)
            }
        }
    }

    /**
     * Запись опционального булева значения.
     *
     * @param v значение
     */
    fun writeBooleanOpt(v: Boolean?) {
        // Two booleans, presence then value, which readBooleanOpt reads in that order.
        if (v == null) {
            writeBoolean(false)
        } else {
            writeBoolean(true)
            writeBoolean(v)
        }
    }

    /**
     * Запись опционального числа.
     *
     * @param v число
     */
    fun writeIntOpt(v: Int?) {
        // The same flag-then-value layout is used by writeFloatOpt and writeLongOpt; each has a
        // matching read method.
        if (v == null) {
            writeBoolean(false)
        } else {
            writeBoolean(true)
            writeInt(v)
        }
    }

    /**
     * Запись опционального числа.
     *
     * @param v число
     */
    @Throws(IOException::class)
    fun writeFloatOpt(v: Float?) {
        if (v == null) {
            writeBoolean(false)
        } else {
            writeBoolean(true)
            writeFloat(v)
        }
    }

    /**
     * Запись опционального числа.
     *
     * @param v число
     */
    @Throws(IOException::class)
    fun writeLongOpt(v: Long?) {
        if (v == null) {
            writeBoolean(false)
        } else {
            writeBoolean(true)
            writeLong(v)
        }
    }

    /**
     * Only first and last are stored, and readLongRangeOpt rebuilds the range with step 1. For
     * example, 3..7 writes 3 and 7, while an empty range such as 5..1 reads back as 5..1, still
     * empty.
     */
    @Throws(IOException::class)
    fun writeLongRangeOpt(v: LongRange?) {
        if (v == null) {
            writeBoolean(false)
        } else {
            writeBoolean(true)
            writeLong(v.first)
            writeLong(v.last)
        }
    }

    /**
     * Запись массива объектов без имён классов; перед каждым объектом пишется признак наличия.
     *
     * @param array массив объектов
     */
    @Throws(IOException::class)
    fun <T : StreamParcelable?> writeTypedArray(array: Array<T>?) {
        // Uses the flagged layout of writeTypedSet. createTypedArray keeps each element at its
        // index and leaves null slots for absent ones.
        if (array == null) {
            writeInt(-1)
        } else {
            writeInt(array.size)
            for (streamParcelable in array) {
                if (streamParcelable != null) {
                    writeInt(1)
                    streamParcelable.serializeTo(this)
                } else {
                    writeInt(0)
                }
            }
        }
    }

    /**
     * Запись массива чисел.
     *
     * @param v массив чисел
     */
    @Throws(IOException::class)
    fun writeFloatArray(v: FloatArray?) {
        // An int count, then each float; createFloatArray reads it back.
        if (v == null) {
            writeInt(-1)
        } else {
            writeInt(v.size)
            for (coordinate in v) {
                writeFloat(coordinate)
            }
        }
    }

    /**
     * Запись листа Float.
     *
     * @param v коллекция чисел
     */
    @Throws(IOException::class)
    fun writeFloatList(v: List<Float>?) {
        if (v == null) {
            writeFloat(-1f)
        } else {
            writeInt(v.size)
            for (coordinate in v) {
                writeFloat(coordinate)
            }
        }
    }

    /**
     * Запись листа листов Float.
     *
     * @param list коллекция списков
     */
    @Throws(IOException::class)
    fun writeFloatListList(list: List<List<Float>?>?) {
        // Each inner list keeps its own count; createFloatArrayListArrayList reads the structure
        // back.
        if (list == null) {
            writeInt(-1)
        } else {
            writeInt(list.size)
            for (floats in list) {
                writeFloatList(floats)
            }
        }
    }

    /**
     * Запись массива чисел.
     *
     * @param v массив чисел
     */
    fun writeIntArray(v: IntArray?) {
        // Uses the same bytes as writeIntList, so either createIntArray or createIntArrayList can
        // read the output.
        if (v == null) {
            writeInt(-1)
        } else {
            writeInt(v.size)
            for (value in v) {
                writeInt(value)
            }
        }
    }

    /**
     * Запись листа чисел.
     *
     * @param v коллекция чисел
     */
    fun writeIntList(v: List<Int>?) {
        // Uses the same layout as writeIntArray; fromByteIntList reads it through
        // createIntArrayList.
        if (v == null) {
            writeInt(-1)
        } else {
            writeInt(v.size)
            for (value in v) {
                writeInt(value)
            }
        }
    }

    /**
     * Запись массива чисел.
     *
     * @param v массив чисел
     */
    @Throws(IOException::class)
    fun writeLongArray(v: LongArray?) {
        // Uses the same bytes as writeLongList, so createLongArray and createLongArrayList can
        // read either.
        if (v == null) {
            writeInt(-1)
        } else {
            writeInt(v.size)
            for (value in v) {
                writeLong(value)
            }
        }
    }

    /**
     * Запись листа чисел.
     *
     * @param v коллекция чисел
     */
    @Throws(IOException::class)
    fun writeLongList(v: List<Long>?) {
        if (v == null) {
            writeInt(-1)
        } else {
            writeInt(v.size)
            for (value in v) {
                writeLong(value)
            }
        }
    }

    /**
     * Чтение типизированной коллекции [ArrayList], записанной через [writeTypedList].
     *
     * @param c используется для построения элементов списка
     * @return прочитанный список или null
     */
    @Deprecated(
        message = "There are known malfunctions while working with non-final T",
        replaceWith = ReplaceWith("readParcelableList(T::class.java.classLoader)")
    )
    fun <T> createTypedArrayList(c: Creator<T>): ArrayList<T>? = wrapError {
        val size = readInt()
        if (size >= 0) {
            val result = ArrayList<T>(size)
            for (i in 0 until size) {
                // Reads the presence flag written by writeTypedList, writeTypedSet or
                // writeTypedArray; elements flagged 0 have no bytes to read.
                if (readInt() != 0) {
                    val item = c.createFromSerializer(this)
                    // Absent elements and null creator results are dropped, so the list can be
                    // shorter than the count. Flags 1, 0, 1 give a list of two items.
                    if (item != null) {
                        result.add(item)
                    }
                }
            }
            result
        } else {
            null
        }
    }

    /**
     * Чтение массива, записанного через [writeTypedArray].
     *
     * @param c используется для построения элементов массива
     * @return прочитанный массив или null
     */
    fun <T> createTypedArray(c: Creator<T>): Array<T>? = wrapError {
        // The array is allocated with the written count, so positions match. Flags 1, 0, 1 give
        // [a, null, c].
        val size = readInt()
        if (size >= 0) {
            val result = c.newArray(size)
            for (i in 0 until size) {
                if (readInt() != 0) {
                    result[i] = c.createFromSerializer(this)
                }
            }
            result
        } else {
            null
        }
    }

    /**
     * Чтение списка Serializable объектов.
     *
     * @return прочитанный список или пустой список
     */
    fun <T : Serializable> readSerializableList(): ArrayList<T> = wrapError {
        // A negative count gives an empty list, and elements that read back as null are dropped.
        val size = readInt()
        if (size >= 0) {
            val result = ArrayList<T>(size)
            for (i in 0 until size) {
                val obj = readSerializable<T>()
                if (obj != null) {
                    result.add(obj)
                }
            }
            result
        } else {
            ArrayList<T>()
        }
    }

    /**
     * Чтение списка Serializable объектов.
     *
     * @return прочитанный список или null
     */
    fun <T : Serializable> readSerializableListOpt(): ArrayList<T>? = wrapError {
        // Differs from readSerializableList only in returning null for a negative count.
        val size = readInt()
        if (size >= 0) {
            val result = ArrayList<T>(size)
            for (i in 0 until size) {
                val obj = readSerializable<T>()
                if (obj != null) {
                    result.add(obj)
                }
            }
            result
        } else {
            null
        }
    }

    /**
     * Чтение множества Serializable объектов.
     *
     * @return прочитанное множество или пустое множество
     */
    fun <T : Serializable> readSerializableSet(): Set<T> = wrapError {
        val size = readInt()
        if (size >= 0) {
            // A LinkedHashSet keeps the written order, and elements that are equal collapse into
            // one, so the set can be smaller than the count.
            val result = LinkedHashSet<T>()
            for (i in 0 until size) {
                val v = readSerializable<T>()
                if (v != null) {
                    result.add(v)
                }
            }
            result
        } else {
            emptySet()
        }
    }

    /**
     * Чтение списка Parcelable объектов.
     *
     * @return прочитанный список или пустой список
     */
    fun <T : Parcelable> readParcelableList(loader: ClassLoader?): ArrayList<T> = wrapError {
        // Reads entries written by writeParcelableList. Null entries are dropped, so later
        // elements move to lower indices.
        val size = readInt()
        if (size >= 0) {
            val result = ArrayList<T>(size)
            for (i in 0 until size) {
                val obj = readParcelable<T>(loader)
                if (obj != null) {
                    result.add(obj)
                }
            }
            result
        } else {
            ArrayList<T>()
        }
    }

    /**
     * Uses T's own class loader for every element.
     */
    inline fun <reified T : Parcelable> readParcelableList(): ArrayList<T> {
        return readParcelableList<T>(T::class.java.classLoader)
    }

    /**
     * Чтение [Map] с Parcelable ключами.
     *
     * @return прочитанная коллекция или пустая коллекция
     */
    inline fun <reified K : Parcelable, reified V : StreamParcelable> readParcelableMap(): Map<K, V> = wrapError {
        // Keys use K's class loader and values V's. A pair with a null on either side is read but
        // skipped.
        val size = readInt()
        if (size >= 0) {
            val result = LinkedHashMap<K, V>()
            for (i in 0 until size) {
                val key = readParcelable<K>(K::class.java.classLoader)
                val value = readStreamParcelable<V>(V::class.java.classLoader)
                if (key != null && value != null) {
                    result[key] = value
                }
            }
            result
        } else {
            emptyMap()
        }
    }

    /**
     * Чтение [Map] со StreamParcelable ключами.
     *
     * @return прочитанная коллекция или пустая коллекция
     */
    inline fun <reified K : StreamParcelable, reified V : StreamParcelable> readStreamParcelableMap(): Map<K, V> =
        wrapError {
            // Both sides are framed objects. The loader comes from the reified type, while the
            // concrete class comes from the stored class name.
            val size = readInt()
            if (size >= 0) {
                val result = LinkedHashMap<K, V>()
                for (i in 0 until size) {
                    val key = readStreamParcelable<K>(K::class.java.classLoader)
                    val value = readStreamParcelable<V>(V::class.java.classLoader)
                    if (key != null && value != null) {
                        result[key] = value
                    }
                }
                result
            } else {
                emptyMap()
            }
        }

    /**
     * Чтение опционального [LongRange].
     *
     * @return прочитанный диапазон или null
     */
    fun readLongRangeOpt(): LongRange? = wrapError {
        if (readBoolean()) {
            // The arguments are evaluated left to right, so the first long becomes first and the
            // second becomes last, matching writeLongRangeOpt.
            LongRange(readLong(), readLong())
        } else {
            null
        }
    }

    /**
     * Чтение [Map] с ключами Long.
     *
     * @return прочитанная коллекция или пустая коллекция
     */
    inline fun <reified V : Parcelable> readLongParcelableMap(): Map<Long, V> = wrapError {
        val size = readInt()
        if (size >= 0) {
            val result = LinkedHashMap<Long, V>()
            for (i in 0 until size) {
                val key = readLong()
                val value = readParcelable<V>(V::class.java.classLoader)
                // An entry whose value is null is read but not stored; a repeated key keeps the
                // last value.
                if (value != null) {
                    result[key] = value
                }
            }
            result
        } else {
            emptyMap()
        }
    }

    /**
     * Чтение списка объектов без проверки их типа.
     *
     * @return прочитанный список или null
     */
    @Deprecated(
        message = "That deserialization doesn't takes into account type erasure, so if we serialized List<A> and will try deserialize as List<B> \u2014 it won't fail.",
        replaceWith = ReplaceWith("readArrayList(Class<T>)")
    )
    fun <T : StreamParcelable> readArrayList(loader: ClassLoader?): ArrayList<T>? = wrapError {
        val size = readInt()
        if (size >= 0) {
            val result = ArrayList<T>(size)
            for (i in 0 until size) {
                val item = readStreamParcelable<T>(loader)
                // The !! throws NullPointerException for a null element, which wrapError turns
                // into DeserializationError. Elements are not checked against T.
                result.add(item!!)
            }
            result
        } else {
            null
        }
    }

    /**
     * Чтение списка объектов с проверкой принадлежности каждого элемента классу [clazz].
     *
     * @return прочитанный список или null
     */
    fun <T : StreamParcelable> readArrayList(clazz: Class<T>): ArrayList<T>? = wrapError {
        val size = readInt()
        if (size >= 0) {
            val result = ArrayList<T>(size)
            for (i in 0 until size) {
                val item = readStreamParcelable<T>(clazz.classLoader)
                // isInstance is false for null, so a null element fails here. A list written as
                // List<A> and read with B::class.java fails on its first A element.
                if (!clazz.isInstance(item)) {
                    throw IllegalArgumentException("Deserialized ${item?.javaClass} instead of $clazz")
                }
                // Reached only after the check above, so item is non-null here.
                result.add(item!!)
            }
            result
        } else {
            null
        }
    }

    /**
     * Чтение списка объектов с проверкой их типа.
     *
     * @return прочитанный список или null
     */
    inline fun <reified T : StreamParcelable> readArrayList(): ArrayList<T>? {
        // readArrayListOpt below substitutes an empty list where this returns null.
        return readArrayList(T::class.java)
    }

    /**
     * Чтение списка объектов с проверкой их типа.
     *
     * @return прочитанный список или пустой список
     */
    inline fun <reified T : StreamParcelable> readArrayListOpt(): ArrayList<T> {
        return readArrayList(T::class.java) ?: ArrayList()
    }

    /**
     * Чтение опционального булева значения.
     *
     * @return прочитанное значение или null
     */
    fun readBooleanOpt(): Boolean? = wrapError {
        // Reads the presence flag first and the value only when it is set, as writeBooleanOpt
        // wrote them.
        if (readBoolean()) {
            readBoolean()
        } else {
            null
        }
    }

    /**
     * Чтение опционального числа.
     *
     * @return прочитанное число или null
     */
    fun readIntOpt(): Int? = wrapError {
        if (readBoolean()) {
            readInt()
        } else {
            null
        }
    }

    /**
     * Чтение опционального числа.
     *
     * @return прочитанное число или null
     */
    fun readFloatOpt(): Float? = wrapError {
        if (readBoolean()) {
            readFloat()
        } else {
            null
        }
    }

    /**
     * Чтение опционального числа.
     *
     * @return прочитанное число или null
     */
    fun readLongOpt(): Long? = wrapError {
        if (readBoolean()) {
            readLong()
        } else {
            null
        }
    }

    /**
     * Чтение опционального текста.
     *
     * @return прочитанный текст или null
     */
    fun readStringOpt(): String? = wrapError {
        // Must be paired with writeStringOpt; a string written by writeString would have its first
        // byte misread as the flag.
        if (readBoolean()) {
            readString()
        } else {
            null
        }
    }

    /**
     * Чтение списка текстов.
     *
     * @return прочитанный список или null
     */
    fun createStringArrayList(): ArrayList<String?>? = wrapError {
        val size = readInt()
        if (size >= 0) {
            val result = ArrayList<String?>()
            for (i in 0 until size) {
                // Entries written as null stay in place as null, so indices match the written
                // list.
                result.add(readString())
            }
            result
        } else {
            null
        }
    }

    /**
     * Чтение массива текстов.
     *
     * @return прочитанный массив или null
     */
    fun createStringArray(): Array<String?>? = wrapError {
        // Null entries keep their positions in the array.
        val size = readInt()
        if (size >= 0) {
            val result = arrayOfNulls<String>(size)
            for (i in 0 until size) {
                result[i] = readString()
            }
            result
        } else {
            null
        }
    }

    /**
     * Чтение массива чисел.
     *
     * @return прочитанный массив или null
     */
    fun createIntArray(): IntArray? {
        // This read is not wrapped in wrapError, but the DataInput and Parcel readInt overrides
        // already wrap their own failures.
        val size = readInt()
        return if (size >= 0) {
            val result = IntArray(size)
            for (i in 0 until size) {
                result[i] = readInt()
            }
            result
        } else {
            null
        }
    }

    /**
     * Чтение списка чисел.
     *
     * @return прочитанный список или null
     */
    fun createIntArrayList(): ArrayList<Int>? = wrapError {
        // Uses the layout of writeIntList and writeIntArray.
        val size = readInt()
        if (size >= 0) {
            val result = ArrayList<Int>()
            for (i in 0 until size) {
                result.add(readInt())
            }
            result
        } else {
            null
        }
    }

    /**
     * Чтение массива чисел.
     *
     * @return прочитанный массив или null
     */
    fun createLongArray(): LongArray? {
        val size = readInt()
        return if (size >= 0) {
            val result = LongArray(size)
            for (i in 0 until size) {
                result[i] = readLong()
            }
            result
        } else {
            null
        }
    }

    /**
     * Чтение списка чисел.
     *
     * @return прочитанный список или null
     */
    fun createLongArrayList(): ArrayList<Long>? = wrapError {
        val size = readInt()
        if (size >= 0) {
            val result = ArrayList<Long>()
            for (i in 0 until size) {
                result.add(readLong())
            }
            result
        } else {
            null
        }
    }

    /**
     * Чтение массива чисел.
     *
     * @return прочитанный массив или null
     */
    fun createFloatArray(): FloatArray? {
        val size = readInt()
        return if (size >= 0) {
            val result = FloatArray(size)
            for (i in 0 until size) {
                result[i] = readFloat()
            }
            result
        } else {
            null
        }
    }

    /**
     * Чтение списка чисел.
     *
     * @return прочитанный список или null
     */
    fun createFloatArrayList(): ArrayList<Float>? = wrapError {
        val size = readInt()
        if (size >= 0) {
            val result = ArrayList<Float>()
            for (i in 0 until size) {
                result.add(readFloat())
            }
            result
        } else {
            null
        }
    }

    /**
     * Чтение списка списков чисел; отсутствующие вложенные списки пропускаются.
     *
     * @return прочитанный список или null
     */
    fun createFloatArrayListArrayList(): ArrayList<ArrayList<Float>>? = wrapError {
        val size = readInt()
        if (size >= 0) {
            val result = ArrayList<ArrayList<Float>>()
            for (i in 0 until size) {
                val floats = createFloatArrayList()
                // Null inner lists are dropped, so later lists move down: [a, null, b] reads back
                // as [a, b].
                if (floats != null) {
                    result.add(floats)
                }
            }
            result
        } else {
            null
        }
    }

    /**
     * Чтение листа листов, записанного через [writeListOfLists]; отсутствующие вложенные списки пропускаются.
     *
     * @return прочитанный список или null
     */
    inline fun <reified T : StreamParcelable> createListOfLists(): List<List<T>>? = wrapError {
        val size = readInt()
        if (size >= 0) {
            val result = ArrayList<List<T>>()
            for (i in 0 until size) {
                // Each inner list is checked against T, so an element of another class fails the
                // whole read.
                val list = readArrayList(T::class.java)
                if (list != null) {
                    result.add(list)
                }
            }
            result
        } else {
            null
        }
    }

    /**
     * Запись списка Parcelable объектов.
     *
     * @param list коллекция объектов
     */
    @Throws(IOException::class)
    fun <T : Parcelable?> writeParcelableList(list: List<T>?) {
        // Each element is written by writeParcelable; readParcelableList reads them back and drops
        // nulls.
        if (list == null) {
            writeInt(-1)
        } else {
            writeInt(list.size)
            for (`val` in list) {
                writeParcelable(`val`)
            }
        }
    }

    /**
     * Чтение обязательного объекта.
     *
     * @throws IllegalArgumentException если объект не записан
     */
    inline fun <reified T : StreamParcelable> requireStreamParcelable(): T {
        // Not wrapped in wrapError, so an absent object surfaces as IllegalArgumentException,
        // while failures inside the read still arrive as DeserializationError.
        val result = readStreamParcelable<T>(T::class.java.classLoader)
        requireNotNull(result) { "Can't get value!" }
        return result
    }

    /**
     * Чтение объекта, записанного через [writeStreamParcelable]; хэш имени класса после данных должен совпасть.
     */
    fun <T : StreamParcelable> readStreamParcelable(loader: ClassLoader?): T? = wrapError {
        // Reads the writeStreamParcelable layout: class name, object body, then the class-name
        // hash.
        val className = readString()
        // This check runs before the class name is inspected, so a null loader fails even when the
        // stored object is null.
        if (loader == null) {
            throw DeserializationError(className)
        }
        // A null class name gives a null creator, so the object reads as null and no hash is read,
        // matching the null path of writeStreamParcelable.
        val creator = loadCreator(loader, className)
        var parcelable: StreamParcelable? = null
        var externalHashCode = 0
        try {
            // The creator reads the body from this same serializer and must consume exactly the
            // bytes that serializeTo wrote, or the following hash read lands on the wrong int.
            parcelable = creator?.createFromSerializer(this) as StreamParcelable?
            externalHashCode = if (className != null) readInt() else 0
        } catch (e: DeserializationError) {
            throw e
        } catch (e: Throwable) {
            throw DeserializationError(className, e)
        }
        // Example: serializeTo wrote two ints but createFromSerializer reads only one. The int
        // read as the hash is then the second field, which normally differs from
        // className.hashCode(), so the read fails here.
        if (className != null && externalHashCode != className.hashCode()) {
            throw DeserializationError(className)
        }
        // T is erased at runtime, so this cast checks nothing; a wrong type only fails where the
        // caller uses the value.
        parcelable as T?
    }

    /**
     * Uses T's own class loader; the concrete class still comes from the stored name.
     */
    inline fun <reified T : StreamParcelable> readStreamParcelable(): T? {
        return readStreamParcelable<T>(T::class.java.classLoader)
    }

    // Ищет статическое поле CREATOR класса и кэширует его по загрузчику классов
    private fun loadCreator(loader: ClassLoader?, className: String?): Creator<*>? {
        // A null name means the writer stored a null object, so there is no creator to find.
        if (className == null) {
            return null
        }
        // When no loader is given, it falls back to the loader of this serializer's class.
        val resolvedLoader = loader ?: this::class.java.classLoader!!
        // The whole lookup, including reflection and cache insertion, runs under one lock, so two
        // threads cannot fill the cache at the same time.
        synchronized(creatorCache) {
            var creators = creatorCache[loader]
            if (creators == null) {
                creators = HashMap()
                creatorCache[resolvedLoader] = creators
            }
            // A cached CREATOR skips reflection entirely.
            var result = creators[className]
            if (result == null) {
                try {
                    val streamParcelable: Class<*> = StreamParcelable::class.java
                    // initialize=false loads the class without running its static initializer;
                    // reading CREATOR below then initializes it.
                    val localCreatorClass = Class.forName(className, false, resolvedLoader)
                    // This check rejects classes that are not StreamParcelable before any field is
                    // touched. None of the catch clauses below matches the exception, so it
                    // propagates directly.
                    if (!streamParcelable.isAssignableFrom(localCreatorClass)) throw BadSerializableException("Serializer.Serializable protocol requires that the class implements " + "Serializer.Serializable")
                    // getField finds only public fields, inherited ones included; a missing field
                    // raises NoSuchFieldException, which is handled below.
                    val field = localCreatorClass.getField("CREATOR")
                    if (Modifier.isStatic(field.modifiers)) {
                        if (Creator::class.java.isAssignableFrom(field.type)) {
                            try {
                                // If accessibility cannot be changed, the failure is only logged
                                // and the read below is still attempted.
                                field.isAccessible = true
                            } catch (t: Throwable) {
                                logError("can't set access for field: $className", t)
                            }
                            // A static field is read with a null receiver.
                            result = field[null] as Creator<*>
                        } else {
                            throw BadSerializableException("Serializer.Serializable protocol requires a Serializer.Creator object " + "called " + "CREATOR" + " on class " + className)
                        }
                    } else {
                        throw BadSerializableException(
                            ("Serializer.Serializable protocol requires the CREATOR" + " object to be static on class " + className)
                        )
                    }
                } catch (e: IllegalAccessException) {
                    // Reflection failures become BadSerializableException carrying the class name,
                    // and wrapError passes that through unchanged.
                    logError("IllegalAccessException when unmarshalling: $className", e)
                    throw BadSerializableException("IllegalAccessException when unmarshalling: $className")
                } catch (e: ClassNotFoundException) {
                    logError("ClassNotFoundException when unmarshalling: $className", e)
                    throw BadSerializableException("ClassNotFoundException when unmarshalling: $className")
                } catch (e: NoSuchFieldException) {
                    throw BadSerializableException(
                        ("Serializer.Serializable protocol requires a Serializer.Creator object " + "called " + "CREATOR" + " on class " + className)
                    )
                }
                // A CREATOR field holding null is rejected rather than cached.
                if (result == null) {
                    throw BadSerializableException("Serializer.Serializable protocol requires a non-null Serializer.Creator object called " + "CREATOR" + " on class " + className)
                } else {
                    // Only creators that resolve successfully are cached, so a failing class goes
                    // through reflection again on every read.
                    creators[className] = result
                }
            }
            return result
        }
    }
}
