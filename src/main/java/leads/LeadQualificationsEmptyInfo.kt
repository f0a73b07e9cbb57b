package leads

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Shown when the team has set up no qualification questions: a title and a description on a
 * card whose background runs from startColor over centerColor to endColor.
 */
@Composable
fun LeadQualificationsEmptyInfo(
    modifier: Modifier,
    topColor: Int,
    endColor: Int,
    startColor: Int,
    centerColor: Int,
    infoTitle: String,
    infoDescription: String,
) {
    Column(
        modifier = modifier
            .padding(16.dp)
            .background(Brush.verticalGradient(listOf(Color(startColor), Color(centerColor), Color(endColor))))
            .padding(16.dp)
    ) {
        Text(text = infoTitle, color = Color(topColor), fontWeight = FontWeight.Bold, modifier = Modifier.fillMaxWidth())
        Text(text = infoDescription, color = Color(topColor), modifier = Modifier.fillMaxWidth().padding(top = 8.dp))
    }
}
