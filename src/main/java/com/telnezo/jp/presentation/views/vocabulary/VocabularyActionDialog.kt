/*
 * A Compose dialog for assigning labels to a set of vocabulary words. VocabularyActionDialog turns
 * the input into word-bank words and marks each label as held by all, some or none of them. It
 * also tracks keyboard visibility and passes shared mutable state to
 * VocabularyActionDialogContent. Labels shows one Label row per entry, and a row's icon reports
 * toggles through onSelectionChange. createNewLabel rejects duplicate or reserved names with a
 * platform AlertDialog; otherwise it creates the label through the model in a coroutine and adds
 * it, already selected, to the sorted list.
 */
package com.telnezo.jp.presentation.views.vocabulary

import android.content.Context
import android.content.DialogInterface
import android.view.ViewTreeObserver
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.telnezo.jp.R
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.presentation.screens.wordbank.dimens
import java.util.Locale
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One label row with a colour dot, the name and a state icon. The icon shows "all" when the label
 * is selected or held by every word, "several" when held by only some, and "none" otherwise. A tap
 * sends the inverted isSelected with the label id, so an unselected label shown as "all" reports
 * true.
 */
@Composable
fun Label(
    id: Int,
    name: String,
    colorCode: Int,
    hasAllWords: Boolean,
    hasSeveralWords: Boolean,
    isSelected: Boolean,
    onSelectionChange: (Boolean, Int) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .defaultMinSize(minHeight = 32.dp),
    ) {
        Canvas(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(15.dp, 15.dp),
            onDraw = { drawCircle(Color(colorCode)) }
        )
        Text(
            text = name,
            fontSize = dimens.label_font_size,
            fontFamily = FontFamily(Font(R.font.museo_sans_500)),
            textAlign = TextAlign.Left,
            color = colorResource(id = R.color.labels_text_color),
            modifier = Modifier
                .padding(start = 9.dp)
                .weight(0.8f, fill = true)
                .align(Alignment.CenterVertically),
        )
        Icon(
            painter = painterResource(
                if (isSelected || hasAllWords) R.drawable.ic_label_all
                else if (hasSeveralWords) R.drawable.ic_label_several
                else R.drawable.ic_label_none,
            ),
            contentDescription = "label selection",
            tint = Color.Unspecified,
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .clickable { onSelectionChange(!isSelected, id) },
        )
    }
}

/**
 * Renders the rows by index with the caller's list state, so the caller can read scroll and layout
 * info from the same LazyListState.
 */
@Composable
fun Labels(
    labelsAndSelection: List<WBLabelAndSelection>,
    modifier: Modifier,
    listState: LazyListState,
    onSelectionChange: (Boolean, Int) -> Unit,
) {
    LazyColumn(
        modifier = modifier,
        state = listState,
    ) {
        items(labelsAndSelection.size) { index ->
            val label = labelsAndSelection[index]
            Label(
                id = label.id,
                name = label.name,
                colorCode = label.colorCode,
                hasAllWords = label.hasAllWords,
                hasSeveralWords = label.hasSeveralWords,
                isSelected = label.isSelected,
                onSelectionChange = onSelectionChange
            )
        }
    }
}

/**
 * Dismissing the dialog calls closeDialog(null, null). Results are only ever non-null when passed
 * on from the content.
 */
