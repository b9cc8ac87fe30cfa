/*
 * Names six native ad types, one constant for each.
 */
package com.selmetec.youla.nativead

enum class NativeAdType {
    FB,
    MT,
    AD_MOB,
    AD_MOB_PRODUCT,
    AD_MOB_CHATS,
    REWARDED
}
