/*
 * Tests the dashboard keypad through Calls.keypad(): keys drawn on screen, the country code,
 * spaces grouping the typed number, contact suggestions for typed digits, picking a suggestion,
 * handing the number to the add-contact form, and placing a call that opens OutgoingCallActivity.
 * The suggestions helper waits until the suggestion list is visible and holds rows before any test
 * reads or taps them. Each test gets a fresh keypad from Calls.
 */
package com.torronia.calls

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.torronia.R
import com.torronia.testing.AppRule
import com.torronia.ui.calling.activtiy.OutgoingCallActivity
import com.torronia.ui.dashboard.fragments.contacts.view.AddContactFragment
import com.torronia.utils.countrycodelist.CountryCodeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeypadTest {
    @get:Rule val app = AppRule()
    private val calls = Calls(app)

    private fun suggestions(keypad: Calls.Keypad): RecyclerView {
        val rv = keypad.view<RecyclerView>(R.id.rv_contact_suggestion)
        // childCount counts the row views attached after layout, so this waits for drawn rows and
        // not just for adapter data.
        calls.await("a suggestion") { rv.isShown && rv.childCount > 0 }
        return rv
    }

    @Test
    fun typedDigitsSuggestTheContactAndTheCallButtonCallsTheNumber() {
        val keypad = calls.keypad()
        // A drawable and a non-zero width mean each key in Calls.KEYS was laid out and drawn.
        assertTrue("each key shows", Calls.KEYS.values.all { keypad.view<ImageView>(it).run { drawable != null && width > 0 } })
        assertEquals("+1", keypad.countryCode)
        keypad.type("415555")
        // The field groups digits with spaces: "415555" shows as "415 555".
        assertEquals("415 555", keypad.number)
        // The suggestion row shows the contact's initials, name and formatted number.
        assertEquals(listOf("GH", "Grace Hopper", "+1 415 555 0111"), app.texts(suggestions(keypad)))
        keypad.view<View>(R.id.btnDelete).performClick()
        // Delete removes only the last digit: "415 555" becomes "415 55".
        assertEquals("415 55", keypad.number)

        // The typed digits go after "41555", so the number called is 4155550111.
        val call = keypad.call("50111")
        assertTrue(call is OutgoingCallActivity)
        // The call screen first shows the selected line, then the callee's name and number.
        assertEquals(listOf("Office line +1 415 555 0100", "Grace Hopper", "+1 415 555 0111"), app.texts(call).take(3))
    }

    @Test
    fun aNumberTypedWithItsOwnPlusIsCalledAsTyped() {
        val keypad = calls.keypad()
        // A long press on zero enters the plus, so the digits that follow are read with their own
        // country code ("+44 ...") and not the default "+1".
        keypad.view<View>(R.id.btnZero).performLongClick()
        val call = keypad.call("442079460000")
        assertTrue(app.texts(call).toString(), "+44 207 946 0000" in app.texts(call))
    }

    @Test
    fun aPickedSuggestionFillsTheNumberAndAddContactTakesIt() {
        val keypad = calls.keypad()
        keypad.type("4155")
        suggestions(keypad).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Picking a suggestion replaces the partial digits with the contact's full national
        // number.
        calls.await("the contact's number") { keypad.number == "415 555 0111" }

        keypad.view<View>(R.id.btn_add_to_contacts).performClick()
        val host = keypad.dashboard.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        // Add-to-contacts navigates inside the dashboard's nav host; this waits until the form is
        // the primary fragment and its view exists.
        calls.await("the add-contact form") { (host.childFragmentManager.primaryNavigationFragment as? AddContactFragment)?.view != null }
        val form = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // The country code and the national number reach the form as separate fields.
        assertEquals("+1" to "415 555 0111",
            form.findViewById<TextView>(R.id.tv_country_codes)!!.text.toString() to form.findViewById<TextView>(R.id.et_phone_no)!!.text.toString())
    }

    @Test
    fun aSuggestedContactOfAnotherCountryIsCalledWithItsOwnCode() {
        val keypad = calls.keypad()
        keypad.type("2055501")
        suggestions(keypad).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Digits that match a contact in another country move the keypad to that contact's code
        // when it is picked.
        calls.await("the contact's country") { keypad.countryCode == "+31" }
        // An empty string adds no digits, so the call goes to the picked number as it stands.
        val call = keypad.call("")
        assertTrue(app.texts(call).toString(), "+31 205 550 199" in app.texts(call))
    }

    @Test
    fun aTurnOfTheScreenWithTheCountryPickerOpenKeepsTheAppRunning() {
        val keypad = calls.keypad()
        keypad.view<View>(R.id.ib_country_list_dropdown).performClick()
        calls.await("the country picker") { keypad.fragment.parentFragmentManager.fragments.any { it is CountryCodeDialog } }
        keypad.dashboard.recreate()
        // Passes when the old dashboard is destroyed by recreate() with the picker dialog open and
        // nothing throws along the way.
        calls.await("the turned screen") { keypad.dashboard.isDestroyed }
    }
}
