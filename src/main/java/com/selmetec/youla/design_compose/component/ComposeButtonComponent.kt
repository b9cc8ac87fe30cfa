/*
 * Draws a clickable design-system button. The painter overload turns an optional painter and
 * loading flag into an icon lambda. The icon overload lays out that icon and one-line text inside
 * the frame. The frame applies minimum size, an optional border, a clipped background, click
 * handling and padding, then hands the resolved content color to its content. Colors, background,
 * border color and padding all come from the style and size objects and depend on the enabled
 * state.
 */
package com.selmetec.youla.design_compose.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import com.selmetec.youla.design_compose.theme.AppDefaults

/**
 * Example: text " " with loading true still draws a spinner-only button, because the early return
 * needs all three conditions.
 */
@Composable
fun ComposeButtonComponent(
   text: String,
   buttonStyle: ButtonComponentStyle,
   buttonSize: ButtonComponentSize,
   modifier: Modifier = Modifier,
   painter: Painter? = null,
   loading: Boolean = false,
   enabled: Boolean = true,
   onClick: () -> Unit
) {
   // Nothing to show: no text, no icon and no loading state
   if (text.isBlank() && painter == null && !loading) return

   // The icon is null only when there is neither a painter nor loading. A non-null icon also makes
   // the icon overload use the size's icon padding.
   val icon: (@Composable (Modifier, Color) -> Unit)? = if (painter == null && !loading) {
      null
   } else {
      { iconModifier, color ->
         if (loading) {
            // Loading takes priority over the painter, so the spinner replaces any icon while
            // loading is true. It is tinted with the color the frame passes in.
            ComposeSpinnerComponent(
               painterResource(buttonSize.spinnerIcon),
               iconModifier.size(buttonSize.iconSize),
               color
            )
         } else if (painter != null) {
            // The image has no content description, so it is decorative. It is tinted with the
            // content color, so it follows the enabled state the same way the text does.
            Image(
               painter = painter,
               contentDescription = null,
               modifier = iconModifier.size(buttonSize.iconSize),
               colorFilter = ColorFilter.tint(color)
            )
         }
      }
   }

   // Loading only swaps the icon; clicks stay governed by enabled alone.
   ComposeButtonComponent(
      text = text,
      buttonStyle = buttonStyle,
      buttonSize = buttonSize,
      modifier = modifier,
      icon = icon,
      enabled = enabled,
      onClick = onClick
   )
}

/*
* @param modifier Модификатор для кнопки
* @param innerPaddingModifier Модификатор внутреннего отступа контента кнопки; если null, берётся отступ из size
* @param enabled Если true, то кнопка будет доступна
* @param shape Форма кнопки
* @param interactionSource The [MutableInteractionSource] representing the stream of [Interaction]s for
            * this component. You can create and pass in your own `remember`ed instance to observe
            * [Interaction]s and customize the appearance / behavior of this component in different
            * states.
            * @param indication indication to be shown when modified by [androidx.compose.ui.Modifier.indication]. If you pass null
            * here, a ripple in the content color is used.
* @param content Контент кнопки
* */
@Composable
fun ComposeButtonComponentFrame(
   style: ButtonComponentStyle,
   size: ButtonComponentSize,
   modifier: Modifier = Modifier,
   innerPaddingModifier: Modifier? = null,
   enabled: Boolean = true,
   shape: Shape = AppDefaults.shape10,
   interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
   indication: Indication? = null,
   onClick: () -> Unit,
   content: @Composable RowScope.(Color) -> Unit
) {
   // The content color is read through property delegation and the background through value. Both
   // are resolved from the same enabled flag.
   val contentColor by style.colors.contentColor(enabled)
   val background: ButtonComponentColors.Background = style.colors.background(enabled).value

   // The background modifier is cached and rebuilt only when the background value changes. The
   // brush and solid-color cases both paint inside the same shape.
   val backgroundModifier = remember(background) {
      when (background) {
         is ButtonComponentColors.Background.BrushBackground -> {
            Modifier.background(
               brush = background.brush,
               shape = shape
            )
         }
         is ButtonComponentColors.Background.ColorBackground -> {
            Modifier.background(
               color = background.color,
               shape = shape
            )
         }
      }
   }

   // When the caller passes no indication, a ripple tinted with the current content color is used.
   val resolvedIndication = indication ?: ripple(color = contentColor)

   // Without a caller-supplied padding, the size's no-icon padding is used.
   val paddingModifier = innerPaddingModifier ?: Modifier.padding(size.contentPadding(false).value)

   // Modifier order matters. The minimum size comes first, and the border is drawn before
   // clipping. Clipping precedes the background and click handling, so the fill and ripple stay
   // inside the shape. Padding is last, so it sits inside the clickable area.
   Row(
      modifier = modifier
         .defaultMinSize(
            minWidth = size.minWidth,
            minHeight = size.minHeight
         )
         .then(
            other = if (style.border != null) {
               // The border width is fixed by the style, while its color is resolved for the
               // current enabled state.
               Modifier
                  .border(
                     border = BorderStroke(
                        width = style.border.width,
                        color = style.border.color(enabled)
                     ),
                     shape = shape
                  )
            } else Modifier
         )
         .clip(shape = shape)
         .then(backgroundModifier)
         .clickable(
            interactionSource = interactionSource,
            indication = resolvedIndication,
            enabled = enabled,
            role = Role.Button,
            onClick = onClick
         )
         .semantics {
            this.role = Role.Button
         }
         .then(paddingModifier),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically
   ) {
      // The content receives the content color, so icons and text drawn by callers match the
      // background.
      content(contentColor)
   }
}

/**
 * This overload accepts an icon drawing lambda that receives a modifier and a color, and it draws
 * the text on a single line.
 */
@Composable
fun ComposeButtonComponent(
   text: String,
   buttonStyle: ButtonComponentStyle,
   buttonSize: ButtonComponentSize,
   modifier: Modifier = Modifier,
   icon: (@Composable (modifier: Modifier, color: Color) -> Unit)? = null,
   enabled: Boolean = true,
   onClick: () -> Unit
) {
   // The padding is chosen by whether an icon exists: contentPadding(true) when one does and
   // contentPadding(false) when not. This overrides the frame's own default.
   ComposeButtonComponentFrame(
      style = buttonStyle,
      size = buttonSize,
      modifier = modifier,
      innerPaddingModifier = Modifier.padding(buttonSize.contentPadding(icon != null).value),
      enabled = enabled,
      onClick = onClick,
      content = { contentColor ->
         val blank = text.isBlank()

         icon?.invoke(
            if (!blank) Modifier.padding(end = buttonSize.spaceIconText) else Modifier,
            contentColor
         )

         if (!blank) {
            // The end spacing goes on the icon only when the text is not blank. An icon-only
            // button therefore stays centered without a trailing gap.
            ComposeTextComponent(
               text,
               buttonSize.textStyle,
               contentColor,
               maxLines = 1
            )
         }
      }
   )
}
