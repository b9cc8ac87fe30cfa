/*
 * Holds one read-only subscription, built through its Builder, which takes either plain values or
 * JSON strings that it parses with the Gson instance from Registry. The notification period is a
 * Rate. SupportedRate covers 24, 72 and 168 hours and ties each to a radio button, while OtherRate
 * wraps any other hour count. Accessors turn the creation date and counts into display text
 * through Dates and AndroidUtils. Two subscriptions are equal when their ids match.
 */
package ru.albenix.amru.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ru.am.kutils.Objects
import ru.albenix.amru.R
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.utils.AndroidUtils
import ru.albenix.amru.utils.Dates

/**
 * Данные по подписке.
 */
class Subscription private constructor (builder: Builder) : Serializable {

 /**
  * Set once in init from the Builder. The constructor is private, so build() is the only way to
  * create an instance.
  */
 private val id : Int
 private val title: String?
 private val query : Query?
 private val period: Rate?
 private val email: String?
 private val createdAt : CreatedAt?
 private val count : Int
 private val newCount : Int

 init {
  id = builder.id
  title = builder.title
  query = builder.query
  period = builder.period
  email = builder.email
  createdAt = builder.createdAt
  count = builder.count
  newCount = builder.newCount
 }

 fun id() : Int = id

 fun rate() : Rate? = period

 fun email() : String? = email

 fun title() = title

 fun query() = query

 fun createdAd() = createdAt

 fun count() = count

 fun newCount() = newCount

 /**
  * A missing createdAt or date is passed on as an empty string rather than null.
  */
 fun createdDate() = Dates.formatFullDate(createdAt?.date ?: "")

 fun userFriendlyAllCount() : CharSequence =
  AndroidUtils.quantityStr(R.plurals.subscription_list_count, count)

 fun userFriendlyNewCount() : CharSequence =
  AndroidUtils.quantityStr(R.plurals.subscription_list_count_new, newCount)

 /**
  * Метод предназначен для поля newCount класса [Subscription]
  * @return boolean
  */
 fun hasNewAdverts() : Boolean = newCount != 0


 /**
  * Данные о периоде подписки.
  * Она приходит в часах - 24, 72 или 168 часов
  */
 interface Rate : Serializable {

  fun period() : Int

  fun toUserFriendly() : CharSequence

  /** @return supported by api or not*/
  fun isSupported() : Boolean
 }

 /**
  * Поддерживаемые периоды подписки.
  */
 enum class SupportedRate (private val periodInHours: Int, private val resId: Int) : Rate {

  /**
   * Through these SerializedName values, Gson reads the JSON value 24, 72 or 168 into the matching
   * constant.
   */
  @SerializedName("24") ONE_DAY(24, R.string.subscription_detail_notification_rate_day),
  @SerializedName("72") THREE_DAYS(72, R.string.subscription_detail_notification_rate_three_days),
  @SerializedName("168") ONE_WEEK(168, R.string.subscription_detail_notification_rate_week);

  companion object {

   /** @return [Rate] для данного radioButton id. По-умолчанию, бросает иск-е.*/
   @JvmStatic
   fun fromRadioButtonId (id: Int) : Rate {
    // Any id other than the three rate buttons, including otherRateView, throws, so callers must
    // pass one of those three.
    val rate: SupportedRate
    if (id == R.id.dayRateView) rate = ONE_DAY
    else if (id == R.id.threeDayRateView) rate = THREE_DAYS
    else if (id == R.id.weekRateView) rate = ONE_WEEK
    else throw IllegalArgumentException("There is no Rate for given radioButton id.")
    return rate
   }

   /**
    * Дает radioButton id для [Rate]. Для неподдерживаемого периода - otherRateView,
    * [SupportedRate.ONE_DAY] -> dayRateView, THREE_DAYS -> threeDayRateView, ONE_WEEK -> weekRateView
    */
   @JvmStatic
   fun toRadioButtonId(rate : Rate): Int {
    // Compares by identity, so any OtherRate, even OtherRate(24), maps to otherRateView.
    return if (rate === ONE_DAY) R.id.dayRateView
         else if (rate === THREE_DAYS) R.id.threeDayRateView
         else if (rate === ONE_WEEK) R.id.weekRateView
         else R.id.otherRateView
   }

   /** @return [Rate] для периода в часах, иначе [OtherRate].*/
   @JvmStatic
   fun fromHours(hours: Int): Rate {
    // Example: 72 returns THREE_DAYS, while 48 matches no constant and returns OtherRate(48),
    // whose isSupported is false.
    return values().firstOrNull { it.periodInHours == hours }
     ?: OtherRate(hours)
   }
  }

