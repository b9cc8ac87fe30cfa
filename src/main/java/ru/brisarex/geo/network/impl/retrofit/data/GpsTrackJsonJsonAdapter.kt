/*
 * Reads and writes GpsTrackJson as a JSON object, sending each property through a Moshi adapter
 * created once per instance. fromJson records which of the seven keys arrived by clearing bits in
 * mask0, and skips keys it does not recognise. With all seven present it calls the primary
 * constructor directly. Otherwise it hands the mask to Kotlin's default-arguments constructor,
 * which is fetched by reflection on first need and cached in constructorRef.
 */
package ru.brisarex.geo.network.impl.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GpsTrackJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GpsTrackJson>() {
  /**
   * The index order here is shared with the when branches and the mask bits below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ts", "accuracy", "alt", "coords",
      "bearing", "speed", "networks")

  private val timestampAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "ts")

  private val accuracyAdapter: JsonAdapter<AccuracyJson> =
      moshi.adapter(AccuracyJson::class.java, emptySet(), "accuracy")

  /**
   * This adapter is shared by alt, bearing and speed, which are all Float.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "altitude")

  private val coordsAdapter: JsonAdapter<CoordsJson> = moshi.adapter(CoordsJson::class.java,
      emptySet(), "coords")

  /**
   * The element type is the boxed Integer because a generic List cannot hold primitive ints.
   */
  private val networksAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "networks")

  @Volatile
  private var constructorRef: Constructor<GpsTrackJson>? = null

  override fun toString(): String =
      buildString {
        append("GeneratedJsonAdapter(").append("GpsTrackJson").append(')')
      }

  /**
   * Writes all seven keys in a fixed order; a null value throws instead of producing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: GpsTrackJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ts")
    timestampAdapter.toJson(writer, value_.ts)
    writer.name("accuracy")
    accuracyAdapter.toJson(writer, value_.accuracy)
    writer.name("alt")
    floatAdapter.toJson(writer, value_.altitude)
    writer.name("coords")
    coordsAdapter.toJson(writer, value_.coords)
    writer.name("bearing")
    floatAdapter.toJson(writer, value_.bearing)
    writer.name("speed")
    floatAdapter.toJson(writer, value_.speed)
    writer.name("networks")
    networksAdapter.toJson(writer, value_.networks)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): GpsTrackJson {
    // The primitive locals start at zero, but those zeros reach the object only on the fast path,
    // which requires every key, so absent values come from the declared defaults.
    var timestamp: Long = 0
    var accuracy: AccuracyJson? = null
    var altitude: Float = 0F
    var coords: CoordsJson? = null
    var bearing: Float = 0F
    var speed: Float = 0F
    var networks: List<Int>? = null
    // Each cleared bit marks a defaulted property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any key throws through unexpectedNull rather than taking a default.
          timestamp = timestampAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ts",
              "ts", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          accuracy = accuracyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accuracy",
              "accuracy", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          altitude = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("altitude", "alt",
              reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          coords = coordsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coords", "coords",
              reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          bearing = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bearing", "bearing",
              reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          speed = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("speed", "speed",
              reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          networks = networksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("networks",
              "networks", reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 is -1 with the low seven bits cleared, meaning every key was present. For input
    // {"ts":5,"alt":1.5}, mask0 ends as 0xfffffffa, so the else branch runs. There accuracy,
    // coords, bearing, speed and networks get AccuracyJson(), CoordsJson(), 0F, 0F and an empty
    // list.
    return if (mask0 == 0xffffff80.toInt()) {
      GpsTrackJson(
        ts = timestamp,
        accuracy = accuracy!!,
        altitude = altitude,
        coords = coords!!,
        bearing = bearing,
        speed = speed,
        networks = networks!!
      )
    } else {
      // The lookup types must match the primary constructor exactly, including primitive long and
      // float, followed by the Int mask and the marker; adding a property changes this signature.
      val localConstructor: Constructor<GpsTrackJson> = this.constructorRef ?:
          GpsTrackJson::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          AccuracyJson::class.java, Float::class.javaPrimitiveType, CoordsJson::class.java,
          Float::class.javaPrimitiveType, Float::class.javaPrimitiveType, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Parameters with a set mask bit take their defaults, so the null or zero locals passed for
      // them are discarded; the final null fills the marker slot.
      localConstructor.newInstance(
          timestamp,
          accuracy,
          altitude,
          coords,
          bearing,
          speed,
          networks,
          mask0,
          null
      )
    }
  }
}
