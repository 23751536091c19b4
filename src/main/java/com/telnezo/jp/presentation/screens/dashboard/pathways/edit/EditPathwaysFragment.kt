/*
 * Shows the user's pathways as an editable grid where items can be dragged to reorder or deleted,
 * and saves the resulting list through the view model. onViewCreated injects the component, builds
 * the views and asks the view model to load, after which showState fills the shared pathwaysList
 * and refreshes the adapter. The adapter calls back into showDeletingWarningMessage and
 * onStartDrag, which hands drags to the ItemTouchHelper. Deleting saves at once and ignores the
 * result, while the Save button waits for the result and leaves the screen only on success.
 */
package com.telnezo.jp.presentation.screens.dashboard.pathways.edit

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.common_views.buttons.AnimatedButton
import com.telnezo.jp.common_views.compose_colors.editPathwaysButtonBorderColor
import com.telnezo.jp.common_views.compose_colors.editPathwaysButtonTextColor
import com.telnezo.jp.core.presentation.mvvm.BaseView
import com.telnezo.jp.core.presentation.views.list.AdapterDataListBase
import com.telnezo.jp.domain.models.library.pathway.MyPathway
import com.telnezo.jp.presentation.screens.dashboard.pathways.component.MyPathwaysPresentationComponent
import com.telnezo.jp.presentation.screens.dashboard.pathways.show.PathwaysState
import com.telnezo.jp.presentation.screens.dashboard.pathways.viewModel.MyPathwaysViewModel
import com.telnezo.jp.presentation.screens.dashboard.pathways.viewModel.MyPathwaysViewModel.OnEditPathwaysResult
import com.telnezo.jp.presentation.screens.dashboard.pathways.viewModel.MyPathwaysViewModelFactory
import com.telnezo.jp.presentation.views.adapter.decorators.MarginDecoration
import com.telnezo.jp.presentation.views.adapter.ordering.SimpleItemTouchHelperCallback
import com.telnezo.jp.utils.binding.lazySelfCleaning
import com.telnezo.jp.utils.binding.viewBinding
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.FragmentEditPathwaysBinding

