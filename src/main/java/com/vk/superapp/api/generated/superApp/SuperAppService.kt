/*
 * Builds request descriptions for the superApp.* API methods as default methods of an interface,
 * so the factory below returns a working instance with no overrides. Each public method creates an
 * InternalApiMethodCall with the method name and two parsers. It adds the required arguments and
 * whichever optional ones are non-null under their snake_case names, then returns the call without
 * sending it. The parsers are private top-level extensions on SuperAppService: the JsonReader one
 * unwraps the response field of SingleRootResponseDto, and the InputStream one returns the full
 * RootResponseDto. Lists of DTO enums are sent as their value fields.
 */
package com.vk.superapp.api.generated.superApp

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.apps.dto.AppsAppFieldsDto
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.api.generated.superApp.dto.SuperAppActiveFeatureDto
import com.vk.api.generated.superApp.dto.SuperAppGetAnimationsResponseDto
import com.vk.api.generated.superApp.dto.SuperAppGetBirthdayResponseDto
import com.vk.api.generated.superApp.dto.SuperAppGetPermissionsDto
import com.vk.api.generated.superApp.dto.SuperAppGetResponseDto
import com.vk.api.generated.superApp.dto.SuperAppGetShowcasePageResponseDto
import com.vk.api.generated.superApp.dto.SuperAppGetShowcaseResponseDto
import com.vk.api.generated.superApp.dto.SuperAppGetSingleQueueResponseDto
import com.vk.api.generated.superAppShowcase.dto.SuperAppShowcaseMarkBadgeAsClickedDataDto
import com.vk.api.generated.tabbar.dto.TabbarItemNameDto
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto
import java.io.InputStream
import java.io.InputStreamReader
/**
 * Every member has a default body, so an empty anonymous object is a complete implementation. The
 * function shares the interface's name, so callers write SuperAppService() as if calling a
 * constructor.
 */
public fun SuperAppService(): SuperAppService = object : SuperAppService {}

/**
 * Methods here only assemble calls; decoding happens in the lambdas handed to
 * InternalApiMethodCall, which are the private extensions at the bottom of the file.
 */
interface SuperAppService {
    /**
     * All thirteen arguments are optional; when none are given, this method adds no parameters to
     * the call.
     */
    public fun superAppGet(
        filter: List<String>? = null,
        activeFeatures: List<SuperAppActiveFeatureDto>? = null,
        latitude: Float? = null,
        longitude: Float? = null,
        localTime: String? = null,
        headsetOn: Boolean? = null,
        permissions: List<SuperAppGetPermissionsDto>? = null,
        renewQueue: Boolean? = null,
        locationOn: Boolean? = null,
        locationProvider: String? = null,
        locationTrackingAllowed: Boolean? = null,
        isVpn: Boolean? = null,
        appFields: List<AppsAppFieldsDto>? = null,
    ): ApiMethodCall<SuperAppGetResponseDto> {
        // superAppGet(it) here resolves to the private JsonReader extension, not to this method,
        // because a JsonReader fits none of this method's parameter types. The same holds for
        // superAppGetRaw with an InputStream.
        val internalApiMethodCall = InternalApiMethodCall(
            "superApp.get",
            { superAppGet(it) },
            { superAppGetRaw(it) },
        )
        filter?.let { internalApiMethodCall.addParam("filter", it) }
        // Sends the value of each SuperAppActiveFeatureDto rather than the DTO itself. A list of
        // two features becomes a two-element list of their value fields, in the same order.
        activeFeatures?.let { list -> internalApiMethodCall.addParam("active_features", list.map { it.value }) }
        latitude?.let { internalApiMethodCall.addParam("latitude", it) }
        longitude?.let { internalApiMethodCall.addParam("longitude", it) }
        localTime?.let { internalApiMethodCall.addParam("local_time", it) }
        headsetOn?.let { internalApiMethodCall.addParam("headset_on", it) }
        permissions?.let { list -> internalApiMethodCall.addParam("permissions", list.map { it.value }) }
        renewQueue?.let { internalApiMethodCall.addParam("renew_queue", it) }
        locationOn?.let { internalApiMethodCall.addParam("location_on", it) }
        // The length limit of 35 from SuperAppGetRestrictions goes to addParam with this argument
        // only; no other parameter in this file is given a maxLength.
        locationProvider?.let { internalApiMethodCall.addParam("location_provider", it, maxLength = SuperAppGetRestrictions.LOCATION_PROVIDER_MAX_LENGTH) }
        locationTrackingAllowed?.let { internalApiMethodCall.addParam("location_tracking_allowed", it) }
        isVpn?.let { internalApiMethodCall.addParam("is_vpn", it) }
        appFields?.let { list -> internalApiMethodCall.addParam("app_fields", list.map { it.value }) }
        return internalApiMethodCall
    }

