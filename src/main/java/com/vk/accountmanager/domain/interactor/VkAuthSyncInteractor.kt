package com.vk.accountmanager.domain.interactor

import com.vk.accountmanager.data.AccountManagerData
import com.vk.accountmanager.data.asAccountManagerData
import com.vk.accountmanager.data.asVKAccessToken
import com.vk.accountmanager.data.toVKAccessTokenAccountManager
import com.vk.accountmanager.domain.AccountManagerRepository
import com.vk.accountmanager.domain.SyncWithInternalAction
import com.vk.auth.accountmanager.VkAuthSyncManager
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.auth.exchangetoken.ExchangeTokenRepository
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.statinteractor.api.domain.interactor.SessionStatInteractor
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

/**
 * Основной класс, управляющий авторизационными данными во внутреннем формате VK Auth
 */
internal class VkAuthSyncInteractor(
    private val accountManagerRepository: AccountManagerRepository?,
    private val syncWithInternalAction: SyncWithInternalAction,
    private val sessionStatInteractor: SessionStatInteractor,
    private val exchangeTokenRepository: ExchangeTokenRepository?
) : VkAuthSyncManager {
    /**
     * Флаг для однократной отправки события об использовании данных AccountManager
     */
    private val funnelSentFlag = lazy(::AtomicBoolean)

    /**
     * Синхронизация AccountManager с внутренним storage.
     * @param authDataInternal - данные авторизации в VKPrefs
     * @param updateAccountExecutor - поток для добавления/удаления аккаунтов.
     * @return - данные авторизации пользователей
     */
    override fun syncInternalAndExternalStorages(
        authDataInternal: List<VkAuthSyncManager.AuthDataInternal>,
        updateAccountExecutor: Executor?
    ): List<VKAccessToken> {
        // Without a repository no sync happens and an empty list is returned, even when
        // authDataInternal holds users.
        val accountManagerRepository = accountManagerRepository ?: return emptyList()
        val authDataExternal = accountManagerRepository
            .getAllAccountsUnsafe()
            .sortedBy(AccountManagerData::ordinal)
        if (authDataInternal.isEmpty() && authDataExternal.isEmpty()) {
            /* Нет авторизованных пользователей */
            return emptyList()
        } else if (authDataInternal.isEmpty() && authDataExternal.isNotEmpty()) {
            /* AccountManager первичен, можно восстановить данные в VKPrefs из внешнего */
            syncWithInternalAction.invoke(authDataExternal)

            // разовая отправка события, об использовании данных AccountManager
            if (funnelSentFlag.value.compareAndSet(false, true)) {
                // compareAndSet lets the funnel event fire at most once per interactor, across
                // threads and both branches that use external data.
                RegistrationFunnel.onUseAuthDataFromAccountManager()
            }

            return authDataExternal.toVKAccessTokenAccountManager()
        } else if (authDataExternal.isEmpty() && authDataInternal.isNotEmpty()) {
            /* VKPrefs первичен, можно восстановить данные в AccountManager из внутреннего */
            addAccountsWithExecutor(authDataInternal, updateAccountExecutor)

            return authDataInternal.asVKAccessToken()
        }

        if (authDataInternal.size != authDataExternal.size) {
            /* В норме размеры списков внутреннего и внешнего должны совпадать, если нет - отправляем ошибку */
            val exception = RuntimeException()
                .apply {
                    // The exception is never thrown; it only carries the current call stack into
                    // the error report.
                    stackTrace = Thread.currentThread().stackTrace
                }
            // The report keeps at most the first 2000 characters, e.g. a 3500-character trace is
            // cut to 2000, a 900-character one is sent whole.
            val stacktrace = exception
                .stackTraceToString()
                .substring(startIndex = 0, endIndex = min(exception.stackTraceToString().length, 2000))
            sessionStatInteractor.sendError(
                mapOf(
                    "action" to "AccountManager authDataInternal.size != authDataExternal.size",
                    "stacktrace" to stacktrace
                )
            )
        }

        // Equal sizes fall through to the internal branch, so AccountManager only wins when it
        // holds strictly more accounts.
        if (authDataExternal.size > authDataInternal.size) {
            /* В AccountManager больше аккаунтов, используем его для обновления состояния VKPrefs */
            syncWithInternalAction.invoke(authDataExternal)

            // разовая отправка события, об использовании данных AccountManager
            if (funnelSentFlag.value.compareAndSet(false, true)) {
                RegistrationFunnel.onUseAuthDataFromAccountManager()
            }

            return authDataExternal.toVKAccessTokenAccountManager()
        } else {
            /* Используем внутреннее состояние для обновления AccountManager */
            authDataInternal.forEach { auth ->
                authDataExternal.forEach { account ->
                    if (auth.credentials.userId == account.uid
                        && (
                                auth.username != account.username
                                        || auth.credentials.accessToken != account.accessToken
                                        || auth.ordinal != account.ordinal
                                )
                    ) {
                        // Only uids present in both lists whose username, token or ordinal differ
                        // are rewritten; internal users missing from AccountManager are not added
                        // here.
                        addAccountsWithExecutor(listOf(auth), updateAccountExecutor)
                    }
                }
            }

            return authDataInternal.asVKAccessToken()
        }
    }

    /**
     * Метод для добавления аккаунтов в AccountManager вместе с exchange token пользователя
     * @param list - данные, которые хотим записать в AccountManager
     */
    private fun addAccountsToManager(list: List<VkAuthSyncManager.AuthDataInternal>) {
        list
            .map {
                // A user with no exchange token, or when there is no token repository, is still
                // written, with an empty exchange token.
                val exchangeToken = exchangeTokenRepository?.getExchangeTokenById(it.credentials.userId).orEmpty()
                it.asAccountManagerData(exchangeToken = exchangeToken)
            }
            .forEach { accountManagerRepository?.addAccountToAccountManager(it) }
    }

    /**
     * Метод для вызова [addAccountsToManager] с executor, если он передан,
     * иначе [addAccountsToManager] вызывается в текущем потоке
     * @param list - данные для записи
     * @param executor - поток для записи
     */
    private fun addAccountsWithExecutor(
        list: List<VkAuthSyncManager.AuthDataInternal>,
        executor: Executor?
    ) {
        // With an executor the write is asynchronous, so tokens are returned before AccountManager
        // is updated; without one it runs on the calling thread.
        executor
            ?.execute {
                addAccountsToManager(list)
            }
            ?: run {
                addAccountsToManager(list)
            }
    }
}
