/*
 * Drives the signed-in dashboard through AppRule. open() saves a session, follows the splash to
 * DashboardActivity and waits for the seeded selected number in the banner, and both tests start
 * from it. The first test checks several things in turn: the bottom bar's profile, the push token
 * registered at the backend, the started SocketService, each of the five tabs, and switching the
 * selected number through MyNumberDialog, read back from both the banner and the backend. The
 * second test marks the default network lost and then regained on the shadowed
 * ConnectivityManager, and checks the banner's offline state and that no dialog opens. backend()
 * sends the token open() stored, so it only works after open().
 */
package com.torronia.dashboard

import android.net.ConnectivityManager
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torronia.R
import com.torronia.network.websocket.SocketService
import com.torronia.stub.robolectric.PushStandIn
import com.torronia.testing.AppRule
import com.torronia.ui.dashboard.DashboardActivity
import com.torronia.ui.dashboard.fragments.account.view.AccountFragment
import com.torronia.ui.dashboard.fragments.call.CallFragment
import com.torronia.ui.dashboard.fragments.contacts.view.ContactsFragment
import com.torronia.ui.dashboard.fragments.keypad.view.KeypadFragment
import com.torronia.ui.dashboard.fragments.message.fragment.MessageFragment
import com.torronia.ui.login.view.SplashActivity
import com.torronia.utils.getInitial
import com.torronia.utils.numberlist.MyNumberDialog
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    /**
     * The rule supplies the context, the backend the tests query, and the launch, follow,
     * waitUntil and texts helpers used below.
     */
    @get:Rule val app = AppRule()

    /**
     * Set by open(). backend() sends it as a bearer token, so calling backend() before open()
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var token: String

    /** Signed in, from the launcher to the dashboard showing the seeded selected number. */
    private fun open(): DashboardActivity {
        // Saves a session so the splash has one to continue with, and keeps its access token for
        // backend().
        token = app.saveSession().accessToken
        val dash = app.follow(app.launch(SplashActivity::class.java)) as DashboardActivity
        // The limit of 30 000 ms is given explicitly here because the start runs through the
        // splash and the backend calls before the banner fills in; the other waits use the rule's
        // default.
        app.waitUntil(30_000, "the selected number") { dash.binding.txtSelectedNumber.text == "Office line +1 415 555 0100" }
        return dash
    }

    /**
     * Calls the backend from outside the app with a new OkHttpClient and parses the body as a JSON
     * object; use closes the response, and a missing body fails on the !!.
     */
    private fun backend(path: String): JsonObject = OkHttpClient().newCall(Request.Builder().url(app.backend.url() + path)
        .header("Authorization", "Bearer $token").build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    /** Taps the banner and waits for the number dialog with its list laid out. */
    private fun numberDialog(dash: DashboardActivity): RecyclerView {
        dash.binding.layoutSelectedNumber.performClick()
        // Assigned inside the wait's lambda, and only in the same step that lets the item count be
        // compared, so it is set by the time the wait returns.
        lateinit var list: RecyclerView
        app.waitUntil(what = "the number dialog") {
            // The safe-call chain gives null until the dialog exists, has a view and holds the
            // list; it captures the list along the way, and the wait ends once the adapter holds
            // the two seeded numbers.
            dash.supportFragmentManager.fragments.filterIsInstance<MyNumberDialog>().firstOrNull()?.view
                ?.findViewById<RecyclerView>(R.id.rv_number_list)?.also { list = it }?.adapter?.itemCount == 2
        }
        // Without a layout pass the RecyclerView binds no view holders, so the list is measured
        // and laid out by hand at 1080 by 1000 pixels before rows are looked up by position.
        list.measure(0, 0); list.layout(0, 0, 1080, 1000)
        return list
    }

    @Test
    fun showsTheNumberProfileAndTabsAndSwitchesTheSelectedNumber() {
        val dash = open()
        val bar = dash.binding.bottomNav
        // The initials in the bar are compared with getInitial applied to the seeded name, so the
        // check follows whatever that helper returns.
        app.waitUntil(what = "the initials") { bar.findViewById<TextView>(R.id.tv_initials)!!.text == "Ada Lovelace".getInitial() }
        assertEquals(View.VISIBLE, bar.findViewById<View>(R.id.iv_status)!!.visibility)
        // After auth/init the device's push token is registered at the backend, and the socket service is started
        app.waitUntil(what = "the push token at the backend") {
            // Compares the fcm field inside the profile's data object with the token PushStandIn
            // gives for this context, and reads it again on each poll.
            backend("sip_profile/").getAsJsonObject("data").get("fcm").asString == PushStandIn.token(app.context)
        }
        // Robolectric records every startService call on the shadow application; any recorded
        // intent naming SocketService passes.
        assertTrue(shadowOf(app.context).allStartedServices.any { it.component?.className == SocketService::class.java.name })

        // The tabs are destinations inside this NavHostFragment, so the screen on show is its
        // child manager's primary navigation fragment.
        val host = dash.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        // Each pair maps a bottom-bar item id to the fragment class it must show; setting
        // selectedItemId selects the item as a tap would.
        listOf(R.id.messageFragment to MessageFragment::class.java, R.id.keypad_fragment to KeypadFragment::class.java,
            R.id.contacts_fragment to ContactsFragment::class.java, R.id.account_fragment to AccountFragment::class.java,
            R.id.call_fragment to CallFragment::class.java).forEach { (id, screen) ->
            bar.selectedItemId = id
            // Waits for both the expected class and the resumed state, so the visibility checks
            // run against a settled screen.
            app.waitUntil(what = screen.simpleName) { host.childFragmentManager.primaryNavigationFragment?.let { screen.isInstance(it) && it.isResumed } == true }
            // On every one of the five tabs both the bar and the number banner stay visible.
            assertEquals(View.VISIBLE, bar.visibility)
            assertEquals(View.VISIBLE, dash.binding.layoutSelectedNumber.visibility)
        }

        // Declared var because the dialog is opened twice; the second call returns the list of the
        // reopened dialog.
        var list = numberDialog(dash)
        // The dialog's visible texts: its title, then a label and a number for each of the two
        // seeded numbers.
        assertEquals(listOf("My numbers", "Office line", "+1 415 555 0100", "London desk", "+44 207 183 8750"), app.texts(list.rootView))
        // Position 1 is the second seeded number; clicking its row selects it.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        app.waitUntil(what = "the new number in the banner") { dash.binding.txtSelectedNumber.text == "London desk +44 207 183 8750" }
        app.waitUntil(what = "the selection at the backend") {
            // Keeps only the workspace numbers the backend marks as selected; exactly one must
            // remain, with the clicked number's id, so the previous selection must have been
            // cleared.
            backend("numbers/?workspaceId=ws-01").getAsJsonArray("data").filter { it.asJsonObject.get("isSelected").asBoolean }
                .map { it.asJsonObject.get("id").asString } == listOf("an-02")
        }
        // The dialog was dismissed, and the banner opens it again
        app.waitUntil(what = "the dialog to close") { dash.supportFragmentManager.fragments.none { it is MyNumberDialog } }
        list = numberDialog(dash)
        // In the reopened dialog the second row's checkbox is checked, matching the backend.
        assertTrue(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<CheckBox>(R.id.cb_selection)!!.isChecked)
    }

    @Test
    fun withoutConnectivityTheBannerSaysSoAndOpensNoDialog() {
        val dash = open()
        // Connectivity is driven through Robolectric's shadow of this manager; the !! fails if no
        // active network is present at the start.
        val cm = app.context.getSystemService(ConnectivityManager::class.java)!!
        val network = cm.activeNetwork!!
        // Marks the default network inactive, then tells every registered callback that the active
        // network is lost; the same Network object is passed to onAvailable later.
        shadowOf(cm).setDefaultNetworkActive(false)
        shadowOf(cm).networkCallbacks.forEach { it.onLost(network) }
        app.waitUntil(what = "the offline banner") { dash.binding.txtSelectedNumber.text == "No internet connection" }
        assertEquals(View.VISIBLE, dash.binding.ivNoInternet.visibility)
        dash.binding.layoutSelectedNumber.performClick()
        // The condition is already true, so this wait only gives work queued by the click a turn
        // before the check that no dialog was added.
        app.waitUntil { true }
        assertTrue(dash.supportFragmentManager.fragments.none { it is MyNumberDialog })

        // Going back online repeats both steps in reverse: the flag is set active, and then
        // onAvailable is sent for the same network.
        shadowOf(cm).setDefaultNetworkActive(true)
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(network) }
        app.waitUntil(what = "the number back in the banner") { dash.binding.txtSelectedNumber.text == "Office line +1 415 555 0100" }
        // Back online, the offline icon is GONE rather than INVISIBLE, and the banner shows the
        // number again.
        assertEquals(View.GONE, dash.binding.ivNoInternet.visibility)
    }
}
