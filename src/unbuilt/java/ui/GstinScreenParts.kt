package ui

import android.os.Parcel
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.painterResource
import resources.Res
import resources.ic_check
import resources.ic_copy
import theme.AppTextStyles

class GstinScreenParts(val index: Int) {

    companion object {

        // A label above a value; the value can optionally be copied to the clipboard.
        @JvmStatic
        @Composable
        fun CopyableDetail(
            modifier: Modifier,
            label: String,
            value: String,
            showCopy: Boolean = false,
        ) {
            // The clipboard manager is read here in composable scope because the click lambda
            // below cannot read a composition local itself.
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

        @JvmStatic
        @Composable
        fun GstinIntro(modifier: Modifier = Modifier) {
            // remember keeps the same list across recompositions instead of building a new one
            // each time.
            val points = remember {
                listOf(
                    "Ensure authenticity of your vendors.",
                    "Maintain accurate Financial records.",
                    "Avoid penalties from unknown businesses.",
                )
            }
            Column(modifier = modifier) {
                Text(
                    text = "Verify any GSTIN now!",
                    color = Color(0xFF3F4155),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.ExtraBold,
                    lineHeight = 30.sp,
                )
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = buildAnnotatedString {
                        append("Trusted by ")
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append("1Cr+ Vyaparis ")
                        }
                        append("in \ud83c\uddee\ud83c\uddf3")
                    },
                    color = Color(0xFF3F4155),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W500,
                    lineHeight = 20.sp,
                    style = AppTextStyles.body.copy(lineHeight = 20.sp),
                )
                Spacer(modifier = Modifier.height(32.dp))
                points.forEachIndexed { index, point ->
                    Row {
                        Image(
                            painter = painterResource(Res.drawable.ic_check),
                            contentDescription = null,
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                        Text(
                            text = point,
                            color = Color(0xFF3F4155),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W500,
                            lineHeight = 20.sp,
                        )
                    }
                    // Spacers go only between points, so the last one adds no trailing gap. With
                    // three points that makes two 12dp gaps.
                    if (index < points.size - 1) {
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                }
            }
        }

        // Reads an optional Int field; a field of size zero stands for null.
        @JvmStatic
        fun readNullableInt(header: Int, parcel: Parcel): Int? {
            val size = readSize(header, parcel)
            // A zero size returns null before any Int is read, so no further bytes are consumed
            // for this field.
            if (size == 0) {
                return null
            }
            // The 4 is the byte width of the Int that readInt takes next.
            checkSize(parcel, size, 4)
            return parcel.readInt()
        }

        @JvmStatic
        fun readLongValue(header: Int, parcel: Parcel): Long {
            readAndCheckSize(parcel, header, 8)
            // readLong takes 8 bytes, the width passed to readAndCheckSize just before.
            return parcel.readLong()
        }
    }
}
