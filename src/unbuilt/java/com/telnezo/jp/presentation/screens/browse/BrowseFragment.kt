/*
 * Shows the lesson browser: audio, video and newest tabs share one RecyclerView, and switching
 * tabs swaps its adapter between a sticky-header category list and a newest-lessons list. Audio
 * and video items come from LibraryRepository through coroutines, while newest lessons come from
 * NewestRepository as LiveData and pass through proceedWith before reaching the adapter. The
 * selected tab and each tab's scroll position live in the companion object, so they persist across
 * instances of this fragment. Each tab switch installs a new search callback, and searches filter
 * the cached lists in memory.
 */
package com.telnezo.jp.presentation.screens.browse

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.domain.callbacks.SearchCallback
import com.telnezo.jp.domain.data.repository.LibraryRepository
import com.telnezo.jp.domain.data.repository.NewestLessonsRepository
import com.telnezo.jp.domain.data.repository.NewestRepository
import com.telnezo.jp.domain.exceptions.OnErrorException
import com.telnezo.jp.domain.models.library.LibraryItem
import com.telnezo.jp.domain.models.library.newest.NewestLesson
import com.telnezo.jp.domain.services.pathways.Resource
import com.telnezo.jp.presentation.screens.AudioPlayerFragment
import com.telnezo.jp.presentation.screens.BaseActivity
import com.telnezo.jp.presentation.screens.BaseFragment
import com.telnezo.jp.presentation.screens.SearchPanel
import com.telnezo.jp.presentation.screens.browse.categoryAndLevel.CategoryAndLevelsListRecyclerAdapter
import com.telnezo.jp.presentation.screens.browse.categoryAndLevel.StickyHeaderItemDecoration
import com.telnezo.jp.presentation.screens.browse.newest.NewestLessonsListRecyclerAdapter
import com.telnezo.jp.presentation.screens.pathway.PathwayFragment
import com.telnezo.jp.presentation.screens.pathway.viewModel.PathwayArgs
import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.expansions.darken
import com.telnezo.jp.utils.expansions.replaceFragment
import com.telnezo.jp.utils.expansions.visible
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.FragmentBrowseBinding
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import javax.inject.Inject

class BrowseFragment : BaseFragment() {

  /**
   * Both adapters are created in onCreateView, so later `!!` uses assume the view has been
   * created.
   */
  private var categoryAdapter: CategoryAndLevelsListRecyclerAdapter? = null
  private var newestAdapter: NewestLessonsListRecyclerAdapter? = null
  private lateinit var layoutManager: LinearLayoutManager

  private lateinit var binder: FragmentBrowseBinding

  @Inject lateinit var newestRepo: NewestRepository

  @Inject lateinit var libraryRepository: LibraryRepository

  /**
   * Last loaded lists; searches and updateAdapter() read these rather than the repositories.
   */
  private var audioItems: List<LibraryItem> = listOf()
  private var videoItems: List<LibraryItem> = listOf()
  private var newestLessons: List<NewestLesson> = listOf()
  private var query: String = ""
  /**
   * Holds the save-lessons subscriptions and is disposed in onDestroy.
   */
  private val disposables = CompositeDisposable()

  /**
   * Lazy because getString needs an attached context; these localized texts are what currentTab is
   * compared against.
   */
  private val audioTabText: String by lazy { getString(R.string.tab_pager_title_audio) }
  private val videoTabText: String by lazy { getString(R.string.tab_pager_title_video) }
  private val newestTabText: String by lazy { getString(R.string.tab_pager_title_newest) }

  /**
   * Built on first access; the cast throws ClassCastException if the host activity is not a
   * BaseActivity.
   */
  private val searchPanel: SearchPanel by lazy {
    SearchPanel(activity as BaseActivity, fontsManager, mainLogic.mainColor.darken())
  }

  private val playerFragment: AudioPlayerFragment by lazy { AudioPlayerFragment() }

