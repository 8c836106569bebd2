/*
 * Maps a numeric index to the white label drawn inside a button, and callers choose a label by
 * passing one of the shared instances in the companion object. Invoking an instance with a
 * RowScope emits one Text, whose wording, size and weight come from the when over index. Index 1
 * reads its wording from the generated string resources, while the other indices use fixed
 * strings.
 */
package fennodex.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import fennodex.generated.resources.Res
import fennodex.generated.resources.search
import org.jetbrains.compose.resources.stringResource

class ButtonContent(
    val index: Int
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Indices 0 to 2 use Text in bold. Index 2 is 14sp, while 0 and 1 are 16sp.
        when (index) {
            0 -> {
                Text(
                    text = "Try Ledgerly for Free!",
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            1 -> {
                Text(
                    text = stringResource(Res.string.search),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            2 -> {
                Text(
                    text = "Search New GSTIN",
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // Index 3, and every value not matched above including negatives, gives the same Okay
            // label with the default font size and weight.
            3 -> {
                Text(
                    text = "Okay",
                    color = Color.White
                )
            }

            else -> {
                Text(
                    text = "Okay",
                    color = Color.White
                )
            }
        }
    }

    /**
     * These are the shared, ready-made labels. The okay and okayDefault labels look identical,
     * because 4 falls through to the else branch.
     */
    companion object {
        val tryForFree: ButtonContent = ButtonContent(0)

        val search: ButtonContent = ButtonContent(1)

        val searchNewGstin: ButtonContent = ButtonContent(2)

        val okay: ButtonContent = ButtonContent(3)

        val okayDefault: ButtonContent = ButtonContent(4)
    }
}
