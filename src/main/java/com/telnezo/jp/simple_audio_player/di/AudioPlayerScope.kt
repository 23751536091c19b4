/*
 * Marks objects created once per AudioPlayerComponent instance.
 */
package com.telnezo.jp.simple_audio_player.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.SOURCE)
annotation class AudioPlayerScope
