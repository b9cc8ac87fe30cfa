package com.selmetec.youla.adverts.impl.internal.presentation.rewarded

enum class RewardedAdType {

    /**
     * Loads only the video slot, with no static fallback.
     */
    MTRG_VIDEO_ONLY,

    MTRG_STATIC,

    /** Сначала грузим видео, потом статику, если видео не удалось загрузить */
    MTRG_VIDEO,

}
