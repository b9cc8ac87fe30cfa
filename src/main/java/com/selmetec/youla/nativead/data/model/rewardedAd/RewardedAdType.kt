package com.selmetec.youla.nativead.data.model.rewardedAd

/**
 * описание для типов формата рекламы
 *
 * MTRG_VIDEO_ONLY - видео
 *
 *  MTRG_STATIC - статика
 *
 *  MTRG_VIDEO - видео и статика
 */
enum class RewardedAdType {
    MTRG_VIDEO_ONLY, MTRG_STATIC, MTRG_VIDEO
}
