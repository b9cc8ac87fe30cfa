/*
 * Converts the initial query's response between JSON and the nested InitialQuery data classes,
 * with one adapter object per level. Data holds Init, which holds an optional Version (with App
 * and then Android below it) and a required ConfigApp with Features below it. Reading goes down
 * through each level: each fromJson fills local variables by field index and then builds its
 * class. Writing walks the same tree and emits names in a fixed order. Nested levels go through
 * obj(), which handles the object braces, so each adapter deals only with its own fields.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.InitialQuery
import com.selmetec.youla.type.JsonObject
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.missingField

object InitialQuery_ResponseAdapter {
  object Data : Adapter<InitialQuery.Data> {
    /**
     * Order matters here: selectName returns the position of a matched name in this list, and the
     * when branches in fromJson are keyed by that position.
     */
    val RESPONSE_NAMES: List<String> = listOf("init")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        InitialQuery.Data {
      var _init: InitialQuery.Init? = null

      // Loops until selectName returns a value that no branch matches, which ends the loop. A
      // repeated name simply overwrites the earlier value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _init = Init.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField never returns, so a null here ends parsing with an error. After the check,
      // the compiler treats _init as non-null.
      if (_init == null) {
        missingField(reader, "init") 
      }
      return InitialQuery.Data(
        init = _init
      )
    }

    /**
     * Writes only the field name and its value; the braces of the enclosing JSON object are not
     * written by this method.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InitialQuery.Data) {
        writer.name("init")
        Init.obj().toJson(writer, customScalarAdapters, value.init)
      
    }
    }

  object Init : Adapter<InitialQuery.Init> {
    val RESPONSE_NAMES: List<String> = listOf("version", "configApp")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        InitialQuery.Init {
      var _version: InitialQuery.Version? = null
      var _configApp: InitialQuery.ConfigApp? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // version may be absent or JSON null, since nullable() turns a JSON null into null.
          // Unlike configApp it is not checked afterwards, so an Init can carry no version.
          0 -> _version = Version.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _configApp = ConfigApp.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_configApp == null) {
        missingField(reader, "configApp") 
      }
      return InitialQuery.Init(
        version = _version, 
        configApp = _configApp
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InitialQuery.Init) {
        writer.name("version")
        // nullable() writes a JSON null when value.version is null, so the name is always followed
        // by a value.
        Version.obj().nullable().toJson(writer, customScalarAdapters, value.version)

        writer.name("configApp")
        ConfigApp.obj().toJson(writer, customScalarAdapters, value.configApp)
      
    }
    }

  object Version : Adapter<InitialQuery.Version> {
    val RESPONSE_NAMES: List<String> = listOf("code", "message", "title", "app")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        InitialQuery.Version {
      var _code: Int? = null
      var _message: String? = null
      var _title: String? = null
      var _app: InitialQuery.App? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _app = App.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four Version fields are required. Checks run in the order code, message, title, app,
      // so the first missing one in that order is the one reported.
      if (_code == null) {
        missingField(reader, "code") 
      }
      if (_message == null) {
        missingField(reader, "message") 
      }
      if (_title == null) {
        missingField(reader, "title") 
      }
      if (_app == null) {
        missingField(reader, "app") 
      }
      return InitialQuery.Version(
        code = _code, 
        message = _message, 
        title = _title, 
        app = _app
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InitialQuery.Version) {
        writer.name("code")
        IntAdapter.toJson(writer, customScalarAdapters, value.code)

        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)

        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)

        writer.name("app")
        // app is required in Version, so it is written through obj() without nullable().
        App.obj().toJson(writer, customScalarAdapters, value.app)
      
    }
    }

  object App : Adapter<InitialQuery.App> {
    val RESPONSE_NAMES: List<String> = listOf("android")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        InitialQuery.App {
      var _android: InitialQuery.Android? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _android = Android.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // android is required, so an App object without it fails to parse.
      if (_android == null) {
        missingField(reader, "android") 
      }
      return InitialQuery.App(
        android = _android
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InitialQuery.App) {
        writer.name("android")
        Android.obj().toJson(writer, customScalarAdapters, value.android)
      
    }
    }

  object Android : Adapter<InitialQuery.Android> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        InitialQuery.Android {
      var _id: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_id == null) {
        missingField(reader, "id") 
      }
      return InitialQuery.Android(
        id = _id
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InitialQuery.Android) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
      
    }
    }

  object ConfigApp : Adapter<InitialQuery.ConfigApp> {
    val RESPONSE_NAMES: List<String> = listOf("splits", "abTests", "features")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        InitialQuery.ConfigApp {
      var _splits: String? = null
      var _abTests: String? = null
      var _features: InitialQuery.Features? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _splits = StringAdapter.fromJson(reader, customScalarAdapters)
          // abTests is read through whichever adapter the customScalarAdapters registry holds for
          // the JsonObject scalar, typed as String, and may be null or absent.
          1 -> _abTests = customScalarAdapters.responseAdapterFor<String>(JsonObject.type).nullable().fromJson(reader, customScalarAdapters)
          2 -> _features = Features.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // splits and features are required, but abTests is not checked. A response missing only
      // abTests still yields a ConfigApp, with abTests set to null.
      if (_splits == null) {
        missingField(reader, "splits") 
      }
      if (_features == null) {
        missingField(reader, "features") 
      }
      return InitialQuery.ConfigApp(
        splits = _splits, 
        abTests = _abTests, 
        features = _features
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InitialQuery.ConfigApp) {
        writer.name("splits")
        StringAdapter.toJson(writer, customScalarAdapters, value.splits)

        writer.name("abTests")
        // Uses the same scalar lookup as fromJson, so a value is read and written through one
        // adapter.
        customScalarAdapters.responseAdapterFor<String>(JsonObject.type).nullable().toJson(writer, customScalarAdapters, value.abTests)

        writer.name("features")
        Features.obj().toJson(writer, customScalarAdapters, value.features)
      
    }
    }

  object Features : Adapter<InitialQuery.Features> {
    val RESPONSE_NAMES: List<String> = listOf("authVerify", "vkPixelCode", "toggles")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        InitialQuery.Features {
      var _authVerify: Boolean? = null
      var _vkPixelCode: String? = null
      var _toggles: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _authVerify = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _vkPixelCode = StringAdapter.fromJson(reader, customScalarAdapters)
          // toggles uses the same JsonObject scalar adapter as abTests and is likewise optional.
          2 -> _toggles = customScalarAdapters.responseAdapterFor<String>(JsonObject.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // authVerify and vkPixelCode must both be present, while toggles stays null when absent.
      if (_authVerify == null) {
        missingField(reader, "authVerify") 
      }
      if (_vkPixelCode == null) {
        missingField(reader, "vkPixelCode") 
      }
      return InitialQuery.Features(
        authVerify = _authVerify, 
        vkPixelCode = _vkPixelCode, 
        toggles = _toggles
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InitialQuery.Features) {
        writer.name("authVerify")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.authVerify)

        writer.name("vkPixelCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.vkPixelCode)

        writer.name("toggles")
        // Emits a JSON null for a missing toggles value rather than leaving the name without a
        // value.
        customScalarAdapters.responseAdapterFor<String>(JsonObject.type).nullable().toJson(writer, customScalarAdapters, value.toggles)
      
    }
    }
}
