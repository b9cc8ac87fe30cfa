package com.selmetec.youla.design_compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.design_compose.theme.AppTheme

/**
 * The two previews differ in image, texts and button label, with retry left as a no-op.
 */
@Composable
@Preview(name = "BlacklistEmptyPreview")
private fun BlacklistEmptyPreview() {
    // The page background lets the component be judged against the surface it normally sits on.
    Box(Modifier.fillMaxWidth().background(AppTheme.colors.background.page)) {
        ComposeDummyComponent(
            imageResId = R.drawable.pic_blacklist_empty,
            titleText = "Черный список пуст",
            descriptionText = "Пользователи из черного списка не побеспокоят вас сообщениями и звонками",
            buttonText = "",
            onRetry = {}
        )
    }
}

@Composable
@Preview(name = "OfflinePreview")
private fun OfflinePreview() {
    Box(Modifier.fillMaxWidth().background(AppTheme.colors.background.page)) {
        ComposeDummyComponent(
            imageResId = R.drawable.pic_offline,
            titleText = "Отсутствует подключение",
            descriptionText = "Проверьте соединение с интернетом и попробуйте еще раз",
            buttonText = "Попробовать еще раз",
            onRetry = {}
        )
    }
}
