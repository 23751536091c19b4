package com.telnezo.jp.presentation.screens.wotd

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.obvefen.obvefen101.R
import com.telnezo.jp.TutorJobsSession
import com.telnezo.jp.TutorJobsSession.app
import com.telnezo.jp.TutorJobsSession.waitFor
import com.telnezo.jp.presentation.screens.dashboard.DashboardFragmentDirections
import com.telnezo.jp.presentation.screens.main.MainActivity
import com.telnezo.jp.presentation.screens.wordbank.labels.WordBankLabelsFragment
import com.telnezo.jp.presentation.screens.wotd.mvvm.WordOfTheDayViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** J16: the word of the day opened as the dashboard panel opens it, shown, and added to the word bank. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class WordOfTheDayJobTest {

    @After
    fun stop() = TutorJobsSession.stop()

    @Test
    fun todaysWordIsShownAndAddedToTheWordBankOnTheServer() {
        val account = TutorJobsSession.signIn()
        val main = TutorJobsSession.launch<MainActivity>(MainActivity.intent(app, WordBankLabelsFragment::class.java))
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        main.findNavController(R.id.nav_host_fragment).navigate(
            R.id.wordOfTheDayFragment, DashboardFragmentDirections.actionDashboardFragmentToWordOfTheDayFragment(today).arguments
        )
        waitFor("the word of the day screen") {
            main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
                .firstOrNull().let { it is WordOfTheDayFragment && it.view != null }
        }
        val screen = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.first()
        val viewModel = ViewModelProvider(screen)[WordOfTheDayViewModel::class.java]
        waitFor("today's word") { viewModel.liveState.value?.currentWordData?.word != null }
        val word = viewModel.liveState.value!!.currentWordData!!.word!!.word
        waitFor("the word on screen", seen = { word.vocab to TutorJobsSession.texts(main) }) { TutorJobsSession.texts(main).any { it.contains(word.vocab) } }
        assertEquals(false, account.wbWords.containsKey(word.dictionaryId))

        viewModel.addCurrentWordToWB() // the add menu's direct add (WotdSelectionCallback with label = false)
        waitFor("the word in the server's word bank") { account.wbWords.containsKey(word.dictionaryId) }
    }
}
