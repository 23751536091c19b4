/*
 * Drives the word bank screens end to end under Robolectric for a signed-in account, and checks
 * every change in the account's server-side maps: wbWords maps a word id to its set of label ids,
 * and wbLabels maps a label id to its name. The view models are taken from the fragment that the
 * nav host currently shows, so the test can call them directly as well as tap the screen, and
 * waitFor polls until the server maps match. The second test churns the activity's lifecycle on
 * both screens and compares the player's listeners before and after.
 */
package com.telnezo.jp.presentation.screens.wordbank

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.obvefen.obvefen101.R
import com.telnezo.jp.TutorJobsSession
import com.telnezo.jp.TutorJobsSession.app
import com.telnezo.jp.TutorJobsSession.waitFor
import com.telnezo.jp.domain.models.wordbank.WBWord
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.User
import com.telnezo.jp.presentation.screens.main.MainActivity
import com.telnezo.jp.presentation.screens.wordbank.labels.WordBankLabelsFragment
import com.telnezo.jp.presentation.screens.wordbank.labels.mvvm.WBLabelsViewModel
import com.telnezo.jp.presentation.screens.wordbank.words.WordBankWordsFragment
import com.telnezo.jp.presentation.screens.wordbank.words.mvvm.WBWordsViewModel
import com.telnezo.jp.presentation.views.vocabulary.VocabularyDisplayMode
import com.telnezo.jp.presentation.views.vocabulary.VocabularySortingMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import kotlin.math.abs

