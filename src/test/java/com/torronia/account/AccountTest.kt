/*
 * Drives the dashboard's account tab under Robolectric, from a saved session through
 * SplashActivity into DashboardActivity, and checks the profile, the online status, the support
 * chat, logout, the blocklist and the notification settings. Every test starts with openAccount,
 * which sets the shared dash field. The shown, logoutDialog and rows helpers read that field or
 * its screens, so they only work after openAccount has run. The helpers poll through app.waitUntil
 * instead of assuming work has finished, because screens, backend calls and stored preferences
 * update asynchronously. Outcomes are checked on screen and also through toasts, app.backend's
 * state, the preference flows, and the notification and activity shadows.
 */
package com.torronia.account

import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.VibratorManager
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.torronia.R
import com.torronia.preferences.LoginPreference
import com.torronia.preferences.NotificationSettingPreference
import com.torronia.preferences.UserPreferences
import com.torronia.services.GlobalListener
import com.torronia.services.SoundPlayerService
import com.torronia.services.TwilioCallService
import com.torronia.stub.robolectric.PushStandIn
import com.torronia.testing.AppRule
import com.torronia.ui.dashboard.DashboardActivity
import com.torronia.ui.dashboard.fragments.account.view.AccountFragment
import com.torronia.ui.dashboard.fragments.account.view.AddToBlocklistFragment
import com.torronia.ui.dashboard.fragments.account.view.BlocklistFragment
import com.torronia.ui.dashboard.fragments.account.view.NotificationFragment
import com.torronia.ui.login.view.QrLoginActivity
import com.torronia.ui.login.view.SplashActivity
import com.torronia.utils.view.AppDialog
import im.crisp.client.ChatActivity
import im.crisp.client.Crisp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/**
 * JUnit builds a new instance for each test method, so dash and the rule's state never carry over
 * from one test to the next.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * Supplies the context, app.backend, launch and follow, waitUntil and texts that every test
     * here uses.
     */
    @get:Rule val app = AppRule()

    /**
     * Assigned only in openAccount. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dash: DashboardActivity

    /**
     * Reified so that the `is F` check works at runtime. It polls until the nav host's current
     * destination is an F and is resumed, then returns it. The final !! relies on the wait ending
     * only after the lambda has seen a non-null f.
     */
    private inline fun <reified F : Fragment> shown(): F {
        // The container holds the NavHostFragment. The screen on show is its child manager's
        // primaryNavigationFragment, not a fragment of the activity itself.
        val host = dash.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        var f: F? = null
        app.waitUntil(what = F::class.java.simpleName) {
            // Requiring isResumed keeps a fragment of the right type that is still starting from
            // being returned, so requireView and clicks reach a live screen.
            f = host.childFragmentManager.primaryNavigationFragment?.takeIf { it is F && it.isResumed } as F?
            f != null
        }
        return f!!
    }

    /** Signed in, from the launcher to the My account tab once the dashboard holds the profile. */
    private fun openAccount(): View {
        // A saved session makes the splash route to the dashboard. The cast after follow throws
        // ClassCastException if any other screen opens.
        app.saveSession()
        dash = app.follow(app.launch(SplashActivity::class.java)) as DashboardActivity
        // The initials in the bottom bar show that the profile has arrived. The tab is switched
        // only after that.
        app.waitUntil(what = "the initials") { dash.binding.bottomNav.findViewById<TextView>(R.id.tv_initials)!!.text.isNotEmpty() }
        // Setting selectedItemId navigates as a tap on the tab would.
        dash.binding.bottomNav.selectedItemId = R.id.account_fragment
        return shown<AccountFragment>().requireView()
    }

    /**
     * The app's custom toasts carry their text in tv_custom_toast_message. The result is null when
     * there is no toast, no custom view or no such text view.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_custom_toast_message)?.text?.toString()

    /** The rows of [list] once it shows [count] of them. */
    private fun rows(list: RecyclerView, count: Int): List<View> {
        // Checking isShown together with the exact count keeps a list that is still hidden or
        // holds older items from passing.
        app.waitUntil(what = "$count rows") { list.isShown && list.adapter?.itemCount == count }
        // Without a measure and layout pass the RecyclerView binds no holders,
        // findViewHolderForAdapterPosition returns null and the !! throws. For example, a count of
        // 2 maps positions 0 and 1.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        return (0 until count).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * Taps the logout row, then waits for the AppDialog and returns its view.
     */
    private fun logoutDialog(account: View): View {
        account.findViewById<View>(R.id.container_logout)!!.performClick()
        lateinit var dialog: View
        app.waitUntil(what = "the logout dialog") {
            // The search goes one level down: the dialog is looked for among the child fragments
            // of dash's top-level fragments, not in the activity's own manager.
            dash.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<AppDialog>()
                .firstOrNull()?.view?.also { dialog = it } != null
        }
        return dialog
    }

    /**
     * Calls user/profile/ directly on app.backend with the bearer token, without going through the
     * app, and returns only the HTTP status. `use` closes the response.
     */
    private fun profileStatus(token: String) = OkHttpClient().newCall(Request.Builder().url(app.backend.url() + "user/profile/")
        .header("Authorization", "Bearer $token").build()).execute().use { it.code }

    @Test
    fun showsTheProfileSetsTheStatusOpensSupportAndLogsOut() {
        val account = openAccount()
        // The token is read before logout, because logout clears what is saved.
        val token = runBlocking { LoginPreference(app.context).getSavedToken().first() }.accessToken
        val bar = dash.binding.bottomNav
        // The profile loads after the tab shows, so the containsAll check waits for the name
        // first.
        app.waitUntil(what = "the profile") { "Ada Lovelace" in app.texts(account) }
        assertTrue(app.texts(account).containsAll(listOf("Ada Lovelace", "ada.lovelace@example.com", "Version 2.2.0")))

        // Offline: the dot on the account tab goes out; online again: it comes back
        val dot = bar.findViewById<View>(R.id.iv_status)!!
        // The account starts online, so the dot begins visible.
        assertEquals(View.VISIBLE, dot.visibility)
        // The switch takes the account offline. The tap on the whole container then takes it back
        // online.
        account.findViewById<View>(R.id.switch_status)!!.performClick()
        app.waitUntil(what = "the dot to go out") { dot.visibility == View.GONE }
        account.findViewById<View>(R.id.container_status)!!.performClick()
        app.waitUntil(what = "the dot back") { dot.visibility == View.VISIBLE }

        account.findViewById<View>(R.id.containerSupport)!!.performClick()
        val chat = app.follow(dash)
        assertEquals(ChatActivity::class.java, chat.javaClass)
        // The chat user is filled from the profile, and the email serves as the token id as well
        // as the email.
        assertEquals(listOf("ada.lovelace@example.com", "Ada Lovelace", "ada.lovelace@example.com"),
            listOf(Crisp.userEmail, Crisp.userNickname, Crisp.tokenId))

        val dialog = logoutDialog(account)
        // The texts come in layout order: the question, then the negative button, then the
        // positive one.
        assertEquals(listOf("Are you sure you want to log out?", "Cancel", "Log out"), app.texts(dialog))
        dialog.findViewById<View>(R.id.btn_positive)!!.performClick()
        // A confirmed logout opens QrLoginActivity and finishes the dashboard.
        assertEquals(QrLoginActivity::class.java, app.follow(dash).javaClass)
        assertTrue(dash.isFinishing)
        // The backend ended the session, and the saved profile is gone
        assertEquals(401, profileStatus(token))
        // Clearing the stored profile is asynchronous, so the test waits until it equals a default
        // SavedProfile.
        app.waitUntil(what = "the profile cleared") { runBlocking { UserPreferences(app.context).getUserProfile().first() } == UserPreferences.SavedProfile() }
    }

    @Test
    fun offlineLogoutKeepsTheDialogAndTheSession() {
        val account = openAccount()
        val token = runBlocking { LoginPreference(app.context).getSavedToken().first() }.accessToken
        // With the default network inactive, the app's connectivity check fails before any logout
        // request is sent.
        shadowOf(app.context.getSystemService(ConnectivityManager::class.java)!!).setDefaultNetworkActive(false)
        val dialog = logoutDialog(account)
        dialog.findViewById<View>(R.id.btn_positive)!!.performClick()
        // This message comes as a plain toast, so getTextOfLatestToast reads it and the
        // custom-view helper is not used.
        app.waitUntil(what = "the offline toast") { ShadowToast.getTextOfLatestToast() == "Please check internet connection" }
        assertTrue(dialog.isShown)
        // Drains every started intent. None may name a component, so no screen was opened.
        assertTrue(generateSequence { shadowOf(app.context).nextStartedActivity }.none { it.component != null })
        // A 200 shows the token is still valid at the backend.
        assertEquals(200, profileStatus(token))
    }

    @Test
    fun aTurnOfTheScreenWithTheLogoutDialogOpenKeepsTheAppRunning() {
        // With the dialog open, the activity is recreated as a rotation would do. The test passes
        // if the old instance reaches destroyed without an exception.
        logoutDialog(openAccount())
        dash.recreate()
        app.waitUntil(what = "the turned screen") { dash.isDestroyed }
    }

    @Test
    fun listsUnblocksAndBlocksNumbers() {
        openAccount().findViewById<View>(R.id.container_block_list)!!.performClick()
        var screen = shown<BlocklistFragment>().requireView()
        val list = screen.findViewById<RecyclerView>(R.id.rv_blocklist)!!
        // The seed holds exactly one blocked number.
        val seeded = rows(list, 1).single()
        assertEquals(listOf("+1 415 555 0199"), app.texts(seeded))
        // createdFromResId identifies which drawable the unblock button shows.
        assertEquals("the UNBLOCK button", R.drawable.ic_blocked_button, shadowOf(seeded.findViewById<ImageView>(R.id.img_btn_unblock)!!.drawable).createdFromResId)
        seeded.findViewById<View>(R.id.img_btn_unblock)!!.performClick()
        app.waitUntil(what = "the unblock toast") { toast() == "+1 415 555 0199 has been unblocked" }
        // The unblock reaches app.backend, not only the list.
        assertTrue(app.backend.blocked.isEmpty())
        app.waitUntil(what = "the empty list") { screen.findViewById<View>(R.id.emptyLayout)!!.isShown }

        // A number typed after the default country code
        screen.findViewById<View>(R.id.btn_add_to_blocklist)!!.performClick()
        var add = shown<AddToBlocklistFragment>().requireView()
        // The number is typed only once the default code +1 is in place, so the app joins them as
        // +1 followed by 4155550177, giving +14155550177.
        app.waitUntil(what = "the country code") { add.findViewById<TextView>(R.id.tv_country_codes)!!.text.toString() == "+1" }
        add.findViewById<EditText>(R.id.et_contact_number)!!.setText("4155550177")
        add.findViewById<View>(R.id.container_add_number)!!.performClick()
        app.waitUntil(what = "the block toast") { toast() == "+14155550177 has been blocked" }
        // The block is recorded against num-01, the number selected for the session.
        assertEquals(listOf("num-01" to "+14155550177"), app.backend.blocked.map { it.acquiredNumberId to it.number })
        screen = shown<BlocklistFragment>().requireView()
        // The list shows the stored number grouped as +1 415 555 0177.
        assertEquals(listOf("+1 415 555 0177"), app.texts(rows(screen.findViewById(R.id.rv_blocklist)!!, 1).single()))

        // A contact picked from the suggestions for the typed digits
        screen.findViewById<View>(R.id.btn_add_to_blocklist)!!.performClick()
        add = shown<AddToBlocklistFragment>().requireView()
        // A partial run of digits, so suggestions are matched by prefix.
        add.findViewById<EditText>(R.id.et_contact_number)!!.setText("41555501")
        // The search for the bare country code, sent as the screen opened, may still answer after the typed one
        val suggestions = add.findViewById<RecyclerView>(R.id.rv_recipient_list)!!
        lateinit var suggestion: View
        // Visible children are searched by text rather than by adapter position, since the order
        // of the results is not fixed.
        app.waitUntil(what = "Grace among the suggestions") {
            suggestions.isShown && suggestions.adapter != null && run {
                // Each poll lays the list out again so that newly delivered results get views.
                suggestions.measure(0, 0); suggestions.layout(0, 0, 1080, 2000)
                (0 until suggestions.childCount).map(suggestions::getChildAt).firstOrNull { "Grace Hopper" in app.texts(it) }?.also { suggestion = it } != null
            }
        }
        suggestion.performClick()
        app.waitUntil(what = "the block toast") { toast() == "Grace Hopper has been blocked" }
        // Sorted because the backend's order is not asserted.
        assertEquals(listOf("+14155550111", "+14155550177"), app.backend.blocked.map { it.number }.sorted())
        screen = shown<BlocklistFragment>().requireView()
        // A saved contact is listed by name and a bare number in grouped form, in this display
        // order.
        assertEquals(listOf("Grace Hopper", "+1 415 555 0177"),
            rows(screen.findViewById(R.id.rv_blocklist)!!, 2).map { it.findViewById<TextView>(R.id.tv_contact_name)!!.text.toString() })
    }

    @Test
    fun refusesAnEmptyOrShortNumber() {
        openAccount().findViewById<View>(R.id.container_block_list)!!.performClick()
        shown<BlocklistFragment>().requireView().findViewById<View>(R.id.btn_add_to_blocklist)!!.performClick()
        val add = shown<AddToBlocklistFragment>().requireView()
        // Pressing add with an empty field is refused.
        add.findViewById<View>(R.id.img_btn_add_recipient)!!.performClick()
        app.waitUntil(what = "the refusal") { toast() == "Invalid phone number" }
        // Clearing the toast keeps the next wait from matching the first refusal.
        ShadowToast.reset()
        // Six digits, which is too short to be accepted.
        add.findViewById<EditText>(R.id.et_contact_number)!!.setText("415555")
        add.findViewById<View>(R.id.container_add_number)!!.performClick()
        app.waitUntil(what = "the refusal") { toast() == "Invalid phone number" }
        app.waitUntil { true }
        // The backend still holds only the seeded number, so neither refusal sent a block.
        assertEquals(listOf("+14155550199"), app.backend.blocked.map { it.number })
        // The add screen stays open after both refusals.
        shown<AddToBlocklistFragment>()
    }

    @Test
    fun notificationSettingsAreListedSavedAndHonoured() {
        openAccount().findViewById<View>(R.id.container_notification)!!.performClick()
        // The helper always expects four rows: messages, preview, incoming calls and vibrate.
        fun settings() = rows(shown<NotificationFragment>().requireView().findViewById(R.id.rv_push_notifications)!!, 4)
        fun switch(row: View) = row.findViewById<SwitchCompat>(R.id.switch_setting)!!
        var rows = settings()
        // Five texts across four rows, because the preview row also carries a description.
        assertEquals(listOf("Messages", "Message preview", "Show the message text in notifications", "Incoming calls", "Vibrate on ring"),
            rows.flatMap { app.texts(it) })
        assertEquals(listOf(true, true, true, true), rows.map { switch(it).isChecked })
        // Toggles rows 1 to 3, turning preview, incoming calls and vibrate off.
        listOf(1, 2, 3).forEach { switch(rows[it]).performClick() }
        val saved = NotificationSettingPreference(app.context)
        // The getters are in row order, so stored() lines up with the switches.
        fun stored() = runBlocking { listOf(saved.getMessageNotificationSetting(), saved.getMessagePreviewNotificationSetting(),
            saved.getIncomingNotificationSetting(), saved.getVibrateOnCallNotificationSetting()) }
        app.waitUntil(what = "the settings saved") { stored() == listOf(true, false, false, false) }
        // Back to the account and in again: the saved settings show
        shown<NotificationFragment>().requireView().findViewById<View>(R.id.img_btn_back)!!.performClick()
        shown<AccountFragment>().requireView().findViewById<View>(R.id.container_notification)!!.performClick()
        rows = settings()
        assertEquals(listOf(true, false, false, false), rows.map { switch(it).isChecked })

        // Without preview, a message is notified without its text
        val nm = app.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Sends a data push of type Message to the selected number, with the given sender and
        // body.
        fun message(from: String, text: String) = PushStandIn.deliver(mapOf("type" to "Message", "id" to "msg-x", "from_number" to from,
            "to_number" to "+14155550100", "body" to text, "actor_name" to "", "title" to "New message"))
        message("+14155550111", "Bring the slides please")
        app.waitUntil(what = "the message notification") { shadowOf(nm).allNotifications.isNotEmpty() }
        // The notification's custom RemoteViews are inflated into a FrameLayout so their texts can
        // be read.
        val shown = shadowOf(nm).allNotifications.single().contentView.apply(app.context, FrameLayout(app.context))
        // The sender is resolved to a contact name. With preview off, the title takes the body's
        // place.
        assertEquals(listOf("Grace Hopper", "New message"), listOf(R.id.tvSender, R.id.tvText).map { shown.findViewById<TextView>(it)!!.text.toString() })

        // Messages off: the next message is not notified
        switch(rows[0]).performClick()
        app.waitUntil(what = "messages off") { !stored()[0] }
        message("+17575550142", "Got them, thanks!")
        // No notification appears to wait for, so the test waits for the log line of the message
        // check instead.
        app.waitUntil(what = "the message checked") { ShadowLog.getLogsForTag("onSmsReceived").any { it.msg == "showIncomingMessageNotification: false" } }
        assertEquals(1, shadowOf(nm).allNotifications.size)

        // Incoming calls off: a call neither shows nor rings
        GlobalListener.isNotification = false
        // Two pushes arrive: the app's own call push, then the voice push that starts the call
        // service.
        PushStandIn.deliver(mapOf("type" to "Call", "from_number" to "+14155550111"))
        PushStandIn.deliver(mapOf("twi_message_type" to "twilio.voice.call", "twi_call_sid" to "CA0001", "twi_from" to "+14155550111", "twi_to" to "+14155550100"))
        // Robolectric only records started services, so the test finds TwilioCallService's intent
        // and creates and starts it by hand.
        app.waitUntil(what = "the call service") {
            generateSequence { shadowOf(app.context).nextStartedService }.firstOrNull { it.component?.className == TwilioCallService::class.java.name }
                ?.also { Robolectric.buildService(TwilioCallService::class.java, it).create().startCommand(0, 1) } != null
        }
        // The caller number is reset to empty once the call has been handled.
        app.waitUntil(what = "the call checked") { GlobalListener.fcmCallerNumber == "" }
        // Twenty-five rounds of about 20 ms each, roughly half a second, give a late notification,
        // ringtone or vibration time to appear.
        repeat(25) { app.waitUntil { true }; Thread.sleep(20) }
        assertEquals(1, shadowOf(nm).allNotifications.size)
        assertTrue(!SoundPlayerService.isPlaying && !shadowOf(app.context.getSystemService(VibratorManager::class.java)!!.defaultVibrator).isVibrating)
    }
}
