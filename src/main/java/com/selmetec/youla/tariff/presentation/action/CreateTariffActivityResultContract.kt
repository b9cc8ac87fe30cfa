/*
 * Adapts the AndroidX activity-result API to the create-tariff screen. createIntent builds the
 * launch intent from the init data's translucency flag. parseResult folds the returned code and
 * intent into a CreateTariffActivityResult, so callers never handle raw result codes.
 */
package com.selmetec.youla.tariff.presentation.action

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.selmetec.youla.payment_services.domain.mappers.EditTariffActivityResultMapper
import com.selmetec.youla.tariff.intent.createCreateTariffActivity

class CreateTariffActivityResultContract(
    private val editResultMapper: EditTariffActivityResultMapper
): ActivityResultContract<CreateTariffInitData, CreateTariffActivityResult>() {

    override fun createIntent(context: Context, input: CreateTariffInitData): Intent {
        return createCreateTariffActivity(context, input.isTranslucent)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): CreateTariffActivityResult {
        // isSuccess is true only for RESULT_OK, so a cancel gives false; the defer flag comes from
        // the mapper whatever the code, with the possibly null intent passed as is.
        return CreateTariffActivityResult(
            isSuccess = resultCode == Activity.RESULT_OK,
            isDefer = editResultMapper.getIsDefer(intent)
        )
    }
}