  override fun period() = periodInHours

  override fun toUserFriendly() : CharSequence = AndroidUtils.string(resId)

  override fun isSupported() = true
 }

 class OtherRate(
  private val period : Int)

  : Rate {

  override fun period(): Int = period
  override fun toUserFriendly(): CharSequence =
   AndroidUtils.string(R.string.subscription_detail_notification_rate_other_short, period)

  override fun isSupported() = false
 }

 class CreatedAt : Serializable {

  /**
   * These fields are set only by Gson reflection in Builder.createdAt. Only date is read outside
   * the class, by Subscription.createdDate.
   */
  internal var date: String? = null
   private set
  private var timezone: String? = null
  private var timezone_type = 0

  /**
   * Equality covers all three fields, unlike Subscription, which compares ids only.
   */
  override fun equals(o: Any?): Boolean {
   if (this === o) return true
   if (o == null || CreatedAt::class.java != o.javaClass) return false
   val createdAt = o as CreatedAt
   return timezone_type == createdAt.timezone_type && Objects.equal(date, createdAt.date)
    && Objects.equal(timezone, createdAt.timezone)
  }

  override fun hashCode(): Int {
   return Objects.hashCode(date, timezone, timezone_type)
  }
 }

 /**
  * Builds [Subscription].
  */
 class Builder {
  /**
   * Unset fields keep these defaults: id and both counts are 0 and the rest are null. build()
   * checks none of them.
   */
  internal var id = 0
  internal var title: String? = null
  internal var query: Query? = null
  internal var period : Rate? = null
  internal var email: String? = null
  internal var createdAt : CreatedAt? = null
  internal var count = 0
  internal var newCount = 0
  /**
   * Each Builder fetches Gson from Registry when it is created, and only the two JSON-parsing
   * setters use it.
   */
  private val gson = Registry.registry().gson

  fun id(id: Int): Builder {
   this.id = id
   return this
  }

  fun title(title: String): Builder {
   this.title = title
   return this
  }

  /**
   * Устанавливает уже разобранный query.
   * @param query
   * @return Builder
   */
  fun query(query: Query): Builder {
   this.query = query
   return this
  }

  /**
   * Разбирает query из json.
   * @param queryStr - строка в json.
   * @return Builder
   */
  fun query(queryStr: String): Builder {
   // Replaces any query set before. Malformed JSON makes Gson throw here, not in build().
   query = gson.fromJson(queryStr, Query::class.java)
   return this
  }

  fun rate(rate: Rate): Builder {
   period = rate
   return this
  }

  /**
   * Unlike rate(), this setter passes the hours through fromHours, so 168 becomes ONE_WEEK and 100
   * becomes OtherRate(100).
   */
  fun period(rate: Int): Builder {
   period = SupportedRate.fromHours(rate)
   return this
  }

  fun email(email: String): Builder {
   this.email = email
   return this
  }

  fun createdAt(createdAtStr: String): Builder {
   createdAt = gson.fromJson(createdAtStr, CreatedAt::class.java)
   return this
  }

  fun count(count: Int): Builder {
   this.count = count
   return this
  }

  fun newCount(newCount: Int): Builder {
   this.newCount = newCount
   return this
  }

  fun build(): Subscription {
   return Subscription(this)
  }
 }

 override fun equals(o: Any?): Boolean {
  if (this === o) return true
  if (o == null || Subscription::class.java != o.javaClass) return false
  val that = o as Subscription
  // Only id counts, which matches hashCode, so two subscriptions with the same id but different
  // data are equal.
  return id == that.id
 }

 override fun hashCode(): Int {
  return Objects.hashCode(id)
 }
}
