/*
 * Contract that accepts a list of MyPathway values to save, returning nothing.
 */
package com.telnezo.jp.domain.data.repository.myPathways

import com.telnezo.jp.domain.models.library.pathway.MyPathway

interface MyPathwaysLocalSaver {
    fun save(pathways: List<MyPathway>)
}
