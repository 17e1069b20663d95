/*
 * Tests the dashboard's Call and Voicemail tab against app.backend. CallTab opens the tab and
 * waits for lists, and each subclass picks the seed through its constructor: CallLogsTest uses the
 * default seed, and CallLogsEmptyTest uses it without call logs and voicemails. Expected day
 * headers and times are worked out from the backend's createdAt values in a phone zone chosen so
 * that the local date is not UTC's. Entry actions (expand, message, call, contact, block,
 * download) are checked through toasts, navigation, backend state and the call button's alpha.
 */
package com.torronia.calllogs

import android.app.DownloadManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.torronia.R
import com.torronia.services.GlobalListener
import com.torronia.stub.backend.StubBackend
import com.torronia.stub.backend.defaultSeed
import com.torronia.testing.AppRule
import com.torronia.ui.dashboard.DashboardActivity
import com.torronia.ui.login.view.SplashActivity
import com.torronia.utils.view.ConfirmationDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.TimeZone

/** The dashboard's Call and Voicemail tab, from the app's start against the backend stand-in. */
abstract class CallTab(backend: StubBackend) {
    /**
     * Built from the constructor's backend, so each subclass decides the seed.
     */
    @get:Rule val app = AppRule(backend)

    /**
     * Waits for the selected number's label before switching tabs, then waits for the voicemail
     * button as proof that the tab's view exists.
     */
    fun openCalls(): DashboardActivity {
        app.saveSession()
        val dashboard = app.follow(app.launch(SplashActivity::class.java)) as DashboardActivity
        app.waitUntil(what = "the selected number") { app.texts(dashboard).any { "Office line" in it } }
        dashboard.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.call_fragment
        app.waitUntil(what = "the call tab") { dashboard.findViewById<View>(R.id.btn_voicemail) != null }
        return dashboard
    }

    fun nav(a: DashboardActivity) = (a.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController

    fun voicemails(dashboard: DashboardActivity) = dashboard.findViewById<View>(R.id.btn_voicemail)!!.performClick()

    /**
     * Returns the list only once it exists, is shown and holds exactly count items.
     */
    fun list(a: DashboardActivity, id: Int, count: Int): RecyclerView {
        lateinit var rv: RecyclerView
        app.waitUntil(what = "$count listed entries") {
            a.findViewById<RecyclerView>(id)?.also { rv = it }?.let { it.isShown && it.adapter!!.itemCount == count } == true
        }
        return rv
    }
}

@RunWith(RobolectricTestRunner::class)
class CallLogsTest : CallTab(StubBackend()) {
    // The phone's zone is one where today's date is not UTC's, so a list that takes the backend's UTC dates for the
    // phone's days shows the wrong day.
    private val zone = ZoneId.of(if (ZonedDateTime.now(ZoneOffset.UTC).hour >= 12) "Etc/GMT-13" else "Etc/GMT+12")
    /**
     * Holds the default zone from before the change, whatever that zone is.
     */
    private val utc = TimeZone.getDefault()
    @Before fun phoneZone() = TimeZone.setDefault(TimeZone.getTimeZone(zone))
    /**
     * The default TimeZone is shared by the whole JVM, so it is put back after every test.
     */
    @After fun restoreZone() = TimeZone.setDefault(utc)

    /**
     * Expected header: "Today" or "Yesterday" in the phone zone, otherwise for example "Mar 05".
     */
    private fun day(at: String): String {
        val date = Instant.parse(at).atZone(zone).toLocalDate()
        val today = LocalDate.now(zone)
        return when (date) { today -> "Today"; today.minusDays(1) -> "Yesterday"; else -> date.format(DateTimeFormatter.ofPattern("MMM dd")) }
    }
    /**
     * A 12-hour time in the phone zone, such as 08:05 PM.
     */
    private fun time(at: String) = Instant.parse(at).atZone(zone).format(DateTimeFormatter.ofPattern("hh:mm a"))

