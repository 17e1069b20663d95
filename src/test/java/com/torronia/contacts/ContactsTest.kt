/*
 * Exercises the contact screens through the dashboard's navigation. tab() saves a session,
 * launches SplashActivity, follows it to the dashboard, waits for the selected number and switches
 * the bottom tab; waitFor then polls the nav host until the expected fragment has a view. rows()
 * measures and lays out a RecyclerView by hand so its rows exist to read and tap, and tap() clicks
 * the first row that holds a text. Results are checked in the UI and then straight against the
 * lists in app.backend, and the saved access token lets a test change backend data over HTTP
 * without the UI.
 */
package com.torronia.contacts

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torronia.R
import com.torronia.testing.AppRule
import com.torronia.ui.calling.activtiy.OutgoingCallActivity
import com.torronia.ui.calling.data.CallDetails
import com.torronia.ui.dashboard.DashboardActivity
import com.torronia.ui.dashboard.fragments.call.adapters.CallLogAdapter
import com.torronia.ui.dashboard.fragments.contacts.view.AddContactFragment
import com.torronia.ui.dashboard.fragments.contacts.view.ContactDetailFragment
import com.torronia.ui.dashboard.fragments.contacts.view.ContactsFragment
import com.torronia.ui.dashboard.fragments.contacts.view.EditContactFragment
import com.torronia.ui.dashboard.fragments.keypad.view.KeypadFragment
import com.torronia.ui.login.view.SplashActivity
import com.torronia.utils.view.ConfirmationDialog
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Contacts from the dashboard's Contacts tab: list, detail, add, edit and the country code, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ContactsTest {
    @get:Rule val app = AppRule()
    /**
     * Set by tab(); reading shown() or d before any tab() call throws because it is lateinit.
     */
    private lateinit var d: DashboardActivity
    /**
     * Kept from the saved session so a test can call the backend directly with a bearer token.
     */
    private var token = ""

    /**
     * The fragment the nav host shows now; null until navigation reaches a destination.
     */
    private fun shown(): Fragment? =
        (d.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    private inline fun <reified F : Fragment> waitFor(): F {
        // shown() is evaluated again on each poll; the fragment must be of type F and have a
        // created view before it is returned.
        app.waitUntil(what = F::class.java.simpleName) { shown() is F && shown()!!.view != null }
        return shown() as F
    }

    private inline fun <reified F : Fragment> tab(id: Int): F {
        token = app.saveSession().accessToken
        // The cast throws unless the splash leads on to DashboardActivity.
        d = app.follow(app.launch(SplashActivity::class.java)) as DashboardActivity
        // Waits for the selected number's "Office line" text so the dashboard has loaded before
        // the tab changes.
        app.waitUntil(what = "the selected number") { app.texts(d).any { "Office line" in it } }
        d.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = id
        return waitFor()
    }

    private fun <V : View> Fragment.v(id: Int): V = requireView().findViewById(id)!!
    /**
     * Sets the text in one step, which fires the field's text watchers but sends no key events.
     */
    private fun Fragment.type(id: Int, text: String) = v<EditText>(id).setText(text)
    private fun Fragment.text(id: Int) = v<TextView>(id).text.toString()
    private fun Fragment.shownTexts() = app.texts(requireView())

    /** The rows of [rv] once it holds one with [text], laid out as on a tall screen. */
    private fun rows(rv: RecyclerView, text: String): List<String> {
        var rows = emptyList<String>()
        app.waitUntil(what = "a row with $text") {
            // Width exactly 1080 and height up to 8000, then layout, so the list attaches rows far
            // past a small screen; this is redone on each poll because adapter data can arrive
            // later.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST))
            rv.layout(0, 0, 1080, 8000)
            // Each row becomes one string of its texts joined by spaces, such as the group letter,
            // initials and name.
            rows = (0 until rv.childCount).map { app.texts(rv.getChildAt(it)).joinToString(" ") }
            rows.any { text in it }
        }
        return rows
    }

    private fun tap(rv: RecyclerView, text: String) {
        // rows() returns only once some row holds the text, so the index here is never -1.
        val i = rows(rv, text).indexOfFirst { text in it }
        // Clicks the row's item_contact view if it has one, else the row itself.
        rv.getChildAt(i).let { it.findViewById<View>(R.id.item_contact) ?: it }.performClick()
    }

    /**
     * Null when no toast has been shown or its custom message view is missing.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_custom_toast_message)?.text?.toString()

    private fun addFromContactsTab(): AddContactFragment {
        tab<ContactsFragment>(R.id.contacts_fragment).optionMenu.menu.performIdentifierAction(R.id.add_contact, 0)
        return waitFor()
    }

    private fun contactsRefresh(f: ContactsFragment) {
        val swipe = f.v<SwipeRefreshLayout>(R.id.swiperefresh)
        // Setting isRefreshing alone does not call the listener, so the listener is pulled from
        // the private mListener field by reflection and called directly; renaming that field would
        // break this.
        swipe.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The fragment clears isRefreshing when its reload is done.
        app.waitUntil(what = "the refresh to end") { !swipe.isRefreshing }
    }

    @Test
    fun listShowsContactsPullsToRefreshAndShowsEmptyState() {
        val f = tab<ContactsFragment>(R.id.contacts_fragment)
        val rv = f.v<RecyclerView>(R.id.rv_contact_list)
        // Waiting for the last seeded contact makes sure the whole list has loaded.
        val seeded = rows(rv, "Tim Berners-Lee")
        // Each row: the letter heading its group, the picture's initials, the name
        assertTrue(seeded.toString(), seeded.first().matches(Regex("A [A-Z]{2} Alan Turing")) && seeded.last().matches(Regex("T [A-Z]{2} Tim Berners-Lee")))
        // Each row carries one contact with its letter heading inside it, so the item count equals
        // the backend's contact count.
        assertEquals(app.backend.contacts.size, rv.adapter!!.itemCount)

        // Deletes every contact over HTTP, outside the app, so the refresh must pick up a change
        // the UI did not make.
        app.backend.contacts.forEach { c ->
            OkHttpClient().newCall(Request.Builder().url(app.backend.url() + "contacts/${c.id}/").header("Authorization", "Bearer $token").delete().build()).execute().close()
        }
        contactsRefresh(f)
        app.waitUntil(what = "the empty state") { "No contacts yet" in f.shownTexts() }
        assertFalse(rv.isShown)
        assertEquals("Add new contact", f.text(R.id.btn_new))
    }

    @Test
    fun detailShowsContactCallHistoryAndItsActions() {
        tap(tab<ContactsFragment>(R.id.contacts_fragment).v(R.id.rv_contact_list), "Grace Hopper")
        val detail = waitFor<ContactDetailFragment>()
        app.waitUntil(what = "the contact") { detail.text(R.id.tv_name) == "Grace Hopper" }
        assertEquals("+1 415 555 0111", detail.text(R.id.tv_contact_number))
        assertEquals(listOf("Edit contact", "Block"), listOf(detail.text(R.id.tv_add_edit_contact), detail.text(R.id.tv_blocked_status)))
        // Waits until the history shows the outgoing call, then expects two entries, newest first.
        val history = rows(detail.v(R.id.rv_call_history), "Outgoing Call")
        assertEquals(2, history.size)
        assertTrue(history.toString(), history[0].startsWith("Incoming Call Today") && history[0].endsWith("0 sec"))
        assertTrue(history.toString(), history[1].startsWith("Outgoing Call") && history[1].endsWith("48 sec"))

        // Messaging stays behind the free-trial guard
        detail.v<View>(R.id.iv_contact_message).performClick()
        // The message icon only shows the trial toast; the detail screen stays shown.
        assertEquals("Messaging is not available during the free trial.", toast())
        assertEquals(ContactDetailFragment::class.java, shown()!!.javaClass)

        // Opens the block confirmation from the block icon and taps its positive button.
        fun confirm() {
            detail.v<View>(R.id.iv_blocked_status).performClick()
            app.waitUntil(what = "the confirmation") { d.supportFragmentManager.fragments.any { it is ConfirmationDialog && it.view != null } }
            d.supportFragmentManager.fragments.filterIsInstance<ConfirmationDialog>().single().v<View>(R.id.btn_positive_action).performClick()
        }
        confirm()
        app.waitUntil(what = "blocked") { detail.text(R.id.tv_blocked_status) == "Unblock" }
        assertEquals("Grace Hopper has been blocked", toast())
        // The other number is already blocked before the test and stays blocked, so it is removed
        // before the list is compared.
        assertEquals(listOf("+14155550111"), app.backend.blocked.map { it.number } - "+14155550199")
        confirm()
        app.waitUntil(what = "unblocked") { detail.text(R.id.tv_blocked_status) == "Block" }
        assertEquals("Grace Hopper has been unblocked", toast())
        assertEquals(listOf("+14155550199"), app.backend.blocked.map { it.number })

        detail.v<View>(R.id.iv_contact_call).performClick()
        var call = shadowOf(d).nextStartedActivity
        // Skips started intents that name no component until the first one sent to a specific
        // activity.
        while (call != null && call.component == null) call = shadowOf(d).nextStartedActivity
        assertEquals(OutgoingCallActivity::class.java.name, call!!.component!!.className)
        // The call screen gets the name and the number, with code and no spaces, through the
        // "callDetails" extra.
        val details = call.getParcelableExtra<CallDetails>("callDetails")!!
        assertEquals(listOf("Grace Hopper", "+14155550111"), listOf(details.callingName, details.toNumber))
    }

    @Test
    fun addsAContactFromTheContactsTab() {
        val add = addFromContactsTab()
        add.type(R.id.et_first_name, "Ada")
        add.type(R.id.et_last_name, "Byron")
        add.type(R.id.et_phone_no, "415 555 0123")
        add.type(R.id.et_email, "ada@example.com")
        add.type(R.id.et_business_name, "Analytical Engines")
        add.v<View>(R.id.btn_add).performClick()
        val list = waitFor<ContactsFragment>()
        assertEquals("Contact added successfully", toast())
        assertTrue(rows(list.v(R.id.rv_contact_list), "Ada Byron").any { it.endsWith("Ada Byron") })
        val c = app.backend.contacts.single { it.firstName == "Ada" }
        // The typed "415 555 0123" is saved with the default code and no spaces, as
        // "+14155550123".
        assertEquals(listOf("Byron", "+14155550123", "ada@example.com", "Analytical Engines"), listOf(c.lastName, c.number, c.email, c.organization))
    }

    @Test
    fun addFormShowsEachFieldsErrorAndSavesNothing() {
        val add = addFromContactsTab()
        val before = app.backend.contacts.size
        add.type(R.id.et_phone_no, "4155550123")
        // Add stays disabled while the first name is empty, even with a number typed.
        assertFalse("Add waits for a first name", add.v<View>(R.id.btn_add).isEnabled)
        add.type(R.id.et_first_name, "Ada!")
        add.type(R.id.et_last_name, "By/ron")
        add.type(R.id.et_phone_no, "41555")
        add.type(R.id.et_email, "ada@")
        add.v<View>(R.id.btn_add).performClick()
        // Waits for the email error, the last field, before reading all four errors.
        app.waitUntil(what = "the errors") { add.v<View>(R.id.tv_error_email).isShown }
        assertEquals(
            listOf("Special characters are not allowed", "Special characters are not allowed", "Invalid phone number", "Invalid email address"),
            listOf(R.id.tv_error_first_name, R.id.tv_error_last_name, R.id.tv_error_phone_no, R.id.tv_error_email).map { add.text(it) }
        )
        add.type(R.id.et_first_name, "Ada")
        // Retyping a field clears only that field's error.
        assertFalse("typing clears the field's error", add.v<View>(R.id.tv_error_first_name).isShown)
        add.type(R.id.et_phone_no, "")
        // Emptying the number disables Add again.
        assertFalse("Add waits for a number", add.v<View>(R.id.btn_add).isEnabled)
        // No invalid submit reached the backend, and the form is still the one on screen.
        assertEquals(before, app.backend.contacts.size)
        assertEquals(AddContactFragment::class.java, shown()!!.javaClass)
    }

    @Test
    fun editsASavedContactAndReturnsToTheList() {
        tap(tab<ContactsFragment>(R.id.contacts_fragment).v(R.id.rv_contact_list), "Alan Turing")
        val detail = waitFor<ContactDetailFragment>()
        app.waitUntil(what = "the contact") { detail.text(R.id.tv_name) == "Alan Turing" }
        detail.v<View>(R.id.iv_edit_contact).performClick()
        val edit = waitFor<EditContactFragment>()
        // The country code is filled in once the saved "+44" number has been split.
        app.waitUntil(what = "the country") { edit.text(R.id.tv_country_codes) == "+44" }
        assertEquals(listOf("Alan", "Turing", "alan@example.co.uk", "Bletchley Partners", "Update"),
            listOf(R.id.et_first_name, R.id.et_last_name, R.id.et_email, R.id.et_business_name, R.id.btn_add_update).map { edit.text(it) })
        edit.type(R.id.et_last_name, "Mathison Turing")
        edit.type(R.id.et_email, "turing@example.co.uk")
        edit.v<View>(R.id.btn_add_update).performClick()
        val list = waitFor<ContactsFragment>()
        assertEquals("Alan Mathison Turing has been updated successfully", toast())
        assertTrue(rows(list.v(R.id.rv_contact_list), "Alan Mathison Turing").isNotEmpty())
        val c = app.backend.contacts.single { it.id == "ct-02" }
        // The number was not edited, so it is saved again unchanged.
        assertEquals(listOf("Mathison Turing", "+442079460123", "turing@example.co.uk", "Bletchley Partners"), listOf(c.lastName, c.number, c.email, c.organization))
    }

    @Test
    fun savesAnUnsavedNumberFromItsDetail() {
        tab<Fragment>(R.id.call_fragment)
        val rv = d.findViewById<RecyclerView>(R.id.rv_call_logs)!!
        rows(rv, "Today")
        // The call log's paging adapter snapshot finds the row for the number that no contact
        // holds; findViewHolderForAdapterPosition works because rows() has already laid the list
        // out.
        val i = (rv.adapter as CallLogAdapter).snapshot().items.indexOfFirst { it.threadNumber == "+14155550177" }
        rv.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.btn_contact_detail)!!.performClick()
        val detail = waitFor<ContactDetailFragment>()
        // "Add contact" in place of "Edit contact" marks a number that is not saved.
        app.waitUntil(what = "the unsaved number") { detail.text(R.id.tv_add_edit_contact) == "Add contact" }
        assertEquals("+1 415 555 0177", detail.text(R.id.tv_contact_number))
        detail.v<View>(R.id.iv_edit_contact).performClick()
        val add = waitFor<AddContactFragment>()
        // The number reaches the add form split into code and national part.
        assertEquals(listOf("+1", "415 555 0177"), listOf(add.text(R.id.tv_country_codes), add.text(R.id.et_phone_no)))
        add.type(R.id.et_first_name, "Charles")
        add.type(R.id.et_last_name, "Babbage")
        add.v<View>(R.id.btn_add).performClick()
        // Saving from here goes back to the detail screen, which then shows the new name.
        val back = waitFor<ContactDetailFragment>()
        app.waitUntil(what = "the saved name") { back.text(R.id.tv_name) == "Charles Babbage" }
        assertEquals("+14155550177", app.backend.contacts.single { it.firstName == "Charles" }.number)
    }

    @Test
    fun countryCodeDialogFiltersAndSetsTheDialCode() {
        val keypad = tab<KeypadFragment>(R.id.keypad_fragment)
        keypad.type(R.id.et_phone_no, "2079460999")
        keypad.v<View>(R.id.btn_add_to_contacts).performClick()
        val add = waitFor<AddContactFragment>()
        // Reading countryCodeDialog throws until the countries have loaded from Room, so this poll
        // retries until the read succeeds.
        app.waitUntil(what = "the countries from Room") { runCatching { add.countryCodeDialog }.isSuccess }
        add.v<View>(R.id.ib_country_list_dropdown).performClick()
        app.waitUntil(what = "the country dialog") { add.countryCodeDialog.view != null }
        val dialog = add.countryCodeDialog
        val list = dialog.v<RecyclerView>(R.id.rv_country_codes_list)
        assertEquals(243, list.adapter!!.itemCount)
        // The search matches part of a country name: "king" leaves only United Kingdom.
        dialog.type(R.id.et_search_country, "king")
        assertEquals(listOf("+44 United Kingdom"), rows(list, "United Kingdom"))
        // A dial-code prefix matches several countries: "+35" finds +353 and +351.
        dialog.type(R.id.et_search_country, "+35")
        assertTrue(rows(list, "Ireland").containsAll(listOf("+353 Ireland", "+351 Portugal")))
        dialog.type(R.id.et_search_country, "zz")
        // A search that matches nothing shows the empty-result message.
        assertEquals(listOf("No results found"), dialog.shownTexts().filter { it == "No results found" })
        dialog.type(R.id.et_search_country, "united k")
        tap(list, "United Kingdom")
        app.waitUntil(what = "the dial code") { add.text(R.id.tv_country_codes) == "+44" }
        add.type(R.id.et_first_name, "Ada")
        add.v<View>(R.id.btn_add).performClick()
        waitFor<KeypadFragment>()
        // The dial code is put before the digits typed on the keypad: "2079460999" is saved as
        // "+442079460999".
        assertEquals("+442079460999", app.backend.contacts.single { it.firstName == "Ada" }.number)
    }
}