    /**
     * Takes no arguments, so the call is fully described by its method name and its two parsers;
     * superAppGetBirthday and superAppGetSingleQueue follow the same shape.
     */
    public fun superAppGetAnimations(): ApiMethodCall<SuperAppGetAnimationsResponseDto> {
        val internalApiMethodCall = InternalApiMethodCall(
            "superApp.getAnimations",
            { superAppGetAnimations(it) },
            { superAppGetAnimationsRaw(it) },
        )
        return internalApiMethodCall
    }

    public fun superAppGetBirthday(): ApiMethodCall<SuperAppGetBirthdayResponseDto> {
        val internalApiMethodCall = InternalApiMethodCall(
            "superApp.getBirthday",
            { superAppGetBirthday(it) },
            { superAppGetBirthdayRaw(it) },
        )
        return internalApiMethodCall
    }

    /**
     * Unlike superAppGet, activeFeatures, permissions and appFields arrive here as plain strings
     * and are passed through unchanged. Only tabbarItems is mapped to its value fields. There is
     * no headset or location-provider argument.
     */
    public fun superAppGetShowcase(
        filter: List<String>? = null,
        tabbarItems: List<TabbarItemNameDto>? = null,
        activeFeatures: List<String>? = null,
        latitude: Float? = null,
        longitude: Float? = null,
        localTime: String? = null,
        permissions: List<String>? = null,
        renewQueue: Boolean? = null,
        locationOn: Boolean? = null,
        isVpn: Boolean? = null,
        appFields: List<String>? = null,
    ): ApiMethodCall<SuperAppGetShowcaseResponseDto> {
        val internalApiMethodCall = InternalApiMethodCall(
            "superApp.getShowcase",
            { superAppGetShowcase(it) },
            { superAppGetShowcaseRaw(it) },
        )
        filter?.let { internalApiMethodCall.addParam("filter", it) }
        tabbarItems?.let { list -> internalApiMethodCall.addParam("tabbar_items", list.map { it.value }) }
        activeFeatures?.let { internalApiMethodCall.addParam("active_features", it) }
        latitude?.let { internalApiMethodCall.addParam("latitude", it) }
        longitude?.let { internalApiMethodCall.addParam("longitude", it) }
        localTime?.let { internalApiMethodCall.addParam("local_time", it) }
        permissions?.let { internalApiMethodCall.addParam("permissions", it) }
        renewQueue?.let { internalApiMethodCall.addParam("renew_queue", it) }
        locationOn?.let { internalApiMethodCall.addParam("location_on", it) }
        isVpn?.let { internalApiMethodCall.addParam("is_vpn", it) }
        appFields?.let { internalApiMethodCall.addParam("app_fields", it) }
        return internalApiMethodCall
    }

    /**
     * sessionId and offset are non-nullable and always added, so an offset of 0 is still sent.
     * meta is added only when non-null.
     */
    public fun superAppGetShowcasePage(
        sessionId: Int,
        offset: Int,
        meta: String? = null,
    ): ApiMethodCall<SuperAppGetShowcasePageResponseDto> {
        val internalApiMethodCall = InternalApiMethodCall(
            "superApp.getShowcasePage",
            { superAppGetShowcasePage(it) },
            { superAppGetShowcasePageRaw(it) },
        )
        internalApiMethodCall.addParam("session_id", sessionId)
        internalApiMethodCall.addParam("offset", offset)
        meta?.let { internalApiMethodCall.addParam("meta", it) }
        return internalApiMethodCall
    }

    public fun superAppGetSingleQueue(): ApiMethodCall<SuperAppGetSingleQueueResponseDto> {
        val internalApiMethodCall = InternalApiMethodCall(
            "superApp.getSingleQueue",
            { superAppGetSingleQueue(it) },
            { superAppGetSingleQueueRaw(it) },
        )
        return internalApiMethodCall
    }

    /**
     * widgetId is always sent. The three string arguments are each optional and are left off the
     * request when null.
     */
    public fun superAppHideWidgetState(
        widgetId: Int,
        widgetUid: String? = null,
        state: String? = null,
        trackCode: String? = null,
    ): ApiMethodCall<BaseBoolIntDto> {
        val internalApiMethodCall = InternalApiMethodCall(
            "superApp.hideWidgetState",
            { superAppHideWidgetState(it) },
            { superAppHideWidgetStateRaw(it) },
        )
        internalApiMethodCall.addParam("widget_id", widgetId)
        widgetUid?.let { internalApiMethodCall.addParam("widget_uid", it) }
        state?.let { internalApiMethodCall.addParam("state", it) }
        trackCode?.let { internalApiMethodCall.addParam("track_code", it) }
        return internalApiMethodCall
    }

