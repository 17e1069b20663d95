package com.torronia.testing

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonParser
import com.torronia.network.TokenInterceptor
import com.torronia.preferences.DevicePreference
import com.torronia.preferences.LoginPreference
import com.torronia.stub.backend.StubBackend
import com.torronia.stub.robolectric.MediaStandIn
import com.torronia.stub.robolectric.QrStandIn
import com.torronia.stub.robolectric.ShadowCall
import com.torronia.ui.login.dto.LoginResponse
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Runs the app against the backend stand-in: starts it, points the app's base and socket URL settings at it, and
 * offers the waits a test needs while the app's coroutines and network calls run on their own threads.
 */
class AppRule(val backend: StubBackend = StubBackend()) : ExternalResource() {

    private val hostZone = java.util.TimeZone.getDefault()

    override fun before() {
        // The phone's clock reads about noon, so the seed's times ("40 minutes ago", "26 hours ago") fall on the same
        // days ("Today", "Yesterday") whenever the tests run
        val utcHour = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).hour
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(12 - utcHour)))
        backend.start()
        System.setProperty("torronia.base_url", backend.url())
        System.setProperty("torronia.socket_url", backend.socketUrl())
        TokenInterceptor.sessionToken = null
        MediaStandIn.install()
        // The device is a phone: AudioSwitch lists the earpiece only where there is telephony
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        // The app's crash handler swallows what would end its process on the main thread: record it, and fail the
        // test on it. A refused connection is left out: earlier tests' screens still call their stopped backends.
        val appHandler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { t, e ->
            if (e !is java.io.IOException) crash = crash ?: e
            appHandler?.uncaughtException(t, e)
        }
    }

    @Volatile private var crash: Throwable? = null

    private fun checkCrash() = crash?.let { throw AssertionError("the app crashed", it) }

    override fun after() {
        try {
            shadowOf(Looper.getMainLooper()).idle()
            checkCrash()
        } finally {
            QrStandIn.reset()
            ShadowCall.reset()
            backend.shutdown()
            java.util.TimeZone.setDefault(hostZone)
        }
    }

    val context: android.app.Application get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper until [condition] holds, for up to [timeoutMs]; fails the test when it never does. */
    fun waitUntil(timeoutMs: Long = 10_000, what: String = "condition", condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            checkCrash()
            if (condition()) return
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    fun <A : Activity> launch(cls: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(cls, intent ?: Intent(context, cls)).setup().get()

    /**
     * Waits for [from] to start an activity of the app and starts it in turn, as the system would. Intents without a
     * component (the system's permission dialog) are passed over.
     */
    fun follow(from: Activity, timeoutMs: Long = 10_000): Activity {
        var next: Intent? = null
        waitUntil(timeoutMs, "an activity started from ${from.javaClass.simpleName}") {
            next = shadowOf(from).nextStartedActivity
            while (next != null && next!!.component == null) next = shadowOf(from).nextStartedActivity
            next != null
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(next!!.component!!.className) as Class<Activity>
        return launch(cls, next)
    }

    /** Signs the seeded device in at the backend and saves its session as the app keeps it; returns the session. */
    fun saveSession(deviceId: String = "dev-01", code: String = "135790"): LoginResponse {
        val body = """{"device":"$deviceId","code":"$code"}""".toRequestBody("application/json".toMediaType())
        val json = OkHttpClient().newCall(Request.Builder().url(backend.url() + "devices/login/").post(body).build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        val data = json.getAsJsonObject("data")
        val session = LoginResponse(data.get("accessToken").asString, data.get("refreshToken").asString)
        runBlocking {
            LoginPreference(context).saveToken(session)
            DevicePreference(context).saveDeviceId(deviceId)
        }
        return session
    }

    /** The texts of every shown TextView under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)
}
