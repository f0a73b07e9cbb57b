/*
 * Draws a one-line header for the filters sheet: a 24 dp leading icon, then the title, spaced 8 dp
 * apart and centred vertically. When showGoBack is true, the icon is the auto-mirrored back arrow,
 * and clicking it calls goBack. Otherwise the given drawable id is shown without any click action,
 * and no icon appears at all when the id is null. Both icons carry searchIcon as their
 * description.
 */
package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * The filter sheet's title row: a back arrow (when showGoBack) or else the given icon, then the
 * title. searchTitle describes the title and searchIcon the leading icon for screen readers.
 */
@Composable
fun FiltersHeader(
    icon: Int?,
    iconTint: Color,
    title: String,
    titleStyle: TextStyle,
    searchTitle: String,
    searchIcon: String,
    goBack: () -> Unit,
    showGoBack: Boolean
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showGoBack) {
            // AutoMirrored flips the arrow in right-to-left layouts, so it points backwards in
            // either direction.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = searchIcon,
                modifier = Modifier.size(24.dp).clickable { goBack() },
                tint = iconTint
            )
        } else if (icon != null) {
            Icon(
                painter = painterResource(icon),
                contentDescription = searchIcon,
                modifier = Modifier.size(24.dp),
                tint = iconTint
            )
        }
        Text(
            text = title,
            modifier = Modifier.semantics { contentDescription = searchTitle },
            style = titleStyle
        )
    }
}
