/*
 * Passes the result of a password-change request to the settings fragment; on success the fragment
 * handles the response itself.
 */
package com.telnezo.jp.presentation.screens

import com.telnezo.jp.domain.data.network.responses.ChangePasswordResponse
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class ChangePasswordObserver(private val fragment: SettingsFragment) : SingleObserver<ChangePasswordResponse> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(changePasswordResponse: ChangePasswordResponse) {
        fragment.handleChangePasswordResponse(changePasswordResponse)
    }

    /**
     * Any failure is shown as an internet error, after the wait dialog is hidden.
     */
    override fun onError(e: Throwable) {
        fragment.dialogs.hideWaitDialog()
        fragment.dialogs.showInternetErrorMessage()
    }
}
