/*
 * Returns the InnovativeApplication singleton instance, read again each time it is invoked.
 */
package com.telnezo.jp.presentation.screens.mediaplayer

import com.telnezo.jp.InnovativeApplication

object FullscreenAppProvider : () -> InnovativeApplication {
    override fun invoke(): InnovativeApplication {
        return InnovativeApplication.instance
    }
}