/**
 * The word bank screens over the server's word bank (words 1001 hello, 1002 thank you,
 * 1003 water); every change is checked on the server, which only learns it from the action log.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WordBankJobTest {

    /**
     * Runs after every test, including a failed one, so no session carries over into the next
     * test.
     */
    @After
    fun stop() = TutorJobsSession.stop()

    /**
     * Returns the first child of the nav host, which is the screen in front, or null until the
     * host and its child exist; callers wait for its view before they take a view model from it.
     */
    private fun shown(main: MainActivity): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.firstOrNull()

    /**
     * The texts on screen after the layout pass that Compose leaves to the next draw (Robolectric draws no
     * frames); the list's rows are composed in that pass.
     */
    private fun shownTexts(main: MainActivity): List<String> {
        // Searches depth first and stops at each Compose root, so Android views nested inside a
        // root's own hierarchy are not searched further.
        fun roots(v: android.view.View): List<androidx.compose.ui.node.RootForTest> = when (v) {
            is androidx.compose.ui.node.RootForTest -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Forces each root's pending measure and layout before the texts are read, so rows that
        // are composed only in that pass are included.
        roots(main.window.decorView).forEach { it.measureAndLayoutForTest() }
        return TutorJobsSession.texts(main)
    }

    /** The words screen's selection panel: WordBankWordsFragment (first-commit code) draws it over the toolbar, unaligned. */
    private val selectionPanel = arrayOf("Label 2 words", "Remove 2 words")

    /** A finger on the icon described as [description] in the row that shows [row] (each row repeats the description). */
    private fun tapBeside(description: String, row: String) {
        // Each node comes paired with its Compose root, which the tap needs.
        val nodes = User.nodes()
        // Matches the row's whole text exactly; first throws if no node shows it.
        val text = nodes.first { (_, n) -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString() == row }.second.boundsInRoot.center.y
        // Picks the icon whose centre is vertically nearest the row's text: with the text at y=300
        // and icons at 120, 310 and 500, it picks the one at 310. minBy throws if no icon has the
        // description.
        val (root, icon) = nodes.filter { (_, n) -> n.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(description) }
            .minBy { (_, n) -> abs(n.boundsInRoot.center.y - text) }
        User.tap(root, icon)
    }

    /**
     * Every label id is read back from the server, so the test checks the ids the server assigned
     * rather than assuming them.
     */
    @Test
    fun labelsAndWordsAreManagedAndEveryChangeReachesTheServer() {
        // The account's maps are what every later wait compares against.
        val account = TutorJobsSession.signIn()
        // Three words already in the bank, added as a lesson's vocabulary adds them (no label).
        app.component.wordBank.labelWords(listOf(1001, 1002, 1003).map { id -> WBWord().apply { dictionaryId = id } }, -1)
        // The word bank must hold all three words before the screen opens; otherwise the counts at
        // the next wait would start lower.
        waitFor("the seeded words") { account.wbWords.keys == setOf(1001, 1002, 1003) }

        val main = TutorJobsSession.launch<MainActivity>(MainActivity.intent(app, WordBankLabelsFragment::class.java))
        // The view model is fetched from the fragment, so the fragment's view must exist first.
        waitFor("the labels screen") { shown(main)?.view != null }
        // Using the fragment as owner returns the same view model instance the screen uses, so
        // calls on it show up on screen.
        val labels = ViewModelProvider(shown(main)!!)[WBLabelsViewModel::class.java]
        // All three seeded words carry no label, so both counts are 3.
        waitFor("the word counts") { labels.state.value?.allWords == 3 && labels.state.value?.noLabel == 3 }
        labels.createLabel("Food")
        // Verbs is created only after Food reaches the server, because the next wait compares an
        // ordered list of names.
        waitFor("Food on the server") { account.wbLabels.values.toList() == listOf("Food") }
        labels.createLabel("Verbs")
        waitFor("Verbs on the server") { account.wbLabels.values.toList() == listOf("Food", "Verbs") }
        // single throws if the server holds two labels with that name.
        val foodId = account.wbLabels.entries.single { it.value == "Food" }.key
        val verbsId = account.wbLabels.entries.single { it.value == "Verbs" }.key
        // The view model must list the server's ids before renameLabel is given foodId.
        waitFor("the server's labels listed") { labels.state.value!!.labels.map { it.label.id }.containsAll(listOf(foodId, verbsId)) }
        labels.renameLabel(foodId, "Meals")
        waitFor("the rename on the server") { account.wbLabels[foodId] == "Meals" }

        waitFor("the labels listed", seen = { AccountDriver.texts() }) { AccountDriver.shown("Meals") && AccountDriver.shown("Verbs") }
        User.look()
        User.tap("All Words")
        waitFor("the words screen") { shown(main).let { it is WordBankWordsFragment && it.view != null } }
        val words = ViewModelProvider(shown(main)!!)[WBWordsViewModel::class.java]
        waitFor("all words listed") { words.state.value?.words?.size == 3 }
        // The assertion follows with no wait, so it relies on the sorting being applied to the
        // state at once.
        words.applyWordSorting(VocabularySortingMode.TRANSLATED)
        assertEquals(listOf("hello", "thank you", "water"), words.state.value!!.words.map { it.getTranslationText(true) })
        User.look()

        // Looks up the current row by dictionary id; single throws once the word has left the
        // list, so it is called for 1003 before that word is removed.
        fun word(id: Int) = words.state.value!!.words.single { it.wordBankData!!.dictionaryId == id }
        // Checking two rows brings up the selection panel with its count of 2.
        tapBeside("word selection", "hello")
        tapBeside("word selection", "thank you")
        waitFor("the panel's label item", seen = { TutorJobsSession.texts(main) }) { "Label 2 words" in shownTexts(main) }
        User.look(*selectionPanel)
        User.tap("Label 2 words")
        waitFor("the labels to choose", seen = { AccountDriver.texts() }) { AccountDriver.shown("Meals") }
        User.look()
        // Checks Meals in the label chooser; OK then applies it to both selected words.
        tapBeside("label selection", "Meals")
        User.tap(app.getString(R.string.ok))
        // Set equality also proves that neither word carries any other label.
        waitFor("both words labelled Meals") { account.wbWords[1001] == setOf(foodId) && account.wbWords[1002] == setOf(foodId) }
        // The label comes from the app's in-memory word bank state; both !! throw if that state or
        // the label is not loaded.
        val meals = app.component.wordBank.state!!.getLabelById(foodId)!!
        // Pressing a label the word already carries removes it from the word.
        words.onWordLabelPress(word(1002), meals, meals.snapshot) // the label pressed in the word's details
        // Comparing to an empty set, not null, proves that 1002 is still in the bank with no
        // label.
        waitFor("1002 unlabelled") { account.wbWords[1002] == emptySet<Int>() }
        // The word is labelled Verbs through its origin record.
        words.labelWords(listOf(word(1002).wordBankData!!.origin), listOf(verbsId), null)
        words.removeWords(listOf(word(1003)))
        // The key set also proves that 1003 is gone from the server.
        waitFor("1002 in Verbs and 1003 deleted") { account.wbWords.keys == setOf(1001, 1002) && account.wbWords[1002] == setOf(verbsId) }

        // The short clip may end before the tap's finger has settled: every word the screen plays is kept.
        val played = mutableListOf<String>()
        // LiveData also delivers the current value when the observer is added, so the list starts
        // with the state before the tap.
        words.state.observeForever { played += it.currentShortUrlPlaying }
        tapBeside("speaker button", "hello")
        // The message lists everything that played, in case the URL is missing.
        assertTrue(played.toString(), "http://127.0.0.1:8765/media/japanese/word/1001.wav" in played)
        words.setDisplayMode(VocabularyDisplayMode.ROMANIZED)
        // shownTexts lays out the rows again, so the romanized texts of freshly composed rows are
        // counted.
        waitFor("romanized words on screen", seen = { TutorJobsSession.texts(main) }) { shownTexts(main).containsAll(listOf("konnichiwa", "arigatou")) }
        User.look(*selectionPanel)

        // Meals keeps its word 1001, while Verbs takes 1002 with it; 1003 was already removed, so
        // only 1001 is left.
        labels.deleteLabel("Meals", withWords = false)
        labels.deleteLabel("Verbs", withWords = true)
        waitFor("labels deleted, Verbs with its word") { account.wbLabels.isEmpty() && account.wbWords.keys == setOf(1001) }
        labels.undo() // the snackbar's Undo brings the label back with its word
        // The restored label may get a new id, so 1002's labels are compared with whatever label
        // ids the server now holds, which is the single Verbs id.
        waitFor("Verbs restored with its word") {
            account.wbLabels.values.toList() == listOf("Verbs") && account.wbWords[1002] == account.wbLabels.keys
        }

        // Back on the labels screen, Verbs is opened and deleted from its own screen: that screen
        // goes back to the labels, which offer the undo.
        main.onBackPressedDispatcher.onBackPressed()
        // Both checks are needed: the fragment type shows the back step took place, and the text
        // shows the list was drawn.
        waitFor("the labels screen again", seen = { AccountDriver.texts() }) { shown(main) is WordBankLabelsFragment && AccountDriver.shown("Verbs") }
        User.look()
        User.tap("Verbs")
        waitFor("the Verbs screen") { shown(main) is WordBankWordsFragment && AccountDriver.shown("Verbs") }
        User.look()
        // The Verbs screen deletes its own label; the code below confirms the delete in the
        // dialog.
        User.tap("delete label")
        User.look()
        // The dialog's button, below its title that reads the same.
        User.nodes().last { (_, n) -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Delete Label" }.let { (root, button) -> User.tap(root, button) }
        val undo = app.getString(R.string.undo)
        // The undo is offered on the labels screen, after the label is already gone from the
        // server.
        waitFor("the labels screen offering the undo", seen = { AccountDriver.texts() }) {
            shown(main) is WordBankLabelsFragment && AccountDriver.shown(undo) && account.wbLabels.isEmpty()
        }
        User.look()
        User.tap(undo)
        // As at the first undo, the restored id is compared through the server's label keys.
        waitFor("Verbs back on the server with its word") {
            account.wbLabels.values.toList() == listOf("Verbs") && account.wbWords[1002] == account.wbLabels.keys
        }
    }

    /**
     * Any player listener that a screen adds while it is shown must be removed by the time it is
     * destroyed, or the lists below differ.
     */
    @Test
    fun leavingTheAppAndComingBackOnEachScreenThenClosingThemLeavesThePlayerAsBefore() {
        TutorJobsSession.signIn()
        // This is taken before any screen exists, as the baseline.
        val before = AccountDriver.playerListeners()
        // Robolectric's controller is used instead of launch, so the test can step the lifecycle
        // itself; setup runs the activity up to resumed and visible.
        val screen = Robolectric.buildActivity(MainActivity::class.java, MainActivity.intent(app, WordBankLabelsFragment::class.java)).setup()
        waitFor("the labels screen", seen = { AccountDriver.texts() }) { AccountDriver.shown("All Words") }
        // Pause through resume stands for leaving the app and coming back on the labels screen.
        screen.pause().stop().restart().start().resume()
        User.tap("All Words")
        waitFor("the words screen") { shown(screen.get()).let { it is WordBankWordsFragment && it.view != null } }
        // The same round trip on the words screen, after which the activity is destroyed.
        screen.pause().stop().restart().start().resume()
        screen.pause().stop().destroy()
        // Equality needs every listener added along the way to have been removed again.
        assertEquals(before, AccountDriver.playerListeners())
    }
}
