/*
 * Checks that the Message tab's new-message and search buttons are refused on a free plan, and
 * that new message opens on a paid one. openMessages signs in, follows the splash to the
 * dashboard, selects the Message tab and waits until auth/init has succeeded, because the plan is
 * asserted and acted on right after; both tests go through it. shown reads the nav host's current
 * primary fragment each time it is accessed, and toast reads the text of the latest custom toast.
 */
package com.torronia.dashboard

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.torronia.R
import com.torronia.testing.AppRule
import com.torronia.ui.dashboard.DashboardActivity
import com.torronia.ui.dashboard.fragments.message.fragment.MessageFragment
import com.torronia.ui.dashboard.fragments.message.fragment.NewMessageFragment
import com.torronia.ui.login.view.SplashActivity
import com.torronia.utils.api.event.ApiResponseEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FreeTrialGuardTest {
    @get:Rule val app = AppRule()

    /**
     * Set by openMessages; shown reads through it, so reading shown before that throws.
     */
    private lateinit var dash: DashboardActivity
    private val shown: Fragment?
        get() = (dash.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Signed in, on the Message tab once auth/init has answered. */
    private fun openMessages(): MessageFragment {
        app.saveSession()
        dash = app.follow(app.launch(SplashActivity::class.java)) as DashboardActivity
        app.waitUntil(30_000, "the selected number") { dash.binding.txtSelectedNumber.text.startsWith("Office line") }
        dash.binding.bottomNav.selectedItemId = R.id.messageFragment
        // Waits on the auth/init success as well as the resumed fragment, because the free-plan
        // state is read right after.
        app.waitUntil(what = "the messages and auth/init") { shown is MessageFragment && shown!!.isResumed && dash.viewModel.initAuth.value is ApiResponseEvent.Success }
        // The condition is already true, so this only gives queued work a turn before the screen
        // is handed back.
        app.waitUntil { true }
        return shown as MessageFragment
    }

    /**
     * Reads tv_custom_toast_message from the latest toast's custom view; it is null when no toast
     * was shown or the toast has no such view.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_custom_toast_message)?.text?.toString()

    @Test
    fun freeTrialRefusesNewMessageAndSearch() {
        val messages = openMessages()
        assertTrue(dash.viewModel.isFreePlan.value == true)
        messages.requireView().findViewById<View>(R.id.iv_new_message)!!.performClick()
        app.waitUntil { true }
        assertEquals("Messaging is not available during the free trial.", toast())
        // Checks identity, not just type: the same MessageFragment must still be the one shown, so
        // nothing was navigated to.
        assertTrue(shown === messages)
        messages.requireView().findViewById<View>(R.id.iv_search)!!.performClick()
        app.waitUntil { true }
        // Search is refused the same way; only the unchanged screen is checked, not a toast.
        assertTrue(shown === messages)
    }

    @Test
    fun paidAccountOpensNewMessage() {
        // Set before openMessages, so that auth/init already answers with a paid account.
        app.backend.paid = true
        val messages = openMessages()
        messages.requireView().findViewById<View>(R.id.iv_new_message)!!.performClick()
        app.waitUntil(what = "the new message screen") { shown is NewMessageFragment }
        // No toast was shown at all, because the latest toast is null.
        assertNull(toast())
        // Off the five tabs the bottom bar hides; the banner stays
        assertEquals(View.GONE, dash.binding.bottomNav.visibility)
        assertEquals(View.VISIBLE, dash.binding.layoutSelectedNumber.visibility)
    }
}
