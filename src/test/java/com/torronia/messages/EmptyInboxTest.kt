/*
 * Starts from the default seed with its messages array replaced by an empty one, so the inbox is
 * empty. The test signs in on a paid account, opens the Message tab, checks the empty state's
 * texts and then its new-message button. The button is clicked only after it has a click listener,
 * since it may get one only once the plan is known; the test then waits for NewMessageFragment.
 */
package com.torronia.messages

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.torronia.R
import com.torronia.stub.backend.StubBackend
import com.torronia.stub.backend.defaultSeed
import com.torronia.testing.AppRule
import com.torronia.ui.dashboard.DashboardActivity
import com.torronia.ui.dashboard.fragments.message.fragment.NewMessageFragment
import com.torronia.ui.login.view.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmptyInboxTest {
    // the seed without its messages
    @get:Rule val app = AppRule(StubBackend(JsonParser.parseString(defaultSeed()).asJsonObject.apply { add("messages", JsonArray()) }.toString()))

    @Test
    fun emptyInboxOffersANewMessage() {
        // Set before the app starts, so that auth/init reports a paid account and new message is
        // allowed.
        app.backend.paid = true
        app.saveSession()
        val d = app.follow(app.launch(SplashActivity::class.java)) as DashboardActivity
        app.waitUntil(what = "the selected number") { d.viewModel.selectedNumberData.value != null }
        d.binding.bottomNav.selectedItemId = R.id.messageFragment
        val host = d.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        // isShown is also true only when every parent is visible, so this waits for the empty
        // layout to actually be on screen.
        app.waitUntil(what = "the empty state") { host.view?.findViewById<View>(R.id.empty_layout)?.isShown == true }
        assertEquals(listOf("No messages yet", "Your conversations will appear here. Start one with a new message.", "New message"),
            app.texts(host.requireView().findViewById(R.id.empty_layout)!!))
        val button = host.requireView().findViewById<View>(R.id.btn_new)!!
        // The button exists before it does anything; clicking it before it has a listener would do
        // nothing.
        app.waitUntil(what = "new message allowed") { button.hasOnClickListeners() }
        button.performClick()
        app.waitUntil(what = "the new message screen") { host.childFragmentManager.primaryNavigationFragment is NewMessageFragment }
    }
}
