// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.MobileOfficialAppsClipsStat): the types the persistence Gson set-up and the clips event builders name, without the generated fields.
package com.vk.stat.scheme

interface MobileOfficialAppsClipsStat {
    class TypeClipUploadItem {
        class DuetType {
            class Serializer : SchemeStatStandInSerializer<DuetType>({ DuetType() })
        }
    }
    class TypeClipPublishItem : SchemeStat.TypeAction.Payload

    /** Where a clip is being made from; carried along with camera and editor items. */
    class ClipsCreateContext {
        /** Where making a clip was started; callers name only OTHER, the fallback. */
        enum class CreationEntryPoint { OTHER }
    }

    class TypeClipCameraItem(
        val clipsCreateContext: ClipsCreateContext,
        val payload: Payload,
    ) : SchemeStat.TypeAction.Payload {
        interface Payload

        companion object {
            fun create(clipsCreateContext: ClipsCreateContext, payload: Payload) = TypeClipCameraItem(clipsCreateContext, payload)
        }
    }

    class TypeClipEditorItem(
        val clipsCreateContext: ClipsCreateContext,
        val payload: Payload,
    ) : SchemeStat.TypeAction.Payload {
        interface Payload

        companion object {
            fun create(clipsCreateContext: ClipsCreateContext, payload: Payload) = TypeClipEditorItem(clipsCreateContext, payload)
        }
    }

    class TypeClipCoownersItem(
        val type: Type? = null,
        val clipItem: TypeClipsClipItem? = null,
    ) : SchemeStat.TypeAction.Payload {
        /** The co-owner action; no caller names a value. */
        enum class Type
    }

    class TypeClipsClipItem

    class TypeClipEditChangedValue

    class TypeClipEditItem(
        val eventType: EventType,
        val changeList: List<TypeClipEditChangedValue>?,
        val clipItem: TypeClipsClipItem,
    ) : SchemeStat.TypeAction.Payload {
        /** The edit step; no caller names a value. */
        enum class EventType
    }

    class TypeClipsCreationScreenItem : SchemeStat.TypeAction.Payload
    class TypeClipMusicCatalogItem : SchemeStat.TypeAction.Payload
}
