/*
 * Declares the group-id strings that key the texts cache and the default-text delegate, each
 * paired with a lifetime in milliseconds. The JvmName annotation fixes TextsDelegateKt as the
 * class name through which Java code reaches these top-level constants.
 */
@file:JvmName("TextsDelegateKt")

package com.selmetec.youla.texts.impl.internal.data

import android.text.format.DateUtils

/**
 * Привязка телефона.
 */
const val PHONE_BIND = "phone_bind"
/**
 * Each lifetime here is one day, 86 400 000 ms. DAY_IN_MILLIS is itself a constant, which is why
 * it can initialise a const val.
 */
const val PHONE_BIND_EXPIRE = DateUtils.DAY_IN_MILLIS

/**
 * Тултипы.
 */
const val TOOLTIPS = "tooltips"
const val TOOLTIPS_EXPIRE = DateUtils.DAY_IN_MILLIS

const val FIRE_PROMO = "fire_promo"
const val FIRE_PROMO_EXPIRE = DateUtils.DAY_IN_MILLIS

const val CREATE_PROMO_EXPIRE = DateUtils.DAY_IN_MILLIS

/**
 * Привязка карты.
 */
const val CARDBIND = "cardbind"
const val CARDBIND_EXPIRE = DateUtils.DAY_IN_MILLIS

/**
 * Платные услуги.
 */
const val VAS = "vas"
const val GROUP_VAS_EXPIRE = DateUtils.DAY_IN_MILLIS

/**
 * Получение ежедневного бонуса.
 */
const val DAILY_BONUS = "daily_bonus"
const val DAILY_BONUS_EXPIRE = DateUtils.DAY_IN_MILLIS

/**
 * Бесплатный буст.
 */
const val BOOST = "boost"
const val GROUP_BOOST_EXPIRE = DateUtils.DAY_IN_MILLIS

/**
 * Почта.
 */
const val EMAIL = "email"
const val EMAIL_EXPIRE = DateUtils.DAY_IN_MILLIS

/**
 * Авторизация.
 */
const val LOGIN = "login"
const val LOGIN_EXPIRE = DateUtils.DAY_IN_MILLIS

/**
 * Сервисные запросы.
 */
const val SERVICE_REQUEST = "service_request"
const val SERVICE_REQUEST_EXPIRE = DateUtils.DAY_IN_MILLIS

/**
 * Антифрод.
 */
const val FRAUD_MESSAGE = "fraud_message"
const val FRAUD_MESSAGE_EXPIRE = DateUtils.DAY_IN_MILLIS

/**
 * Списки причин неуспешности звонка.
 */
const val P2P_RATING = "p2p_call_rating"
/**
 * The id string p2p_call_rating differs from the constant name P2P_RATING. Lookups must therefore
 * use the constant, not a lower-cased form of its name.
 */
const val P2P_RATING_EXPIRE = DateUtils.DAY_IN_MILLIS

/**
 * Продвижения.
 */
const val PROMOTIONS = "promotions"
const val GROUP_PROMOTIONS_TRIAL_EXPIRE = DateUtils.DAY_IN_MILLIS

/**
 * Колесо удачи.
 */
const val WHEEL_OF_FORTUNE = "wheel_of_fortune"
const val WHEEL_OF_FORTUNE_EXPIRE = DateUtils.DAY_IN_MILLIS
