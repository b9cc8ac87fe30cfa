// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.CommonAudioStat): the benchmark payload types the stat code checks for.
package com.vk.stat.scheme

interface CommonAudioStat {
    class TypeNetworkAudioStallItem : SchemeStat.EventBenchmarkMain.Payload {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeNetworkAudioStallItem>({ TypeNetworkAudioStallItem() })
    }

    class TypeAudioInputLagItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeAudioInputLagItem>({ TypeAudioInputLagItem() })
    }
    class TypeAudioDislikeItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeAudioDislikeItem>({ TypeAudioDislikeItem() })
    }
    class TypeAudiobookActItem {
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
    class TypeAudioLongtapItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeAudioLongtapItem>({ TypeAudioLongtapItem() })
    }
    class TypeAudioSnippetItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeAudioSnippetItem>({ TypeAudioSnippetItem() })
    }
    class TypeMusicSubscriptionItem {
        class Element {
            class Serializer : SchemeStatStandInSerializer<Element>({ Element() })
        }
    }
    class TypeAudioListeningItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeAudioListeningItem>({ TypeAudioListeningItem() })
        class AppState {
            class Serializer : SchemeStatStandInSerializer<AppState>({ AppState() })
        }
        class StreamingType {
            class Serializer : SchemeStatStandInSerializer<StreamingType>({ StreamingType() })
        }
    }
    class TypeAudioOnboardingItem {
        class Scenario {
            class Serializer : SchemeStatStandInSerializer<Scenario>({ Scenario() })
        }
    }
    class TypeRadioStationItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeRadioStationItem>({ TypeRadioStationItem() })
    }
}
