/*
 * Sends saved requests again whenever connectivity comes back. setup subscribes once to internet
 * availability changes, and each true value launches send on GlobalScope. For an authorized
 * account, send runs every sender in list order, logging and skipping any that throws. destroy
 * disposes the subscription so setup can subscribe again.
 */
package com.telnezo.jp.core.data.request_handler.unsuccessful_requests_storage

import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.utils.Logger
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SavedRequestSendersManager(
        private val internetConnectionService: InternetConnectionService,
        private val account: Account,
        private val logger: Logger,
        private val senders: List<SavedRequestsSender<*>>
) {

    private var disposable: Disposable? = null

    fun setup() {
        // The local copy allows the smart cast, and a live subscription makes repeated setup calls
        // do nothing.
        val disposable = disposable
        if (disposable != null && !disposable.isDisposed) {
            return
        }
        this.disposable =
            internetConnectionService.internetAvailabilityChanges()
                .subscribe {
                    if (!it) return@subscribe
                    GlobalScope.launch {
                        send()
                    }
                }
    }

    private fun send() {
        if (!account.isAuthorized) return
        // All senders run one after another inside a single coroutine, so a slow sender delays the
        // rest.
        GlobalScope.launch {
            senders.forEach {
                try {
                    it.send()
                } catch (ignored: Exception) {
                    logger.error(this.javaClass.name + " send() requests by ${it::class.java.name} error: ${ignored.message}")
                }
            }
        }
    }

    fun destroy() {
        disposable?.dispose()
        disposable = null
    }

}
