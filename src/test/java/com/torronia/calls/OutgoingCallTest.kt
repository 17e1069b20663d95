/*
 * Places calls from the keypad on the default Twilio number and on the Telnyx number "num-02",
 * then runs both through the same sequence in connectControlAndEnd: timer, ongoing-call
 * notification, mute, hold, speaker, in-call keys and end. The sent lambda reads back (muted,
 * held, digits sent) from whichever provider call object applies, so one UI script checks either
 * provider. The placed call is looked up lazily, on the first sent() call, which comes after the
 * call has connected.
 */
package com.torronia.calls

import android.widget.ImageView
import com.torronia.R
import com.torronia.services.Telnyx
import com.torronia.stub.robolectric.ShadowCall
import com.torronia.testing.AppRule
import com.torronia.ui.calling.activtiy.OutgoingCallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow

@RunWith(RobolectricTestRunner::class)
class OutgoingCallTest {
    @get:Rule val app = AppRule()
    private val calls = Calls(app)

    /** Connects, takes mute, hold, speaker and the in-call keypad, and ends; [sent] gives what the call got. */
    private fun connectControlAndEnd(call: OutgoingCallActivity, sent: () -> Triple<Boolean, Boolean, String>) {
        // The timer at "00:00" marks the call as connected before any control is pressed.
        calls.await("the connected call's timer") { "00:00" in app.texts(call) }
        assertEquals(listOf("On Going Call"), calls.notifications.map { it.extras.getString("android.title") })

        calls.press(call, R.id.btnMute)
        calls.press(call, R.id.btnHold)
        assertTrue(app.texts(call).containsAll(listOf("On hold", "Unmute", "Unhold")))
        // Mute and then hold give (true, true), and no digits have been sent yet.
        assertEquals(Triple(true, true, ""), sent())
        calls.press(call, R.id.btnHold)
        // Unhold leaves the call muted.
        assertEquals(Triple(true, false, ""), sent())
        assertFalse(calls.speakerphoneOn)
        calls.press(call, R.id.btnLoudSpeaker)
        assertTrue(calls.speakerphoneOn)
        calls.press(call, R.id.btn_keypad)
        assertTrue("each key shows", Calls.KEYS.values.all { call.findViewById<ImageView>(it)!!.run { drawable != null && width > 0 } })
        "5#".forEach { calls.press(call, Calls.KEYS.getValue(it)) }
        // The digits must reach the call in the order pressed.
        assertEquals("5#", sent().third)
        assertTrue("5#" in app.texts(call))

        calls.press(call, R.id.btnEndCall)
        calls.await("the call screen closing") { call.isFinishing }
        assertEquals(emptyList<Any>(), calls.notifications)
    }

    @Test
    fun twilioCallFromTheKeypadConnectsIsControlledAndEnds() {
        val call = calls.keypad().call("4155550111") as OutgoingCallActivity
        // Lazy, so the list is read only after the call has connected; single() also checks that
        // exactly one call was created.
        val placed by lazy { Shadow.extract<ShadowCall>(synchronized(ShadowCall.calls) { ShadowCall.calls.single() }) }
        connectControlAndEnd(call) { Triple(placed.isMuted(), placed.isOnHold(), placed.digits.toString()) }
        // From is the selected line; to is "+1" plus the typed digits, so "4155550111" is sent as
        // "+14155550111".
        assertEquals("+14155550100" to "+14155550111", placed.from to placed.to)
        assertTrue(placed.disconnected)
    }

    @Test
    fun telnyxCallFromTheKeypadConnectsIsControlledAndEnds() {
        val call = calls.keypad("num-02").call("2079460123") as OutgoingCallActivity
        // The cast throws unless the activity's call service is the Telnyx one, which proves the
        // "num-02" line chose Telnyx.
        val client by lazy { (call.viewModel.callService as Telnyx).telnyxClient!! }
        val placed by lazy { client.getActiveCalls().values.single() }
        connectControlAndEnd(call) {
            Triple(placed.getIsMuteStatus().value!!, placed.getIsOnHoldStatus().value!!, placed.dtmfDigits.joinToString(""))
        }
        // Ending the call must leave no active calls in the client.
        assertEquals(emptyMap<Any, Any>(), client.getActiveCalls())
        // The Telnyx stand-in rings on the test's clock, so its ringing is on screen before the answer
        assertEquals(listOf("ringing", "answered"), calls.statuses.filter { it == "ringing" || it == "answered" })
    }
}
