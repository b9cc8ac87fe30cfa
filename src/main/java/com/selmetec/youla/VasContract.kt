/*
 * Defines the string aliases for paid services, plus predicates that sort an alias into families:
 * turbo, premium and super promotions, boosts, and tariff and pay-by-tariff variants. Each
 * predicate only compares the alias with constants in ALIAS. Several predicates build on one
 * another; for example, isTariffBoost calls isTariffPayBoost and isTariffPayAlias combines two
 * others. The remaining objects hold push-payload keys and numeric codes kept beside the aliases.
 */
package com.selmetec.youla

import com.selmetec.youla.base.utils.ktx.oneOf

interface VasContract {
    object TARGET {
        const val VAS_PROMOTION = -1
    }

    object ALIAS {
        /**
         * DEFAULT and PREMIUM share the value "full", so any check for PREMIUM also matches
         * DEFAULT, and isPremium(DEFAULT) returns true.
         */
        const val DEFAULT        = "full"
        const val TRIAL          = "trial"
        const val TURBO          = "lite"
        const val PREMIUM        = "full"
        const val SUPER          = "super"
        const val USE_BOOST      = "use_boost"
        const val PAID_BOOST     = "paid_boost"
        const val TARIFF_BOOST   = "tariff_boost"
        const val TARIFF_BOOST_PAY   = "tariff_boost_pay"
        const val TARIFF_PREMIUM = "tariff_full"
        const val TARIFF_TURBO   = "tariff_lite"
        const val TARIFF_SUPER   = "tariff_super"
        const val TARIFF_PREMIUM_PAY = "tariff_full_pay"
        const val TARIFF_TURBO_PAY   = "tariff_lite_pay"
        const val TARIFF_SUPER_PAY   = "tariff_super_pay"

        fun isUseBoost(alias: String) = alias == USE_BOOST

        /**
         * Matches three aliases: "lite", "tariff_lite" and "tariff_lite_pay". isPremium and
         * isSuper follow the same shape for "full" and "super".
         */
        fun isTurbo(alias: String) = alias == TARIFF_TURBO
                || alias == TURBO
                || alias == TARIFF_TURBO_PAY

        fun isPremium(alias: String) = alias == TARIFF_PREMIUM
                || alias == PREMIUM
                || alias == TARIFF_PREMIUM_PAY

        fun isSuper(alias: String) = alias == TARIFF_SUPER
                || alias == SUPER
                || alias == TARIFF_SUPER_PAY

        /**
         * Defined by exclusion: true for any alias that is none of the four boost aliases, so an
         * unrecognised value such as "abc" also counts as a promotion. By contrast,
         * isSupportedPromotion passes an explicit list.
         */
        fun isPromotion(alias: String) = !isPaidBoost(alias) &&
                !isTariffBoost(alias) &&
                !isUseBoost(alias) &&
                !isTariffPayBoost(alias)

        fun isSupportedPromotion(alias: String) =
                alias.oneOf(
                        PREMIUM,
                        TURBO,
                        SUPER,
                        TARIFF_TURBO,
                        TARIFF_PREMIUM,
                        TARIFF_SUPER,
                        TARIFF_PREMIUM_PAY,
                        TARIFF_TURBO_PAY,
                        TARIFF_SUPER_PAY
                )

        fun isSupportedBoost(alias: String) =
                alias.oneOf(
                        PAID_BOOST,
                        TARIFF_BOOST,
                        USE_BOOST,
                        TARIFF_BOOST_PAY
                )

        fun isTariffPromotion(alias: String) = alias == TARIFF_PREMIUM ||
                alias == TARIFF_TURBO ||
                alias == TARIFF_SUPER ||
                isTariffPayPromotion(alias)

        /**
         * Unlike isTariffPromotion, this includes tariff boosts, and through isTariffBoost also
         * "tariff_boost_pay". It excludes the three promotion pay aliases, so "tariff_full_pay"
         * gives false here.
         */
        fun isTariffUseAlias(alias: String) = isTariffBoost(alias) ||
                alias == TARIFF_PREMIUM ||
                alias == TARIFF_TURBO ||
                alias == TARIFF_SUPER

        fun isPaidBoost(alias: String) = alias == PAID_BOOST

        fun isSinglePromotion(alias: String) = alias.oneOf(PREMIUM, TURBO, SUPER)

        fun isTariffBoost(alias: String) = alias == TARIFF_BOOST ||
                isTariffPayBoost(alias)

        fun isTariffPayBoost(alias: String) = alias == TARIFF_BOOST_PAY

        fun isTariffPayPromotion(alias: String) = alias == TARIFF_PREMIUM_PAY ||
                alias == TARIFF_TURBO_PAY ||
                alias == TARIFF_SUPER_PAY

        fun isTariffPayAlias(alias: String) = isTariffPayPromotion(alias) ||
                isTariffPayBoost(alias)

        /**
         * Lists the three non-tariff promotions and PAID_BOOST; no tariff alias is included.
         */
        fun isAutoRenewalAvailable(alias: String) = alias.oneOf(
                PREMIUM,
                TURBO,
                SUPER,
                PAID_BOOST
        )
    }

    object VasAction {
        const val WAITING_DIALOG_CHANGE = 1
    }

    object PushKey {
        const val ACTION_ID = "vas_action"
        const val PAYMENT_ID = "payment_id"
        const val PAYMENT_TYPE = "payment_type"
    }

    object PushValue {
        const val PAYMENT_TYPE_BOOST = 1
        const val PAYMENT_TYPE_PROMOTION = 2
    }
}

const val NO_COST = -1L
