package com.vk.avatar.api.border

import android.graphics.Path
import android.graphics.PathEffect

/**
 * Путь и эффект для границы.
 *
 * @property path Путь границы.
 * @property effect Эффект пути (например, [ComposePathEffect]).
 */
class VKAvatarBorderPathData(
    val path: Path,
    val effect: PathEffect?
)
