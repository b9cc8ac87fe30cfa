/*
 * Shows a centred, scrollable placeholder screen made of an optional image, a title, a description
 * and an optional button. The overload that takes resource ids turns its three string ids into
 * text with stringResource, then hands everything to the String overload. That way both overloads
 * share one layout. Both overloads default the button style to the theme's primary style.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.selmetec.youla.design_compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selmetec.youla.design_compose.theme.AppTheme
import com.selmetec.youla.design_compose.utils.testConfig

/**
 * Works only inside a composition, because it resolves the string resources there. Passing -1 as
 * imageRes hides the image, as it does in the String overload.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ComposeDummyComponent(
        imageRes: Int,
        titleRes: Int,
        descriptionRes: Int,
        buttonTextRes: Int,
        style: ButtonComponentStyle? = AppTheme.button.style.primary,
        onClick: () -> Unit,
) {
    // The style and onClick arguments are passed by position and match the fifth and sixth
    // parameters of the String overload.
    ComposeDummyComponent(
            imageRes = imageRes,
            title = stringResource(titleRes),
            description = stringResource(descriptionRes),
            buttonText = stringResource(buttonTextRes),
            style,
            onClick,
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ComposeDummyComponent(
    imageRes: Int,
    title: String,
    description: String,
    buttonText: String,
    style: ButtonComponentStyle? = AppTheme.button.style.primary,
    onClick: () -> Unit,
) {
    // Padding comes before verticalScroll, so it stays fixed around the scroll area.
    // Arrangement.Center centres the content only when it fits on screen. testTagsAsResourceId
    // exposes the testConfig tags below as resource ids for UI tests.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 32.dp, top = 16.dp, end = 32.dp, bottom = 80.dp)
            .verticalScroll(rememberScrollState())
            .semantics { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // -1 means no image
        if (imageRes != -1) {
            // The image has a null contentDescription, so accessibility services skip it as
            // decoration.
            Image(
                    painterResource(imageRes),
                    contentDescription = null,
            )
        }
        // This spacer stays even when the image is hidden, so the title always has a 16dp gap
        // above it.
        Spacer(modifier = Modifier.height(16.dp))
        ComposeTextComponent(
                text = title,
                style = AppTheme.typography.header1.copy(
                        textAlign = TextAlign.Center,
                ),
                color = AppTheme.colors.text.primary,
                modifier = Modifier
                        .testConfig("dummyTitle_textView")
        )
        Spacer(modifier = Modifier.height(8.dp))
        ComposeTextComponent(
                text = description,
                style = AppTheme.typography.body1.copy(
                        textAlign = TextAlign.Center,
                ),
                color = AppTheme.colors.text.secondary,
                modifier = Modifier
                        .testConfig("dummyDescription_textView")
        )
        // An empty or whitespace-only text, such as "" or "  ", removes both the button and its
        // spacer, and onClick is then never wired.
        if (buttonText.isNotBlank()) {
            Spacer(modifier = Modifier.height(16.dp))
            // The null fallback matters only when a caller passes null on purpose, because the
            // parameter already defaults to primary.
            ComposeButtonComponent(
                    buttonText,
                    buttonStyle = style ?: AppTheme.button.style.primary,
                    buttonSize = AppTheme.button.size.medium,
                    onClick = onClick
            )
        }
        // This 64dp spacer adds to the 80dp bottom padding when content scrolls, which leaves room
        // below the last element.
        Spacer(modifier = Modifier.height(64.dp))
    }
}
