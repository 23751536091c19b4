/*
 * Fetches the InternetConnectionService from the application-wide component on each call and does
 * not cache it here.
 */
package com.telnezo.jp.presentation.screens.wotd

import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.core.data.networking.InternetConnectionService
import kotlin.jvm.functions.Function0

private object InternetConnectionProvider :
    Function0<InternetConnectionService> {
    override fun invoke(): InternetConnectionService {
        return InnovativeApplication.instance.component.internetConnectionService
    }

}