  /**
   * Lazy because it reads binder, so it must first be touched after onCreateView has inflated the
   * layout; headers are decided by the category adapter through isHeader.
   */
  private val stickyDecoration: StickyHeaderItemDecoration by lazy {
    StickyHeaderItemDecoration(binder.lessonList, false, ::isHeader)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection must run here, before the repositories are read in onResume and later.
    InnovativeApplication.instance.component.inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binder = FragmentBrowseBinding.inflate(layoutInflater, container, false)
    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

    // Show the progress only if the list is still hidden after a short delay
    binder.root.postDelayed({
      // getNewest and loadAndShowLessons make the list visible, so if data arrives within 250 ms
      // the spinner never appears.
      if (binder.lessonList.visibility != View.VISIBLE) {
        binder.progress.visible(true)
      }
    }, 250)

    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    binder.lessonList.layoutManager = layoutManager
    // Pull-to-refresh resets only the current tab's saved position to 0, so restoreScrollPosition
    // brings that tab back to the top once the reload lands.
    binder.refreshLayout.setOnRefreshListener {
      when (currentTab) {
        audioTabText -> {
          audioScrollPosText = 0
          refreshAudioVideo()
        }
        videoTabText -> {
          videoScrollPosText = 0
          refreshAudioVideo()
        }
        else -> {
          newestScrollPosText = 0
          getNewest(true)
        }
      }
    }
    newestAdapter = NewestLessonsListRecyclerAdapter(layoutInflater, context!!, fontsManager)
    categoryAdapter =
      CategoryAndLevelsListRecyclerAdapter(
        layoutInflater, { pathId, title, level, type ->
          openPathway(pathId, title, level, type)
        }, fontsManager, context!!
      )

    (arguments?.get("com.telnezo.jp.intent.tabBarName") as String?)?.let { tabBarName ->
      when {
        tabBarName == newestTabText -> currentTab = tabBarName
        currentTab == newestTabText -> currentTab = audioTabText
      }
    }

    replaceFragment(R.id.audioPlayerContainer, playerFragment)
    playerFragment.setPlayButton(binder.topBar.topBarPlay)
    binder.topBar.topBarButton.setOnClickListener {
      activity?.onBackPressed()
    }

    val blackColor = ContextCompat.getColor(context!!, R.color.slider_indicator2_color_black)
    val orangeColor = ContextCompat.getColor(context!!, R.color.slider_indicator_color_orange)
    // Inverted `when`: the branch is taken when audioTabText equals currentTab, giving the
    // underscore icon and orange title to the selected tab.
    when (audioTabText) {
      currentTab ->
        {
          binder.tabsBar.audioTabIcon.setImageResource(R.drawable.ic_earphones_)
          binder.tabsBar.audioTabTitle.setTextColor(orangeColor)
        }
      else ->
        {
          binder.tabsBar.audioTabIcon.setImageResource(R.drawable.ic_earphones)
          binder.tabsBar.audioTabTitle.setTextColor(blackColor)
        }
    }
    when (videoTabText) {
      currentTab ->
        {
          binder.tabsBar.videoTabIcon.setImageResource(R.drawable.ic_video_)
          binder.tabsBar.videoTabTitle.setTextColor(orangeColor)
        }
      else ->
        {
          binder.tabsBar.videoTabIcon.setImageResource(R.drawable.ic_video)
          binder.tabsBar.videoTabTitle.setTextColor(blackColor)
        }
    }
    when (newestTabText) {
      currentTab ->
        {
          binder.tabsBar.newestTabIcon.setImageResource(R.drawable.ic_new_)
          binder.tabsBar.newestTabTitle.setTextColor(orangeColor)
        }
      else ->
        {
          binder.tabsBar.newestTabIcon.setImageResource(R.drawable.ic_new)
          binder.tabsBar.newestTabTitle.setTextColor(blackColor)
        }
    }
    // The position is stored before currentTab changes, because storeScrollPosition keys on the
    // tab that is still current.
    binder.tabsBar.audioTab.setOnClickListener {
      storeScrollPosition()
      currentTab = audioTabText
      binder.tabsBar.audioTabIcon.setImageResource(R.drawable.ic_earphones_)
      binder.tabsBar.audioTabTitle.setTextColor(orangeColor)

      binder.tabsBar.videoTabIcon.setImageResource(R.drawable.ic_video)
      binder.tabsBar.videoTabTitle.setTextColor(blackColor)

      binder.tabsBar.newestTabIcon.setImageResource(R.drawable.ic_new)
      binder.tabsBar.newestTabTitle.setTextColor(blackColor)
      updateAdapter()
      filterLessons(false)
    }
    binder.tabsBar.videoTab.setOnClickListener {
      storeScrollPosition()
      currentTab = videoTabText
      binder.tabsBar.audioTabIcon.setImageResource(R.drawable.ic_earphones)
      binder.tabsBar.audioTabTitle.setTextColor(blackColor)

      binder.tabsBar.videoTabIcon.setImageResource(R.drawable.ic_video_)
      binder.tabsBar.videoTabTitle.setTextColor(orangeColor)

      binder.tabsBar.newestTabIcon.setImageResource(R.drawable.ic_new)
      binder.tabsBar.newestTabTitle.setTextColor(blackColor)
      updateAdapter()
      filterLessons(false)
    }
    // Unlike the other tabs, this one loads data instead of reusing cached lists; getNewest(false)
    // shows a dialog only when the repository has nothing yet.
    binder.tabsBar.newestTab.setOnClickListener {
      storeScrollPosition()
      currentTab = newestTabText
      binder.tabsBar.audioTabIcon.setImageResource(R.drawable.ic_earphones)
      binder.tabsBar.audioTabTitle.setTextColor(blackColor)

      binder.tabsBar.videoTabIcon.setImageResource(R.drawable.ic_video)
      binder.tabsBar.videoTabTitle.setTextColor(blackColor)

      binder.tabsBar.newestTabIcon.setImageResource(R.drawable.ic_new_)
      binder.tabsBar.newestTabTitle.setTextColor(orangeColor)
      getNewest(false)
      filterLessons(true)
    }
    searchPanel.attachTo(binder.lessonsMainLayout)

    binder.topBar.root.setBackgroundColor(mainLogic.mainColor)
    return binder.root
  }

