package com.vyapar.fennodex

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start, not a test (Surefire's default includes skip it): runs MainActivity under Robolectric with the
 * server stand-ins, prints the texts on screen and writes a screenshot.
 *   mvn -q test -Dtest=LaunchApp [-Dtaps=Search] [-Dshot=target/screenshots/launch.png]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp-xhdpi")
class LaunchApp {
    @Test
    fun launch() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // taps is comma-separated. Blank items are skipped, so with no property nothing is tapped.
        System.getProperty("taps", "").split(',').filter { it.isNotBlank() }.forEach { Ui.tap(activity, it) }
        // absoluteFile makes the printed path complete.
        val file = File(System.getProperty("shot", "target/screenshots/launch.png")).absoluteFile
        Ui.screenshot(activity, file)
        println("LaunchApp: ${activity.javaClass.simpleName} is up; texts=${Ui.texts(activity)}; screenshot: $file")
    }
}
