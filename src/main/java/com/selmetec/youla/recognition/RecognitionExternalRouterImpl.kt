/*
 * Routes recognition features to outside screens. A product is opened through CasaIntent.
 * Publishing goes through the AM entry point, whose published-advert ids are passed back to the
 * caller until the hosting activity is destroyed.
 */
package com.selmetec.youla.recognition

import android.content.Context
import com.selmetec.youla.actions.ProductAction
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.amru.AmObserver
import com.selmetec.youla.intent.CasaIntent
import com.selmetec.youla.interfaces.Product
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.recognition.router.RecognitionExternalRouter
import javax.inject.Inject
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ru.am.entry.AM

class RecognitionExternalRouterImpl @Inject constructor(
        private val am: AM
) : RecognitionExternalRouter {

    override fun openCasaWithProduct(context: Context, product: Product) {
        // A Product that is not a ProductEntity is ignored, and nothing is started.
        if (product is ProductEntity) {
            CasaIntent().apply {
                witAction(ProductAction(product, 32))
            }.execute(context)
        }
    }

    override fun openAmRuPublish(baseActivity: BaseActivity, onPublish: (String) -> Unit) {
        val amObserver = AmObserver(object : AmObserver.ProductAction {
            override fun onPublish(id: String) {
                onPublish.invoke(id)
            }
        })
        am.openAdvertPublication(baseActivity)
        val subscription = am.observe(amObserver)
        // Ties the observation to the activity's lifecycle. On destroy the subscription is dropped
        // and the observer removes itself, so onPublish is not called after the activity is gone.
        baseActivity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                subscription.unsubscribe()
                baseActivity.lifecycle.removeObserver(this)
            }
        })
    }
}
