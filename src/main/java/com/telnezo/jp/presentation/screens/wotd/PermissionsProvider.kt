/*
 * Returns the Permissions held by the application-wide component each time it is invoked.
 */
package com.telnezo.jp.presentation.screens.wotd

import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.core.domain.account.Permissions
import kotlin.jvm.functions.Function0

private object PermissionsProvider : Function0<Permissions> {
    override fun invoke(): Permissions {
        return InnovativeApplication.instance.component.permissions
    }

}
