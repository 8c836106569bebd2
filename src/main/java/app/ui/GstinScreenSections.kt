/*
 * Builds two Compose sections of a GSTIN screen: an FAQ list whose rows expand to show answers,
 * and a card of business registration details. FaqContent reads the shared FennoDexViewModel.faqs
 * list and renders each entry through FaqRow, passing a FaqToggle built from the list and the
 * row's index as the click handler. FaqRow keeps no expansion state of its own and reads it only
 * from item.isExpanded. BusinessDetailsContent lays out fields of a GSTDetailUiState through
 * CopyableDetail, which shows a label over a value and can add an icon that copies the value to
 * the clipboard.
 */
package app.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppTextStyles
import fennodex.generated.resources.Res
import fennodex.generated.resources.ic_copy
import fennodex.generated.resources.ic_icon_up_chevron
import fennodex.generated.resources.img_frequently_asked_question_idea
import fennodex.home.FaqItem
import fennodex.home.FaqToggle
import fennodex.home.FennoDexViewModel
import fennodex.home.GSTDetailUiState
import org.jetbrains.compose.resources.painterResource

@Composable
fun FaqContent(modifier: Modifier = Modifier) {
    // Because remember has no keys, the first list reference read here is kept for as long as this
    // composable stays in composition.
    val faqs = remember { FennoDexViewModel.faqs }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White)
            .padding(PaddingValues(20.dp))
    ) {
        Spacer(Modifier.height(20.dp))
        Text(
            text = "Frequently Asked Questions ",
            color = Color(0xFF3F4155), fontSize = 18.sp, fontWeight = FontWeight.Bold,
            lineHeight = 26.sp
        )
        Spacer(Modifier.height(28.dp))
        // Each toggle is remembered per index, so it is created once per position and reused on
        // recomposition rather than rebuilt on every pass.
        faqs.forEachIndexed { i, faq ->
            val onToggle = remember(i) { FaqToggle(faqs, i) }
            FaqRow(item = faq, onClick = onToggle)
            // Divider between items, none after the last one
            if (i < faqs.size - 1) {
                Divider()
            }
        }
        Spacer(Modifier.height(40.dp))
        // The align call works only because the image is a direct child of the Column, and it
        // centers the image horizontally.
        Image(
            painter = painterResource(Res.drawable.img_frequently_asked_question_idea),
            contentDescription = "frequently asked question",
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
    }
}

@Composable
fun BusinessDetailsContent(modifier: Modifier = Modifier, details: GSTDetailUiState) {
    // Modifier order matters: the outer paddings inset the tinted box by 12dp on each side and
    // 20dp at the top, and the last padding adds 16dp inside the tint.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .padding(top = 20.dp)
            .background(color = Color(0xFFF9F9FC))
            .padding(16.dp)
    ) {
        // Name and address span the full width with a copy icon; the middle fields sit in rows
        // where each field has weight 1f, so each takes half the row.
        CopyableDetail(Modifier, "Business Name", details.businessName, true)
        Spacer(Modifier.height(20.dp))
        Row {
            CopyableDetail(Modifier.weight(1f), "GSTIN Status", details.gstinStatus)
            CopyableDetail(Modifier.weight(1f), "Entity Type", details.entityType)
        }
        Spacer(Modifier.height(20.dp))
        Row {
            CopyableDetail(Modifier.fillMaxWidth().weight(1f), "Registration Date", details.registrationDate)
            CopyableDetail(Modifier.weight(1f), "Registration Type", details.registrationType)
        }
        Spacer(Modifier.height(20.dp))
        CopyableDetail(Modifier, "Address", details.address, true)
    }
}

@Composable
fun FaqRow(item: FaqItem, onClick: () -> Unit) {
    // The chevron is drawn unrotated when expanded and turned 180 degrees when collapsed,
    // animating between the two over 400 ms.
    val rotation by animateFloatAsState(
        targetValue = if (item.isExpanded) 0.0f else 180.0f,
        animationSpec = tween(400),
    )
    // The click target covers the whole row, answer included, and animateContentSize smooths the
    // height change when the answer appears or disappears.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 16.dp)
            .animateContentSize(),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Bold weight marks the open question, and collapsed questions use medium weight.
            Text(
                text = item.question,
                color = Color(0xFF3F4155),
                fontSize = 14.sp,
                fontWeight = if (item.isExpanded) FontWeight.Bold else FontWeight.Medium,
                lineHeight = 20.sp,
            )
            // The animated rotation is applied through the modifier, after the end padding and
            // vertical alignment.
            paintIcon(
                painterResource(Res.drawable.ic_icon_up_chevron),
                Modifier
                    .padding(end = 12.dp)
                    .align(Alignment.CenterVertically)
                    .rotate(rotation),
            )
        }
        // The answer is composed only while expanded, so a collapsed row holds just the question
        // line.
        if (item.isExpanded) {
            Text(
                text = item.answer,
                modifier = Modifier.padding(vertical = 8.dp),
                color = Color(0xFF9198A7),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 20.sp,
            )
        }
    }
}

// A label above a value; the value can optionally be copied to the clipboard.
@Composable
fun CopyableDetail(
    modifier: Modifier,
    label: String,
    value: String,
    showCopy: Boolean = false,
) {
    // The clipboard manager is read once per composition here and captured by the copy icon's
    // click lambda.
    val clipboardManager = LocalClipboardManager.current
    Column(modifier = modifier) {
        Text(
            text = label,
            color = Color(0xFF71748E),
            style = AppTextStyles.caption,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The copy icon has no weight, so it is measured first, and the text gets the
            // remaining width; fill = false lets short values stay narrow so the icon sits right
            // after them. Long values are cut with an ellipsis after three lines.
            Text(
                text = value,
                modifier = Modifier.wrapContentWidth(Alignment.Start).weight(0.8f, fill = false),
                color = Color(0xFF3F4155),
                fontSize = 14.sp,
                fontWeight = FontWeight.W600,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )
            if (showCopy) {
                // Because clickable comes before padding, the tappable area includes the 4dp
                // padding around the icon, and a tap puts the full value on the clipboard, even
                // when the displayed text is cut off.
                Image(
                    painter = painterResource(Res.drawable.ic_copy),
                    contentDescription = "",
                    modifier = Modifier
                        .clickable { clipboardManager.setText(AnnotatedString(value)) }
                        .padding(4.dp),
                )
            }
        }
    }
}
