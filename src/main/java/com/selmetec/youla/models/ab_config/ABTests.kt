/*
 * Holds one flat snapshot of remote A/B and feature settings, read from JSON by Gson, where each
 * field's @SerializedName key, not its Kotlin name, is what gets matched. The class has no logic
 * of its own, so any decision based on a flag is made by whoever reads the instance. Every
 * constructor parameter has a default, so Kotlin also emits a no-argument constructor, and Gson
 * can build the object even when keys are missing. Missing keys then keep their defaults, while
 * keys present in the JSON overwrite them by reflection.
 */
package com.selmetec.youla.models.ab_config

import com.google.gson.annotations.SerializedName

/**
 * Because matching goes by the annotation string, renaming a property is safe but editing a key
 * string silently drops that value back to its default. For example, orderByButtonText is still
 * read from "order_buy_button_text". A payload holding only {"criteo_enabled": true} yields
 * criteoEnabled true with the rest at their defaults: mtSlot 181481, chatTransportType "push",
 * advertCacheSize 4, libverifyTimeout -1, and recognitionPublicationMode 3. A few flags default to
 * true rather than false: partialBonusPayment, useAdvertRotation, profileGeoChange,
 * authVkConnectFull and allowWriteCallIfNoPhone. A JSON null is written through reflection even
 * into a non-null Kotlin type. As a data class, equality and copy() cover every property listed
 * here.
 */
