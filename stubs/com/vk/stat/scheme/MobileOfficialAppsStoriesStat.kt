// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.MobileOfficialAppsStoriesStat): the types the persistence Gson set-up registers, without the generated fields.
package com.vk.stat.scheme

/**
 * Field-less types: each nested serializer writes an empty object and reads back a fresh instance.
 */
interface MobileOfficialAppsStoriesStat {
    class StoryTextItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<StoryTextItem>({ StoryTextItem() })
    }
    class ClickableStickerInfo {
        class PersistenceSerializer : SchemeStatStandInSerializer<ClickableStickerInfo>({ ClickableStickerInfo() })
    }
    class StoryStickerItem {
        class Style {
            class Serializer : SchemeStatStandInSerializer<Style>({ Style() })
        }
    }
    class StoryClickableStickerItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<StoryClickableStickerItem>({ StoryClickableStickerItem() })
    }
    class StoryGraffitiItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<StoryGraffitiItem>({ StoryGraffitiItem() })
        class Brush {
            class Serializer : SchemeStatStandInSerializer<Brush>({ Brush() })
        }
    }
}
