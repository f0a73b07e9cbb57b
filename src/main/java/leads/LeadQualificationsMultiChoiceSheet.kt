/*
 * Draws a lead qualification question as a full-height bottom sheet of checkbox rows built from
 * the view model's selected answers, plus an "other" row while a selection exists. Every read and
 * change goes through LeadQualificationsViewModel: toggles change its state, observing
 * qualificationsData redraws the rows, and the free-text field shows and edits its summary.
 * Closing in any way cancels the pending answers first, while confirming leaves closing to the
 * view model's callback.
 */
package leads

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.lead.ui.LeadQualificationsViewModel
import app.ui.composables.ModalBottomSheetTitleContainer
import app.ui.util.parseColorOrDefault
import at.intros.api.models.FilterValue
import com.zenredor.App

/**
 * The multiple-choice sheet of a lead qualification question: each answer is toggled on its own,
 * the "other" answer opens a free-text field, and confirming sends the chosen answers.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun multiChoiceSheet(
    screenTitle: String,
    onDismissClicked: () -> Unit
) {
    val vm: LeadQualificationsViewModel = viewModel()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Null until the container loads, and parseColorOrDefault is then given null for every colour
    // below.
    val theme = vm.containerData.observeAsState().value?.containerConfig
    val translation = vm.translationsData.observeAsState().value
    // Observed so that each toggle draws the rows again.
    vm.qualificationsData.observeAsState().value
    val other = translation?.otherLabel ?: ""
    // A fresh mutable copy, so appending the "other" label leaves the view model's list as it is.
    val answers = vm.getSelectedQualifications()?.toMutableList() ?: mutableListOf()
    // The "other" label becomes the last row only while hasSelection is true; for example, answers
    // [A, B] become [A, B, Other].
    if (vm.hasSelection()) answers.add(other)
    val otherChosen = vm.isSelected(FilterValue(value = other))
    val summary = vm.getSummary().orEmpty()
    val textColor = parseColorOrDefault(theme?.titleColor)

    // Swiping down or tapping outside cancels the pending answers before the caller's dismiss
    // callback runs; skipPartiallyExpanded opens the sheet straight to full height.
    ModalBottomSheet(
        onDismissRequest = {
            vm.cancelQualifications()
            onDismissClicked()
        },
        modifier = Modifier.wrapContentHeight(),
        sheetState = sheetState,
        containerColor = Color(parseColorOrDefault(theme?.backgroundColor)),
        dragHandle = null
    ) {
        ModalBottomSheetTitleContainer(
            Modifier,
            screenTitle,
            textColor,
            parseColorOrDefault(theme?.subtitleColor)
        ) {
            // The title's close action does the same as dismissing: it cancels first, then tells
            // the caller.
            vm.cancelQualifications()
            onDismissClicked()
        }
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // The index prefix keeps keys unique, which LazyColumn requires, even for repeated
            // texts: [A, A] gives 0:A and 1:A.
            itemsIndexed(items = answers, key = { index, item -> "$index:$item" }) { _, item ->
                val value = FilterValue(value = item)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { vm.toggleFilter(value) }
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The checked state is read from the view model on each composition; the
                    // qualificationsData observation above is what redraws it after a toggle.
                    Checkbox(checked = vm.isSelected(value), onCheckedChange = { vm.toggleFilter(value) })
                    Text(
                        text = item,
                        style = TextStyle(
                            color = Color(textColor),
                            fontSize = 15.sp,
                            fontFamily = FontFamily(App.instance.regularTypeface)
                        )
                    )
                }
                HorizontalDivider(color = Color(parseColorOrDefault(theme?.dividerColor)))
            }
        }
        // The field shows only while the "other" value is chosen; each keystroke goes to
        // addCustomQualification, and the field shows whatever summary the view model then
        // returns.
        if (otherChosen) {
            OutlinedTextField(
                value = summary,
                onValueChange = { vm.addCustomQualification(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            )
        }
        // Confirming does not close the sheet by itself: onDismissClicked runs only if
        // confirmQualifications calls the callback it is given.
        Button(
            onClick = { vm.confirmQualifications { onDismissClicked() } },
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            Text(text = translation?.confirmLabel ?: "")
        }
        // Keeps the button above the system navigation bar.
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
}
