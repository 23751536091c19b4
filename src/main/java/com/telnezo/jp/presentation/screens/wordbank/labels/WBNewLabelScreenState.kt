/*
 * Declares the new-label screen's events, with no state fields: a name clash, a forbidden name,
 * words added under a label, and closing.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

import com.telnezo.jp.core.presentation.mvvm.BaseEvent
import com.telnezo.jp.core.presentation.mvvm.BaseState

class WBNewLabelScreenState : BaseState() {
    class NameExistsEvent(val name: String) : BaseEvent()
    class ForbiddenNameEvent(val name: String) : BaseEvent()
    class WordsAddedEvent(val count: Int, val labelName: String) : BaseEvent()
    object CloseEvent : BaseEvent()
}
