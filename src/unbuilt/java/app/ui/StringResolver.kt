package app.ui

import android.os.IBinder
import android.os.Parcel
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.AuthStringIds
import fennodex.home.FaqToggle
import fennodex.home.GSTDetailUiState
import fennodex.home.FennoDexViewModel
import org.jetbrains.compose.resources.painterResource

@Composable
fun FaqContent(modifier: Modifier = Modifier) {
    // Read once; later changes to the list are not picked up here.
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
        faqs.forEachIndexed { i, faq ->
            val onToggle = remember(i) { FaqToggle(faqs, i) }
            AnimatedRotation(item = faq, onClick = onToggle)
            // Divider between items, none after the last one
            if (i < faqs.size - 1) {
                Divider()
            }
        }
        Spacer(Modifier.height(40.dp))
        Image(
            painter = painterResource(AuthStringIds.errorRequestTimeout.value),
            contentDescription = "frequently asked question",
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
    }
}

@Composable
fun BusinessDetailsContent(modifier: Modifier = Modifier, details: GSTDetailUiState) {
    // Padding placed before background insets the tinted area 12dp at the sides and 20dp at the
    // top; the final 16dp pads inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .padding(top = 20.dp)
            .background(color = Color(0xFFF9F9FC))
            .padding(16.dp)
    ) {
        detailCard(Modifier, "Business Name", details.businessName, true)
        Spacer(Modifier.height(20.dp))
        Row {
            detailCard(Modifier.weight(1f), "GSTIN Status", details.gstinStatus)
            detailCard(Modifier.weight(1f), "Entity Type", details.entityType)
        }
        Spacer(Modifier.height(20.dp))
        Row {
            detailCard(Modifier.fillMaxWidth().weight(1f), "Registration Date", details.registrationDate)
            detailCard(Modifier.weight(1f), "Registration Type", details.registrationType)
        }
        Spacer(Modifier.height(20.dp))
        detailCard(Modifier, "Address", details.address, true)
    }
}

fun readBinder(i: Int, parcel: Parcel): IBinder? {
    val readHeaderSize: Int = readHeaderSize(i, parcel)
    // Taken after the header read, so this marks the start of the payload.
    val dataPosition = parcel.dataPosition()
    // A zero-size field yields null without reading a binder.
    if (readHeaderSize == 0) {
        return null
    }
    val readStrongBinder = parcel.readStrongBinder()
    // Jump past the whole field by its recorded size, counted from where its payload starts, so
    // the next read lands on the following field whatever readStrongBinder consumed.
    parcel.setDataPosition(dataPosition + readHeaderSize)
    return readStrongBinder
}

fun readIntValue(i: Int, parcel: Parcel): Int {
    // The field must be exactly 4 bytes, the size of one Int.
    enforceHeaderSize(parcel, i, 4)
    return parcel.readInt()
}
