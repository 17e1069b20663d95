package com.torronia.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.gson.JsonParser
import com.torronia.preferences.LoginPreference
import com.torronia.testing.AppRule
import com.torronia.ui.login.dto.LoginResponse
import com.torronia.ui.login.view.SplashActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as a user would, under Robolectric (its host here), against the backend stand-in: launches
 * SplashActivity, follows each activity it starts until one settles, then prints that activity with the texts on its
 * screen and saves a screenshot to target/start/. Not a test: the README's start command runs it with -Dtest=StartApp.
 *
 *   -Dstart.session=<file>  a saved session (JSON with accessToken and refreshToken) to start signed in
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartApp {
    @get:Rule val app = AppRule()

    @Test
    fun start() {
        System.getProperty("start.session")?.takeIf { it.isNotBlank() }?.let { path ->
            val json = JsonParser.parseString(File(path).readText()).asJsonObject
            runBlocking {
                LoginPreference(app.context).saveToken(
                    LoginResponse(json.get("accessToken").asString, json.get("refreshToken").asString)
                )
            }
        }
        var activity: Activity = app.launch(SplashActivity::class.java)
        while (true) {
            val next = try { app.follow(activity, 5_000) } catch (settled: AssertionError) { break }
            activity = next
        }
        // let the settled screen load what it asks the backend for
        val until = System.currentTimeMillis() + 3_000
        app.waitUntil(5_000) { System.currentTimeMillis() > until }
        println("Settled on ${activity.javaClass.name}")
        app.texts(activity).forEach { println("  | $it") }
        println("Screenshot: " + screenshot(activity).path)
    }

    private fun screenshot(activity: Activity): File {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start/${activity.javaClass.simpleName}.png").absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
