/*
 * Defines the Gson-mapped records that report events on a community page for the statistics
 * scheme. TypeGroupsEventItem holds a group id, an optional source, optional watching-content and
 * tab data, and at most one typed payload. Its companion create function looks at the runtime
 * class of the payload, puts it into the matching nullable field and sets the type tag to match.
 * The payload classes below implement TypeGroupsEventItem.Payload so create can accept them. Their
 * nested enums fix the wire strings through SerializedName. TabEvent and the last two empty
 * classes are not such payloads.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

/**
 * Groups statistics
 */
interface MobileOfficialAppsGroupsStat {
    /**
     * The constructor is private, so callers build instances through create, which keeps the type
     * tag and the filled payload field in step. The class itself implements
     * SchemeStat.TypeClick.Payload, so a whole item can be nested as the payload of a click event.
     */
    data class TypeGroupsEventItem private constructor(
        @SerializedName("group_id")
        val groupId: Long,
        /**
         * Source of opening community
         */
        @SerializedName("source")
        val source: Source?,
        /**
         * Type of event
         */
        @SerializedName("type")
        val type: Type?,
        @SerializedName("onboarding_event")
        val onboardingEvent: OnboardingEvent? = null,
        @SerializedName("open_community")
        val openCommunity: OpenCommunity? = null,
        @SerializedName("live_cover_event")
        val liveCoverEvent: LiveCoverEvent? = null,
        /**
         * View content in community
         */
        @SerializedName("watching_content_event")
        val watchingContentEvent: CommonProfileStat.WatchingContentEvent?,
        @SerializedName("open_screen_event")
        val openScreenEvent: OpenScreenEvent? = null,
        @SerializedName("cta_click")
        val ctaClick: CtaClick? = null,
        @SerializedName("video_subscribe_event")
        val videoSubscribeEvent: VideoSubscribeEvent? = null,
        /**
         * Community page event
         */
        @SerializedName("tab_event")
        val tabEvent: TabEvent?,
        @SerializedName("click_event")
        val clickEvent: CommonCommunitiesStat.ClickEvent? = null,
    ) : SchemeStat.TypeClick.Payload {

        companion object {
            /**
             * Builds an item from one payload by checking its class. For example, create(groupId =
             * 5, payload = CtaClick(CtaButtonType.OPEN_URL)) returns type CTA_CLICK with ctaClick
             * set and every other payload field null. A Payload implementation that matches none
             * of the listed classes makes it throw IllegalArgumentException instead of returning.
             */
            fun create(
                groupId: Long,
                source: Source? = null,
                watchingContentEvent: CommonProfileStat.WatchingContentEvent? = null,
                tabEvent: TabEvent? = null,
                payload: Payload? = null,
            ): TypeGroupsEventItem {
                // Every branch passes groupId, source, watchingContentEvent and tabEvent through
                // unchanged. Only type and the one payload field differ, so these shared fields
                // can be combined with any payload.
                return when (payload) {
                    // With no payload the type stays null and all payload fields keep their null
                    // defaults. The item then carries only the id, source, content and tab data.
                    null -> TypeGroupsEventItem(
                        groupId = groupId,
                        source = source,
                        type = null,
                        watchingContentEvent = watchingContentEvent,
                        tabEvent = tabEvent
                    )

                    is OnboardingEvent -> TypeGroupsEventItem(
                        groupId = groupId,
                        source = source,
                        type = Type.ONBOARDING_EVENT,
                        onboardingEvent = payload,
                        watchingContentEvent = watchingContentEvent,
                        tabEvent = tabEvent
                    )
                    is LiveCoverEvent -> TypeGroupsEventItem(
                        groupId = groupId,
                        source = source,
                        type = Type.LIVE_COVER_EVENT,
                        liveCoverEvent = payload,
                        watchingContentEvent = watchingContentEvent,
                        tabEvent = tabEvent
                    )
                    is OpenScreenEvent -> TypeGroupsEventItem(
                        groupId = groupId,
                        source = source,
                        type = Type.OPEN_SCREEN_EVENT,
                        openScreenEvent = payload,
                        watchingContentEvent = watchingContentEvent,
                        tabEvent = tabEvent
                    )
                    is CtaClick -> TypeGroupsEventItem(
                        groupId = groupId,
                        source = source,
                        type = Type.CTA_CLICK,
                        ctaClick = payload,
                        watchingContentEvent = watchingContentEvent,
                        tabEvent = tabEvent
                    )
                    is OpenCommunity -> TypeGroupsEventItem(
                        groupId = groupId,
                        source = source,
                        type = Type.OPEN_COMMUNITY,
                        openCommunity = payload,
                        watchingContentEvent = watchingContentEvent,
                        tabEvent = tabEvent
                    )
                    is VideoSubscribeEvent ->
                        TypeGroupsEventItem(
                            groupId = groupId,
                            source = source,
                            type = Type.VIDEO_SUBSCRIBE_EVENT,
                            videoSubscribeEvent = payload,
                            watchingContentEvent = watchingContentEvent,
                            tabEvent = tabEvent
                        )
                    is CommonCommunitiesStat.ClickEvent ->
                        TypeGroupsEventItem(
                            groupId = groupId,
                            source = source,
                            type = Type.CLICK_EVENT,
                            clickEvent = payload,
                            watchingContentEvent = watchingContentEvent,
                            tabEvent = tabEvent
                        )
                    else -> throw IllegalArgumentException("payload must be one of(OnboardingEvent, LiveCoverEvent, OpenScreenEvent, CtaClick, OpenCommunity, VideoSubscribeEvent, ClickEvent)")
                }

            }
        }

        /**
         * A marker with no members, so it constrains the payload argument of create at compile
         * time. create also switches on CommonCommunitiesStat.ClickEvent.
         */
        interface Payload

        /**
         * Source of opening community
         */
        enum class Source {
            /**
             * Gson writes and reads the SerializedName string, not the constant name. The strings
             * are therefore the wire format: renaming a constant leaves the output unchanged, but
             * editing a string changes it.
             */
            @SerializedName("qr_campaign_1")
            QR_CAMPAIGN_1,

            @SerializedName("qr_campaign_2")
            QR_CAMPAIGN_2,

            @SerializedName("qr_campaign_3")
            QR_CAMPAIGN_3,

            @SerializedName("messenger_recommendation")
            MESSENGER_RECOMMENDATION
        }

        /**
         * Type of event
         */
        enum class Type {
            /**
             * For each constant that create sets, the wire string equals the JSON key of the
             * payload field that create fills. For example, CTA_CLICK is "cta_click", the same as
             * the key of ctaClick.
             */
            @SerializedName("onboarding_event")
            ONBOARDING_EVENT,

            @SerializedName("live_cover_event")
            LIVE_COVER_EVENT,

            @SerializedName("open_screen_event")
            OPEN_SCREEN_EVENT,

            @SerializedName("cta_click")
            CTA_CLICK,

            @SerializedName("join")
            JOIN,

            @SerializedName("leave")
            LEAVE,

            @SerializedName("open_community")
            OPEN_COMMUNITY,

            @SerializedName("video_subscribe_event")
            VIDEO_SUBSCRIBE_EVENT,

            @SerializedName("click_event")
            CLICK_EVENT
        }
    }

