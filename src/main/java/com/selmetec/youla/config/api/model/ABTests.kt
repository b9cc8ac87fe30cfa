package com.selmetec.youla.config.api.model

import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit

data class ABTests(
  @SerializedName("p2p_video_calls") val p2pVideoEnabled: Boolean = false,
  @SerializedName("pv_split") val pvSplit: String? = null,
  @SerializedName("show_unpublish_button_in_product") val showUnpublishButtonInProduct: Boolean = false,
  @SerializedName("adv_app_native_rb_chats_id") val advAppNativeRbChatsId: List<Int>? = null,
  @SerializedName("adv_app_native_rb_chats_position") val advAppNativeRbChatsPosition: List<Int>? = null,
  @SerializedName("criteo_enabled") val criteoEnabled: Boolean = false,
  @SerializedName("show_daily_bonus_popup") val showDailyBonusPopup: Boolean = false,
  @SerializedName("order_buy_button_text") val orderByButtonText: String = "",
  @SerializedName("product_boost_new_flow") val productBoostNewFlow: Boolean = false,
  @SerializedName("tariffs_show") val tariffsShow: Boolean = false,
  @SerializedName("active_seller_enabled") val activeSellerEnabled: Boolean = false,
  @SerializedName("lottery_vas_enabled") val lotteryVasEnabled: Boolean = false,
  @SerializedName("lottery_vas_landing_before_play_enabled") val lotteryVasLandingBeforePlayEnabled: Boolean = false,
  @SerializedName("adv_native_feed_layout") val advNativeFeedLayout: Int = 0,
  @SerializedName("stores_tab_enabled") val storesTabEnabled: Boolean = false,
  @SerializedName("partial_bonus_payment") val partialBonusPayment: Boolean = true,
  @SerializedName("show_carousels") val isCarouselsShown: Boolean = false,
  @SerializedName("chat_notification_transport_type") val chatTransportType: String = "push",
  @SerializedName("auth_skip_type") val authSkipType: Int = 0,
  @SerializedName("adv_app_native_rb_feed_id") val advAppNativeRbFeedId: List<Int>? = null,
  @SerializedName("libverify_timeout") val libverifyTimeout: Long = TimeUnit.MINUTES.toSeconds(2),
  @SerializedName("tech_use_advert_rotation") val useAdvertRotation: Boolean = true,
  @SerializedName("adv_app_native_rb_product_id") val adRbProductPageSlotsIds: List<Int>? = null,
  @SerializedName("hide_product_contact_buttons") val hideProductContactButton: Boolean = false,
  @SerializedName("product_filter_delivery_default") val isPresetFilterEnabled: Boolean = false,
  @SerializedName("mm_suggests_enabled") val mapsMeSuggestsEnabled: Boolean = false,
  @SerializedName("profile_geo_change") val profileGeoChange: Boolean = true,
  @SerializedName("product_unarchive_price_cut_enabled") val productUnarchivePriceCutEnabled: Boolean = false,
  @SerializedName("vas_is_set_order") val vasIsSetOrder: Boolean = false,
  @SerializedName("auth_vk_connect_enabled") val authVkConnectEnabled: Boolean = false,
  @SerializedName("filter_free_delivery_enabled") val filterFreeDeliveryEnabled: Boolean = false,
  @SerializedName("product_fire_promo_price") val productFirePromoCost: Int = 0,
  @SerializedName("hide_fraud_messages") val hideFraudMessages: Boolean = false,
  // support entrypoints
  @SerializedName("support_chat") val showSupportFromChat: Boolean = false,
  @SerializedName("support_profile") val showSupportFromProfile: Boolean = false,
  @SerializedName("support_product") val showSupportFromProductPage: Boolean = false,
  @SerializedName("product_coupon_auto_select_enabled") val productCouponAutoSelectEnabled: Boolean = false,
  @SerializedName("vas_promotion_type_super_design") val vasPromotionTypeSuperDesign: Int = 0,
  @SerializedName("adv_app_rb_category_enabled") val advAppRbCategoryEnabled: Boolean = false,
  @SerializedName("adv_category_block_slot_id") val advAppRbCategorySlotId: Int = 810974,
  @SerializedName("request_review") val requestReview: Boolean = false,
  @SerializedName("vk_crossposting_after_product_unarchive") val vkCrosspostingAfterProductUnarchive: Boolean = false,
  @SerializedName("product_draft_enabled") val productDraftEnabled: Boolean = false,
  @SerializedName("self_message_warning_phone_show_count") val selfMessageWarningPhoneShowCount: Int = 0,
  @SerializedName("self_message_warning_mail_enabled") val selfMessageWarningMailEnabled: Boolean = false,
  @SerializedName("auth_vk_password_skip_enabled") val authVkPasswordSkipEnabled: Boolean = false,
  @SerializedName("auth_vk_connect_full") val authVkConnectFull: Boolean = true,
  // [Scenario] Scenario for buying tariff from buttons
  @SerializedName("buttons_buy_tariff_from_scenario") val buttonsBuyTariffFromScenario: TariffScenario =
    TariffScenario(),
  @SerializedName("search_saved_add_menu_enabled") val savedSearchesNotificationsEnabled: Boolean = false,
  @SerializedName("new_design_for_publish_list") val newDesignPublishList: Boolean = false,
  @SerializedName("vas_promotion_prolong_toggle_value") val vasPromotionProlongToggleValue: Boolean = false,
  @SerializedName("search_counter_enabled") val searchCountEnabled: Boolean = false,
  @SerializedName("vacancies_respond_on_call") val vacanciesRespondOnCall: Boolean = false,
  // Авторенл
  @SerializedName("product_autorenewal_enabled") val productAutoRenewalEnabled: Boolean = false,
  // autoRenewalTogglePosition -> true === ON, false === OFF
  @SerializedName("product_autorenewal_toggle_position") val productAutoRenewalTogglePosition: Boolean = false,
  @SerializedName("adv_app_credit_button_slot_id") val advAppCreditButtonSlotId: Int? = null,
  //продвинуть объявление с выбором текста
  @SerializedName("product_boost_button_test_by_categories") val productBoostButtonText: Map<String, String>? = null,
  // Конфиг вызова обратного звонка
  @SerializedName("service_request_validation_data") val serviceRequestValidation: ServiceRequestValidation? = null,
  @SerializedName("categories_with_optional_photo_on_product_create") val categoriesWithOptionalPhotoOnProductCreate: List<Int>? = null,
  // Добавлена возможность перейти на чат, если у пользователя скрыт телефон
  @SerializedName("user_contact_info_without_phone_enabled") val allowWriteCallIfNoPhone: Boolean = true,
  // Скачивание ссылок пачкой для b2b-кабинета
  @SerializedName("enable_mass_unzip_b2b_cabinet") val enableMassUnzipB2bCabinet: Boolean = false,
  @SerializedName("adv_app_native_offerwall_placement_name") val advAppNativeOfferwallPlacementName: String = "DefaultOfferWall",

  @SerializedName("promotion_first_discount_view_type") val promotionFirstDiscountViewType: String? = null,

  // id ad-слота по которому надо показать rewarded реклам
  @SerializedName("adv_app_native_rb_rewarded_id") val advAppNativeRbRewardedId: Int? = null,
  @SerializedName("adv_app_native_rb_rewarded_static_id") val advAppNativeRbRewardedStaticId: Int? = null,

  @SerializedName("adv_app_native_rb_similars_id") val advAppRbNativeSimilarSlotIds: List<Int>? = null,
  @SerializedName("adv_app_native_ad_similars_position") val advAppRbNativeSimilarPosition: List<Int>? = null,

  @SerializedName("trial_promotions_additional_purchase_enabled")
  val trialPromotionsAdditionalPurchaseEnabled: Boolean = false,
  // Отправка mark-viewed локально
  @SerializedName("product_mark_viewed_local_enabled") val productMarkViewedLocalEnabled: Boolean = false,
  //флаг ab-теста автобуста
  @SerializedName("vas_autoboost_enabled") val vasAutoBoostEnabled: Boolean = true,
  //значение ab-теста автобуста
  @SerializedName("vas_autoboost_toggle_value") val vasAutoBoostToggleValue: Boolean = true,

  @SerializedName("vk_pay_limits") val vkPayLimits: Boolean = false,
  //показ блока с реккомендуемыми вк группами на странице продукта
  @SerializedName("vk_recommend_groups_for_product_enabled") val vkRecommendGroupsForProductEnabled: Boolean = false,

  @SerializedName("adv_use_test_targeting") val advUseTestTargeting: Int? = null,
  // Новое меню промптов в чате
  @SerializedName("auto_answers_menu_enabled") val autoAnswersMenuEnabled: Boolean = false,
  @SerializedName("publication_call_settings_enabled") val publicationCallSettingsEnabled: Boolean = false,
  // Сохранение всех параметров фильтров поиска в единое хранилище
  @SerializedName("search_filter_store_enabled") val searchFilterStoreEnabled: Boolean = false,
  // Позиция кнопки отмены в платежном интерфейсе ВК
  @SerializedName("vas_skip_button_position") val vasSkipButtonPosition: Int? = null,
  // Включение возможности улучшать автобуст бесплатными улучшалками
  @SerializedName("boost_autoboost_by_freeboost_enabled") val boostAutoboostByFreeboostEnabled: Boolean = true,
  // Требовать привязки карты при первой покупке автобуста бесплатными улучшалками
  @SerializedName("boost_require_binding_card_by_freeboost") val boostRequireBindingCardByFreeboost: Boolean = true,
  // Запрашивать список доступных категорий для рекомендации
  @SerializedName("category_popular_enabled") val categoryPopularEnabled: Boolean = false,
  // Включить карту в поиске
  @SerializedName("vk_map_enabled") val vkMapEnabled: Boolean = true,
  // Новая галерея на странице объявления
  @SerializedName("use_new_product_gallery") val useNewProductGallery: Boolean = false,
  // Включить поиск в топбаре на главной (AB-test)
  @SerializedName("main_search_topbar_enabled") val mainSearchTopbarEnabled: Boolean = false,
  // Отключение авторизации контактов для бизнес-аккаунта
  @SerializedName("auth_b2b_disabled") val authB2BDisabled: Boolean = false,
  // Включить острова на главной (AB-test)
  @SerializedName("main_island_enabled") val mainIslandEnabled: Boolean = false,
  // Включить анимацию поисковой подказки
  @SerializedName("search_input_hint_animation_enabled") val searchInputHintAnimationEnabled: Boolean = false,
  // Включить блок рекомендованных категорий на главной
  @SerializedName("category_popular_on_main_page_all_end_enabled")
  val categoryPopularOnMainPageAllEndEnabled: Boolean = false,
  // Процент рекомендованных баннеров в блоке
  @SerializedName("vk_business_group_show_banner_cnt") val vkBusinessGroupShowBannerCount: Int? = null,
  // Включить показ уведомления в поиске о том, что используются рекомендательные технологии.
  @SerializedName("recommendation_technology_notice") val recommendationTechnologyNotice: Boolean = false,
  // Включить бандлы островов на главной
  @SerializedName("main_island_bundles_enabled") val mainIslandBundlesEnabled: Boolean = false,
  // Включить новое промежуточное окно карточки объявления
  @SerializedName("standalone_product_screen_enabled") val standaloneProductScreenEnabled: Boolean = false,
  // Включить используемый item animator для блока с бандлами на новом экране карточки товара
  @SerializedName("standalone_product_screen_item_animator_enabled") val useIslandItemAnimator: Boolean = false,
  // Включить промежуточный экран между страницей ввода телефона и экраном ввода кода
  @SerializedName("vk_id_linking_mode") val vkLinkingMode: VkLinkingMode? = null,
  // Включить выбор своей камеры
  @SerializedName("custom_camera_enabled") val customCameraEnabled: Boolean = false,
  // Настройка таймаута показа баннера с динамической инфо-цепочкой на главной
  @SerializedName("dynamic_info_block_timeout_home") val dynamicInfoBlockTimeoutHome: Int? = -1,
  // Настройка таймаута показа баннера с динамической инфо-цепочкой в раздел "Добавить своё объявление"
  @SerializedName("dynamic_info_block_timeout_product_create") val dynamicInfoBlockTimeoutProductCreate: Int? = -1,
  // Настройка таймаута показа баннера с динамической инфо-цепочкой на экране выбора тарифа
  @SerializedName("dynamic_info_block_timeout_plan_view") val dynamicInfoBlockTimeoutPlanView: Int? = -1,
  // Использование ленивой загрузки изображений в странице объявления
  @SerializedName("enable_glide_image_loader") val enableGlideImageLoader: Boolean = false,

  @SerializedName("delivery_type_cdek_enabled") val deliveryTypeCdekEnabled: Boolean = false,
  @SerializedName("hide_phone_btn_for_anon") val hidePhoneBtnForAnon: List< String>? = null,
  @SerializedName("animation_bundles_enabled") val animationBundlesEnabled: Boolean = false
) {
  // Call forms of three flags for callers written against the getters.
  @JvmName("mainIslandEnabledCall")
  fun getMainIslandEnabled(): Boolean = mainIslandEnabled
  @JvmName("mainSearchTopbarEnabledCall")
  fun getMainSearchTopbarEnabled(): Boolean = mainSearchTopbarEnabled
  @JvmName("searchInputHintAnimationEnabledCall")
  fun getSearchInputHintAnimationEnabled(): Boolean = searchInputHintAnimationEnabled
}
