/*
 * Shows one certificate with the view_certification layout and a certification program toolbar
 * title. The certificate is read only in onViewCreated, which binds it in full mode, so
 * setCertificate must be called before the view is created.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import android.os.Bundle
import android.view.View
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.albenix.amru.R
import ru.albenix.amru.databinding.ViewCertificationBinding
import ru.albenix.amru.model.Certificate
import ru.albenix.amru.ui.fragments.AmBindingNavigationFragment
import ru.albenix.amru.ui.navigation.navigation

class CertificateFragment : AmBindingNavigationFragment<ViewCertificationBinding>() {

    private var certificate: Certificate? by instanceState()

    /**
     * Returns the fragment itself so the call can be chained right after construction.
     */
    fun setCertificate(certificate: Certificate): CertificateFragment {
        this.certificate = certificate
        return this
    }

    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        layoutId = R.layout.view_certification
        return navigation(lf).toolbarTitleRes(R.string.certification_program)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setFull(true)
        binding.certificate = certificate
    }
}