    /**
     * uid is required and always added; parentUid is added only when given.
     */
    public fun superAppMarkBadgeAsClicked(uid: String, parentUid: String? = null):
            ApiMethodCall<SuperAppShowcaseMarkBadgeAsClickedDataDto> {
        val internalApiMethodCall = InternalApiMethodCall(
            "superApp.markBadgeAsClicked",
            { superAppMarkBadgeAsClicked(it) },
            { superAppMarkBadgeAsClickedRaw(it) },
        )
        internalApiMethodCall.addParam("uid", uid)
        parentUid?.let { internalApiMethodCall.addParam("parent_uid", it) }
        return internalApiMethodCall
    }

    /**
     * widgets and isMiniWidgetsAvailable are always added, so an empty widgets list is still
     * passed to addParam. activeFeatures is mapped to value fields the same way as in superAppGet.
     */
    public fun superAppSetMiniWidgetSettings(
        widgets: List<String>,
        isMiniWidgetsAvailable: Boolean,
        activeFeatures: List<SuperAppActiveFeatureDto>? = null,
    ): ApiMethodCall<BaseBoolIntDto> {
        val internalApiMethodCall = InternalApiMethodCall(
            "superApp.setMiniWidgetSettings",
            { superAppSetMiniWidgetSettings(it) },
            { superAppSetMiniWidgetSettingsRaw(it) },
        )
        internalApiMethodCall.addParam("widgets", widgets)
        internalApiMethodCall.addParam("is_mini_widgets_available", isMiniWidgetsAvailable)
        activeFeatures?.let { list -> internalApiMethodCall.addParam("active_features", list.map { it.value }) }
        return internalApiMethodCall
    }

    /**
     * Holds limits on superApp.get arguments that the request builder hands to addParam.
     */
    public object SuperAppGetRestrictions {
        /**
         * Maximum length passed along with location_provider in superAppGet.
         */
        public const val LOCATION_PROVIDER_MAX_LENGTH: Int = 35

    }
}

/**
 * The anonymous TypeToken subclass keeps the full generic type, so Gson builds a
 * SuperAppGetResponseDto for the response field instead of an untyped map. Only that field is
 * returned.
 */
private fun SuperAppService.superAppGet(it: JsonReader): SuperAppGetResponseDto =
    GsonHolder.gson.fromJson<SingleRootResponseDto<SuperAppGetResponseDto>>(it,
            object : TypeToken<SingleRootResponseDto<SuperAppGetResponseDto>>() {}.type).response

/**
 * The stream is wrapped in an InputStreamReader because Gson reads characters, not bytes. The
 * whole RootResponseDto is returned without unwrapping.
 */
private fun SuperAppService.superAppGetRaw(it: InputStream): RootResponseDto<SuperAppGetResponseDto> =
    GsonHolder.gson.fromJson<RootResponseDto<SuperAppGetResponseDto>>(
            InputStreamReader(it),
            object : TypeToken<RootResponseDto<SuperAppGetResponseDto>>() {}.type)

/**
 * Same pattern as the superAppGet pair, with the animations DTO as the type argument; each parser
 * pair below differs only in that type and the method it serves.
 */
private fun SuperAppService.superAppGetAnimations(it: JsonReader): SuperAppGetAnimationsResponseDto =
    GsonHolder.gson.fromJson<SingleRootResponseDto<SuperAppGetAnimationsResponseDto>>(it,
            object : TypeToken<SingleRootResponseDto<SuperAppGetAnimationsResponseDto>>() {}.type).response

private fun SuperAppService.superAppGetAnimationsRaw(it: InputStream):
        RootResponseDto<SuperAppGetAnimationsResponseDto> =
    GsonHolder.gson.fromJson<RootResponseDto<SuperAppGetAnimationsResponseDto>>(
            InputStreamReader(it),
            object : TypeToken<RootResponseDto<SuperAppGetAnimationsResponseDto>>() {}.type)

private fun SuperAppService.superAppGetBirthday(it: JsonReader): SuperAppGetBirthdayResponseDto =
    GsonHolder.gson.fromJson<SingleRootResponseDto<SuperAppGetBirthdayResponseDto>>(it,
            object : TypeToken<SingleRootResponseDto<SuperAppGetBirthdayResponseDto>>() {}.type).response

private fun SuperAppService.superAppGetBirthdayRaw(it: InputStream):
        RootResponseDto<SuperAppGetBirthdayResponseDto> =
    GsonHolder.gson.fromJson<RootResponseDto<SuperAppGetBirthdayResponseDto>>(
            InputStreamReader(it),
            object : TypeToken<RootResponseDto<SuperAppGetBirthdayResponseDto>>() {}.type)

private fun SuperAppService.superAppGetShowcase(it: JsonReader): SuperAppGetShowcaseResponseDto =
    GsonHolder.gson.fromJson<SingleRootResponseDto<SuperAppGetShowcaseResponseDto>>(it,
            object : TypeToken<SingleRootResponseDto<SuperAppGetShowcaseResponseDto>>() {}.type).response

