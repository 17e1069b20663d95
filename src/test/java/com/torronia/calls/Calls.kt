package com.torronia.calls

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torronia.R
import com.torronia.testing.AppRule
import com.torronia.ui.dashboard.DashboardActivity
import com.torronia.ui.login.view.SplashActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.time.Duration

/**
 * The call jobs' steps under the stand-ins. The Telnyx stand-in plays its socket messages on the main Looper's clock,
 * so every wait here also moves that clock on ([tick]); the Twilio stand-in and the app's own threads run in real time.
 */
class Calls(val app: AppRule) {
    val notifications get() = shadowOf(app.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
    val speakerphoneOn get() = (app.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).isSpeakerphoneOn

    fun tick() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Every text the call screens' status line has shown, in order: a screen's states can pass while it starts. */
    val statuses = mutableListOf<String>()
    private val statusRecorder by lazy {
        app.context.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) {}
            override fun onActivityPostCreated(activity: Activity, state: Bundle?) {
                activity.findViewById<TextView>(R.id.txtStatus)?.doAfterTextChanged { statuses += it.toString() }
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /** The intents the app started its call services with, oldest first. */
    val callServices = mutableListOf<Intent>()
    private val running = HashMap<String, ServiceController<Service>>()

    /** Ends the call services, as the process ending does. */
    fun stopServices() = running.values.forEach { it.destroy() }

    /** Waits for [condition] while time passes; the call services the app starts meanwhile are run as the system would. */
    fun await(what: String, condition: () -> Boolean) = app.waitUntil(20_000, what) {
        tick()
        while (true) {
            val started = shadowOf(app.context).nextStartedService ?: break
            if (started.component!!.className.endsWith("CallService")) {
                callServices += started
                // One instance a service, created on its first start, as the system keeps it
                @Suppress("UNCHECKED_CAST")
                running.getOrPut(started.component!!.className) {
                    Robolectric.buildService(Class.forName(started.component!!.className) as Class<Service>, started).create()
                }.withIntent(started).startCommand(0, callServices.size)
            }
        }
        condition()
    }

    /** Signs in and opens the dashboard, with [number] (an id of the seed) selected at the backend first when given. */
    fun dashboard(number: String? = null): DashboardActivity {
        statusRecorder
        val session = app.saveSession()
        if (number != null) OkHttpClient().newCall(Request.Builder().url(app.backend.url() + "numbers/select/")
            .header("Authorization", "Bearer " + session.accessToken)
            .post("""{"number":"$number"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        val dashboard = app.follow(app.launch(SplashActivity::class.java)) as DashboardActivity
        await("the selected number") { dashboard.viewModel.selectedNumberData.value?.number?.id == (number ?: "num-01") }
        return dashboard
    }

    /** The dashboard's Keypad tab. */
    fun keypad(number: String? = null): Keypad {
        val dashboard = dashboard(number)
        dashboard.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.keypad_fragment
        val host = dashboard.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        lateinit var shown: Fragment
        await("the keypad") {
            host.childFragmentManager.primaryNavigationFragment?.takeIf { it.view?.findViewById<View>(R.id.btnCall) != null }?.also { shown = it } != null
        }
        return Keypad(dashboard, shown).also { k -> await("the country code") { k.countryCode.isNotEmpty() } }
    }

    inner class Keypad(val dashboard: DashboardActivity, val fragment: Fragment) {
        fun <V : View> view(id: Int): V = fragment.requireView().findViewById<V>(id)!!
        val number get() = view<EditText>(R.id.et_phone_no).text.toString()
        val countryCode get() = view<EditText>(R.id.tv_country_codes).text.toString()

        /** Presses the keypad's keys for [digits]. */
        fun type(digits: String) = digits.forEach { view<View>(KEYS.getValue(it)).performClick(); tick() }

        /** Types [digits] and presses call: the call screen that opens. */
        fun call(digits: String): Activity {
            type(digits)
            view<View>(R.id.btnCall).performClick()
            return app.follow(dashboard)
        }
    }

    /** Presses [id] on the incoming-call notification (its custom view, as the notification shade shows it). */
    fun pressOnNotification(id: Int) {
        val shown = notifications.single { it.category == Notification.CATEGORY_CALL }.contentView.apply(app.context, FrameLayout(app.context))
        shown.findViewById<View>(id)!!.performClick()
        tick()
    }

    fun notificationText(id: Int) = notifications.single { it.category == Notification.CATEGORY_CALL }.contentView
        .apply(app.context, FrameLayout(app.context)).findViewById<TextView>(id)!!.text.toString()

    fun press(activity: Activity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        tick()
    }

    companion object {
        val KEYS = mapOf('0' to R.id.btnZero, '1' to R.id.btnOne, '2' to R.id.btnTwo, '3' to R.id.btnThree, '4' to R.id.btnFour,
            '5' to R.id.btnFive, '6' to R.id.btnSix, '7' to R.id.btnSeven, '8' to R.id.btnEight, '9' to R.id.btnNine,
            '*' to R.id.btnAsterisk, '#' to R.id.btnHash)
    }
}