    /** Each entry's texts in list order (entries are id to name or number): the name, the day where a day starts, the time. */
    private fun assertListed(rv: RecyclerView, at: Map<String, String>, vararg entries: Pair<String, String>) {
        // A day header shows only on the first entry of each day. Two entries on the same day give
        // the header once, on the first entry.
        var previousDay = ""
        entries.forEachIndexed { i, (id, name) ->
            val day = day(at.getValue(id))
            // listOfNotNull drops the day when it repeats the previous one.
            assertEquals(listOfNotNull(name, day.takeIf { it != previousDay }, time(at.getValue(id))), app.texts(row(rv, i)))
            previousDay = day
        }
    }

    /** The entry at [i], laid out in a list tall enough to hold every entry, once the list (which reloads) holds it. */
    private fun row(rv: RecyclerView, i: Int): View {
        var holder: RecyclerView.ViewHolder? = null
        app.waitUntil(what = "entry $i laid out") {
            // A fixed 20000 px height lets every entry bind a holder. The list is measured again
            // on each poll because it reloads.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 20000)
            holder = rv.findViewHolderForAdapterPosition(i)
            holder != null
        }
        return holder!!.itemView
    }

    private fun click(rv: RecyclerView, i: Int, id: Int) = row(rv, i).findViewById<View>(id)!!.performClick()

    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_custom_toast_message)?.text?.toString()

    /**
     * Returns null unless a ConfirmationDialog in the activity's manager is resumed.
     */
    private fun shownDialog(a: DashboardActivity) = a.supportFragmentManager.fragments.filterIsInstance<ConfirmationDialog>().firstOrNull { it.isResumed }

    /** Confirms the block or unblock dialog, whose action must read [action]. */
    private fun confirm(a: DashboardActivity, action: String) {
        lateinit var dialog: View
        app.waitUntil(what = "the confirmation") { shownDialog(a)?.also { dialog = it.requireView() } != null }
        dialog.findViewById<TextView>(R.id.btn_positive_action)!!.also { assertEquals(action, it.text) }.performClick()
    }

    /** Starts a call from entry [i], hangs up, and returns what the call screen showed. */
    private fun callBack(a: DashboardActivity, rv: RecyclerView, i: Int, button: Int): List<String> {
        click(rv, i, button)
        val call = app.follow(a)
        return app.texts(call).also {
            call.findViewById<View>(R.id.btnEndCall)!!.performClick()
            app.waitUntil(what = "the call's end") { call.isFinishing && GlobalListener.activeCall.value?.isCalling != true }
        }
    }

    /**
     * The call button's alpha shows the block state: 1 when callable, 0.64 when blocked.
     */
    private fun callAlpha(rv: RecyclerView, i: Int, button: Int) = row(rv, i).findViewById<View>(button)!!.alpha

    @Test
    fun listsTheSelectedNumbersCallsByDayAndActsOnAnEntry() {
        val dashboard = openCalls()
        // Seven entries are listed for the selected number.
        val rv = list(dashboard, R.id.rv_call_logs, 7)
        val at = app.backend.callLogs.associate { it.id to it.createdAt }
        assertListed(rv, at, "cl-01" to "Grace Hopper", "cl-02" to "Alan Turing", "cl-03" to "Katherine Johnson", "cl-04" to "+1 415 555 0177",
            "cl-05" to "Grace Hopper", "cl-07" to "+1 415 555 0199", "cl-09" to "Margaret Hamilton")

        click(rv, 1, R.id.item_call_log_title)
        // Removes the day header, if any, so only the expanded details remain.
        val detail = app.texts(row(rv, 1)) - day(at.getValue("cl-02"))
        assertEquals(listOf("Alan Turing", time(at.getValue("cl-02")), "+44 207 946 0123", "Outgoing call, 5 min 12 sec"), detail)

        // The plan must be known before the message tap, or the free-trial check has nothing to go
        // on.
        app.waitUntil(what = "the plan") { dashboard.viewModel.isFreePlan.value != null }
        click(rv, 1, R.id.btn_message)
        assertEquals(dashboard.getString(R.string.message_not_allowed_in_free_trial), toast())

        val call = callBack(dashboard, rv, 1, R.id.btn_call)
        assertTrue(call.toString(), call.containsAll(listOf("Alan Turing", "+44 207 946 0123")))

        click(rv, 1, R.id.btn_contact_detail)
        val nav = nav(dashboard)
        app.waitUntil(what = "the contact's page") { nav.currentDestination?.id == R.id.contactDetailFragment && "Edit contact" in app.texts(dashboard) }
        assertTrue("Alan Turing" in app.texts(dashboard))
    }

