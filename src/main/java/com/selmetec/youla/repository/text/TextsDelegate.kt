/*
 * Declares string keys for text groups and, for most of them, a matching _EXPIRE lifetime. Every
 * lifetime here is the same 86400000, which is 24 × 60 × 60 × 1000, one day if read as
 * milliseconds. BOOST, VAS and PROMOTIONS have no _EXPIRE of their own, and the GROUP_ and
 * CREATE_PROMO lifetimes have no key here.
 */
package com.selmetec.youla.repository.text

const val TOOLTIPS = "tooltips"
const val TOOLTIPS_EXPIRE = 86400000L
const val BOOST = "boost"
const val WHEEL_OF_FORTUNE = "wheel_of_fortune"
const val WHEEL_OF_FORTUNE_EXPIRE = 86400000L
const val FIRE_PROMO = "fire_promo"
const val FIRE_PROMO_EXPIRE = 86400000L
const val VAS = "vas"
const val PROMOTIONS = "promotions"
const val P2P_RATING = "p2p_call_rating"
const val P2P_RATING_EXPIRE = 86400000L
const val PHONE_BIND = "phone_bind"
const val PHONE_BIND_EXPIRE = 86400000L
const val SERVICE_REQUEST = "service_request"
const val SERVICE_REQUEST_EXPIRE = 86400000L
const val LOGIN = "login"
const val LOGIN_EXPIRE = 86400000L
const val DAILY_BONUS = "daily_bonus"
const val DAILY_BONUS_EXPIRE = 86400000L
const val CARDBIND = "cardbind"
const val CARDBIND_EXPIRE = 86400000L
const val EMAIL = "email"
const val EMAIL_EXPIRE = 86400000L
const val FRAUD_MESSAGE = "fraud_message"
const val FRAUD_MESSAGE_EXPIRE = 86400000L
const val GROUP_PROMOTIONS_TRIAL_EXPIRE = 86400000L
const val GROUP_BOOST_EXPIRE = 86400000L
const val GROUP_VAS_EXPIRE = 86400000L
/**
 * Unlike the rest, this one is internal, so it is visible only inside its module.
 */
internal const val CREATE_PROMO_EXPIRE = 86400000L
