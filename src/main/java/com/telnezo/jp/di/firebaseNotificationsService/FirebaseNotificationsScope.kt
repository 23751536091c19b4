/*
 * Declares the custom Dagger scope annotation placed on FirebaseNotificationsComponent.
 */
package com.telnezo.jp.di.firebaseNotificationsService

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.SOURCE)
annotation class FirebaseNotificationsScope
