/*
 * Apollo response adapters that turn JSON into VkCrosspostingGroups and write it back. The top
 * adapter reads seven named fields and hands each nested object to one of five nested adapters,
 * wrapped by obj(true) so the object is buffered and can be re-read. Each nested adapter reads its
 * __typename, rewinds the reader and passes the same object to
 * VkCrosspostingGroupImpl_ResponseAdapter.VkCrosspostingGroup. Writing follows the same order:
 * __typename, then the fragment's fields, into one object.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object VkCrosspostingGroupsImpl_ResponseAdapter {
  object VkCrosspostingGroups : Adapter<com.selmetec.youla.fragment.VkCrosspostingGroups> {
    /**
     * The position of each name is the index selectName returns, so 0 is vkConnectEnabled and 6 is
     * errorGroups; reordering this list means renumbering the when branches in fromJson to match.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "vkConnectEnabled",
      "availablePostCount",
      "userPage",
      "userGroups",
      "postedGroups",
      "recommendedGroups",
      "errorGroups"
    )

    /**
     * Collects fields into nullable locals in whatever order the JSON has them, then builds the
     * result; only userPage may be absent, and every other field is checked after the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.VkCrosspostingGroups {
      var vkConnectEnabled: Boolean? = null
      var availablePostCount: Int? = null
      var userPage: com.selmetec.youla.fragment.VkCrosspostingGroups.UserPage? = null
      var userGroups: List<com.selmetec.youla.fragment.VkCrosspostingGroups.UserGroup>? = null
      var postedGroups: List<com.selmetec.youla.fragment.VkCrosspostingGroups.PostedGroup>? = null
      var recommendedGroups: List<com.selmetec.youla.fragment.VkCrosspostingGroups.RecommendedGroup>? = null
      var errorGroups: List<com.selmetec.youla.fragment.VkCrosspostingGroups.ErrorGroup>? = null
      // Each pass reads one known name and its value; any result other than 0..6 ends the loop,
      // and a repeated key simply overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> vkConnectEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> availablePostCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // nullable() accepts a JSON null here, so userPage ends up null whether the key is
          // absent or explicitly null.
          2 -> userPage = UserPage.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // list() reads a JSON array and runs each element through the buffered UserGroup
          // adapter; an empty array yields an empty list, which counts as present.
          3 -> userGroups = UserGroup.obj(true).list().fromJson(reader,
              customScalarAdapters)
          4 -> postedGroups = PostedGroup.obj(true).list().fromJson(reader,
              customScalarAdapters)
          5 -> recommendedGroups = RecommendedGroup.obj(true).list().fromJson(reader,
              customScalarAdapters)
          6 -> errorGroups = ErrorGroup.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Required fields still null here make missingField throw, e.g. a response with six fields
      // but no "errorGroups" fails even though userPage may be missing freely.
      return com.selmetec.youla.fragment.VkCrosspostingGroups(
        vkConnectEnabled = vkConnectEnabled ?: missingField(reader, "vkConnectEnabled"),
        availablePostCount = availablePostCount ?: missingField(reader, "availablePostCount"),
        userPage = userPage,
        userGroups = userGroups ?: missingField(reader, "userGroups"),
        postedGroups = postedGroups ?: missingField(reader, "postedGroups"),
        recommendedGroups = recommendedGroups ?: missingField(reader, "recommendedGroups"),
        errorGroups = errorGroups ?: missingField(reader, "errorGroups")
      )
    }

    /**
     * Writes only name/value pairs in a fixed order; opening and closing the surrounding object is
     * left to the caller, as obj() does for the nested adapters.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.VkCrosspostingGroups
    ) {
      writer.name("vkConnectEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.vkConnectEnabled)
      writer.name("availablePostCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.availablePostCount)
      writer.name("userPage")
      // A null userPage is written as an explicit JSON null, not left out.
      UserPage.obj(true).nullable().toJson(writer, customScalarAdapters, value.userPage)
      writer.name("userGroups")
      UserGroup.obj(true).list().toJson(writer, customScalarAdapters,
          value.userGroups)
      writer.name("postedGroups")
      PostedGroup.obj(true).list().toJson(writer, customScalarAdapters,
          value.postedGroups)
      writer.name("recommendedGroups")
      RecommendedGroup.obj(true).list().toJson(writer,
          customScalarAdapters, value.recommendedGroups)
      writer.name("errorGroups")
      ErrorGroup.obj(true).list().toJson(writer, customScalarAdapters,
          value.errorGroups)
    }
  }

  /**
   * Combines the object's own __typename with the fields parsed by the shared VkCrosspostingGroup
   * fragment adapter.
   */
  object UserPage : Adapter<com.selmetec.youla.fragment.VkCrosspostingGroups.UserPage> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Two passes over one object: the first picks out __typename, the second lets the fragment
     * adapter read the same object from its start.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.VkCrosspostingGroups.UserPage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Other keys are not read in this pass; the fragment adapter picks up its own fields
          // after the rewind.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without rewinding, the fragment adapter would start at the end of an already-consumed
      // object; this depends on the reader being rewindable, which the obj(true) wrapping
      // provides.
      reader.rewind()
      val vkCrosspostingGroup =
          VkCrosspostingGroupImpl_ResponseAdapter.VkCrosspostingGroup.fromJson(reader,
          customScalarAdapters)
      // __typename is checked only after the fragment has parsed, so a missing __typename throws
      // from missingField at this point.
      return com.selmetec.youla.fragment.VkCrosspostingGroups.UserPage(
        __typename = __typename ?: missingField(reader, "__typename"),
        vkCrosspostingGroup = vkCrosspostingGroup
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.VkCrosspostingGroups.UserPage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object right after __typename, with no key of their
      // own, mirroring how fromJson reads them.
      VkCrosspostingGroupImpl_ResponseAdapter.VkCrosspostingGroup.toJson(writer,
          customScalarAdapters, value.vkCrosspostingGroup)
    }
  }

  /**
   * Same two-pass read as UserPage, applied to every element of the userGroups array.
   */
  object UserGroup : Adapter<com.selmetec.youla.fragment.VkCrosspostingGroups.UserGroup> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.VkCrosspostingGroups.UserGroup {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Needed for the same reason as in UserPage: the fragment adapter must re-read this element
      // from its first key.
      reader.rewind()
      val vkCrosspostingGroup =
          VkCrosspostingGroupImpl_ResponseAdapter.VkCrosspostingGroup.fromJson(reader,
          customScalarAdapters)
      return com.selmetec.youla.fragment.VkCrosspostingGroups.UserGroup(
        __typename = __typename ?: missingField(reader, "__typename"),
        vkCrosspostingGroup = vkCrosspostingGroup
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.VkCrosspostingGroups.UserGroup
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      VkCrosspostingGroupImpl_ResponseAdapter.VkCrosspostingGroup.toJson(writer,
          customScalarAdapters, value.vkCrosspostingGroup)
    }
  }

  /**
   * Same two-pass pattern for each element of postedGroups.
   */
  object PostedGroup : Adapter<com.selmetec.youla.fragment.VkCrosspostingGroups.PostedGroup> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.VkCrosspostingGroups.PostedGroup {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so the fragment adapter sees the whole element again.
      reader.rewind()
      val vkCrosspostingGroup =
          VkCrosspostingGroupImpl_ResponseAdapter.VkCrosspostingGroup.fromJson(reader,
          customScalarAdapters)
      return com.selmetec.youla.fragment.VkCrosspostingGroups.PostedGroup(
        __typename = __typename ?: missingField(reader, "__typename"),
        vkCrosspostingGroup = vkCrosspostingGroup
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.VkCrosspostingGroups.PostedGroup
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      VkCrosspostingGroupImpl_ResponseAdapter.VkCrosspostingGroup.toJson(writer,
          customScalarAdapters, value.vkCrosspostingGroup)
    }
  }

  /**
   * Same two-pass pattern for each element of recommendedGroups.
   */
  object RecommendedGroup : Adapter<com.selmetec.youla.fragment.VkCrosspostingGroups.RecommendedGroup> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.VkCrosspostingGroups.RecommendedGroup {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so the fragment adapter can re-read the element's fields.
      reader.rewind()
      val vkCrosspostingGroup =
          VkCrosspostingGroupImpl_ResponseAdapter.VkCrosspostingGroup.fromJson(reader,
          customScalarAdapters)
      return com.selmetec.youla.fragment.VkCrosspostingGroups.RecommendedGroup(
        __typename = __typename ?: missingField(reader, "__typename"),
        vkCrosspostingGroup = vkCrosspostingGroup
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.VkCrosspostingGroups.RecommendedGroup
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      VkCrosspostingGroupImpl_ResponseAdapter.VkCrosspostingGroup.toJson(writer,
          customScalarAdapters, value.vkCrosspostingGroup)
    }
  }

  /**
   * Same two-pass pattern for each element of errorGroups.
   */
  object ErrorGroup : Adapter<com.selmetec.youla.fragment.VkCrosspostingGroups.ErrorGroup> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.VkCrosspostingGroups.ErrorGroup {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so the fragment adapter reads this element again from its start.
      reader.rewind()
      val vkCrosspostingGroup =
          VkCrosspostingGroupImpl_ResponseAdapter.VkCrosspostingGroup.fromJson(reader,
          customScalarAdapters)
      return com.selmetec.youla.fragment.VkCrosspostingGroups.ErrorGroup(
        __typename = __typename ?: missingField(reader, "__typename"),
        vkCrosspostingGroup = vkCrosspostingGroup
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.VkCrosspostingGroups.ErrorGroup
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      VkCrosspostingGroupImpl_ResponseAdapter.VkCrosspostingGroup.toJson(writer,
          customScalarAdapters, value.vkCrosspostingGroup)
    }
  }
}