    /**
     * Onboarding event
     * @param stepNumber
     * @param onboardingEventType
     */
    data class OnboardingEvent (
        /**
         * Current step number
         */
        @SerializedName("step_number")
        val stepNumber: Int,
        /**
         * Type of user action
         */
        @SerializedName("onboarding_event_type")
        val onboardingEventType: OnboardingEventType? = null,
    ) : TypeGroupsEventItem.Payload {
        /**
         * Type of user action
         */
        enum class OnboardingEventType {
            /**
             * The type field holding these values is nullable with a null default. An onboarding
             * event can therefore report only its required step number.
             */
            @SerializedName("shown")
            SHOWN,

            @SerializedName("switched_step")
            SWITCHED_STEP,

            @SerializedName("hidden")
            HIDDEN
        }
    }

    /**
     * Has no fields, so it serializes with no members. Passing an instance to create only selects
     * Type.OPEN_COMMUNITY and fills openCommunity.
     */
    class OpenCommunity : TypeGroupsEventItem.Payload

    /**
     * Live cover event
     * @param liveCoverEventType
     */
    data class LiveCoverEvent (
        /**
         * Event type
         */
        @SerializedName("live_cover_event_type")
        val liveCoverEventType: LiveCoverEventType,
        /**
         * Object type
         */
        @SerializedName("live_cover_type")
        val liveCoverType: LiveCoverType,
        /**
         * Video viewing progress
         */
        @SerializedName("progress")
        val progress: Int? = null,
        @SerializedName("duration")
        val duration: Int? = null
    ) : TypeGroupsEventItem.Payload {
        /**
         * Event type
         */
        enum class LiveCoverEventType {
            /**
             * The event type and object type are both required. progress and duration are nullable
             * and default to null, so they can be left out, for example for a reveal or a download
             * error.
             */
            @SerializedName("start_play")
            START_PLAY,

            @SerializedName("stop_play")
            STOP_PLAY,

            @SerializedName("reveal")
            REVEAL,

            @SerializedName("hide")
            HIDE,

            @SerializedName("downloading_error")
            DOWNLOADING_ERROR
        }

        /**
         * Object type
         */
        enum class LiveCoverType {
            /**
             * Names the kind of object the live cover event refers to. It is kept separate from
             * the event type, so any action can pair with any object kind.
             */
            @SerializedName("video")
            VIDEO,

            @SerializedName("video_preview")
            VIDEO_PREVIEW,

            @SerializedName("photo")
            PHOTO
        }
    }


