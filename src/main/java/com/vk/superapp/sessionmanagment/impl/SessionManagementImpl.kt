/*
 * Builds the session management API from a context, executor factories, feature toggles and a stat
 * interactor. provideApi reads the isEnabled toggle once. When it is off, the API is backed by a
 * single EmptyRepository. When it is on, createDataSource wires two SQLite helpers, a key storage,
 * an AES encryption manager and encrypted and plain preference storages into one
 * SessionDataSourceImpl, which is then wrapped in a SessionRepositoryImpl. Encryption errors are
 * logged and reported through the stat interactor with a truncated stack trace, and provideEmpty
 * passes toggles that return false, so it always yields the empty variant.
 */
package com.vk.superapp.sessionmanagment.impl

import android.content.Context
import com.vk.core.preference.crypto.AesEncryptionManager
import com.vk.core.preference.crypto.SafeEncryptedPreferences
import com.vk.log.L
import com.vk.superapp.sessionmanagment.api.domain.SessionManagementApi
import com.vk.superapp.sessionmanagment.impl.data.partStackTrace
import com.vk.superapp.sessionmanagment.impl.data.repository.EmptyRepository
import com.vk.superapp.sessionmanagment.impl.data.repository.SessionRepositoryImpl
import com.vk.superapp.sessionmanagment.impl.data.source.DatabaseKeyStorage
import com.vk.superapp.sessionmanagment.impl.data.source.DeleteUnusedDelegate
import com.vk.superapp.sessionmanagment.impl.data.source.EncryptedStorage
import com.vk.superapp.sessionmanagment.impl.data.source.EncryptedStorageSynchronized
import com.vk.superapp.sessionmanagment.impl.data.source.KeyStorageSQLiteHelper
import com.vk.superapp.sessionmanagment.impl.data.source.NonEncryptedStorage
import com.vk.superapp.sessionmanagment.impl.data.source.SessionDataSourceImpl
import com.vk.superapp.sessionmanagment.impl.data.source.SessionSQLiteHelper
import com.vk.superapp.sessionmanagment.impl.data.source.SessionsExtractor
import com.vk.superapp.statinteractor.api.domain.interactor.SessionStatInteractor
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class SessionManagementImpl {

    // Stub executor: submitted tasks are dropped
    private fun dispatchInit(runnable: Runnable) {
    }

    /**
     * Holds factories rather than executors, so nothing is built until a factory is invoked;
     * createDataSource invokes only the encryption factory and hands the other two on as
     * functions.
     */
    class ExecutorsProvider(
        val initExecutorProvider: () -> Executor,
        val dataSourceExecutorProvider: () -> Executor,
        val encryptionExecutorProvider: () -> ExecutorService
    )

    /**
     * Both toggles are functions evaluated while building: isEnabled once per provideApi call,
     * isEncryptionEnabled once per created data source, whose value is then fixed as a plain
     * Boolean.
     */
    class Toggles(
        val isEnabled: () -> Boolean,
        val isEncryptionEnabled: () -> Boolean
    )

    // Stub executor: submitted tasks are dropped
    private fun dispatchDataSource(runnable: Runnable) {
    }

    /**
     * Runs only when isEnabled is true, and every call creates new helpers, storages and a new
     * encryption manager.
     */
    private fun createDataSource(
        context: Context,
        executorsProvider: ExecutorsProvider,
        sessionStatInteractor: SessionStatInteractor,
        toggles: Toggles
    ): SessionDataSourceImpl {
        // Two separate helpers: this one feeds SessionsExtractor, the next one backs the key
        // storage used by the encryption manager.
        val sessionSQLiteHelper = SessionSQLiteHelper(context)
        val sqLiteHelper = KeyStorageSQLiteHelper(context)
        val keyStorage = DatabaseKeyStorage(
            keyStorageHelper = sqLiteHelper,
            statInteractor = sessionStatInteractor
        )
        // Receives the executor from the encryption factory, invoked here once per data source;
        // errors go to reportEncryptionError and master key creation only writes a log line.
        val encryptionManager = AesEncryptionManager(
            context = context,
            executor = executorsProvider.encryptionExecutorProvider(),
            errorCallback = { reportEncryptionError(sessionStatInteractor, it) },
            databaseKeyStorage = keyStorage,
            masterKeyIsCreatedCallback = { onMasterKeyCreated() }
        )
        // The mode 0 given to getSharedPreferences is Context.MODE_PRIVATE; the encrypted storage
        // is wrapped in EncryptedStorageSynchronized before being passed in.
        return SessionDataSourceImpl(
            initExecutor = executorsProvider.initExecutorProvider,
            runExecutor = executorsProvider.dataSourceExecutorProvider,
            extractor = SessionsExtractor(
                sqLiteHelper = sessionSQLiteHelper,
                encryptionManager = encryptionManager,
                sessionStatInteractor = sessionStatInteractor
            ),
            migrator = DeleteUnusedDelegate(context),
            sessionStatInteractor = sessionStatInteractor,
            nonEncStorage = NonEncryptedStorage(
                context.getSharedPreferences("session_management_unencrypted", 0),
                statInteractor = sessionStatInteractor
            ),
            encStorage = EncryptedStorageSynchronized(
                encryptedStorage = EncryptedStorage(
                    preferences = SafeEncryptedPreferences(context, "session_management"),
                    statInteractor = sessionStatInteractor
                )
            ),
            isEncryptionEnabled = toggles.isEncryptionEnabled()
        )
    }

    private fun onMasterKeyCreated() {
        L.i("Master key for session was created")
    }

    /**
     * Logs the exception, then sends one error map whose single entry holds at most the first 2000
     * characters of the stack trace.
     */
    private fun reportEncryptionError(sessionStatInteractor: SessionStatInteractor, it: Exception) {
        L.e(it)
        sessionStatInteractor.sendError(
            mapOf(
                "encryption_init_error" to it.partStackTrace()
            )
        )
    }

    /**
     * In both branches, write and read receive the same repository object, so they share its
     * state.
     */
    fun provideApi(
        context: Context,
        executors: ExecutorsProvider,
        toggles: Toggles,
        statInteractor: SessionStatInteractor
    ): SessionManagementApi {
        return if (!toggles.isEnabled()) {
            val actual = EmptyRepository()
            SessionManagementApi(
                write = actual,
                read = actual
            )
        } else {
            val source = createDataSource(
                context = context,
                executorsProvider = executors,
                sessionStatInteractor = statInteractor,
                toggles = toggles
            )
            val repository = SessionRepositoryImpl(source)
            SessionManagementApi(
                write = repository,
                read = repository
            )
        }
    }

    fun provideEmpty(
        context: Context
    ): SessionManagementApi {
        // Both toggles return false, so provideApi takes the EmptyRepository branch and none of
        // these executor factories is invoked.
        return provideApi(
            context = context,
            executors = ExecutorsProvider(
                initExecutorProvider = { createInitExecutor() },
                dataSourceExecutorProvider = { createDataSourceExecutor() },
                encryptionExecutorProvider = { createEncryptionExecutor() }
            ),
            toggles = Toggles(
                isEnabled = { stubIsEnabled() },
                isEncryptionEnabled = { stubIsEncryptionEnabled() }
            ),
            statInteractor = SessionStatInteractor.STUB
        )
    }

    private fun stubIsEncryptionEnabled(): Boolean {
        return false
    }

    private fun stubIsEnabled(): Boolean {
        return false
    }

    /**
     * Each invocation creates a new single-thread executor.
     */
    private fun createEncryptionExecutor(): ExecutorService {
        return Executors.newSingleThreadExecutor()
    }

    /**
     * Every task submitted to this executor is passed straight to dispatchDataSource.
     */
    private fun createDataSourceExecutor(): Executor {
        return Executor { dispatchDataSource(it) }
    }

    /**
     * Every task submitted to this executor is passed straight to dispatchInit.
     */
    private fun createInitExecutor(): Executor {
        return Executor { dispatchInit(it) }
    }

}
