/*
 * Declares analytics events for a rating flow: sending a star rating, a comment or a reason id,
 * and showing or closing its dialogs. Every event carries the seller flag, a call id and a product
 * id.
 */
package com.selmetec.youla.p2prate.analytics

interface P2pRateAnalytics {

    fun sendRating(isUserSeller: Boolean, callId: String, productId: String, rating:Int)
    fun sendComment(isUserSeller: Boolean, callId: String, productId: String, comment:String)
    fun sendReason(isUserSeller: Boolean, callId: String, productId: String, reasonId:Int)

    fun showStarsRatingDialog(isUserSeller: Boolean, callId: String, productId: String)
    fun closeCommentDialog(isUserSeller: Boolean, callId: String, productId: String)
    fun closeReasonDialog(isUserSeller: Boolean, callId: String, productId: String)
    fun closeStarsRatingDialog(isUserSeller: Boolean, callId: String, productId: String)
}
