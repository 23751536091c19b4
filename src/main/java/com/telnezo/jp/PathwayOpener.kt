/*
 * Opens a path for an assignment by passing PathwayFragment arguments that hold only the path id
 * to MainActivity.start, with the same trailing false flag as the lesson opener.
 */
package com.telnezo.jp

import android.content.Context
import com.telnezo.jp.assignments.AssignmentStarter
import com.telnezo.jp.presentation.screens.main.MainActivity
import com.telnezo.jp.presentation.screens.pathway.PathwayFragment
import com.telnezo.jp.presentation.screens.pathway.PathwayFragmentArgs

class PathwayOpener : AssignmentStarter.PathwayOpener {

    override fun open(context: Context, pathId: Int) =
        MainActivity.start(
            context,
            PathwayFragment::class.java,
            PathwayFragmentArgs(pathId = pathId).toBundle(),
            false,
        )
}
