/*
 * Builds an ExpansionListAdapter from the core component's context, language and fonts manager,
 * feeds it two items, and reads back the text of every row it produces. rows turns each position
 * into one string, so the asserted list is the flattened order the adapter lays out. The same
 * items are rendered with romaji on and with romaji off, and both results are compared.
 */
package com.telnezo.jp.presentation.screens.expansion

import android.widget.FrameLayout
import android.widget.TextView
import com.obvefen.obvefen101.R
import com.telnezo.jp.core.CoreApplication
import com.telnezo.jp.domain.models.library.path.lesson.content.ExpansionDefinition
import com.telnezo.jp.domain.models.library.path.lesson.content.ExpansionItem
import com.telnezo.jp.domain.models.library.path.lesson.content.ExpansionSample
import com.telnezo.jp.domain.models.library.path.lesson.content.ExpansionTerm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The expansion list's rows: title, term and definition per item, then its samples; romaji samples only while romaji is on. */
@RunWith(RobolectricTestRunner::class)
class ExpansionListAdapterTest {

    /**
     * Each item gets one Japanese, one romaji and one English sample. Only the term and the
     * Japanese sample carry audio file names.
     */
    private val items = listOf("駅" to "station", "水" to "water").map { (term, english) ->
        ExpansionItem(
            ExpansionTerm(term, "t.wav"), ExpansionDefinition(english, ""),
            listOf(ExpansionSample("$term です。", "s.wav"), ExpansionSample("$term desu.", "", isRomaji = true), ExpansionSample("It is $english.", "", isEnglish = true))
        )
    }

    private fun rows(romaji: Boolean): List<String> {
        val core = CoreApplication.instance.coreComponent
        val adapter = ExpansionListAdapter(core.appContext, R.layout.fragment_expansion, core.language, core.fontsManager)
        adapter.init(items, romaji)
        val parent = FrameLayout(core.appContext)
        return (0 until adapter.count).map { i ->
            val row = adapter.getView(i, null, parent)
            (row.findViewById<TextView>(R.id.expansionTextItem) ?: row.findViewById<TextView>(R.id.level))!!.text.toString()
        }
    }

    @Test
    fun romajiSamplesAreListedOnlyWhileRomajiIsOn() {
        // With romaji on, each item yields six rows: title and term both show the term (e.g. "駅",
        // "駅"), then the definition, then the three samples in the given order. With romaji off,
        // the romaji sample is dropped, leaving five rows per item and ten in all.
        assertEquals(listOf("駅", "駅", "station", "駅 です。", "駅 desu.", "It is station.", "水", "水", "water", "水 です。", "水 desu.", "It is water."), rows(true))
        assertEquals(listOf("駅", "駅", "station", "駅 です。", "It is station.", "水", "水", "water", "水 です。", "It is water."), rows(false))
    }
}