class EditPathwaysFragment :
    BaseView<MyPathwaysViewModel, PathwaysState>(R.layout.fragment_edit_pathways),
    OnStartDragListener {
    private val binder: FragmentEditPathwaysBinding by viewBinding(FragmentEditPathwaysBinding::bind)

    /**
     * Built once per fragment instance; it supplies both the injection in onViewCreated and the
     * factory returned by createViewModelFactory.
     */
    private val component by lazy {
        MyPathwaysPresentationComponent.build()
    }

    /**
     * The same list instance is handed to the adapter and read by getMyPathways, so changes made
     * through setItems or deleteItem appear on screen only after a notify call.
     */
    private val pathwaysList by lazySelfCleaning {
        AdapterDataListBase<MyEditablePathway>()
    }

    /**
     * Gets the delete callback and this fragment as its OnStartDragListener.
     */
    private val adapter by lazySelfCleaning {
        EditPathwaysAdapter(
            pathwaysList,
            requireContext(),
            this::showDeletingWarningMessage, this
        )
    }

    /**
     * Assigned in initView, so onStartDrag must not be reached before the view is created.
     */
    private lateinit var mItemTouchHelper: ItemTouchHelper

    companion object {
        fun newInstance(): EditPathwaysFragment = EditPathwaysFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection runs before initView and the load request.
        component.inject(this)
        initView()

        viewModel.loadMyPathways()
    }

    override fun showErrors(errors: List<Throwable>) {
        // Shows only the first error, so the list is expected to be non-empty, since first()
        // throws on an empty list.
        dialogs.showError("Error", errors.first().message ?: "Some error")
    }

    override fun createViewModelFactory(): MyPathwaysViewModelFactory = component.viewModelFactory

    @SuppressLint("NotifyDataSetChanged")
    override fun showState(state: PathwaysState) {
        // Each state replaces the whole list, so a new state discards local reordering that has
        // not been saved.
        pathwaysList.setItems(state.list.map { MyEditablePathway(it) })
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        statusBarController.whiteStatusBar()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun deletePathway(libraryItem: MyEditablePathway) {
        pathwaysList.deleteItem(libraryItem)
        // Saves the shortened list right away; the empty observer only subscribes and does nothing
        // with the result.
        viewModel.edit(getMyPathways()).observe(this, { })
        adapter.notifyDataSetChanged()
    }

    private fun initView() {
        val context = context
        // One column until the first layout pass sets the real span count.
        val gridLayoutManager = GridLayoutManager(context, 1)
        binder.btEdit.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                viewLifecycleOwner
            )
        )
        binder.btEdit.setContent {
            val text = getString(R.string.save)

            AnimatedButton(
                text = text,
                backgroundColor = Color.Transparent,
                borderWidth = 1.dp,
                textColor = MaterialTheme.colors.editPathwaysButtonTextColor,
                borderColor = MaterialTheme.colors.editPathwaysButtonBorderColor,
                fontSize = 12.sp,
                fontFamily = FontFamily(
                    listOf(
                        Font(com.telnezo.jp.R.font.helvetica)
                    )
                )
            ) { edit() }
        }

        binder.rvIncomePathwaysList.let { recycler ->
            recycler.addItemDecoration(MarginDecoration(resources, R.dimen.item_cards_margin, true))
            recycler.adapter = adapter

            // Drag events from the callback are routed to the adapter.
            mItemTouchHelper = ItemTouchHelper(SimpleItemTouchHelperCallback(adapter))
            mItemTouchHelper.attachToRecyclerView(recycler)

            // The span count depends on the measured width, so it is set after the first layout pass
            var listener: ViewTreeObserver.OnGlobalLayoutListener? = null
            listener = ViewTreeObserver.OnGlobalLayoutListener {
                // Removed on its first call so the span count is computed once.
                recycler.viewTreeObserver.removeOnGlobalLayoutListener(listener)

                val width = recycler.measuredWidth
                val itemWidth = resources.getDimension(R.dimen.home_row_radius)
                // Truncating division: a 1000 px wide list with a 300 px dimension gives 3 per
                // row, and a list narrower than the dimension gives 1.
                val countInRow = (width / itemWidth).toInt().coerceAtLeast(1)

                gridLayoutManager.spanCount = countInRow
                // The adapter is given the same column count.
                adapter.countOfItemsInRow = countInRow

                gridLayoutManager.requestLayout()
            }
            recycler.viewTreeObserver.addOnGlobalLayoutListener(listener)

            // A layout manager that is already set is kept, and the grid one is used only when
            // none exists.
            if (recycler.layoutManager == null) {
                recycler.layoutManager = gridLayoutManager
            }

        }
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        // Starts a drag for the holder the adapter reports.
        mItemTouchHelper.startDrag(viewHolder)
    }

    fun edit() {
        // Observed for the view's lifecycle; a null result is skipped, success pops the back stack
        // and anything else shows an error.
        viewModel.edit(getMyPathways()).observe(viewLifecycleOwner) { result: OnEditPathwaysResult? ->
            if (result == null) return@observe


            if (result.success) {
                findNavController().popBackStack()
            } else {
                handleUnseccessEditing(result)
            }
        }
    }

    private fun getMyPathways(): List<MyPathway> {
        // Unwraps the pathways in their current on-screen order, which is the order that gets
        // saved.
        return pathwaysList.items.map { it.data }
    }

    private fun handleUnseccessEditing(result: OnEditPathwaysResult) {
        // With an exception its message is appended to the dialog text and the exception is
        // logged; without one a generic message and error line are used.
        if (result.exception != null) {
            dialogs.showError(
                resources.getString(R.string.error_occurred),
                resources.getString(R.string.error_while_updating_pathways) + ". " + result.exception.message
            )
            logger.logException("Error while editing MyPathways", result.exception)
        } else {
            dialogs.showError(
                resources.getString(R.string.error_occurred),
                resources.getString(R.string.error_while_updating_pathways)
            )
            logger.error("Error while editing MyPathways")
        }
    }

    fun showDeletingWarningMessage(libraryItem: MyEditablePathway) {
        val builder = AlertDialog.Builder(context)
        // Inflated with no parent, so the dialog's window provides the layout parameters.
        val view = layoutInflater.inflate(R.layout.dialog_delete_pathway, null)
        builder.setView(view)
        // The !! throws if the dialog layout lacks either id.
        val deleteButton = view.findViewById<View>(R.id.yesDeleteText)!!
        val cancelButton = view.findViewById<View>(R.id.dontDeleteText)!!
        val alertDialog = builder.create()
        // Deletion runs before the dialog is dismissed.
        deleteButton.setOnClickListener { _: View? ->
            deletePathway(libraryItem)
            alertDialog.dismiss()
        }
        cancelButton.setOnClickListener { _: View? ->
            alertDialog.dismiss()
        }
        val window = alertDialog.window
        val windowAttributes = window?.attributes
        windowAttributes?.gravity = Gravity.TOP
        // Places the dialog near the top of the window, with the vertical margin given as a
        // fraction of the window height.
        windowAttributes?.verticalMargin = 0.15f
        alertDialog.show()
    }
}
