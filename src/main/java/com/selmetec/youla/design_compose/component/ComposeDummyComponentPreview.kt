/*
 * Renders two previews of the empty-state dummy component, each inside a full-width box on the
 * page background. Both pass a drawable from the shared design resources, a title, a description
 * and a no-op click handler. They differ in image, texts and button label.
 */
package com.selmetec.youla.design_compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.design_compose.theme.AppTheme

@Composable
@Preview(name = "BlacklistEmptyPreview")
private fun BlacklistEmptyPreview() {
    Box(Modifier.fillMaxWidth().background(AppTheme.colors.background.page)) {
        // Button text is passed as an empty string here, unlike in the offline preview, which
        // gives the blacklist case a distinct input to render.
        ComposeDummyComponent(
            imageRes = R.drawable.pic_blacklist_empty,
            title = "Черный список пуст",
            description = "Пользователи из черного списка не побеспокоят вас сообщениями и звонками",
            buttonText = "",
            onClick = {}
        )
    }
}

@Composable
@Preview(name = "OfflinePreview")
private fun OfflinePreview() {
    Box(Modifier.fillMaxWidth().background(AppTheme.colors.background.page)) {
        // This case supplies a retry label, so the preview covers the component with a non-empty
        // button text.
        ComposeDummyComponent(
            imageRes = R.drawable.pic_offline,
            title = "Отсутствует подключение",
            description = "Проверьте соединение с интернетом и попробуйте еще раз",
            buttonText = "Попробовать еще раз",
            onClick = {}
        )
    }
}
