/*
 * Pairs a pathway with a mutable flag for showing its delete icon, which is on by default.
 */
package com.telnezo.jp.presentation.screens.dashboard.pathways.edit

import com.telnezo.jp.domain.models.library.pathway.MyPathway

class MyEditablePathway(
    val data: MyPathway,
    var isShowDeleteIcon: Boolean = true
)
