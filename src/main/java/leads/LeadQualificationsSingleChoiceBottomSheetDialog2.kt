/*
 * Shows a full-height bottom sheet that lets the user pick exactly one answer from the lead
 * qualifications held by LeadQualificationsEditViewModel. The composable builds its row list from
 * the model's selected qualifications, adding a none label and, when there is a selection, an
 * other label. Colours come from the observed container config. A tap on a row sends that text to
 * vm.onAnswerChanged and then dismisses through the caller's callback.
 */
package leads

import app.lead.ui.LeadQualificationsEditViewModel
import app.ui.composables.ModalBottomSheetTitleContainer
import app.ui.util.parseColorOrDefault
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zenredor.App
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LeadQualificationsBottomSheetDialogSingleSelection(
    title: String,
    onDismiss: () -> Unit
) {
    val vm: LeadQualificationsEditViewModel = viewModel()
    // With skipPartiallyExpanded set, the sheet has no half-height stop, so it opens fully and
    // hides fully.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    // Until containerData holds a value, observeAsState yields null, so containerTheme is null and
    // every colour lookup below passes null to parseColorOrDefault.
    val container = vm.containerData.observeAsState().value
    val containerTheme = container?.containerConfig

    // Works on a copy so the rows added below never reach vm.getSelectedQualifications(); a null list
    // or a cast that fails starts from an empty list.
    val qualificationNamesChecked = vm.getSelectedQualifications()?.toMutableList() as? ArrayList<String> ?: arrayListOf()
    // Each label is read from the observed translations, and the elvis operator covers the time
    // before they arrive.
    val none = vm.translationsData.observeAsState().value?.noneLabel ?: ""
    val other = vm.translationsData.observeAsState().value?.otherLabel ?: ""
    // Inserting at index 0 keeps none as the first row. For example, selected ["A", "B"] with a
    // selection present gives [none, A, B, other].
    qualificationNamesChecked.add(0, none)
    // The other row is offered only when vm.hasSelection() is true; otherwise the list is none
    // followed by the selected names.
    if (vm.hasSelection()) {
        qualificationNamesChecked.add(other)
    }

    // Because dragHandle is null, the sheet can be closed by back press, an outside tap, the
    // title's back action or a row tap. SecureOff leaves the window's secure flag unset.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        modifier = Modifier
            .wrapContentHeight(),
        sheetState = sheetState,
        containerColor = Color(parseColorOrDefault(containerTheme?.backgroundColor)),
        dragHandle = null,
        properties = ModalBottomSheetProperties(securePolicy = SecureFlagPolicy.SecureOff, shouldDismissOnBackPress = true),
        content = {

        ModalBottomSheetTitleContainer(
            Modifier,
            title,
            parseColorOrDefault(containerTheme?.titleColor), parseColorOrDefault(containerTheme?.subtitleColor),
            {
                // Hide the sheet, then let the caller dismiss it
                coroutineScope.launch {
                    sheetState.hide()
                }
                // This runs right after launch returns, without waiting for hide() to finish.
                onDismiss()
            },
        )

       LazyColumn(
           modifier = Modifier
               .fillMaxWidth()

        ) {
            // Each row is keyed by its position and label, so rows with the same text, including
            // the none and other labels, still carry distinct keys.
            itemsIndexed(items = qualificationNamesChecked,
                key = { index, item -> "$index:$item" }) { _, item ->
                Text(
                    text = item,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .clickable(
                            onClick = {
                                vm.onAnswerChanged(item)
                                onDismiss()
                            }),
                    style = TextStyle(
                        color = Color(if (vm.isValidAnswer(item)) parseColorOrDefault(containerTheme?.titleColor) else parseColorOrDefault(
                            containerTheme?.subtitleColor
                        )),
                        fontSize = 15.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = FontFamily(App.instance.regularTypeface),
                        letterSpacing = 0.25.sp
                    )
                )
                // A divider is drawn under every row, including the last one.
                HorizontalDivider(
                    color = Color(parseColorOrDefault(containerTheme?.dividerColor))
                )
            }
        }

        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))

    })
}
