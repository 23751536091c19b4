/*
 * Shows the student's assigned assessments as a Compose screen inside a fragment and keeps the
 * list current. State goes from the view model to showState. showState posts the assignment list
 * and the playing flag into two LiveData holders that MyAssessmentsScreen observes, while the
 * refreshing flag is collected straight from the view model. A refresh starts from pull-to-refresh
 * or from any emission of the shared assignment-events observer, which is subscribed in
 * onCreateView and released in onDestroyView. Player listening is bound to onResume and onPause,
 * and onCreate fills the injected fields before any view is built.
 */
package com.telnezo.jp.presentation.screens.my_assignments

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.assignments.AssignmentStarter
import com.telnezo.jp.assignments.domain.models.Assignment
import com.telnezo.jp.common_views.compose_colors.myAssessmentsBackgroundColor
import com.telnezo.jp.core.presentation.mvvm.BaseView
import com.telnezo.jp.domain.data.repository.LessonShortInfoRepository
import com.telnezo.jp.domain.data.repository.PathsRepository
import com.telnezo.jp.domain.models.my_assignment.MyAssignment
import com.telnezo.jp.presentation.screens.BaseActivity
import com.telnezo.jp.presentation.screens.my_assignments.component.MyAssignmentsPresentationComponent
import com.telnezo.jp.services.my_assignment.MyAssignmentEventsObserver
import io.reactivex.disposables.CompositeDisposable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class MyAssignmentsFragment : BaseView<MyAssignmentsViewModel, MyAssignmentsState>(0) {

    /**
     * The injected fields are lateinit, so reading either one before onCreate runs the injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var lessonRepository: LessonShortInfoRepository

    @Inject
    lateinit var pathRepository: PathsRepository

    /**
     * Latest assignment list from a Success state; MyAssessmentsScreen reads it as an empty list
     * until the first value is posted.
     */
    private val myAssignmentsState = MutableLiveData<List<MyAssignment>>()
    /**
     * Playing flag from the same Success state, read as false until first set, and passed on to
     * ScreenContent.
     */
    private val isPlayingState = MutableLiveData<Boolean>()
    /**
     * Holds the event subscription made in each onCreateView so that onDestroyView can drop it.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Dependency Injection
     * For details read [com.telnezo.jp.presentation.screens.my_assignments.component.MyAssignmentsPresentationComponent]
     */
    private val component by lazy {
        // Built on first access and then cached; requireContext throws if the fragment is not
        // attached at that moment.
        MyAssignmentsPresentationComponent.build(requireContext())
    }

    /**
     * The shared MyAssignmentEventsObserver, whose lastUnreviewedObservable onCreateView
     * subscribes to.
     */
    val myAssignmentObserver = MyAssignmentEventsObserver

    // Dates are parsed in the model's format and shown in the view's format
    private val modelDateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    /**
     * Both formatters use Locale.US, so the month abbreviation stays in English, such as Dec,
     * whatever the device language is.
     */
    private val viewDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.US)
    /**
     * Top bar with a fixed height of 60 dp. The color arrives as an ARGB Int, white by default,
     * and is turned back into a Compose Color.
     */
    @Composable
    @Preview
    fun Header(topBarColor: Int = Color.White.toArgb()){
        TopAppBar(
            modifier = Modifier
                .height(60.dp)
                .fillMaxWidth(),
            backgroundColor = Color(topBarColor),
            content = lambda1
        )
    }
    /**
     * Turns a stored timestamp into display text, e.g. "2021-12-12 10:30:00" becomes "12 Dec
     * 2021". A null argument is parsed as an empty string, which fails, and any parse failure
     * returns "" instead of throwing.
     */
    fun dateTransform(dateString:String?): String {
        val date = try { modelDateFormatter.parse(dateString ?: "") } catch (e: ParseException) { null }
        val stringDate = date?.let { viewDateFormat.format(it) }
        return stringDate ?: ""
    }
    /**
     * Root composable. It reads the two LiveData holders and the view model's refreshing flow,
     * then lays out the top bar, an optional spinner, the intro text and the list area.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun MyAssessmentsScreen(){

      val lessonOpener = MyAssessmentsLessonOpener(this)

          MaterialTheme {
              val myAssignments = myAssignmentsState.observeAsState(emptyList())
              val isPlaying = isPlayingState.observeAsState(false)
              // Collected as Compose state, so a change of isRefreshing both updates the pull
              // indicator and shows or hides the spinner row below.
              val refreshing = viewModel.isRefreshing.collectAsState()

              // A pull gesture calls the RefreshAction built with the fragment, and the indicator
              // follows refreshing.value.
              val pullRefreshState = rememberPullRefreshState(
                 refreshing = refreshing.value,
                  onRefresh = RefreshAction(this),
              )

              Scaffold(
                  modifier = Modifier
                      .background(
                          color = Color.myAssessmentsBackgroundColor,
                          shape = RectangleShape)
                      .fillMaxSize(),
                  topBar = { HeaderContent(this)() },
              ){paddingValues ->
                  Column(
                      Modifier
                          .background(Color.myAssessmentsBackgroundColor)
                          .fillMaxSize()
                  ) {
                          // Shown only while refreshing. zIndex 2 draws the row above its Column
                          // siblings, and the 16 dp offset moves the 24 dp spinner down.
                          if(refreshing.value) {
                              Row(
                                  modifier = Modifier
                                      .fillMaxWidth()
                                      .zIndex(2f),
                                  horizontalArrangement = Arrangement.Center
                              ){
                                  CircularProgressIndicator(
                                      modifier = Modifier
                                          .size(24.dp)
                                          .offset(
                                              x = 0.dp,
                                              y = (16).dp
                                          )
                                  )
                              }
                          }

                        Text(
                            modifier = Modifier
                                .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 16.dp),
                            text = "This is where you can find all assessments that your teacher assigned for you.",
                        )
                        // The test tag and the content description let UI tests and accessibility
                        // services locate the list.
                        Box(Modifier
                            .testTag("AssessmentsList")
                            .semantics {
                            contentDescription = "Assessments List"
                        }) {
                            // ScreenContent returns a function that takes the Scaffold padding. It
                            // also gets the pull state, both observed values, the fragment, the
                            // lesson opener and the refreshing flag.
                            ScreenContent(pullRefreshState, isPlaying, myAssignments, this@MyAssignmentsFragment, lessonOpener, refreshing)(paddingValues)
                        }
                  }
              }}
    }

    /**
     * Logs the failure, then shows a dialog that only its OK button closes, because
     * setCancelable(false) ignores back presses and outside taps. An exception while building or
     * showing the dialog is logged, not thrown.
     */
    fun showAssignmentOpeningErrorDialog(e: Exception) {
        logger.error("Assignment open error: ${e.message}")
        try {
            AlertDialog.Builder(context)
                .setTitle("Ooops...")
                .setMessage(
                    "Error while loading the Assessment. Please check your" +
                        " internet connection and try again."
                )
                .setCancelable(false)
                .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                .show()
        } catch (e: Exception) {
            logger.error("Starter error in showErrorDialog(): ${e.message}")
        }
    }

    /**
     * Renders one assignment row, and the defaults feed the preview. Before layout, a null title
     * or description becomes "" and a null status becomes NEVER_ASSIGNED, while progress and
     * clickAction are passed on as they are.
     */
    @Composable
    @Preview
    fun MyAssignmentComposable(title:String? = "Test big some big biggest text\ntest",
                               description:String? = "Taken on 12 dec 2021",
                               withNotification:Boolean = true,
                               assignmentStatus: Assignment.Status? = Assignment.Status.GRADED,
                               progress : Int? = 70,
                               clickAction: ((AssignmentStarter.Callback) -> Unit)? = null){

           val modifier = Modifier.fillMaxWidth()
           ConstraintLayout(modifier = modifier) {
               ConstraintLayoutContent(this, title ?: "", description ?: "",
                   assignmentStatus ?: Assignment.Status.NEVER_ASSIGNED, withNotification, progress,
                   clickAction, this@MyAssignmentsFragment)
           }
    }

    /**
     * Reading component here starts its lazy build if it has not run yet.
     */
    override fun createViewModelFactory() = component.viewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lesson opener reads both repositories, which the application component injects.
        InnovativeApplication.instance.component.inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        /**
         * The list of My Assessments may need to be updated even while it is on display,
         * e.g. if the teacher assigns a new assessment while the student is running the Assessments Activity.
         * So we subscribe to the MyAssignmentEventsObserver for updates.
         */
        myAssignmentObserver.lastUnreviewedObservable.subscribe {
            logger.info("MyAssignmentsFragment: got a new assignment notification, refreshing the list")
            // Every emission, whatever its value, triggers a refresh. The subscription lasts until
            // onDestroyView clears the composite.
            viewModel.refresh()
        }.apply {
            // The subscription is kept in the composite so it can be disposed together with any
            // others in onDestroyView.
            compositeDisposable.add(this)
        }

        return ComposeView(requireContext()).apply {

            // The composition is disposed when the view lifecycle ends, not the fragment's, so it
            // lives exactly as long as the view returned here.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
               MyAssessmentsScreen()
            }
        }
    }
    /**
     * Syncs the view model with the host player each time the screen resumes: first the current
     * playing flag and the listener registration, then updatePlaybackState and setup. The cast
     * needs the host to be a BaseActivity. When there is no activity, the player steps are
     * skipped, but the last two calls still run.
     */
    override fun onResume() {
        super.onResume()
        viewModel.apply {
            (activity as BaseActivity?)?.let {
                setPlaying(it.isPlaying())
                it.addPlayerListener(this)
            }

            updatePlaybackState()
            setup()
        }
    }

    // Matches the listener added in onResume, so the player does not keep the view model once
    // the screen is paused or gone.
    override fun onPause() {
        (activity as BaseActivity?)?.removePlayerListener(viewModel)
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the subscriptions but keeps the container usable, so the next
        // onCreateView can add to it again; dispose() would make every later addition be disposed
        // at once.
        compositeDisposable.clear()
    }

    override fun showErrors(errors: List<Throwable>) {
        // Shows only the first error, and nothing if its message is null. first() throws on an
        // empty list, which showState avoids by checking before it calls this.
        errors.first().localizedMessage?.let { dialogs.showError(title = "Error", message = it) }
    }

    /**
     * Errors come first: a state with any error shows them and skips its data. Only a Success
     * updates the screen, through postValue, which delivers the values on the main thread before
     * the observing composables recompose. Any other state without errors changes nothing.
     */
    override fun showState(state: MyAssignmentsState) {
        if (state.errorsView.isNotEmpty()) {
            showErrors(state.errorsView)
            return
        }

        if (state is MyAssignmentsState.Success) {
            myAssignmentsState.postValue(state.data)
            isPlayingState.postValue(state.isPlaying)
        }
    }

}
