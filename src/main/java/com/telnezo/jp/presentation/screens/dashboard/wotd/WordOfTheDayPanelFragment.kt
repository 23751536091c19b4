/*
 * Shows the word of the day as a dashboard panel, drawn with Compose inside a fragment. Once the
 * view exists, the fragment picks a time zone, takes the current moment in it and hands both to
 * the view model. The composable observes the view model's state LiveData and draws nothing until
 * that state holds a current word. The header's "see more" text, its arrow icon and the word
 * widget all open the word-of-the-day screen with that word's date string. The repository comes
 * lazily from the application component and reaches the view model only through its factory.
 */
package com.telnezo.jp.presentation.screens.dashboard.wotd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.R
import com.telnezo.jp.core.presentation.BaseFragment
import com.telnezo.jp.domain.data.repository.WordOfTheDayRepository
import com.telnezo.jp.domain.models.WordOfTheDay
import com.telnezo.jp.presentation.screens.dashboard.DashboardFragmentDirections
import com.telnezo.jp.presentation.views.wotd.WordOfTheDayWidget
import com.telnezo.jp.utils.expansions.navigateTo
import java.util.Calendar
import java.util.TimeZone

class WordOfTheDayPanelFragment : BaseFragment(0, true) {
    /**
     * Resolved on first access, which happens when the viewModels factory below builds the view
     * model.
     */
    private val wordOfTheDayRepository: WordOfTheDayRepository by lazy { InnovativeApplication.instance.component.wordOfTheDayRepository }

    /**
     * The factory runs only when no view model exists yet for this fragment, so a recreated view
     * reuses the same instance and state.
     */
    private val viewModel: WOTDPanelFragmentViewModel by viewModels {
        WOTDPanelFragmentViewModelFactory(wordOfTheDayRepository)
    }

    /**
     * Used only by initState, so it decides which calendar day counts as today for the panel.
     */
    private fun getTimeZone(): TimeZone {
        var tz = TimeZone.getDefault()
        // Raw offsets more than 9 hours ahead of UTC are replaced by Japan time. For example, UTC+10
        // gives 36,000,000 ms, which exceeds 32,400,000. Zones at or behind +9 are kept. The raw
        // offset ignores daylight saving.
        if (tz.rawOffset > 9 * 60 * 60 * 1000) {
            // set Japan time zone, if not
            tz = TimeZone.getTimeZone("Asia/Tokyo")
        }
        return tz
    }

    /**
     * Shared by all three click targets; the date string becomes the destination's argument.
     */
    private fun openWordOfTheDayFragment(dateString: String) {
        navigateTo(DashboardFragmentDirections.actionDashboardFragmentToWordOfTheDayFragment(dateString))
    }

    @Composable
    fun DashboardWOTDComponent(state: State<WordOfTheDayPanelState?>) {
        // Computed once per composition. Phones get 23 + 18 = 41dp of side padding, while screens
        // whose smallest width is 800dp or more get only 23dp.
        val isTablet = remember { resources.configuration.smallestScreenWidthDp >= 800 }
        val wordOfTheDayItem = state.value?.currentWord
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 23.dp)
                .padding(horizontal = if (isTablet) 0.dp else 18.dp)
        ) {
            // A null state or null current word leaves an empty Box rather than a placeholder.
            if (wordOfTheDayItem != null) {
                Column {
                    Header(wordOfTheDayItem)
                    Spacer(modifier = Modifier.size(8.dp))
                    WordOfTheDayWidget(wordOfTheDayItem) {
                        openWordOfTheDayFragment(wordOfTheDayItem.dateString)
                    }
                }
            }
        }
    }

    @Composable
    fun Header(wordOfTheDay: WordOfTheDay) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            val textStringLeft = stringResource(id = R.string.word_of_the_day)
            val museSansRoundedM = FontFamily(
                Font(R.font.museo_sans_rounded_700)
            )
            val heliveticaFont = FontFamily(
                Font(R.font.helvetica)
            )

            val textStringRight = stringResource(id = R.string.see_more)

            // Weight 0.8 with fill takes all space the unweighted text and icon leave, pushing
            // them to the row's right end.
            Text(
                textAlign = TextAlign.Left,
                text = textStringLeft,
                fontSize = 14.sp,
                color = colorResource(id = R.color.color_header),
                fontFamily = museSansRoundedM,
                modifier = Modifier
                    .weight(0.8f, true)
                    .align(alignment = Alignment.CenterVertically)
            )
            Text(
                textAlign = TextAlign.Left,
                text = textStringRight,
                fontSize = 12.sp,
                color = colorResource(id = R.color.color_blue),
                fontFamily = heliveticaFont,
                modifier = Modifier
                    .align(alignment = Alignment.CenterVertically)
                    .clickable { openWordOfTheDayFragment(wordOfTheDay.dateString) }
            )
            // Padding comes after size, so the 5dp start padding is taken out of the 10dp width,
            // leaving about 5 by 9dp for the drawn icon.
            Image(
                painter = painterResource(id = R.drawable.icon_goto),
                contentDescription = "icon_goto",
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .align(alignment = Alignment.CenterVertically)
                    .size(10.dp, 9.dp)
                    .padding(start = 5.dp)
                    .clickable { openWordOfTheDayFragment(wordOfTheDay.dateString) },
            )
        }
    }

    fun initState() {
        val timeZone = getTimeZone()
        // A Date carries no zone, so the zone is passed alongside for the view model to read the
        // day from the instant.
        val date = Calendar.getInstance(timeZone).time

        viewModel.initState(date, timeZone)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // observeAsState starts as null until the LiveData emits, which is why the
                // component's state is nullable.
                val state = viewModel.state.observeAsState()
                DashboardWOTDComponent(state = state)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, for example when returning to the dashboard, so today's
        // date is taken again each time.
        initState()
    }
}
