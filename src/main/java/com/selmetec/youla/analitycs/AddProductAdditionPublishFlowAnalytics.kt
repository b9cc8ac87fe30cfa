/*
 * Reports actions on the product publish screen. Every event starts from the product/publish event
 * made by createPublishEvent and is sent with sendYTrackerEvent. A publish-button click also adds
 * the product id, the chosen strategy name and the tariff info.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.product.domain.model.StrategyEntity
import com.selmetec.youla.product.domain.model.StrategyEntity.Type
import com.selmetec.youla.product.domain.model.TariffInfoEntity
import org.json.JSONObject
import javax.inject.Inject

class AddProductAdditionPublishFlowAnalytics @Inject constructor(
    holder: AnalyticsHolder
) : BaseAnalytics(holder) {

    fun showPublishScreen() {
        sendYTrackerEvent(actionShow(createPublishEvent()))
    }

    fun clickPublishButton(productId: String, strategy: StrategyEntity, tariffInfo: TariffInfoEntity?) {
        sendYTrackerEvent(
            productId(element(actionClick(createPublishEvent()), "publish_button"), productId)
                .appendPublishParams(strategy, tariffInfo)
        )
    }

    fun clickAboutTariffCoast() {
        sendYTrackerEvent(element(actionClick(createPublishEvent()), "info_about_cost_tariff"))
    }

    fun clickDetailAboutTariff() {
        sendYTrackerEvent(element(actionClick(createPublishEvent()), "more_about_tariff"))
    }

    /**
     * tariff_info is set to JSONObject.NULL when there is no tariff, so the key is present with an
     * explicit null instead of being dropped.
     */
    private fun JSONObject.appendPublishParams(strategy: StrategyEntity, tariff: TariffInfoEntity?): JSONObject {
        return values(this, JSONObject()
            .put("publish_strategy", strategy.type.toAnalyticsName())
            .put(
                "tariff_info",
                tariff
                    ?.let { JSONObject(it.analyticsParams) }
                    ?: JSONObject.NULL
            )
        )
    }

    /**
     * This when has no else branch, so adding a StrategyEntity.Type constant causes a compile
     * error until it is mapped here.
     */
    private fun StrategyEntity.Type.toAnalyticsName(): String = when (this) {
        Type.PUBLISH_LIST -> "publish_list"
        Type.TRIAL_TARIFF_UPGRADE -> "trial_tariff_upgrade"
        Type.TRIAL_TARIFF_CREATE -> "trial_tariff_create"
        Type.TARIFF_UPGRADE -> "tariff_upgrade"
        Type.TARIFF_CREATE -> "tariff_create"
        Type.TARIFF_INACTIVE -> "tariff_inactive"
    }

    private fun createPublishEvent(): JSONObject {
        return createYTrackerEvent("product", "publish")
    }
}
