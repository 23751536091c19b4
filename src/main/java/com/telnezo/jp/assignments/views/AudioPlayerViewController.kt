/*
 * Declares a controller class with no body of its own that implements AudioPlayingListener.
 */
package com.telnezo.jp.assignments.views

import com.telnezo.jp.simple_audio_player.player.AudioPlayingListener

class AudioPlayerViewController : AudioPlayingListener
