/*
 * Draws one product card for the delivery confirmation screen from a single product item, reading
 * its fields and storing nothing. A fixed square image sits on the left, with an optional discount
 * badge laid over it. A padded column on the right shows the current price, a struck-through old
 * price and a title. Test tags on the row and on each child let UI tests find each part.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.confirmation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.selmetec.youla.delivery.impl.internal.presentation.confirmation.model.DeliveryConfirmationItem
import com.selmetec.youla.design_compose.component.ComposeBadgeDiscountComponent
import com.selmetec.youla.design_compose.component.ComposeTextComponent
import com.selmetec.youla.design_compose.component.image.ComposeImage
import com.selmetec.youla.design_compose.theme.AppDefaults
import com.selmetec.youla.design_compose.theme.AppTheme
import com.selmetec.youla.design_compose.utils.testConfig

@Composable
fun DeliveryConfirmationProduct(
    item: DeliveryConfirmationItem.Product,
    modifier: Modifier = Modifier
) {
    // The clip comes before the background, so the solid fill takes the rounded shape10 corners.
    // The caller's modifier is applied first, ahead of the row's own tag, width, clip and
    // background.
    Row(
        modifier = modifier
            .testConfig("delivery_confirmation_product")
            .fillMaxWidth()
            .clip(AppDefaults.shape10)
            .background(AppTheme.colors.background.solid),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The image area is always 116dp square, whatever the length of the text. Box stacks its
        // children in order, so later children draw over earlier ones.
        Box(
            modifier = Modifier.size(116.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The image fills the whole box over a card-colored background.
            ComposeImage(
                model = item.image,
                null,
                modifier = Modifier
                    .testConfig("delivery_confirmation_product_image")
                    .background(AppTheme.colors.ui.card)
                    .fillMaxSize()
            ) {
            }
            // The badge is composed after the image, so it sits on the image's top-left corner.
            // With no discount, only the image is shown.
            if (item.discount != null) {
                ComposeBadgeDiscountComponent(item.discount)
            }
        }
        Column(
            modifier = Modifier.padding(12.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.Start
            ) {
                ComposeTextComponent(
                    text = item.price,
                    style = AppTheme.typography.header1,
                    color = AppTheme.colors.text.primary,
                    maxLines = 1,
                    modifier = Modifier.testConfig("delivery_confirmation_product_price")
                )
                Spacer(Modifier.width(8.dp))
                // A null old price still composes the 8dp spacer and this text slot, with no
                // characters in it.
                ComposeTextComponent(
                    text = item.oldPrice.orEmpty(),
                    style = AppTheme.typography.caption1.copy(
                        textDecoration = TextDecoration.LineThrough
                    ),
                    color = AppTheme.colors.text.hint,
                    maxLines = 1,
                    modifier = Modifier.testConfig("delivery_confirmation_product_old_price")
                )
            }
            Spacer(Modifier.height(4.dp))
            // The title can wrap to two lines below a 4dp gap. Each price is held to one line.
            ComposeTextComponent(
                text = item.title,
                style = AppTheme.typography.body3,
                color = AppTheme.colors.text.secondary,
                maxLines = 2,
                modifier = Modifier.testConfig("delivery_confirmation_product_title")
            )
        }
    }
}
