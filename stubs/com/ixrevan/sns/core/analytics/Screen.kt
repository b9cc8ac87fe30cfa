// Stand-in for the identity-verification SDK's analytics Screen enum (not in the tree copy of the SDK).
package com.ixrevan.sns.core.analytics

/**
 * The screen an analytics event happened on, sent as the "screen" entry of the global state. As
 * with the other analytics items, the text (the entry name in lower camel case) is the serialized
 * form; Other stands for screens without an entry of their own.
 */
enum class Screen(override val text: String) : SerializableAnalyticsItem {
    AgreementScreen("agreementScreen"),
    ApplicantDataScreen("applicantDataScreen"),
    CameraScreen("cameraScreen"),
    ConfirmationCodeScreen("confirmationCodeScreen"),
    ConfirmationContactScreen("confirmationContactScreen"),
    CountriesScreen("countriesScreen"),
    DocTypeSelectorScreen("docTypeSelectorScreen"),
    InstructionsScreen("instructionsScreen"),
    LivenessScreen("livenessScreen"),
    MrtdScreen("mrtdScreen"),
    OopsFatalScreen("oopsFatalScreen"),
    OopsNetworkScreen("oopsNetworkScreen"),
    Other("other"),
    PreviewScreen("previewScreen"),
    QuestionnaireScreen("questionnaireScreen"),
    StatusScreen("statusScreen"),
    SupportScreen("supportScreen"),
    SystemImagePicker("systemImagePicker"),
    VideoScreen("videoScreen"),
    VideoidentScreen("videoidentScreen")
}
