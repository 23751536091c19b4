/*
 * Supplies the MediaServiceConnection as a no-argument function, calling
 * provideMediaServiceConnection on the application component each time it is invoked.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page

import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.services.media.audioservice.MediaServiceConnection

internal object MediaServiceConnectionProvider : () -> MediaServiceConnection {
    override fun invoke(): MediaServiceConnection {
        return InnovativeApplication.instance.component.provideMediaServiceConnection()
    }
}
