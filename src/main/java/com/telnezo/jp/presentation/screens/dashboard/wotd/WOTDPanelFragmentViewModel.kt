/*
 * Loads the word of the day for a panel: initState sets a state holding only the date, then a
 * coroutine fetches that day's word from the repository and copies it into the state. A null
 * result or a thrown exception leaves the date-only state unchanged.
 */
package com.telnezo.jp.presentation.screens.dashboard.wotd

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnezo.jp.core.presentation.mvvm.BaseViewModel
import com.telnezo.jp.domain.data.repository.WordOfTheDayRepository
import com.telnezo.jp.utils.CoroutineDispatchers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch

class WOTDPanelFragmentViewModel(
    private val wordOfTheDayRepository: WordOfTheDayRepository,
    dispatchers: CoroutineDispatchers = CoroutineDispatchers()
) : BaseViewModel<WordOfTheDayPanelState>(dispatchers) {

    override val state: MutableLiveData<WordOfTheDayPanelState> = stateLiveData

    private fun tryToLoadWord(date: Date, zone: TimeZone) {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // Setting the zone picks the calendar day, since one instant can fall on different dates
        // in different zones.
        sdf.timeZone = zone
        val formatted = sdf.format(date)

        viewModelScope.launch {
            try {
                val word = wordOfTheDayRepository.get(formatted)
                word?.let { token ->
                    changeState {
                        it.copy(currentWord = token)
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    fun initState(date: Date, timeZone: TimeZone) {
        // Sets the date-only state first, so the date can show even if no word arrives.
        postState(WordOfTheDayPanelState(date))
        tryToLoadWord(date, timeZone)
    }
}