  override fun onDataCleared() {}

  override fun onDestroy() {
    // Scroll positions go into the companion object, so a later instance reopens each tab where it
    // was left.
    disposables.dispose()
    storeScrollPosition()
    super.onDestroy()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onPause() {
    super.onPause()
    query = ""
    // Clearing the playing URL removes the now-playing highlight while the fragment is not
    // visible.
    newestAdapter!!.onPlayingUrlChanged("")
    mainLogic.onPause()
    storeScrollPosition()
  }

  override fun onResume() {
    super.onResume()
    // The player state listener is only registered when resuming on the Newest tab; it passes the
    // player's current URI to the adapter for highlighting.
    if (currentTab == newestTabText) {
      playerFragment.setOnStateChangedListener(Runnable { newestAdapter!!.onPlayingUrlChanged(playerFragment.nowPlayingUri) })
      getNewest(false)
      filterLessons(true, false)
    } else {
      loadLessons()
      filterLessons(false, false)
    }
  }

  private fun isHeader(position: Int): Boolean = categoryAdapter?.isHeader(position) ?: false

  /**
   * With clear=true the repository is refreshed, otherwise cached data is requested. Both LiveData
   * are observed with this fragment as owner, and proceedWith hides the dialog. The list is made
   * visible at once, before any result arrives.
   */
  private fun getNewest(clear: Boolean) {
    if (clear) {
      newestRepo.refreshNewest().observe(this, Observer { resource ->
        proceedWith(resource) { data ->
          setDataToNewestLessonsListAdapter(data.data)
        }
      })
    } else {
      if (!newestRepo.isLoaded()) {
        dialogs.showProgress(resources.getString(R.string.fetching_the_latest_lessons))
      }
      newestRepo.getNewest().observe(this, Observer { resource ->
        proceedWith(resource) { data ->
          setDataToNewestLessonsListAdapter(data.data)
        }
      })
    }

    binder.lessonList.visible(true)
  }

  /**
   * Installs the search callback for the current kind of list; onResume passes ignore=false while
   * tab clicks use the default true. Filtering is case-insensitive under Locale.US and is posted
   * to the view's queue, so it runs on the main thread after the callback returns.
   */
  internal fun filterLessons(isNewest: Boolean, ignore: Boolean = true) {
    binder.progress.visible(false)
    if (isNewest) {
      searchPanel.setSearchCallback(ignore, object : SearchCallback {
        override fun onSearchCleared() {
          newestAdapter!!.setItems(newestLessons)
        }
        override fun onSearch(stringForSearch: String) {
          val path = Runnable {
            // A lesson matches if the query is a substring of its lesson title, path title or
            // level; "begin" matches level "Beginner".
            val loweredCaseQuery = stringForSearch.toLowerCase(Locale.US)
            val filtered = newestLessons.filter {
              it.lessonTitle.toLowerCase(Locale.US).contains(loweredCaseQuery) ||
                it.pathTitle.toLowerCase(Locale.US)
                  .contains(loweredCaseQuery) || it.level.toLowerCase(Locale.US)
                  .contains(loweredCaseQuery)
            }
            newestAdapter!!.setItems(filtered)
          }
          object : Runnable {
            override fun run() {
              path.run()
            }
          }
            .also { binder.root.post(it) }
        }
      })
    } else {
      searchPanel.setSearchCallback(ignore, object : SearchCallback {
        override fun onSearchCleared() {
          // With no argument, updateAdapter restores the full list for the current tab.
          updateAdapter()
        }
        override fun onSearch(stringForSearch: String) {
          val path = Runnable {
            val loweredCaseQuery = stringForSearch.toLowerCase(Locale.US)
            val itemList = if (currentTab == "Audio") {
              this@BrowseFragment.audioItems
            } else {
              this@BrowseFragment.videoItems
            }
            // Audio/video items match on level or title, as substrings.
            val newList = itemList.filter {
              it.level.toLowerCase(Locale.US).contains(
                loweredCaseQuery
              ) ||
                it.title.toLowerCase(Locale.US)
                  .contains(loweredCaseQuery)
            }
            updateAdapter(newList)
          }
          object : Runnable {
            override fun run() {
              path.run()
            }
          }
            .also { binder.root.post(it) }
        }
      })
    }
  }

  /**
   * Everything runs in a post so it may be called from background threads. The adapter swap and
   * decoration are guarded, so repeated calls do not stack duplicate sticky decorations. A null
   * list means the full list for the tab, and on the Newest tab no items are set.
   */
  private fun updateAdapter(
    list: List<LibraryItem>? =
      null
  ) {
    binder.root.post {
      if (binder.lessonList.adapter != categoryAdapter) {
        binder.lessonList.adapter = categoryAdapter
        binder.lessonList.addItemDecoration(stickyDecoration)
        binder.tabsBar.lineDivider.visibility = View.GONE
      }

      if (currentTab == audioTabText) {
        categoryAdapter!!.setItems(list ?: audioItems)
      } else if (currentTab == videoTabText) {
        categoryAdapter!!.setItems(list ?: videoItems)
      }
      restoreScrollPosition()
    }
  }

  /**
   * Cached items are applied first and refreshed items replace them afterwards, both on the IO
   * dispatcher. An empty result leaves the previous lists untouched. The view updates after
   * withContext run on the caller's context.
   */
  internal suspend fun loadAndShowLessons() {
    val refreshItems: suspend () -> Unit = {
      val freshItems = libraryRepository.refreshItems()
      if (freshItems.isNotEmpty()) {
        handleAudioVideoData(freshItems)
      }
    }
    withContext(Dispatchers.IO) {
      val items = libraryRepository.getItems()
      if (items.isNotEmpty()) {
        handleAudioVideoData(items)
      }
      refreshItems()
    }
    binder.lessonList.visible(true)
    binder.progress.visible(false)
  }

  /**
   * findFirstCompletelyVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no item is
   * fully visible, and that value is stored as is.
   */
  private fun storeScrollPosition() {
    when (currentTab) {
      audioTabText -> audioScrollPosText = layoutManager.findFirstCompletelyVisibleItemPosition()
      videoTabText -> videoScrollPosText = layoutManager.findFirstCompletelyVisibleItemPosition()
      newestTabText -> newestScrollPosText = layoutManager.findFirstCompletelyVisibleItemPosition()
    }
  }

  private fun restoreScrollPosition() {
    when (currentTab) {
      // Offset 0 puts the saved item flush with the top edge of the list.
      audioTabText -> layoutManager.scrollToPositionWithOffset(audioScrollPosText, 0)
      videoTabText -> layoutManager.scrollToPositionWithOffset(videoScrollPosText, 0)
      newestTabText -> layoutManager.scrollToPositionWithOffset(newestScrollPosText, 0)
    }
  }

  private fun loadLessons() {
    // Launched on the main dispatcher so the visibility changes at the end of loadAndShowLessons
    // run on the UI thread.
    GlobalScope.launch(Dispatchers.Main) {
      loadAndShowLessons()
    }
  }

  private fun proceedWith(
    r: Resource<List<NewestLesson>>?,
    setData: (Resource<List<NewestLesson>>) -> Unit
  ) {
    // Status 1001 returns before anything else, leaving the progress dialog and refresh spinner
    // showing; any other status, or null, hides both. Only 1000 delivers data and 1002 shows the
    // error, taking the error's message first and the resource message otherwise; other statuses
    // stop after hiding.
    if (r?.status == 1001) return
    dialogs.hideProgress()
    binder.refreshLayout.isRefreshing = false
    if (r == null) return

    when (r.status) {
      1000 -> setData.invoke(r)
      1002 -> {
        Log.e("BrowseFragment Error proceedWith ", "AppLog")
        val message = r.error?.message ?: r.message
        showError(OnErrorException(message.toString()))
      }
    }
  }

  private fun setDataToNewestLessonsListAdapter(lessons: List<NewestLesson>?) {
    // The list is stored synchronously so searches see it at once, while the adapter swap is
    // posted. Removing the sticky decoration and showing the divider mirror what updateAdapter
    // does in reverse.
    if (lessons == null) return
    this.newestLessons = lessons
    binder.root.post {
      binder.lessonList.adapter = newestAdapter
      binder.lessonList.removeItemDecoration(stickyDecoration)
      binder.tabsBar.lineDivider.visibility = View.VISIBLE
      newestAdapter!!.setItems(this.newestLessons)
      restoreScrollPosition()
    }

    // Store the received lessons and update the count of checked ones afterwards
    val repository: NewestLessonsRepository = InnovativeApplication.instance.component.newestLessonsRepository
    val disposable = repository
      .saveLessons(account.login, mainLogic.currentLanguage, this.newestLessons)
      .subscribe({
        repository.updateCountOfCheckedLessons(account.login, mainLogic.currentLanguage)
      }, { error ->
        Log.e("BrowseFragment saveLessons: ${error.message}", "AppLog")
      })
    disposables.add(disposable)
  }

  private fun showError(
    cause: Throwable,
    message: String? = null
  ) {
    // Only the cause is logged; the user sees a generic error dialog.
    Log.e("OnError: ${cause.message}", "AppLog")
    dialogs.showErrorDialog()
  }

  private fun handleAudioVideoData(it: List<LibraryItem>?) {
    // Items whose type is neither "Audio" nor "Video" are dropped. Each list is sorted by
    // lessonIndex, then indexInLesson: (2,1),(1,3),(1,1) becomes (1,1),(1,3),(2,1). Every item is
    // then marked completed from the pathway progress for its pathId.
    val al = it ?: return

    audioItems = al.filter { ((it.type == "Audio")) }
      .sortedWith(compareBy({ it.lessonIndex }, { it.indexInLesson }))
      .also {
        it.map {
        it.setCompleted(InnovativeApplication.instance.pathwayProgress.isCompleted(it.pathId))
      }
    }

    videoItems = al.filter { ((it.type == "Video")) }
      .sortedWith(compareBy({ it.lessonIndex }, { it.indexInLesson }))
      .also {
        it.map {
        it.setCompleted(InnovativeApplication.instance.pathwayProgress.isCompleted(it.pathId))
      }
    }

    // Only the audio and video tabs redraw, so data arriving while Newest is shown does not
    // replace its adapter.
    when (currentTab) {
      audioTabText -> updateAdapter()
      videoTabText -> updateAdapter()
    }
  }

  private fun openPathway(
    pathId: Int,
    pathTitle: String,
    pathLevel: String,
    pathType: String
  ) {
    // fromLibrary is always false when a pathway is opened from this screen.
    PathwayFragment.open(
      context!!, PathwayArgs(
        pathId = pathId,
        pathName = pathTitle,
        pathLevel = pathLevel,
        fromLibrary = false,
        pathType = pathType
      )
    )
  }

  private fun refreshAudioVideo() {
    // Runs on the default dispatcher. Only a non-empty result replaces the lists, but the refresh
    // spinner is stopped on the main thread either way.
    GlobalScope.launch {
      val items = libraryRepository.refreshItems()
      if (items.isNotEmpty()) {
        handleAudioVideoData(items)
      }
      withContext(Dispatchers.Main) {
        binder.refreshLayout.isRefreshing = false
      }
    }
  }

  /**
   * Shared by all instances of this fragment for the life of the process; the initial tab is the
   * literal "Audio".
   */
  companion object {

    private var audioScrollPosText = 0
    private var videoScrollPosText = 0
    private var newestScrollPosText = 0
    private var currentTab = "Audio"
  }
}