private fun SuperAppService.superAppGetShowcaseRaw(it: InputStream):
        RootResponseDto<SuperAppGetShowcaseResponseDto> =
    GsonHolder.gson.fromJson<RootResponseDto<SuperAppGetShowcaseResponseDto>>(
            InputStreamReader(it),
            object : TypeToken<RootResponseDto<SuperAppGetShowcaseResponseDto>>() {}.type)

private fun SuperAppService.superAppGetShowcasePage(it: JsonReader):
        SuperAppGetShowcasePageResponseDto =
    GsonHolder.gson.fromJson<SingleRootResponseDto<SuperAppGetShowcasePageResponseDto>>(it,
            object : TypeToken<SingleRootResponseDto<SuperAppGetShowcasePageResponseDto>>() {}.type).response

private fun SuperAppService.superAppGetShowcasePageRaw(it: InputStream):
        RootResponseDto<SuperAppGetShowcasePageResponseDto> =
    GsonHolder.gson.fromJson<RootResponseDto<SuperAppGetShowcasePageResponseDto>>(
            InputStreamReader(it),
            object : TypeToken<RootResponseDto<SuperAppGetShowcasePageResponseDto>>() {}.type)

private fun SuperAppService.superAppGetSingleQueue(it: JsonReader): SuperAppGetSingleQueueResponseDto =
    GsonHolder.gson.fromJson<SingleRootResponseDto<SuperAppGetSingleQueueResponseDto>>(it,
            object : TypeToken<SingleRootResponseDto<SuperAppGetSingleQueueResponseDto>>() {}.type).response

private fun SuperAppService.superAppGetSingleQueueRaw(it: InputStream):
        RootResponseDto<SuperAppGetSingleQueueResponseDto> =
    GsonHolder.gson.fromJson<RootResponseDto<SuperAppGetSingleQueueResponseDto>>(
            InputStreamReader(it),
            object : TypeToken<RootResponseDto<SuperAppGetSingleQueueResponseDto>>() {}.type)

/**
 * superApp.hideWidgetState and superApp.setMiniWidgetSettings both decode into BaseBoolIntDto, so
 * their parser pairs have identical bodies.
 */
private fun SuperAppService.superAppHideWidgetState(it: JsonReader): BaseBoolIntDto =
    GsonHolder.gson.fromJson<SingleRootResponseDto<BaseBoolIntDto>>(it,
            object : TypeToken<SingleRootResponseDto<BaseBoolIntDto>>() {}.type).response

private fun SuperAppService.superAppHideWidgetStateRaw(it: InputStream): RootResponseDto<BaseBoolIntDto> =
    GsonHolder.gson.fromJson<RootResponseDto<BaseBoolIntDto>>(
            InputStreamReader(it),
            object : TypeToken<RootResponseDto<BaseBoolIntDto>>() {}.type)

/**
 * This pair lists the InputStream parser first. The order of top-level declarations has no effect
 * on which function the lambdas in superAppMarkBadgeAsClicked resolve to.
 */
private fun SuperAppService.superAppMarkBadgeAsClickedRaw(it: InputStream):
        RootResponseDto<SuperAppShowcaseMarkBadgeAsClickedDataDto> =
    GsonHolder.gson.fromJson<RootResponseDto<SuperAppShowcaseMarkBadgeAsClickedDataDto>>(
            InputStreamReader(it),
            object : TypeToken<RootResponseDto<SuperAppShowcaseMarkBadgeAsClickedDataDto>>() {}.type)

private fun SuperAppService.superAppMarkBadgeAsClicked(it: JsonReader):
        SuperAppShowcaseMarkBadgeAsClickedDataDto =
    GsonHolder.gson.fromJson<SingleRootResponseDto<SuperAppShowcaseMarkBadgeAsClickedDataDto>>(it,
            object : TypeToken<SingleRootResponseDto<SuperAppShowcaseMarkBadgeAsClickedDataDto>>() {}.type).response

private fun SuperAppService.superAppSetMiniWidgetSettings(it: JsonReader): BaseBoolIntDto =
    GsonHolder.gson.fromJson<SingleRootResponseDto<BaseBoolIntDto>>(it,
            object : TypeToken<SingleRootResponseDto<BaseBoolIntDto>>() {}.type).response

private fun SuperAppService.superAppSetMiniWidgetSettingsRaw(it: InputStream):
        RootResponseDto<BaseBoolIntDto> =
    GsonHolder.gson.fromJson<RootResponseDto<BaseBoolIntDto>>(
            InputStreamReader(it),
            object : TypeToken<RootResponseDto<BaseBoolIntDto>>() {}.type)
