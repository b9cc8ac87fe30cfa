package com.ixrevan.sns.core.analytics

/**
 * Screen an analytics event is reported from; its text is the event's screen item. Other is never reported.
 */
enum class Screen(override val text: String) : SerializableAnalyticsItem {
    Other("other"),
    PreviewScreen("previewScreen"),
    VideoidentScreen("videoidentScreen"),
    VideoScreen("videoScreen"),
    SystemImagePicker("systemImagePicker"),
    SupportScreen("supportScreen"),
    StatusScreen("statusScreen"),
    QuestionnaireScreen("questionnaireScreen"),
    OopsNetworkScreen("oopsNetworkScreen"),
    OopsFatalScreen("oopsFatalScreen"),
    MrtdScreen("mrtdScreen"),
    LivenessScreen("livenessScreen"),
    InstructionsScreen("instructionsScreen"),
    DocTypeSelectorScreen("docTypeSelectorScreen"),
    CountriesScreen("countriesScreen"),
    ConfirmationContactScreen("confirmationContactScreen"),
    ConfirmationCodeScreen("confirmationCodeScreen"),
    CameraScreen("cameraScreen"),
    ApplicantDataScreen("applicantDataScreen"),
    AgreementScreen("agreementScreen")
}
