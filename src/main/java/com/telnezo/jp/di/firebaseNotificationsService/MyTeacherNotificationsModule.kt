/*
 * Dagger module for my-teacher notification bindings. It provides the my-teacher viewer and
 * validator that feed FirebaseNotificationsModule's handler list, along with the general Firebase
 * subscriber, an MTApiKey built from the account and language, and a subscriber built with that
 * key. The providers are unscoped, so each injection builds a fresh object graph, including a new
 * MTApiKey for each MT subscriber.
 */
package com.telnezo.jp.di.firebaseNotificationsService

import android.content.Context
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.account.AccountManager
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.services.myTeacher.data.MTApiKey
import com.telnezo.jp.services.myTeacher.notifications.MTFirebaseNotificationsSubscriber
import com.telnezo.jp.services.myTeacher.notifications.MTFirebaseNotificationsSubscriberImpl
import com.telnezo.jp.services.notifications.FirebaseNotificationsSubscriber
import com.telnezo.jp.services.notifications.FirebaseNotificationsSubscriberImpl
import com.telnezo.jp.services.notifications.myTeacher.MyTeacherFirebaseNotificationViewer
import com.telnezo.jp.services.notifications.myTeacher.MyTeacherNotificationValidator
import com.telnezo.jp.utils.BuildSettings
import com.telnezo.jp.utils.Logger
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient

@Module
class MyTeacherNotificationsModule() {

    /**
     * The viewer needs only a Context, which is resolved from CoreComponent.
     */
    @Provides
    fun provideMyTeacherFirebaseNotificationViewer(
        context: Context
    ): MyTeacherFirebaseNotificationViewer {
        return MyTeacherFirebaseNotificationViewer(context)
    }

    /**
     * This validator becomes the first element of the subscriber list in
     * FirebaseNotificationsModule.
     */
    @Provides
    fun provideMyTeacherFirebaseNotificationValidator(
        account: Account,
        language: Language
    ): MyTeacherNotificationValidator {
        return MyTeacherNotificationValidator(account, language)
    }

    /**
     * The arguments are passed positionally to FirebaseNotificationsSubscriberImpl, so their order
     * must match its constructor.
     */
    @Provides
    fun provideFirebaseNotificationsSubscriber(
        buildSettings: BuildSettings,
        httpClient: OkHttpClient,
        account: Account,
        accountManager: AccountManager,
        language: Language,
        logger: Logger
    ): FirebaseNotificationsSubscriber {
        return FirebaseNotificationsSubscriberImpl(
            buildSettings,
            httpClient,
            account,
            accountManager,
            language,
            logger
        )
    }

    /**
     * The key is derived from the current account and language, and the component also exposes it
     * through getMTApiKey().
     */
    @Provides
    fun provideMTApiKey(account: Account, language: Language): MTApiKey {
       return MTApiKey(account, language)
    }

    /**
     * The apiKey parameter comes from provideMTApiKey above, so this subscriber holds its own
     * MTApiKey instance.
     */
    @Provides
    fun provideMTFirebaseNotificationsSubscriber(
        context: Context,
        httpClient: OkHttpClient,
        apiKey: MTApiKey,
        logger: Logger
    ): MTFirebaseNotificationsSubscriber {
        return MTFirebaseNotificationsSubscriberImpl(context, httpClient, apiKey, logger)
    }
}