    @Test
    fun messageFromAnIncomingCallOpensTheCallersChatOncePaid() {
        app.backend.paid = true
        val dashboard = openCalls()
        val rv = list(dashboard, R.id.rv_call_logs, 7)
        // A paid plan, so the message tap opens the chat.
        app.waitUntil(what = "the plan") { dashboard.viewModel.isFreePlan.value == false }
        click(rv, 2, R.id.item_call_log_title)
        click(rv, 2, R.id.btn_message)
        val nav = nav(dashboard)
        app.waitUntil(what = "the chat") { nav.currentDestination?.id == R.id.chatFragment }
        // The chat receives the caller's number as recipientNumber.
        assertEquals("+17575550142", nav.currentBackStackEntry!!.arguments!!.getString("recipientNumber"))
    }

    @Test
    fun aCallOfAnHourOrMoreShowsAllItsMinutes() {
        // 3700 seconds is 61 minutes and 40 seconds. It becomes the newest entry, at position 0,
        // giving eight in all.
        app.backend.deliverCall("+17575550142", duration = 3700.0)
        val rv = list(openCalls(), R.id.rv_call_logs, 8)
        click(rv, 0, R.id.item_call_log_title)
        assertTrue(app.texts(row(rv, 0)).toString(), "Incoming call, 61 min 40 sec" in app.texts(row(rv, 0)))
    }

    @Test
    fun aReloadWhileOfflineEndsOnTheEmptyScreen() {
        val dashboard = openCalls()
        list(dashboard, R.id.rv_call_logs, 7)
        // With the backend shut down, the reload fails and the list ends on its empty layout.
        app.backend.shutdown()
        dashboard.viewModel.getCallLogPagination()
        app.waitUntil(what = "the empty screen") { dashboard.findViewById<View>(R.id.emptyLayout)!!.isShown }
    }

    @Test
    fun blockAndUnblockFromTheCallList() {
        val dashboard = openCalls()
        val rv = list(dashboard, R.id.rv_call_logs, 7)
        // Entry 5 is the seeded blocked number, so its dialog offers Unblock.
        click(rv, 5, R.id.item_call_log_title)
        click(rv, 5, R.id.btn_block_contact)
        confirm(dashboard, "Unblock")
        app.waitUntil(what = "the list's new state") { callAlpha(rv, 5, R.id.btn_call) == 1f }
        assertEquals(emptyList<Any>(), app.backend.blocked)
        assertEquals("+1 415 555 0199 has been unblocked", toast())

        click(rv, 3, R.id.item_call_log_title)
        click(rv, 3, R.id.btn_block_contact)
        confirm(dashboard, "Block")
        // Entry 3 becomes blocked and its call button fades to 0.64.
        app.waitUntil(what = "the list's new state") { callAlpha(rv, 3, R.id.btn_call) == 0.64f }
        assertEquals(listOf("num-01 +14155550177"), app.backend.blocked.map { it.acquiredNumberId + " " + it.number })
        assertEquals("+1 415 555 0177 has been blocked", toast())
        click(rv, 3, R.id.btn_call)
        app.waitUntil { true }
        // Tapping call on a blocked number starts no screen.
        assertNull("a blocked number is not called", generateSequence { shadowOf(dashboard).nextStartedActivity }.firstOrNull { it.component != null })
    }

