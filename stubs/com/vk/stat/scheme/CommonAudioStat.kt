// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.CommonAudioStat): the benchmark payload types the stat code checks for.
package com.vk.stat.scheme

interface CommonAudioStat {
    class TypeNetworkAudioStallItem : SchemeStat.EventBenchmarkMain.Payload {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeNetworkAudioStallItem>({ TypeNetworkAudioStallItem() })
    }

    class TypeAudioInputLagItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeAudioInputLagItem>({ TypeAudioInputLagItem() })
    }
    class TypeAudioDislikeItem : SchemeStat.TypeAction.Payload {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeAudioDislikeItem>({ TypeAudioDislikeItem() })
    }
    class TypeAudiobookActItem : SchemeStat.TypeAction.Payload {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeAudiobookActItem>({ TypeAudiobookActItem() })
        class AppState {
            class Serializer : SchemeStatStandInSerializer<AppState>({ AppState() })
        }
    }
    class AudioListeningNavInfo {
        class PersistenceSerializer : SchemeStatStandInSerializer<AudioListeningNavInfo>({ AudioListeningNavInfo() })
    }
    class TypeAudioBookListeningItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeAudioBookListeningItem>({ TypeAudioBookListeningItem() })
    }
    class TypeAudioDomainEventItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeAudioDomainEventItem>({ TypeAudioDomainEventItem() })
    }
    class AudioDomainEventEntity {
        class PersistenceSerializer : SchemeStatStandInSerializer<AudioDomainEventEntity>({ AudioDomainEventEntity() })
    }
    class TypeAudioAdvListeningItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeAudioAdvListeningItem>({ TypeAudioAdvListeningItem() })
    }
    class TypeAudioLongtapItem : SchemeStat.TypeAction.Payload {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeAudioLongtapItem>({ TypeAudioLongtapItem() })
    }
    class TypeAudioSnippetItem : SchemeStat.TypeAction.Payload {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeAudioSnippetItem>({ TypeAudioSnippetItem() })
    }
    class TypeMusicSubscriptionItem : SchemeStat.TypeAction.Payload {
        class Element {
            class Serializer : SchemeStatStandInSerializer<Element>({ Element() })
        }
    }
    class TypeAudioListeningItem : SchemeStat.TypeAction.Payload {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeAudioListeningItem>({ TypeAudioListeningItem() })
        class AppState {
            class Serializer : SchemeStatStandInSerializer<AppState>({ AppState() })
        }
        class StreamingType {
            class Serializer : SchemeStatStandInSerializer<StreamingType>({ StreamingType() })
        }
    }
    class TypeAudioOnboardingItem : SchemeStat.TypeAction.Payload {
        class Scenario {
            class Serializer : SchemeStatStandInSerializer<Scenario>({ Scenario() })
        }
    }
    class TypeRadioStationItem : SchemeStat.TypeAction.Payload {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeRadioStationItem>({ TypeRadioStationItem() })
    }
    class TypeAudioLyricsItem : SchemeStat.TypeAction.Payload
    class TypeAudioTapCloseCoachmarkItem : SchemeStat.TypeAction.Payload
    class TypeAudioTapEventItem : SchemeStat.TypeAction.Payload
    class TypeAudioTapPlayEventItem : SchemeStat.TypeAction.Payload
    class TypeAudioTapShowEventItem : SchemeStat.TypeAction.Payload
    class TypeAudioTapStopEventItem : SchemeStat.TypeAction.Payload
    class TypeAudioTapTimerEventItem : SchemeStat.TypeAction.Payload
    class TypeFeedBlockRecommendedPlaylistsItem : SchemeStat.TypeAction.Payload
}
