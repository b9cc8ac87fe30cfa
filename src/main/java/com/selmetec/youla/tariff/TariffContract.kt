/*
 * Gathers the string and integer constants used by the tariff code: parameter keys, state source
 * tags, targets, aliases, preview package types, action names, status levels and migration types.
 * A few helpers classify strings against these values. Every helper uses exact, case-sensitive
 * equality, so any other spelling or casing returns false. Nothing here holds state, and callers
 * read the values directly.
 */
package com.selmetec.youla.tariff

const val PRICE_INFO_POPUP_ALIAS = "price_info_popup"
const val VALUE_TARIFF_SLUG = "universal"
/**
 * Equals PreviewPackageTypes.LIMIT, not TariffAlias.LIMIT ("limit"). AdditionCheckInteractor
 * compares aliases against this value.
 */
const val VALUE_LIMITS = "limits"

interface TariffContract {

    object ParamsKeys {

        const val VAS = "vas"
        const val PAYMENT_TYPE = "payment_type"
        const val AUTOPROLONGATION = "autoprolongation"
        const val PRODUCT_ID = "product_id"
        const val TARIFF_SLUG_ID = "tariff_slug_id"
        const val CATEGORY_SLUG_ID = "category_slug_id"
        const val GEO_TYPE = "geo_type"
        const val FILTERED_SLUG_ID = "filtered_slug_id"
        const val FILTERED_GEO_TYPE = "filtered_geo_type"
        const val CHOICE_ACTION_TYPE = "choice_action_type"
        const val CARD_ID = "card_id"
        const val PRICE_VAS_BOOST_ID = "price_boost_id"
        const val PRICE_VAS_TURBO_ID = "price_turbo_id"
        const val PRICE_VAS_PREMIUM_ID = "price_premium_id"
        const val PRICE_VAS_SUPER_ID = "price_super_id"
        const val ID = "id"
        const val CONTEXT = "context"
        const val BUNDLE_ID = "bundle_id"
        const val PRICE_SET_ID = "price_set_id"
        const val TYPE = "type"
        const val IS_DELETED = "is_deleted"
        const val USER_BENEFIT_ID = "user_benefit_id"
        const val BENEFITS = "benefits"
        const val PAID_FEATURES = "paid_features"
        const val PAID_FEATURE_SELECTED = "selected"
        const val PAID_FEATURE_SLUG = "slug"
        const val PAID_FEAUTRE_OPTION_SLUG = "option_slug"
        const val RESTORE_TYPE = "restore_type"
        const val SOURCE_TYPE = "source_type"
        const val PAYMENT_METHOD = "payment_method"
        const val BENEFIT_SLUG_ID = "benefit_slug_id"
    }

    /**
     * Some values repeat in other groups: ADDITION_PAY is also TariffTarget.ADDITION_PAY, and
     * CHECK, PACKAGE and TARIFF equal the TariffAlias entries. An equal string alone therefore
     * does not tell which group a value came from.
     */
    object STATE_SOURCE {

        const val INIT = "init"
        const val GEO_TYPES = "geo_types"
        const val TARIFF_BY_PLAN = "tariff_by_plan"
        const val TARIFF = "tariff"
        const val TARIFF_UPDATE = "tariff_update"
        const val PRESET = "preset"
        const val PACKAGE = "package"
        const val BUNDLE = "bundle"
        const val TARIFF_NEXT_PACKAGE = "tariff_next_package"
        const val ADDITION_PAY = "addition_pay"
        const val ADDITION_LITE = "addition_lite"
        const val CHANGE_PAYMENT = "change_payment"
        const val CHECK = "check"
    }

    object TariffTarget {

        const val TARIFF_BUNDLE = "tariff_bundle"
        const val ADDITION_PAY = "addition_pay"
        const val PAYMENT_CHANGE = "payment_change"
        const val CONFIGURATOR = "configurator"
    }

    object TariffAlias {

        const val PREMIUM = "premium"
        const val TURBO = "turbo"
        const val BOOST = "boost"
        const val LIMIT = "limit"
        const val CATEGORY = "category"
        const val GEO_TYPE = "geo_type"
        const val CHECK = "check"
        const val PACKAGE = "package"
        const val TARIFF = "tariff"
        const val SUPER = "super"

        /**
         * An exact match on four values only; "Boost", "vas_boost" or "limit" all give false.
         */
        fun isVasAlias(alias: String): Boolean {
            return BOOST == alias
                    || TURBO == alias
                    || PREMIUM == alias
                    || SUPER == alias
        }

        /**
         * Matches only "limit", so VALUE_LIMITS and PreviewPackageTypes.LIMIT ("limits") both give
         * false.
         */
        fun isLimitAlias(alias: String) = LIMIT == alias
    }

    /**
     * The VAS types carry a "vas_" prefix, so none of them passes TariffAlias.isVasAlias.
     */
    object PreviewPackageTypes {

        const val LIMIT = "limits"
        const val PREMIUM = "vas_premium"
        const val TURBO = "vas_turbo"
        const val BOOST = "vas_boost"
        const val SUPER = "vas_super"
    }

    object KEY {
        /**
         * Joins the two parts with an underscore and no escaping. For example, ("cars", "city")
         * gives "cars_city", and an empty category still keeps the separator: ("", "city") gives
         * "_city".
         */
        fun generateBenefitKey(category: String, geo: String) = "${category}_${geo}"
    }

    object ACTIONS {

        const val UPDATE = "update"
        const val CREATE = "create"
        const val VIEW = "view"
        const val CANCEL = "cancel"
        const val DEFER = "defer"
        const val RESTORE = "restore"

        /**
         * True for update, restore and create only; view, cancel, defer and any other string give
         * false.
         */
        fun isBuy(viewType: String) =
            UPDATE == viewType || RESTORE == viewType || CREATE == viewType
    }

    /**
     * These are plain Int codes, so any Int compiles where they are expected; compare against
     * these constants rather than literals.
     */
    object StatusLevel {
        const val SUCCESS_STATUS = 1
        const val ERROR_STATUS = 3
        const val INFO_STATUS = 4
    }

    object MigrationType {

        const val NO_MIGRATION = 0
        const val SOFT_MIGRATION = 1
        const val HARD_MIGRATION = 2
    }

}