    @Test
    fun voicemailsListDownloadCallBackAndBlock() {
        val dashboard = openCalls()
        voicemails(dashboard)
        val rv = list(dashboard, R.id.recycler_view_voice_mail_logs, 2)
        val at = app.backend.voicemails.associate { it.id to it.createdAt }
        assertListed(rv, at, "vm-01" to "Grace Hopper", "vm-02" to "+1 415 555 0177")

        click(rv, 0, R.id.item_voicemail_title)
        app.waitUntil(what = "the recording's length") { "Duration: 7 sec" in app.texts(row(rv, 0)) }
        click(rv, 0, R.id.iv_download)
        val request = shadowOf(shadowOf(app.context.getSystemService(DownloadManager::class.java)).getRequest(0))
        assertEquals(app.backend.url() + "media/voicemails/vm-01.wav", request.uri.toString())
        assertTrue(request.destination.toString(), request.destination.toString().endsWith("/Download/voicemail_vm-01.wav"))
        // Marks request 0 as finished and broadcasts its completion, as DownloadManager would, so
        // that the app shows its toast.
        request.status = DownloadManager.STATUS_SUCCESSFUL
        app.context.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L))
        app.waitUntil(what = "the download's toast") { toast() == "Image successfully downloaded." }

        val call = callBack(dashboard, rv, 0, R.id.iv_call)
        assertTrue(call.toString(), call.containsAll(listOf("Grace Hopper", "+1 415 555 0111")))

        click(rv, 1, R.id.item_voicemail_title)
        click(rv, 1, R.id.btn_block_contact)
        app.waitUntil(what = "the confirmation") { shownDialog(dashboard) != null }
        // Cancelling leaves the backend unchanged, holding only the seeded block.
        shownDialog(dashboard)!!.requireView().findViewById<View>(R.id.btn_negative_action)!!.performClick()
        app.waitUntil(what = "Cancel to close the confirmation") { shownDialog(dashboard) == null }
        assertEquals(listOf("blk-01"), app.backend.blocked.map { it.id })
        click(rv, 1, R.id.btn_block_contact)
        confirm(dashboard, "Block")
        app.waitUntil(what = "the list's new state") { callAlpha(rv, 1, R.id.iv_call) == 0.64f }
        assertEquals(listOf("num-01 +14155550177"), app.backend.blocked.filter { it.id != "blk-01" }.map { it.acquiredNumberId + " " + it.number })
        click(rv, 1, R.id.item_voicemail_title)
        click(rv, 1, R.id.btn_block_contact)
        confirm(dashboard, "Unblock")
        // Unblocking removes only the new entry, and the seeded one stays.
        app.waitUntil(what = "the list's new state") { callAlpha(rv, 1, R.id.iv_call) == 1f }
        assertEquals(listOf("blk-01"), app.backend.blocked.map { it.id })
    }
}

/** A number with no calls and no voicemails: both pages say so. */
@RunWith(RobolectricTestRunner::class)
class CallLogsEmptyTest : CallTab(StubBackend(JsonParser.parseString(defaultSeed()).asJsonObject.apply { remove("callLogs"); remove("voicemails") }.toString())) {
    @Test
    fun bothPagesShowTheirEmptyState() {
        val dashboard = openCalls()
        app.waitUntil(what = "the empty call list") { listOf("No calls yet", "Your incoming and outgoing calls will appear here.").all { it in app.texts(dashboard) } }
        voicemails(dashboard)
        app.waitUntil(what = "the empty voicemail list") { listOf("No voicemails yet", "Voicemails left for you will appear here.").all { it in app.texts(dashboard) } }
    }
}
