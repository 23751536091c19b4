/*
 * Suspending sync turns a remote pathway list into a nullable list; setApi supplies the
 * MyPathwaysAPI, and isSyncing is read-only.
 */
package com.telnezo.jp.domain.data.repository.myPathways

import com.telnezo.jp.domain.data.network.MyPathwaysAPI
import com.telnezo.jp.domain.models.library.pathway.MyPathway

interface MyPathwaysSyncer {
    val isSyncing: Boolean
    fun setApi(api: MyPathwaysAPI)
    suspend fun sync(remote: List<MyPathway>): List<MyPathway>?
}