@Composable
fun VocabularyActionDialog(
    model: VocabularyLabelManager,
    wordBankMode: Boolean = false,
    vocabularyWords: List<VocabularyWord>?,
    labels: List<WBLabel>,
    closeDialog: (List<Int>?, List<Int>?) -> Unit,
    scope: CoroutineScope,
    scaffoldState: ScaffoldState,
) {
    // With no words the caller is asked to close with null results. Composition still goes on
    // below with an empty word list.
    if (vocabularyWords.isNullOrEmpty()) closeDialog(null, null)

    val isKeyboardOpen = remember { mutableStateOf(false) }
    val view = LocalView.current
    val viewTreeObserver = view.viewTreeObserver
    // Keyed on the observer, so a new observer removes the old listener and registers a fresh one.
    DisposableEffect(viewTreeObserver) {

        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // The keyboard counts as open when the root insets report a visible IME, and also when
            // no insets are available.
            isKeyboardOpen.value = ViewCompat.getRootWindowInsets(view)
                ?.isVisible(WindowInsetsCompat.Type.ime()) ?: true
        }

        viewTreeObserver.addOnGlobalLayoutListener(listener)

        onDispose {
            viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }

    // In word-bank mode, only words that already carry word-bank data count. Otherwise a plain
    // word is converted as a fallback. Entries that have neither are dropped, so wordCount can be
    // smaller than the input size.
    val words = (vocabularyWords ?: emptyList()).mapNotNull {
        if (wordBankMode) {
            it.wordBankData?.origin
        } else {
            it.wordBankData?.origin ?: it.word?.toWordBankWord()
        }
    }
    val newLabelName = remember { mutableStateOf("") }
    // Remembered without keys, so this state is built once from the first labels and words. Later
    // changes happen only through updates to the state itself.
    val labelsAndSelection = remember {
        mutableStateOf(
            labels.map {
                // Example: for 3 words, a label on 2 of them gives hasAll false and hasSome true,
                // so it is "several". A label on all 3 is "all" with "several" false. With no
                // words, all() is true, so every label starts as "all".
                val hasSomeWords = words.any { w -> w.hasLabelId(it.id) }
                val hasAllWords = words.all { w -> w.hasLabelId(it.id) }
                WBLabelAndSelection(
                  id = it.id,
                  name = it.name,
                  colorCode = it.color,
                  hasAllWords = hasAllWords,
                  hasSeveralWords = if (hasAllWords) false else hasSomeWords,
                  isSelected = it.name == newLabelName.value
                )
            }
        )
    }
    // IDs of labels created while this dialog is composed. createNewLabel appends to this list.
    val createdLabelIDs = remember { arrayListOf<Int>() }
    val showNewLabelField = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val wordCount = words.size
    val listState = rememberLazyListState()
    // Half the screen height, in dp, handed to the content as a size limit.
    val maxHeight = (LocalConfiguration.current.screenHeightDp.toFloat() / 2).dp
    val density = LocalDensity.current
    // Wraps the list's layout info in derived state, so readers are tied to snapshot changes of
    // listState.
    val layoutInfo = remember {
        derivedStateOf { listState.layoutInfo }
    }
    val columnHeightDp = remember { mutableStateOf(0.dp) }
    val columnHeightNewLabelDp = remember { mutableStateOf(0.dp) }

    // Platform default width is turned off, so the width comes from the Surface's 30dp horizontal
    // padding. Height is capped at 410dp.
    Dialog(
      onDismissRequest = { closeDialog(null, null) },
      properties = DialogProperties(
        usePlatformDefaultWidth = false,
      )
    ) {
        Surface(
          shape = RoundedCornerShape(12.dp),
          color = colorResource(R.color.white),
          modifier = Modifier
            .padding(horizontal = 30.dp)
            .heightIn(max = 410.dp),
        ) {
            VocabularyActionDialogContent(
              closeDialog = closeDialog,
              showNewLabelField = showNewLabelField,
              labelsAndSelection = labelsAndSelection,
              wordCount = wordCount,
              maxHeight = maxHeight,
              columnHeightDp = columnHeightDp,
              density = density,
              columnHeightNewLabelDp = columnHeightNewLabelDp,
              isKeyboardOpen = isKeyboardOpen,
              listState = listState,
              layoutInfo = layoutInfo,
              newLabelName = newLabelName,
              scope = scope,
              context = context,
              model = model,
              createdLabelIDs = createdLabelIDs,
              scaffoldState = scaffoldState
            )
        }
    }

}

/**
 * Matches the DialogInterface.OnClickListener signature so it can be passed by reference. The
 * button index is ignored.
 */
private fun dismissReservedLabelDialog(di: DialogInterface, i: Int) {
    di.dismiss()
}

private fun dismissDuplicateLabelDialog(di: DialogInterface, i: Int) {
    di.dismiss()
}

/**
 * Validates newLabelName and creates the label. On either rejection it returns early, leaving
 * showNewLabelField unchanged so the field stays open for editing.
 */
internal fun createNewLabel(
    labelsAndSelection: MutableState<List<WBLabelAndSelection>>,
    newLabelName: MutableState<String>,
    scope: CoroutineScope,
    showNewLabelField: MutableState<Boolean>,
    context: Context,
    model: VocabularyLabelManager,
    createdLabelIDs: MutableList<Int>,
) {
    // The duplicate check is an exact, case-sensitive match against names already in the list,
    // including labels created earlier in this dialog.
    if (labelsAndSelection.value.any { it.name == newLabelName.value }) {
        AlertDialog.Builder(context).setTitle(context.resources.getString(R.string.create_label_duplicate_alert_title, newLabelName.value))
            .setMessage(R.string.create_label_duplicate_alert_message)
            .setPositiveButton(R.string.ok_button, ::dismissDuplicateLabelDialog)
            .create()
            .show()
        return
    } else if (newLabelName.value.lowercase(Locale.ROOT) == "no label" || newLabelName.value.lowercase(
            Locale.ROOT,
        ) == "all words"
    ) {
        AlertDialog.Builder(context).setTitle(context.resources.getString(R.string.create_label_reserved_alert_title, newLabelName.value))
            .setMessage(R.string.create_label_reserved_alert_message)
            .setPositiveButton(R.string.ok_button, ::dismissReservedLabelDialog)
            .create()
            .show()
        return
    }
    // Creation runs asynchronously. If the model returns a null id, nothing is recorded or added.
    scope.launch {
        val labelId = model.createLabelAndGetId(newLabelName.value) ?: return@launch
        createdLabelIDs.add(labelId)
        // The new label is added as selected, with a colour drawn at random from cColorCodes. The
        // whole list is then re-sorted by name with plain String ordering, so upper-case names
        // sort before lower-case ones.
        labelsAndSelection.value = (labelsAndSelection.value + WBLabelAndSelection(
          id = labelId,
          name = newLabelName.value,
          colorCode = WBLabel.cColorCodes[Random().nextInt(WBLabel.cColorCodes.size)],
          isSelected = true,
          hasSeveralWords = false,
          hasAllWords = false
        )).sortedBy { it.name }
    }
    // Runs straight after launch, without waiting for the coroutine, so the field hides before the
    // new label appears.
    showNewLabelField.value = false
}
