/*
 * Draws the trailing controls of a search field as a vertically centred row. The row always holds
 * a clickable theme icon, and, only while the query text is non-empty, it also holds a thin
 * divider, a clickable search icon and an end gap. The state arrives as MutableState holders owned
 * by the caller, so reading isDark.value and query.value here makes the row recompose whenever the
 * caller changes them. Each click handler is built inside remember, so it is reused across
 * recompositions until its keys change.
 */
package fennodex.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.auth.ClickAction
import app.auth.UiTextFieldState
import fennodex.generated.resources.Res
import fennodex.generated.resources.ic_dark_theme
import fennodex.generated.resources.ic_light_theme
import fennodex.generated.resources.ic_search
import org.jetbrains.compose.resources.painterResource

class SearchFieldContent(
    val isDark: MutableState<Boolean>,
    val onSearch: (String) -> Unit,
    val onClear: (String) -> Unit,
    val query: MutableState<UiTextFieldState>
) {
    @Composable
    operator fun invoke() {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The theme icon and its tint follow the current dark-mode flag.
            Icon(
                painter = painterResource(
                    if (isDark.value) {
                        Res.drawable.ic_dark_theme
                    } else {
                        Res.drawable.ic_light_theme
                    }
                ),
                contentDescription = "",
                tint = if (isDark.value) {
                    // The tint is read from the same flag as the drawable, so a theme toggle swaps
                    // both in one recomposition.
                    Color(0xFF0075E8)
                } else {
                    Color(0xFF9B9EB8)
                },
                modifier = Modifier
                    .padding(8.dp)
                    .size(16.dp)
                    .clickable(
                        onClick = remember(isDark, onSearch, onClear) {
                            // The keys are the isDark holder itself, not its value, so toggling
                            // the theme keeps this handler. The handler is built again only when
                            // the holder or either callback is replaced. It receives the holder,
                            // both callbacks and the number 1.
                            HeaderClickAction(isDark, onSearch, onClear, 1)
                        }
                    )
            )
            // With an empty query the divider, search icon and gap are all left out, and the row
            // holds only the theme icon.
            if (query.value.text.isNotEmpty()) {
                // A filled strip, 1dp wide and 20dp tall, separates the theme icon from the search
                // icon.
                Spacer(
                    Modifier
                        .width(1.dp)
                        .height(20.dp)
                        .background(Color(0xFFEEEEF4))
                )
                Icon(
                    painter = painterResource(Res.drawable.ic_search),
                    contentDescription = "search icon",
                    modifier = Modifier
                        .padding(8.dp)
                        .size(16.dp)
                        .clickable(
                            onClick = remember(onSearch) {
                                // This handler is keyed only on onSearch, so a new onClear does
                                // not rebuild it. It receives the number 11 and the search
                                // callback.
                                ClickAction(11, onSearch)
                            }
                        )
                )
                // The end gap appears and disappears together with the search icon.
                Spacer(Modifier.width(8.dp))
            }
        }
    }
}
