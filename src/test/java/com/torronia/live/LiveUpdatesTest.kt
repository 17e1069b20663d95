/*
 * Tests how the running app follows changes at the backend: messages arriving over the socket, the
 * socket reconnecting and stopping on logout, call logs and contacts refreshing from the backend's
 * event stream, and message pushes that post notifications and open a thread. The dashboard only
 * asks for SocketService, so startSocket takes that intent off the shadow application, runs the
 * service itself, and waits for the backend to list a socket device. freshProcess resets
 * GlobalListener's static flags and turns message previews on before each test, so no test starts
 * with values another one left. rows lays a list out at a fixed size and joins each row's texts,
 * and waitRow polls those rows for a text.
 */
package com.torronia.live

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.torronia.R
import com.torronia.network.websocket.SocketService
import com.torronia.preferences.NotificationSettingPreference
import com.torronia.services.GlobalListener
import com.torronia.stub.backend.Message
import com.torronia.stub.robolectric.PushStandIn
import com.torronia.testing.AppRule
import com.torronia.ui.dashboard.ChatBoxActivity
import com.torronia.ui.dashboard.DashboardActivity
import com.torronia.ui.dashboard.fragments.account.view.AccountFragment
import com.torronia.ui.dashboard.fragments.call.CallFragment
import com.torronia.ui.dashboard.fragments.contacts.view.ContactsFragment
import com.torronia.ui.dashboard.fragments.message.fragment.ChatFragment
import com.torronia.ui.dashboard.fragments.message.fragment.MessageFragment
import com.torronia.ui.login.view.QrLoginActivity
import com.torronia.ui.login.view.SplashActivity
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveUpdatesTest {
    @get:Rule val app = AppRule()
    /**
     * Set by dashboard(); the direct contact update in backendChangesRefreshCallLogsAndContacts
     * sends it as a bearer token.
     */
    private lateinit var token: String

    @Before fun freshProcess() {
        // Both flags are static fields of GlobalListener; clearing them makes each test start as
        // if the process were new.
        GlobalListener.isSocketRequested = false
        GlobalListener.isDashboardOpen = false
        // The preference setter is a suspend call, so it runs in runBlocking; the closed-app test
        // turns previews off again for itself.
        runBlocking { NotificationSettingPreference(app.context).setMessagePreviewNotificationSetting(true) }
    }

    private fun dashboard(): DashboardActivity {
        token = app.saveSession().accessToken
        val d = app.follow(app.launch(SplashActivity::class.java)) as DashboardActivity
        // The dashboard counts as ready once its view model holds a selected number; the banner
        // text is not checked here.
        app.waitUntil(what = "the selected number") { d.viewModel.selectedNumberData.value != null }
        return d
    }

    /** Starts the SocketService the dashboard asked for, as the system would, and waits for its socket to open. */
    private fun startSocket() {
        // socketService waits for the intent the dashboard started; the service is then created
        // and given startCommand with flags 0 and start id 1, as the system would do.
        Robolectric.buildService(SocketService::class.java, socketService { shadowOf(app.context).nextStartedService }).create().startCommand(0, 1)
        // The backend lists a device once the socket has connected, so a non-empty set means the
        // socket is open.
        app.waitUntil(what = "the socket open") { app.backend.socketDevices.isNotEmpty() }
    }

    /** The next intent for SocketService that [next] gives (started or stopped services). */
    private fun socketService(next: () -> Intent?): Intent {
        var asked: Intent? = null
        app.waitUntil(what = "SocketService asked for") {
            // generateSequence calls next until it returns null, so each poll drains the recorded
            // intents and keeps the first one for SocketService; intents for other services read
            // in the same poll are lost.
            asked = generateSequence(next).firstOrNull { it.component?.className == SocketService::class.java.name }
            asked != null
        }
        // The wait only returns after asked has been set, so the !! holds.
        return asked!!
    }

    private fun DashboardActivity.tab(id: Int, cls: Class<out Fragment>): View {
        binding.bottomNav.selectedItemId = id
        // Only the class is checked, not the resumed state, before the view is taken.
        app.waitUntil(what = cls.simpleName) { cls.isInstance(shown()) }
        return shown()!!.requireView()
    }

    private fun View.list(id: Int): RecyclerView {
        // Polls because the list may not be in the tab's view yet when the tab is first shown.
        app.waitUntil(what = "the list") { findViewById<RecyclerView>(id) != null }
        return findViewById(id)!!
    }

    private fun DashboardActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    private fun rows(list: RecyclerView): List<String> {
        // EXACTLY specs of 1080 by 4000 make the list bind holders for every row that fits; rows
        // beyond that height have no holder and mapNotNull leaves them out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Each row becomes its visible texts joined with " | ", so a text search in waitRow
        // matches within one row.
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView?.let(app::texts)?.joinToString(" | ") }
    }

    private fun waitRow(list: RecyclerView, text: String) = app.waitUntil(what = "a row with \"$text\"") { rows(list).any { text in it } }

    /** The push FCM brings for a message the backend delivered. */
    private fun push(m: Message) = PushStandIn.deliver(mapOf("type" to "Message", "id" to m.id, "from_number" to m.fromNumber, "to_number" to m.toNumber,
        "body" to m.text!!, "actor_name" to "", "title" to "New message"))

    /**
     * All notifications the shadowed NotificationManager currently holds.
     */
    private fun notifications(): List<Notification> =
        shadowOf(app.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /** The texts the notification's view shows (it is not attached to a window, so [AppRule.texts] sees none). */
    private fun texts(n: Notification): List<String> = texts(n.contentView.apply(app.context, FrameLayout(app.context)))
    private fun texts(v: View): List<String> = when {
        // Views that are not VISIBLE are skipped along with their children, and blank texts are
        // dropped.
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        // Children are read depth first, in index order.
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun messageOnSocketShowsInInboxAndOpenThread() {
        val d = dashboard()
        startSocket()
        // Waiting for the seeded newest message first makes sure the inbox has loaded before the
        // live message arrives.
        val inbox = d.tab(R.id.messageFragment, MessageFragment::class.java).list(R.id.rv_message_list)
        waitRow(inbox, "Great, see you then")

        // The message is only delivered at the backend; no push is sent here, unlike in the
        // notification tests.
        app.backend.deliverMessage("+14155550111", "Running ten minutes late")
        waitRow(inbox, "Running ten minutes late")

        // The row is found by the index of the first joined text holding the sender's name. If no
        // row matches, indexOfFirst gives -1, no holder is found, and the !! fails.
        inbox.findViewHolderForAdapterPosition(rows(inbox).indexOfFirst { "Grace Hopper" in it })!!.itemView
            .findViewById<View>(R.id.main_layout)!!.performClick()
        app.waitUntil(what = "the thread") { d.shown() is ChatFragment }
        val thread = d.shown()!!.requireView().list(R.id.rv_chat)
        waitRow(thread, "Running ten minutes late")
        // A second message, delivered while the thread is open, must also appear in it.
        app.backend.deliverMessage("+14155550111", "Parking now")
        waitRow(thread, "Parking now")
    }

    @Test
    fun socketReconnectsAfterFailureAndStopsOnLogout() {
        val d = dashboard()
        startSocket()
        val inbox = d.tab(R.id.messageFragment, MessageFragment::class.java).list(R.id.rv_message_list)
        waitRow(inbox, "Great, see you then")
        // After the backend drops the sockets, the wait below needs a socket device listed again,
        // and the delivered message then checks that the new connection carries messages.
        app.backend.dropSockets()
        app.waitUntil(what = "the socket open again") { app.backend.socketDevices.isNotEmpty() }
        app.backend.deliverMessage("+17575550142", "Orbit confirmed")
        waitRow(inbox, "Orbit confirmed")

        // The logout row is on the Account tab and opens a confirmation dialog, which the next
        // wait finds.
        d.tab(R.id.account_fragment, AccountFragment::class.java).findViewById<View>(R.id.container_logout)!!.performClick()
        var dialog: DialogFragment? = null
        // The dialog is looked for in the manager that holds the Account fragment, and the wait
        // ends once the dialog's view exists, so its button can be found.
        app.waitUntil(what = "the logout dialog") { dialog = d.shown()!!.parentFragmentManager.fragments.firstOrNull { it is DialogFragment } as DialogFragment?; dialog?.view != null }
        dialog!!.requireView().findViewById<View>(R.id.btn_positive)!!.performClick()
        // Confirming logout leads the dashboard to start QrLoginActivity next.
        assertEquals(QrLoginActivity::class.java, app.follow(d).javaClass)
        // Passes only once a stop of SocketService is recorded; the returned intent is not used.
        socketService { shadowOf(app.context).nextStoppedService }
    }

    @Test
    fun backendChangesRefreshCallLogsAndContacts() {
        val d = dashboard()
        val calls = d.tab(R.id.call_fragment, CallFragment::class.java).list(R.id.rv_call_logs)
        waitRow(calls, "Grace Hopper")
        // The call below only reaches the open screen through the event stream, so the test waits
        // for at least one listener first.
        app.waitUntil(what = "the event stream open") { app.backend.eventListeners > 0 }
        // A call from another seeded contact's number adds a call-log row, which shows that
        // contact's name.
        app.backend.deliverCall("+16175550123")
        waitRow(calls, "Barbara Liskov")

        val contacts = d.tab(R.id.contacts_fragment, ContactsFragment::class.java).list(R.id.rv_contact_list)
        waitRow(contacts, "Grace Hopper")
        // Renames the contact at the backend as another client would, using the test's bearer
        // token; the list must update with no action in the UI.
        val body = """{"firstName":"Amazing Grace","lastName":"Hopper","number":"+14155550111"}""".toRequestBody("application/json".toMediaType())
        OkHttpClient().newCall(Request.Builder().url(app.backend.url() + "contacts/ct-01/").put(body).header("Authorization", "Bearer $token").build())
            .execute().use { assertTrue(it.isSuccessful) }
        waitRow(contacts, "Amazing Grace Hopper")
    }

    @Test
    fun messagePushNotifiesAndOpensTheThread() {
        dashboard()
        // deliverMessage returns the stored Message, and push turns it into the data a push
        // brings.
        push(app.backend.deliverMessage("+14155550111", "Bring the slides"))
        app.waitUntil(what = "a notification") { notifications().isNotEmpty() }
        val n = notifications().single()
        // With previews on from freshProcess, the notification shows the sender's contact name and
        // the message text.
        assertEquals(listOf("Grace Hopper", "Bring the slides"), texts(n))
        push(app.backend.deliverMessage("+17575550142", "Orbit confirmed"))
        // Waits for a second notification rather than an update of the first, since each sender
        // gets their own.
        app.waitUntil(what = "the second sender's notification") { notifications().size == 2 }
        // The first notification's pending intent must still be live after the second one is
        // posted.
        assertTrue("the first sender's notification still opens", !shadowOf(n.contentIntent).isCanceled)

        // savedIntent is the intent the pending intent would start; while the dashboard is open it
        // targets ChatBoxActivity directly.
        val tap = shadowOf(n.contentIntent).savedIntent
        assertEquals(ChatBoxActivity::class.java.name, tap.component!!.className)
        val chat = app.launch(ChatBoxActivity::class.java, tap)
        app.waitUntil(what = "the thread in the chat box") { app.texts(chat).containsAll(listOf("Grace Hopper", "Bring the slides")) }
    }

    @Test
    fun pushWhenAppClosedOpensSplashThenThreadAndPreviewSettingHidesText() {
        // No dashboard is opened, so the push reaches an app that has a session but no activity.
        app.saveSession()
        runBlocking { NotificationSettingPreference(app.context).setMessagePreviewNotificationSetting(false) }
        push(app.backend.deliverMessage("+14155550177", "Call me about the invoice"))
        app.waitUntil(what = "a notification") { notifications().isNotEmpty() }
        val n = notifications().single()
        // With previews off, the notification shows the formatted sender number and the push title
        // instead of the message text.
        assertEquals(listOf("+1 415 555 0177", "New message"), texts(n))

        val tap = shadowOf(n.contentIntent).savedIntent
        // With no dashboard open, the tap goes through SplashActivity first.
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        // Following the splash ends on ChatBoxActivity, so the splash forwards the tap on to the
        // thread.
        val chat = app.follow(app.launch(SplashActivity::class.java, tap))
        assertEquals(ChatBoxActivity::class.java, chat.javaClass)
        app.waitUntil(what = "the thread in the chat box") { app.texts(chat).any { "Call me about the invoice" in it } }
    }
}
