/*
 * RxJava BiFunction that combines the local user and the email texts into the email screen's init
 * data. It also stamps that data with the source given at construction.
 */
package com.selmetec.youla.actions

import com.selmetec.youla.activities.email.EmailUserContract
import com.selmetec.youla.analitycs.AnalyticsManager
import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.models.texts.EmailTexts
import io.reactivex.functions.BiFunction

class EmailInitDataMapper(
        private val source: Int
) : BiFunction<LocalUser, EmailTexts, EmailUserContract.InitData> {
    override fun apply(localUser: LocalUser, emailText: EmailTexts): EmailUserContract.InitData {
        // Only a positive confirm date counts as confirmed; zero or negative means unconfirmed.
        val isConfirmed: Boolean = localUser.dateEmailConfirm > 0L
        val bonus: Boolean = localUser.isEmailRewardApplied
        val email = localUser.email
        // The status depends on both the email value and the confirmed flag computed above.
        val emailStatus = AnalyticsManager.EmailStat.getEmailStatus(email, isConfirmed)
        return EmailUserContract.InitData(localUser.id, email, isConfirmed, bonus, source, emailText, emailStatus)
    }
}
