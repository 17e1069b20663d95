/*
 * Robolectric tests that drive the dashboard's search screens against the stub backend through
 * AppRule. start saves a session, follows the splash screen into the dashboard and waits for the
 * selected number and the auth init. search then switches the bottom tab, opens that tab's search
 * screen, lets its opening search finish and types the query. rows waits for the result count and
 * lays the list out so that each row has a view holder, and marked renders the bold span in
 * brackets so assertions can check the highlight. The first test walks contacts, call logs,
 * voicemails and messages on a paid account; the second covers no match, the free trial's refusal
 * to message, and the clear button.
 */
package com.torronia.search

import android.app.DownloadManager
import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.torronia.R
import com.torronia.testing.AppRule
import com.torronia.ui.calling.activtiy.OutgoingCallActivity
import com.torronia.ui.calling.data.CallDetails
import com.torronia.ui.dashboard.DashboardActivity
import com.torronia.ui.dashboard.fragments.contacts.view.ContactDetailFragment
import com.torronia.ui.dashboard.fragments.message.fragment.ChatFragment
import com.torronia.ui.dashboard.fragments.search.view.BaseSearchFragment
import com.torronia.ui.dashboard.fragments.search.view.call.SearchCallLogFragment
import com.torronia.ui.dashboard.fragments.search.view.contact.SearchContactFragment
import com.torronia.ui.dashboard.fragments.search.view.message.SearchMessageFragment
import com.torronia.ui.dashboard.fragments.search.view.voicemail.SearchVoicemailFragment
import com.torronia.ui.login.view.SplashActivity
import com.torronia.utils.api.event.ApiResponseEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * Starts the stub backend before each test and restores state after it; every wait below runs
     * the main looper through it.
     */
    @get:Rule val app = AppRule()

    /**
     * Set only by start, so each test must call start before reading host or shown.
     */
    private lateinit var dash: DashboardActivity
    /**
     * A getter, so each read looks the NavHostFragment up again in the current dashboard.
     */
    private val host get() = dash.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
    /**
     * The destination fragment now on top of the navigation host, or null before one is shown.
     */
    private val shown: Fragment? get() = host.childFragmentManager.primaryNavigationFragment

    /**
     * saveSession must come before the launch: without a stored session the splash screen routes
     * to QR login, and the cast to DashboardActivity would fail.
     */
    private fun start() {
        app.saveSession()
        dash = app.follow(app.launch(SplashActivity::class.java)) as DashboardActivity
        app.waitUntil(what = "the selected number and auth/init") {
            dash.viewModel.selectedNumberData.value != null && dash.viewModel.initAuth.value is ApiResponseEvent.Success
        }
    }

    private inline fun <reified F : Fragment> await(): F {
        // Requires a resumed fragment and not just the right type, so a screen that is still
        // starting is not handed back.
        app.waitUntil(what = F::class.simpleName!!) { (shown as? F)?.isResumed == true }
        return shown as F
    }

    /** On [tab], presses [button] (the search button) and types [query] once the search screen has settled. */
    private inline fun <reified F : BaseSearchFragment<*>> search(tab: Int, query: String, button: Int = R.id.iv_search): F {
        dash.binding.bottomNav.selectedItemId = tab
        // Both the destination id and a resumed fragment are required before the button is looked
        // up in that fragment's view.
        app.waitUntil(what = "tab $tab") { host.navController.currentDestination?.id == tab && shown?.isResumed == true }
        shown!!.requireView().findViewById<View>(button)!!.performClick()
        // With another button, such as the Voicemails switch, that button is pressed first and the
        // search icon second.
        if (button != R.id.iv_search) shown!!.requireView().findViewById<View>(R.id.iv_search)!!.performClick()
        val screen = await<F>()
        // The screen's own opening search (an empty query) answers first, as a user's first keystroke would follow it
        val t = System.currentTimeMillis()
        // Waits by wall clock rather than on a condition, since nothing on screen marks the
        // opening search as done; each pass still idles the main looper.
        app.waitUntil(what = "the opening search") { System.currentTimeMillis() - t > 600 }
        screen.binding.etSearch.setText(query)
        return screen
    }

    /** The result rows once [count] are listed, laid out in a list tall enough for all of them. */
    private fun rows(screen: BaseSearchFragment<*>, count: Int): List<View> {
        val rv = screen.binding.rvSearchResult
        // Also requires the list to be shown, so an empty state or a hidden list does not pass on
        // a coincidental count.
        app.waitUntil(what = "$count results") { rv.isShown && rv.adapter?.itemCount == count }
        // The exact 1080 by 6000 size lets every row be laid out; an unlaid row has no view
        // holder, and the not-null assertion below would throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 6000)
        return (0 until count).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /** The text of [id] in [row] with its bold part (the highlighted query) in brackets. */
    private fun marked(row: View, id: Int): String {
        val text = row.findViewById<TextView>(id)!!.text
        // singleOrNull gives null when there is no bold span or more than one, and then the plain
        // text is returned unmarked.
        val bold = (text as? Spanned)?.getSpans(0, text.length, StyleSpan::class.java)?.singleOrNull { it.style == Typeface.BOLD }
            ?: return text.toString()
        // For example "Grace Hopper" with bold over "Hop" becomes "Grace [Hop]per".
        return text.toString().run { substring(0, text.getSpanStart(bold)) + "[" + substring(text.getSpanStart(bold), text.getSpanEnd(bold)) + "]" + substring(text.getSpanEnd(bold)) }
    }

    @Test
    fun eachScreensSearchListsTheBackendsMatchesHighlightedAndOpensOne() {
        // Set before start, so the app sees a paid account from its first requests; the message
        // search at the end depends on it.
        app.backend.paid = true
        start()

        // Contacts: the match opens the contact's page
        val contacts = search<SearchContactFragment>(R.id.contacts_fragment, "hop")
        val contact = rows(contacts, 1).single()
        assertEquals("Grace [Hop]per", marked(contact, R.id.tv_contact_name))
        assertEquals("Contacts", contacts.binding.tvSearchResultTitle.text)
        contact.findViewById<View>(R.id.item_contact)!!.performClick()
        val detail = await<ContactDetailFragment>()
        // Waits for both the name and the number, since the contact page fills in after the
        // fragment resumes.
        app.waitUntil(what = "the contact's page") { app.texts(detail.requireView()).containsAll(listOf("Grace Hopper", "+1 415 555 0111")) }

        // Call logs: the selected number's match, expanded, calls back
        val calls = search<SearchCallLogFragment>(R.id.call_fragment, "john")
        val call = rows(calls, 1).single()
        assertEquals("Katherine [John]son", marked(call, R.id.tv_caller_name))
        // Tapping the title expands the row, and the row is then looked up again instead of
        // reusing the earlier view.
        call.findViewById<View>(R.id.item_call_log_title)!!.performClick()
        rows(calls, 1).single().findViewById<View>(R.id.btn_call)!!.performClick()
        // The call button starts OutgoingCallActivity from the dashboard; follow waits for that
        // intent and launches it.
        val outgoing = app.follow(dash) as OutgoingCallActivity
        // The call goes out from the selected number, not from the matched caller's number.
        assertEquals("+17575550142", outgoing.intent.getParcelableExtra("callDetails", CallDetails::class.java)!!.fromNumber)

        // Voicemails (back to the calls, the Voicemails switch, then search): the match downloads its recording
        calls.binding.imgBtnBack.performClick()
        val voicemails = search<SearchVoicemailFragment>(R.id.call_fragment, "grace", R.id.btn_voicemail)
        val voicemail = rows(voicemails, 1).single()
        assertEquals("[Grace] Hopper", marked(voicemail, R.id.tv_caller_name))
        voicemail.findViewById<View>(R.id.item_voicemail_title)!!.performClick()
        rows(voicemails, 1).single().findViewById<View>(R.id.iv_download)!!.performClick()
        val downloads = shadowOf(dash.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // Scans request ids 0 through requestCount inclusive, drops unused ids, and single asserts
        // that exactly one download was queued.
        assertEquals(app.backend.url() + "media/voicemails/vm-01.wav",
            (0L..downloads.requestCount).mapNotNull { downloads.getRequest(it) }.map { shadowOf(it).uri.toString() }.single())

        // Messages (paid): the thread whose text matches opens its chat
        val messages = search<SearchMessageFragment>(R.id.messageFragment, "call me")
        val thread = rows(messages, 1).single()
        // The sender has no bold span, so it comes back plain, while the message text has the
        // query in brackets.
        assertEquals(listOf("+1 415 555 0177", "Please [call me] back"), listOf(marked(thread, R.id.tvSender), marked(thread, R.id.tvMessage)))
        thread.performClick()
        val chat = await<ChatFragment>()
        app.waitUntil(what = "the thread") { app.texts(chat.requireView()).containsAll(listOf("Hi, is this the consulting office?", "Please call me back")) }
    }

    @Test
    fun noMatchShowsTheEmptyStateTheTrialRefusesAMessageAndClearingEmptiesTheList() {
        // backend.paid is left unset, so the message button below meets the free trial refusal.
        start()
        val screen = search<SearchCallLogFragment>(R.id.call_fragment, "zebra")
        app.waitUntil(what = "the empty state") { screen.binding.tvNoItems.isShown }
        // texts lists only shown, non-blank TextViews, so the typed query and the empty-state
        // message are all that remain.
        assertEquals(listOf("zebra", "No data found."), app.texts(screen.requireView()))

        // A new query on the same settled screen, so no opening-search wait is needed.
        screen.binding.etSearch.setText("turing")
        rows(screen, 1).single().findViewById<View>(R.id.item_call_log_title)!!.performClick()
        rows(screen, 1).single().findViewById<View>(R.id.btn_message)!!.performClick()
        // A condition that is already true runs one idle pass of the main looper, so the toast is
        // posted before it is read.
        app.waitUntil { true }
        assertEquals(dash.getString(R.string.message_not_allowed_in_free_trial),
            ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_custom_toast_message)?.text?.toString())
        // The same search screen is still on top, so the refusal did not navigate to a chat.
        assertTrue(shown === screen)

        assertTrue(screen.binding.imgBtnClear.isShown)
        screen.binding.imgBtnClear.performClick()
        // Both the list and the progress bar must be hidden, so a search still loading does not
        // count as cleared.
        app.waitUntil(what = "the cleared list") { !screen.binding.rvSearchResult.isShown && !screen.binding.progressBar.isShown }
        assertEquals(listOf<String>(), app.texts(screen.requireView()))
    }
}
