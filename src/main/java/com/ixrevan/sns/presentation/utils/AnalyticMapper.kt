/*
 * Maps Android activity and fragment instances to analytics Screen values through runtime type
 * checks. Each function tries its `when` branches from top to bottom and returns the first match.
 * Any class not listed falls back to Screen.Other, so callers never get null. Several classes
 * share one Screen value, so the result alone cannot tell them apart.
 */
package com.ixrevan.sns.presentation.utils

import android.app.Activity
import androidx.fragment.app.Fragment
import com.ixrevan.camera.selfie.with.document.presentation.SNSSelfieWithDocumentPickerActivity
import com.ixrevan.sns.camera.photo.presentation.SNSDocumentSelectorActivity
import com.ixrevan.sns.camera.photo.presentation.SNSPhotoDocumentPickerActivity
import com.ixrevan.sns.core.analytics.Screen
import com.ixrevan.sns.core.presentation.screen.verification.SNSCheckVerificationCodeFragment
import com.ixrevan.sns.core.presentation.screen.verification.SNSSendVerificationFragment
import com.ixrevan.sns.core.presentation.support.SNSSupportFragment
import com.ixrevan.sns.core.widget.autocompletePhone.bottomsheet.SNSCountryPickerDialog
import com.ixrevan.sns.core.widget.autocompletePhone.bottomsheet.SNSPickerDialog
import com.ixrevan.sns.presentation.dialogs.bottomsheet.TermsAndConditionsFragment
import com.ixrevan.sns.presentation.screen.error.common.SNSCommonErrorFragment
import com.ixrevan.sns.presentation.screen.error.init.SNSInitErrorFragment
import com.ixrevan.sns.presentation.screen.error.network.SNSNetworkErrorFragment
import com.ixrevan.sns.presentation.screen.intro.SNSIntroScreenFragment
import com.ixrevan.sns.presentation.screen.preview.applicantdata.SNSApplicantDataDocumentFragment
import com.ixrevan.sns.presentation.screen.preview.photo.common.SNSPreviewCommonDocumentFragment
import com.ixrevan.sns.presentation.screen.preview.photo.identity.SNSPreviewIdentityDocumentFragment
import com.ixrevan.sns.presentation.screen.preview.photo.mrtd.SNSMRTDReadFragment
import com.ixrevan.sns.presentation.screen.preview.selfie.SNSPreviewSelfieFragment
import com.ixrevan.sns.presentation.screen.questionnary.SNSQuestionnaireFragment
import com.ixrevan.sns.presentation.screen.verification.SNSApplicantStatusFragment
import com.ixrevan.sns.prooface.presentation.SNSLiveness3dFaceFragment
import com.ixrevan.sns.videoident.presentation.SNSVideoIdentFragment

/**
 * Only three activity classes are recognised; the selfie-with-document picker reports
 * PreviewScreen while the photo document picker reports CameraScreen.
 */
internal fun getScreenByActivity(activity: Activity): Screen {
    return when {
        activity is SNSDocumentSelectorActivity -> Screen.DocTypeSelectorScreen
        activity is SNSSelfieWithDocumentPickerActivity -> Screen.PreviewScreen
        activity is SNSPhotoDocumentPickerActivity -> Screen.CameraScreen
        else -> Screen.Other
    }
}

/**
 * Because `is` also matches subclasses, a fragment that extends more than one listed class takes
 * the first branch it reaches, so reordering branches can change the reported screen when such
 * inheritance exists.
 */
internal fun getScreenByFragment(fragment: Fragment): Screen {
    return when {
        fragment is SNSIntroScreenFragment -> Screen.InstructionsScreen
        fragment is SNSApplicantStatusFragment -> Screen.StatusScreen
        fragment is TermsAndConditionsFragment -> Screen.AgreementScreen
        fragment is SNSCountryPickerDialog -> Screen.CountriesScreen
        // The identity, selfie and common document previews all report PreviewScreen, the same
        // value the selfie-with-document activity reports.
        fragment is SNSPreviewIdentityDocumentFragment -> Screen.PreviewScreen
        fragment is SNSMRTDReadFragment -> Screen.MrtdScreen
        fragment is SNSPreviewSelfieFragment -> Screen.PreviewScreen
        fragment is SNSApplicantDataDocumentFragment -> Screen.ApplicantDataScreen
        fragment is SNSPreviewCommonDocumentFragment -> Screen.PreviewScreen
        fragment is SNSLiveness3dFaceFragment -> Screen.LivenessScreen
        fragment is SNSCheckVerificationCodeFragment -> Screen.ConfirmationCodeScreen
        fragment is SNSSendVerificationFragment -> Screen.ConfirmationContactScreen
        fragment is SNSQuestionnaireFragment -> Screen.QuestionnaireScreen
        fragment is SNSSupportFragment -> Screen.SupportScreen
        fragment is SNSNetworkErrorFragment -> Screen.OopsNetworkScreen
        // The common error and init error fragments both collapse into OopsFatalScreen, while
        // network errors are split out above into OopsNetworkScreen.
        fragment is SNSCommonErrorFragment || fragment is SNSInitErrorFragment -> Screen.OopsFatalScreen
        // SNSPickerDialog is checked after SNSCountryPickerDialog, so if the country dialog is a
        // subtype of it, the country dialog still reports CountriesScreen.
        fragment is SNSPickerDialog -> Screen.SystemImagePicker
        fragment is SNSVideoIdentFragment -> Screen.VideoidentScreen
        else -> Screen.Other
    }
}
