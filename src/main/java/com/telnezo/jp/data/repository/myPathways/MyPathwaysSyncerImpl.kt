/*
 * Merges a remote list of pathways with the locally stored rows for one account login and
 * language, sends the merged order to the server and saves it locally. Local rows decide offline
 * deletions and newer orderings, and ids queued in addedNotSynced are uploaded and appended. The
 * mutex lets one sync run at a time, with isSyncing true during the run.
 */
package com.telnezo.jp.data.repository.myPathways

import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.database.dao.myPathways.MyPathwayEntity
import com.telnezo.jp.data.database.dao.myPathways.MyPathwaysDao
import com.telnezo.jp.domain.data.network.MyPathwaysAPI
import com.telnezo.jp.domain.data.repository.myPathways.AddedNotSynced
import com.telnezo.jp.domain.data.repository.myPathways.MyPathwaysLocalSaver
import com.telnezo.jp.domain.data.repository.myPathways.MyPathwaysSyncer
import com.telnezo.jp.domain.models.library.pathway.MyPathway
import com.telnezo.jp.utils.Logger
import com.telnezo.jp.utils.expansions.toJSONArray
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MyPathwaysSyncerImpl(
    private val fromEntityMapper: Mapper<MyPathwayEntity, MyPathway>,
    private val saver: MyPathwaysLocalSaver,
    private val dao: MyPathwaysDao,
    private val addedNotSynced: AddedNotSynced,
    private val logger: Logger,
    private val key: String,
    private val account: Account,
    private val language: Language,
) : MyPathwaysSyncer {
    /**
     * Used when setApi has not supplied an API, and resolved from the application component on
     * first use.
     */
    private val notNullAPI by lazy { InnovativeApplication.instance.component.myPathwaysAPI }
    private var api: MyPathwaysAPI? = null
    override fun setApi(api: MyPathwaysAPI) {
        this.api = api
    }

    private var _isSyncing = false
    override val isSyncing: Boolean get() { synchronized(this) { return _isSyncing } }

    private val mutex = Mutex()

    override suspend fun sync(remote: List<MyPathway>) = mutex.withLock {
        _isSyncing = true
        try {

        val local = dao.queryPathways(account.login, language.name)

        // Local entries with negative ids mark pathways removed offline; drop their remote counterparts
        val localIdsDeletion = local.filter { it.pathId < 0 }.map { it.pathId }
        // For example, a local row with pathId -7 removes the remote pathway with pathId 7.
        val all = remote.toMutableList().apply { removeAll { -it.pathId in localIdsDeletion } }

        local
            .filter { it.pathId >= 0 }
            .forEach {
                val p = all.find { e -> e.pathId == it.pathId }
                // The local ordinal wins only when its lastChange is strictly newer, so ties keep
                // the remote values.
                if (p != null && it.lastChange > p.updatedAt()) {
                    p.ordinal = it.ordinal
                    p.updatedAt(it.lastChange)
                }
            }

        addedNotSynced.getAll().forEach {
            try {
                // If no local row matches or the upload throws, the exception is printed and the
                // id stays queued for the next sync.
                val e = local.find { e -> e.pathId == it }!!
                all.add(fromEntityMapper.map(e))
                (api ?: notNullAPI).add(it, key)
                addedNotSynced.delete(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val sorted = all.sortedBy { it.ordinal }
        (api ?: notNullAPI).edit(sorted.map { it.pathId }.toJSONArray(), key)
        saver.save(sorted)

        // Compares the ordered ids of the stored rows and the original remote input, so local [1,
        // 2] against remote [2, 1] returns the sorted list and equal lists return null.
        if (wereDataDifferent(local, remote)) sorted else null
        } finally {
            _isSyncing = false
        }
    }

    private fun wereDataDifferent(local: List<MyPathwayEntity>, remote: List<MyPathway>): Boolean {
        val localIds = local.map { it.pathId }
        val remoteIds = remote.map { it.pathId }

        return localIds != remoteIds
    }
}
