// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.CommonSearchStat): the types the persistence Gson set-up and the search event builder name, without the generated fields.
package com.vk.stat.scheme

interface CommonSearchStat {
    class TypeSearchMusicActionObject {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeSearchMusicActionObject>({ TypeSearchMusicActionObject() })
    }
    class TypeSearchContextItem(val context: String? = null) {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeSearchContextItem>({ TypeSearchContextItem() })
    }

    /** One search event: where it happened and what was done. */
    class TypeSearchItem(
        val context: TypeSearchContextItem,
        val action: TypeSearchAction,
    ) : SchemeStat.TypeAction.Payload

    class TypeSearchAction(
        val searchActionType: SearchActionType,
        val searchMusicAction: TypeSearchMusicAction? = null,
    ) {
        enum class SearchActionType { TYPE_SEARCH_MUSIC_ACTION }
    }

    class TypeSearchMusicAction(val actionType: ActionType) {
        /** The music search action; no caller names a value. */
        enum class ActionType
    }
}