    /**
     * Additional parameters to describe the effects of the click.
     * @param openScreenEventType
     * @param ctaButtonPositionType
     */
    data class OpenScreenEvent (
        /**
         * Event type
         */
        @SerializedName("open_screen_event_type")
        val openScreenEventType: OpenScreenEventType,
        /**
         * Position of the Call-To-Action button
         */
        @SerializedName("cta_button_position_type")
        val ctaButtonPositionType: CommonMarketStat.TypeCtaButtonPositionType? = null,
    ) : TypeGroupsEventItem.Payload {
        /**
         * Event type
         */
        enum class OpenScreenEventType {
            /**
             * The button position type that goes with this enum is optional and comes from
             * CommonMarketStat. CtaClick uses the same type.
             */
            @SerializedName("open_messages")
            OPEN_MESSAGES,

            @SerializedName("open_purchase_info")
            OPEN_PURCHASE_INFO
        }
    }


    /**
     * The button type is required and its position is optional. Passing an instance to create sets
     * Type.CTA_CLICK.
     */
    data class CtaClick (
        @SerializedName("cta_button_type")
        val ctaButtonType: CtaButtonType,
        @SerializedName("cta_button_position_type")
        val ctaButtonPositionType: CommonMarketStat.TypeCtaButtonPositionType? = null,
    ) : TypeGroupsEventItem.Payload {
        /**
         * Each constant maps to a fixed wire string, such as "open_url" for OPEN_URL. A value that
         * is not listed here cannot be serialized through this enum.
         */
        enum class CtaButtonType {
            @SerializedName("open_url")
            OPEN_URL,

            @SerializedName("open_app")
            OPEN_APP,

            @SerializedName("open_group_app")
            OPEN_GROUP_APP,

            @SerializedName("post_youla_ad")
            POST_YOULA_AD,

            @SerializedName("call_phone")
            CALL_PHONE,

            @SerializedName("call_vk")
            CALL_VK,

            @SerializedName("send_email")
            SEND_EMAIL
        }
    }

    /**
     * Tab event on the community page
     * @param tabEventType
     * @param tabEventContentType
     * @param position
     */
    data class TabEvent (
        /**
         * Click type
         */
        @SerializedName("tab_event_type")
        val tabEventType: TabEventType,
        /**
         * Type of opened community section
         */
        @SerializedName("tab_event_content_type")
        val tabEventContentType: CommonCommunitiesStat.TypeTabContentType,
        /**
         * Item position in the list
         */
        @SerializedName("position")
        val position: Int
    ) {
        /**
         * Click type
         */
        enum class TabEventType {
            /**
             * TabEvent does not implement TypeGroupsEventItem.Payload, so it cannot be the payload
             * of create. It goes in the separate tabEvent argument instead, and all three of its
             * fields are required, including the integer position in the list.
             */
            @SerializedName("more")
            MORE,

            @SerializedName("add")
            ADD,

            @SerializedName("open")
            OPEN
        }
    }

    /**
     * Holds one required action type. Passing an instance to create sets
     * Type.VIDEO_SUBSCRIBE_EVENT and fills videoSubscribeEvent.
     */
    data class VideoSubscribeEvent (
        @SerializedName("video_subscribe_event_type")
        val videoSubscribeEventType: VideoSubscribeEventType,
    ) : TypeGroupsEventItem.Payload {
        /**
         * These three values are the only actions this payload can report.
         */
        enum class VideoSubscribeEventType {
            @SerializedName("subscribe_all")
            SUBSCRIBE_ALL,

            @SerializedName("subscribe_recom")
            SUBSCRIBE_RECOM,

            @SerializedName("unsubscribe")
            UNSUBSCRIBE
        }
    }

    /**
     * An empty class that implements the SchemeStat click payload interface, not
     * TypeGroupsEventItem.Payload. It cannot be passed to create and serializes with no members.
     */
    class TypeSportBlockVideoLiveClick : SchemeStat.TypeClick.Payload

    /**
     * The view-side counterpart of the class above. It implements SchemeStat.TypeView.Payload and
     * also carries no fields.
     */
    class TypeSportBlockVideoLiveView : SchemeStat.TypeView.Payload

}
