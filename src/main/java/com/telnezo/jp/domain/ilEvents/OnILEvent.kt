/*
 * Annotation kept at runtime so reflection can read which ILEvent a function handles.
 */
package com.telnezo.jp.domain.ilEvents

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class OnILEvent(val value: ILEvent)
