/*
 * Shows a promo screen that invites the user to publish another ad. The icon, texts and analytics
 * source are chosen from a CreateProductPromoType that is read out of the launching intent.
 * onCreate resolves the type once, lets initViewsWithType fill the views and provideSourceScreen
 * pick the SourceScreen, then wires the create button and the toolbar. The create button logs a
 * click, starts the product creation flow tagged with the same source screen, and closes this
 * screen.
 */
package com.selmetec.youla.activities

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.selmetec.youla.R
import com.selmetec.youla.YAppRouter
import com.selmetec.youla.actions.CreateProductPromoType
import com.selmetec.youla.analitycs.CreateProductPromoAnalytics
import com.selmetec.youla.intent.CreateProductIntent
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.views.TintToolbar
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class CreateProductPromoActivity : YActivity(), HasAndroidInjector {

    @Inject
    lateinit var appRouter: YAppRouter

    @Inject
    lateinit var createProductPromoAnalytics: CreateProductPromoAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_product_promo)

        // The extra must hold the exact name of one enum constant, because valueOf throws for any
        // other string.
        val createProductPromoType =
            CreateProductPromoType.valueOf(intent.getStringExtra(YIntent.ExtraKeys.CREATE_PROMO_TYPE))

        initViewsWithType(createProductPromoType)

        val sourceScreen = provideSourceScreen(createProductPromoType)
        // On each click the steps run in this order: log the click, launch creation for a result,
        // then finish so this promo leaves the back stack.
        findViewById<Button>(R.id.button_create_product).setOnClickListener {
            createProductPromoAnalytics.createProductPromoNewAdClick(sourceScreen)

            CreateProductIntent().apply {
                withSourceScreen(provideSourceScreen(createProductPromoType))
                executeForResult(this@CreateProductPromoActivity, 343)
            }
            finish()
        }

        findViewById<TintToolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

        // The show event is skipped whenever isActivityRestored() returns true, while click events
        // are logged on every click.
        if (!isActivityRestored()) {
            createProductPromoAnalytics.createProductPromoShow(sourceScreen)
        }
    }

    /**
     * Both sold-product types share one set of views, and only AFTER_ADD_PRODUCT gets the
     * published-ad texts. Because this is a when expression over the enum, adding a constant will
     * not compile until it gets a branch here and in provideSourceScreen.
     */
    private fun initViewsWithType(createProductPromoType: CreateProductPromoType) = when (createProductPromoType) {
        CreateProductPromoType.AFTER_ADD_PRODUCT -> {
            findViewById<ImageView>(R.id.icon_iv).setImageResource(R.drawable.pic_moreitems_done)
            findViewById<TextView>(R.id.title_tv).setText(R.string.product_published)
            findViewById<TextView>(R.id.description_tv).setText(R.string.want_earn_more)
            findViewById<Button>(R.id.button_create_product).setText(R.string.publish_another_ad)
        }

        CreateProductPromoType.AFTER_SELL_PRODUCT_ON_YOULA,
        CreateProductPromoType.AFTER_SELL_PRODUCT_NOT_ON_YOULA -> {
            findViewById<ImageView>(R.id.icon_iv).setImageResource(R.drawable.add_product_promo_coin)
            findViewById<TextView>(R.id.title_tv).setText(R.string.keep_earning)
            findViewById<TextView>(R.id.description_tv).setText(R.string.publish_new_ad_and_earn_more)
            findViewById<Button>(R.id.button_create_product).setText(R.string.publish_new_ad)
        }
    }

    /**
     * Unlike the views, each type maps to its own SourceScreen, so analytics can tell the two
     * sold-product types apart even though their screens look the same.
     */
    private fun provideSourceScreen(createProductPromoType: CreateProductPromoType): SourceScreen {
        return when (createProductPromoType) {
            CreateProductPromoType.AFTER_ADD_PRODUCT -> SourceScreen.PROMO_CREATE_NEW_AD
            CreateProductPromoType.AFTER_SELL_PRODUCT_ON_YOULA -> SourceScreen.PROMO_CREATE_SOLD_YOULA
            CreateProductPromoType.AFTER_SELL_PRODUCT_NOT_ON_YOULA -> SourceScreen.PROMO_CREATE_SOLD_NOT_YOULA
        }
    }
}
