/*
 * Shows MenuScreen in its own activity; the screen's back action calls onBackPressed to leave it.
 */
package com.vyapar.fennodex

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import menu.MenuScreen

class MenuActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MenuScreen({ onBackPressed() })
        }
    }
}
