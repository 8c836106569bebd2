/*
 * Renders a promotional card as a single composable with no state of its own beyond a remembered
 * list. A white, rounded, bordered column stacks a banner, a two-tone headline, a subheading, a
 * checkmarked feature list and a full-width button. The surrounding Box lets a close button
 * overlay the top end corner. Taps on the button and the close icon go straight to the caller's
 * lambdas.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Android
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fennodex.generated.resources.Res
import fennodex.generated.resources.ic_check
import fennodex.generated.resources.vyapar_promote_image
import org.jetbrains.compose.resources.painterResource

// Promotional card: banner, headline, feature list, call-to-action button and an
// optional dismiss button in the top end corner.
@Composable
fun PromoCard(modifier: Modifier, onGetVyapar: () -> Unit, onDismiss: (() -> Unit)?) {
    // The list is remembered with no keys, so it is built once when the card enters composition
    // and reused unchanged on every recomposition.
    val features = remember {
        listOf(
            "Create GST Invoices",
            "Get Every GST Report Accurately",
            "Stay 100% compliant"
        )
    }

    // Box draws its children in order, so the close button declared after the column sits on top
    // of it. The caller's modifier goes to the Column, not to this Box, which wraps to the
    // column's size.
    Box {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(8.dp))
                .border(1.dp, Color(0xFFDDE2E7), RoundedCornerShape(8.dp))
        ) {
            // The background shape rounds only the top corners to match the card's 8 dp shape,
            // since the banner sits flush at the top of the column.
            Image(
                painterResource(Res.drawable.vyapar_promote_image),
                "",
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFFFFE5E8), RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            )
            Spacer(Modifier.height(16.dp))

            // Only the middle phrase gets the red span. The Text's color parameter styles the rest
            // of the headline.
            Text(
                buildAnnotatedString {
                    append("Struggling with ")
                    withStyle(SpanStyle(color = Color(0xFFED1A3B))) {
                        append("GST billing")
                    }
                    append("?")
                },
                modifier = Modifier.padding(horizontal = 16.dp),
                color = Color(0xFF3F4155),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 30.sp
            )
            Spacer(Modifier.height(20.dp))

            Text(
                "Simplify GST billing with Vyapar now:",
                modifier = Modifier.padding(horizontal = 16.dp),
                color = Color(0xFF3F4155),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 20.sp
            )
            Spacer(Modifier.height(12.dp))

            // With the three entries above, a 10 dp gap follows indices 0 and 1 but not index 2,
            // so the rows are separated by 20 dp in total.
            features.forEachIndexed { index, feature ->
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null description marks the check icon as decorative, so accessibility
                    // services read only the feature text.
                    Image(painterResource(Res.drawable.ic_check), null)
                    Spacer(Modifier.width(8.dp))
                    Text(
                        feature,
                        color = Color(0xFF3F4155),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 16.sp
                    )
                }
                // Gap between feature lines, none after the last one
                if (index < features.size - 1) {
                    Spacer(Modifier.height(10.dp))
                }
            }

            Spacer(Modifier.height(40.dp))

            // fillMaxWidth is applied before padding, so the button spans the card width minus 16
            // dp on each side.
            Button(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                onClick = onGetVyapar,
            ) {
                Icon(Icons.Default.Android, "Play store", modifier = Modifier.size(14.dp))
                Spacer(Modifier.width(2.dp))
                Text("Play Store", fontSize = 14.sp, fontWeight = FontWeight.Bold)
            }
            Spacer(Modifier.height(16.dp))
        }

        // Passing null for onDismiss omits the close button entirely, which leaves the card with
        // no way to be dismissed from inside it.
        if (onDismiss != null) {
            // align comes from the Box scope and pins the button to the top end corner. End
            // padding pulls it 16 dp in from the edge, and with no top padding it sits against the
            // banner's top.
            IconButton(
                onClick = onDismiss,
                modifier = Modifier.align(Alignment.TopEnd).padding(end = 16.dp)
            ) {
                Icon(Icons.Default.Close, "Close")
            }
        }
    }
}