data class ABTests(
        @SerializedName("new_unpublish_flow")
        val newUnpublishFlow: Boolean = false,
        @SerializedName("p2p_video_calls")
        val p2pVideoEnabled: Boolean = false,
        @SerializedName("pv_split")
        val pvSplit: String? = null,
        @SerializedName("show_unpublish_button_in_product")
        val showUnpublishButtonInProduct: Boolean = false,
        @SerializedName("show_favourites_counter")
        val showFavCounterInProduct: Boolean = false,
        @SerializedName("adv_app_native_chats_id")
        val advAppNativeChatsId: List<String>? = null,
        @SerializedName("adv_app_native_chats_position")
        val advAppNativeChatsPosition: List<Int>? = null,
        @SerializedName("criteo_enabled")
        val criteoEnabled: Boolean = false,
        @SerializedName("show_daily_bonus_popup")
        val showDailyBonusPopup: Boolean = false,
        @SerializedName("order_buy_button_text")
        val orderByButtonText: String = "",
        @SerializedName("product_boost_new_flow")
        val productBoostNewFlow: Boolean = false,
        @SerializedName("tariffs_show")
        val tariffsShow: Boolean = false,
        // Money and advert flags read through this provider; keys as in config.api.model.ABTests
        @SerializedName("active_seller_enabled")
        val activeSellerEnabled: Boolean = false,
        @SerializedName("lottery_vas_enabled")
        val lotteryVasEnabled: Boolean = false,
        @SerializedName("lottery_vas_landing_before_play_enabled")
        val lotteryVasLandingBeforePlayEnabled: Boolean = false,
        @SerializedName("stores_tab_enabled")
        val storesTabEnabled: Boolean = false,
        @SerializedName("auto_answers_menu_enabled")
        val autoAnswersMenuEnabled: Boolean = false,
        @SerializedName("adv_native_feed_layout")
        val advNativeFeedLayout: Int = 0,
        @SerializedName("adv_app_native_rb_feed_id")
        val advAppNativeRbFeedId: List<Int>? = null,
        @SerializedName("adv_app_native_rb_chats_id")
        val advAppNativeRbChatsId: List<Int>? = null,
        @SerializedName("adv_app_native_rb_chats_position")
        val advAppNativeRbChatsPosition: List<Int>? = null,
        @SerializedName("adv_app_native_rb_product_id")
        val adRbProductPageSlotsIds: List<Int>? = null,
        @SerializedName("adv_app_native_rb_similars_id")
        val advAppRbNativeSimilarSlotIds: List<Int>? = null,
        @SerializedName("adv_app_native_rb_rewarded_id")
        val advAppNativeRbRewardedId: Int? = null,
        @SerializedName("adv_use_test_targeting")
        val advUseTestTargeting: Int? = null,
        @SerializedName("service_request_validation_data")
        val serviceRequestValidation: ServiceRequestValidation? = null,
        // Keys below follow the pattern of the ones above (Huawei builds, small cards, AdMob rewarded)
        @SerializedName("adv_huawei_native_rb_feed_id")
        val advHuaweiNativeRbFeedId: List<Int>? = null,
        @SerializedName("adv_huawei_native_rb_chats_id")
        val advHuaweiNativeRbChatsId: List<Int>? = null,
        @SerializedName("adv_huawei_native_rb_product_id")
        val adHuaweiRbProductPageSlotsIds: List<Int>? = null,
        @SerializedName("adv_app_native_small_card_rb_feed_id")
        val advAppNativeSmallCardRbFeedId: List<Int>? = null,
        @SerializedName("adv_app_native_small_card_admob_feed_id")
        val advAppNativeSmallCardAdMobFeedId: List<String>? = null,
        @SerializedName("adv_app_native_admob_rewarded_id")
        val advAppNativeAdmobRewardedId: String? = null,
        @SerializedName("partial_bonus_payment")
        val partialBonusPayment: Boolean = true,
        @SerializedName("show_carousels")
        val isCarouselsShown: Boolean = false,
        /**
         * Adv targeting
         */
        @SerializedName("adv_target_config")
        val mtSlot: Int = 181481,
        /**
         * Transport used for chat notifications, "push" by default
         */
        @SerializedName("chat_notification_transport_type")
        val chatTransportType: String = "push",
        /**
         * Ad Banners
         *
         *  **Notes**
         * if [useAdMobAds] is true;
         * ad service supposed to use AdMob API
         */
        @SerializedName("adv_use_google")
        val useAdMobAds: Boolean = false,
        @SerializedName("auth_skip_type")
        val authSkipType: Int = 0,
        /**
         * Id of a banner that will be placed
         * between items
         */
        @SerializedName("id_advgoogle_initems")
        val nativeAdBannerAdUnit: String? = null,
        /**
         * List of ids of banner slots
         */
        @SerializedName("adv_google_config_block_ids")
        val adMobSlotIds: List<String>? = null,
        @SerializedName("promo_create")
        val promoCreateEnabledImageUrl: String? = null,
        @SerializedName("wheel_of_fortune")
        val wheelOfFortune: Boolean = false,
        @SerializedName("libverify_timeout")
        val libverifyTimeout: Long = -1,
        @SerializedName("mass_unarchive_products")
        val groupUnarchiveProducts: Boolean = false,
        @SerializedName("promo_create_new_ad")
        val promoCreateNewAdEnabled: Boolean = false,
        @SerializedName("promo_campaign_enabled")
        val promoCampaignEnabled: Boolean = false,
        @SerializedName("tech_use_advert_rotation")
        val useAdvertRotation: Boolean = true,
        @SerializedName("tech_advert_cache_size")
        val advertCacheSize: Int = 4,
        @SerializedName("seller_profile_enabled")
        val sellerProfileEnabled: Boolean = false,
        /**
         * Ad Banners in product screen
         */
        @SerializedName("adv_android_native_product_id")
        val adMobProductPageSlotsIds: List<String>? = null,
        @SerializedName("fast_delivery")
        val isFastDeliveryEnabled: Boolean = false,
        @SerializedName("hide_product_contact_buttons")
        val hideProductContactButton: Boolean = false,
        /**
         * Whether the delivery filter is preset by default
         * */
        @SerializedName("product_filter_delivery_default")
        val isPresetFilterEnabled: Boolean = false,
        @SerializedName("mm_enabled")
        val mapsMeEnabled: Boolean = false,
        @SerializedName("credit_banner_in_item")
        val hasCreditButton: Boolean = false,
        @SerializedName("stories_module_enabled")
        val storiesModuleEnabled: Boolean = false,
        @SerializedName("mm_suggests_enabled")
        val mapsMeSuggestsEnabled: Boolean = false,
        @SerializedName(value = "new_product_layout_blocks_rearrange")
        val isNewProductCardEnabled: Boolean = false,
        @SerializedName(value = "new_product_layout_carousel_show")
        val isProductCarouselShowEnabled: Boolean = false,
        @SerializedName("profile_geo_change")
        val profileGeoChange: Boolean = true,
        @SerializedName("product_unarchive_price_cut_enabled")
        val productUnarchivePriceCutEnabled: Boolean = false,
        /**
         * Banners ids to show on specific category
         */
        @SerializedName("adv_admob_category_target")
        val advCategoryTarget: Map<String, List<String>>? = null,
        @SerializedName("auth_mail_id_enabled")
        val isMailIdEnabled: Boolean = false,
        /**
         * Enables product price recognition
         */
        @SerializedName("product_price_recognition_enabled")
        val productPriceRecognitionEnabled: Boolean = false,
        @SerializedName("product_price_recognition_publish_mode")
        val recognitionPublicationMode: Int = 3,
        @SerializedName("video_stories_upload_enabled")
        val videoStoriesUploadEnabled: Boolean = false,
        @SerializedName("recognition_button_text")
        val recognitionButtonText: String = "",
        @SerializedName("vas_is_set_order")
        val vasIsSetOrder: Boolean = false,
        @SerializedName("auth_vk_connect_enabled")
        val authVkConnectEnabled: Boolean = false,
        @SerializedName("auth_vk_connect_full")
        val authVkConnectFull: Boolean = true,
        @SerializedName("tab_bar_with_big_button_enabled")
        val tabBarWithBigButtonEnabled: Boolean = false,
        @SerializedName("filter_free_delivery_enabled")
        val filterFreeDeliveryEnabled: Boolean = false,
        @SerializedName("sell_similar_button")
        val sellSimilarButton: Boolean = false,
        @SerializedName("partner_link_button")
        val partnerLinkButton: Map<String, String>? = null,
        @SerializedName("product_fire_promo_price")
        val productFirePromoCost: Int = 0,
        @SerializedName("user_contact_info_without_phone_enabled")
        val allowWriteCallIfNoPhone: Boolean = true
)
