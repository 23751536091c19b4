/*
 * Shows the lessons in the download queue in a dialog, where the user can select some or all of
 * them and stop their downloads. The fragment gets its download service and fonts by injection in
 * onCreate, then builds the list and the button states in onViewCreated. From onStart until onStop
 * it is subscribed to the queue. Queue callbacks switch to the UI thread and reload the adapter.
 * The adapter's selection-count callback switches the single select button between select-all and
 * select-none.
 */
package com.telnezo.jp.presentation.screens.download

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.common_views.fonts.FontsManager
import com.telnezo.jp.core.CoreApplication
import com.telnezo.jp.core.presentation.BaseDialog
import com.telnezo.jp.domain.models.library.path.lesson.download.DownloadingLesson
import com.telnezo.jp.domain.services.download.lessons.DownloadLessonService
import com.telnezo.jp.domain.services.download.lessons.DownloadingQueue
import com.telnezo.jp.domain.services.download.lessons.DownloadingQueueListener
import com.telnezo.jp.presentation.screens.BaseActivity
import com.telnezo.jp.utils.binding.lazySelfCleaning
import com.telnezo.jp.utils.binding.viewBinding
import com.telnezo.jp.utils.extensions.isTablet
import com.telnezo.jp.utils.expansions.isPortrait
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.DownloadDialogBinding
import javax.inject.Inject

class DownloadDialogFragment : BaseDialog(R.layout.download_dialog), DownloadingQueueListener {

    companion object {
        /**
         * The fullscreen style is set here, before the dialog is shown, so a fragment created with
         * the bare constructor does not get it.
         */
        fun newInstance(): DownloadDialogFragment {
            val dialogFragment = DownloadDialogFragment()
            dialogFragment.setStyle(
                    STYLE_NORMAL,
                    R.style.FullscreenDialogView_Default)
            return dialogFragment
        }
    }

    @Inject
    lateinit var downloader: DownloadLessonService
    @Inject
    lateinit var fontsManager: FontsManager
    /**
     * Both lazies call requireActivity on first access, which happens in onViewCreated while the
     * fragment is attached.
     */
    private val adapter by lazySelfCleaning { DownloadsItemsRecyclerAdapter(requireActivity(), fontsManager) }
    private val layoutManager by lazySelfCleaning { LinearLayoutManager(requireActivity()) }
    /**
     * Stored so that onStop can end the subscription made in onStart, and it stays null until the
     * first start.
     */
    private var unsubscriber: DownloadingQueue.Unsubscriber? = null
    private val binder by viewBinding(DownloadDialogBinding::bind)
    private val bottomMenuController by lazySelfCleaning { CoreApplication.instance.coreComponent.bottomMenuController }

    private val onUnselectAllClicked = View.OnClickListener {
        adapter.unselectAll()
    }

    private val onSelectAllClicked = View.OnClickListener {
        adapter.selectAll()
    }

    private val onStopSelectedClicked = View.OnClickListener {
        // Uncheck the selected lessons and stop downloading them
        val items = adapter.selectedItems

        // Each selected item is unchecked in place, then mapped to a (pathId, lessonId) pair, and
        // all pairs go to stopDownloadingLessons in one call.
        items
                .map { it.isChecked = false; it }

                .map { downloadingLesson -> Pair<Int, Int>(downloadingLesson.pathId, downloadingLesson.lessonId) }

                .apply { downloader.stopDownloadingLessons(this) }

        // The items were unchecked directly rather than through the adapter, so the button is
        // reset to select-all here.
        setSelectState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here because onViewCreated reads fontsManager and downloader.
        val component = InnovativeApplication.instance.component
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActuallySize()

        binder.downloadTitle.typeface = fontsManager.museoSans500
        binder.selectionTitle.typeface = fontsManager.helveticaLt
        // The button starts in the select-all state, and the adapter listener below switches it as
        // the selection changes.
        setSelectState()

        binder.selectAction.typeface = fontsManager.helveticaLt

        (activity as BaseActivity).innovativeApplication.toolbarConstructor
                .initToolbarWithoutIcons(
                        getString(R.string.offline_downloads),
                        fontsManager.museoSans300,
                        binder.title.root
                )

        adapter.countOfSelectedItemsChangedListener = (object : DownloadsItemsRecyclerAdapter.OnCountOfSelectedItemsChangedListener {
            override fun onCountOfSelectedItemsChanged(countOfSelected: Int, count: Int) {
                // Select-none is offered only when the counts match, for example 3 of 3, while 2
                // of 3 offers select-all and an empty list (0 of 0) also counts as all selected.
                if (countOfSelected == count) {
                    setUnselectState()
                } else {
                    setSelectState()
                }
            }

        })
        (downloader.queue.getItems()).also { currentItems ->
            showItems(currentItems)
        }

        binder.downloadsList.layoutManager = layoutManager
        binder.downloadsList.adapter = adapter
        binder.downloadAction.setOnClickListener(onStopSelectedClicked)
    }

    /**
     * The whole queue is reloaded rather than only the changed lesson, and the refresh runs on the
     * UI thread because the adapter updates views.
     */
    override fun onItemChanged(downloadingLesson: DownloadingLesson?) {
        activity?.runOnUiThread {
            try {
                (downloader.queue.getItems()).also { currentItems ->
                    adapter.setItems(currentItems)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * An empty list hides the list and the controls and shows the empty view, and the adapter
     * still receives the list so that old rows are cleared.
     */
    private fun showItems(it: List<DownloadingLesson>) {
        if (it.isEmpty()) {
            binder.downloadsList.visibility = View.GONE
            binder.emptyView.visibility = View.VISIBLE
            binder.controlsPanel.visibility = View.GONE
        } else {
            binder.downloadsList.visibility = View.VISIBLE
            binder.emptyView.visibility = View.GONE
            binder.controlsPanel.visibility = View.VISIBLE
        }
        adapter.setItems(it)
    }

    /**
     * Unlike onItemChanged, this also toggles the empty view, so a queue that empties while the
     * dialog is open shows the empty state.
     */
    override fun onQueueChanged(items: MutableList<DownloadingLesson>) {
        activity?.runOnUiThread {
            try {
                showItems(items)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Tablets get size values that depend on orientation, for example 0.7 and 0.6 in portrait,
     * while phones pass 1.0 for both.
     */
    private fun setupActuallySize() {
        if (requireActivity().isTablet()) {
            if (requireActivity().isPortrait()) {
                setSize(0.7f, 0.6f)
            } else {
                setSize(0.5f, 0.8f)
            }
        } else {
            setSize(1.0f, 1.0f)
        }
    }

    private fun setSelectState() {
        binder.selectAction.setOnClickListener(onSelectAllClicked)
        binder.selectAction.text = resources.getString(R.string.select_all)
    }

    private fun setUnselectState() {
        binder.selectAction.setOnClickListener(onUnselectAllClicked)
        binder.selectAction.text = resources.getString(R.string.select_none)
    }

    override fun onStart() {
        super.onStart()
        // onViewCreated runs before this subscription, which is why the first list comes from a
        // direct read of the queue.
        unsubscriber = downloader.queue.subscribe(this)
    }

    override fun onStop() {
        super.onStop()
        unsubscriber?.unsubscribe()
    }

}
