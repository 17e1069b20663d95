/*
 * Drives incoming calls end to end under Robolectric. A push sent through PushStandIn must raise a
 * call-category notification and start the vibrator, and the notification's answer or decline
 * buttons then drive the call. A Twilio call takes two pushes, a backend "Call" message and then
 * the Twilio invite, while a Telnyx call takes one push that carries call metadata. Each test runs
 * its helpers in order: dashboard, a ring helper, then accept and controlAndEnd, or a decline or
 * far-end cancel followed by stoppedRinging. Provider state is read back through ShadowCall,
 * ShadowCallInvite and the Telnyx client's active calls, to show that each press in the UI reached
 * the call.
 */
package com.torronia.calls

import android.app.KeyguardManager
import android.app.Notification
import android.os.VibratorManager
import com.torronia.R
import com.torronia.services.GlobalListener
import com.torronia.services.SoundPlayerService
import com.torronia.stub.robolectric.PushStandIn
import com.torronia.stub.robolectric.ShadowCall
import com.torronia.stub.robolectric.ShadowCallInvite
import com.torronia.testing.AppRule
import com.torronia.ui.calling.activtiy.ReceiveCallActivity
import com.twilio.voice.CallInvite
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow

@RunWith(RobolectricTestRunner::class)
class IncomingCallTest {
    @get:Rule val app = AppRule()
    private val calls = Calls(app)

    /**
     * A getter, so each read asks the default vibrator's shadow again; the await conditions depend
     * on this to see the vibrator start and stop.
     */
    private val ringing get() = shadowOf(app.context.getSystemService(VibratorManager::class.java)!!.defaultVibrator).isVibrating
    /**
     * The !! throws if no Telnyx client exists, so read this only after a Telnyx number ("num-02")
     * has been selected on the dashboard.
     */
    private val telnyx get() = GlobalListener.telnyx.telnyxClient!!

    /** The app's call state lives as long as its process; each test is a process of its own, with nothing ringing. */
    @Before
    fun newProcess() {
        // GlobalListener's fields are static and outlive a single test in the same JVM, so a
        // notification flag or caller number from an earlier test would carry over without this
        // reset.
        GlobalListener.isNotification = false
        GlobalListener.fcmCallerNumber = ""
        // Makes sure `ringing` starts false, so the await in rings sees a new ring and not one
        // left over from an earlier test.
        SoundPlayerService.stopRingtone(app.context)
    }

    /**
     * Stops the call services after each test so a running service does not reach into the next
     * one.
     */
    @After
    fun endProcess() = calls.stopServices()

    /** Grace Hopper calls the selected Twilio number: the backend announces her, then Twilio's push brings the invite. */
    private fun twilioRings() {
        PushStandIn.deliver(mapOf("type" to "Call", "from_number" to GRACE))
        twilioPush("twilio.voice.call")
        rings("Grace Hopper")
    }

    /**
     * The type chooses an invite ("twilio.voice.call") or a cancel ("twilio.voice.cancel"); every
     * push carries the same call sid, so a cancel names the same call as the invite before it.
     */
    private fun twilioPush(type: String) =
        PushStandIn.deliver(mapOf("twi_message_type" to type, "twi_call_sid" to "CA0001", "twi_from" to GRACE, "twi_to" to "+14155550100"))

    /** Alan Turing calls the selected Telnyx number: one push announces him with Telnyx's call metadata. */
    private fun telnyxRings() {
        // The metadata value is a JSON string nested inside the push data; its caller_name is the
        // name that rings then expects on the notification.
        PushStandIn.deliver(mapOf("type" to "Call", "from_number" to "+442079460123",
            "metadata" to """{"caller_name":"Alan Turing","caller_number":"442079460123","call_id":"7d1e2c1a"}"""))
        rings("Alan Turing")
    }

    private fun rings(caller: String) {
        // Both must hold at once: a notification in CATEGORY_CALL is posted and the vibrator is
        // running.
        calls.await("the incoming-call notification ringing") { calls.notifications.any { it.category == Notification.CATEGORY_CALL } && ringing }
        assertEquals(caller, calls.notificationText(R.id.txtCallerName))
    }

    private fun stoppedRinging() {
        calls.await("the ringing to stop") { !ringing }
        // Requires no notifications at all, so the call notification must be removed and not only
        // silenced.
        assertEquals(emptyList<Any>(), calls.notifications)
    }

    /** Accepts from the notification, on a locked phone: the call screen the notification opens, connected. */
    private fun accept(caller: String): ActivityController<ReceiveCallActivity> {
        // Locks the keyguard before answering, so answering is tested on a locked phone.
        shadowOf(app.context.getSystemService(KeyguardManager::class.java)!!).setKeyguardLocked(true)
        calls.pressOnNotification(R.id.answer_call)
        // Robolectric does not launch started activities on its own, so the intent sent by the
        // answer button is taken and the call screen is built from it; setup() runs it through
        // create, start and resume.
        val screen = Robolectric.buildActivity(ReceiveCallActivity::class.java, shadowOf(app.context).nextStartedActivity).setup()
        // The timer showing "00:00" is the sign that the call connected.
        calls.await("the connected call") { "00:00" in app.texts(screen.get()) && !ringing }
        assertEquals(caller, app.texts(screen.get()).first())
        // The ringing notification must be replaced by the single ongoing-call one.
        assertEquals(listOf("On Going Call"), calls.notifications.map { it.extras.getString("android.title") })
        return screen
    }

    /** Mute, hold, speaker and the keypad on the answered call, then end; [state] is the provider's call (muted, held). */
    private fun controlAndEnd(screen: ActivityController<ReceiveCallActivity>, state: () -> Pair<Boolean, Boolean>, ended: () -> Boolean) {
        val call = screen.get()
        // Mute is read before the press so the check works from either starting state: if muted
        // was false, the press must give (true, false) and the button must read "Unmute".
        val muted = state().first
        calls.press(call, R.id.btnMute)
        assertEquals(!muted to false, state())
        assertTrue((if (muted) "Mute" else "Unmute") in app.texts(call))
        calls.press(call, R.id.btnHold)
        // Hold must not touch mute: the state becomes (!muted, true).
        assertEquals(!muted to true, state())
        assertTrue(app.texts(call).containsAll(listOf("On hold", "Unhold")))
        assertFalse(calls.speakerphoneOn)
        calls.press(call, R.id.btnLoudSpeaker)
        assertTrue(calls.speakerphoneOn)
        calls.press(call, R.id.btn_keypad)
        calls.press(call, R.id.btnSeven)
        assertTrue("7" in app.texts(call))

        calls.press(call, R.id.btnEndCall)
        calls.await("the call screen closing") { call.isFinishing }
        // Destroys the activity so its teardown runs before ended() and the empty notification
        // list are checked.
        screen.destroy()
        assertTrue(ended())
        assertEquals(emptyList<Any>(), calls.notifications)
    }

    /**
     * A getter that locks the shared list and takes its newest ShadowCall on each read; last()
     * throws if no call has been created yet.
     */
    private val twilioCall get() = Shadow.extract<ShadowCall>(synchronized(ShadowCall.calls) { ShadowCall.calls.last() })

    @Test
    fun twilioPushRingsIsAnsweredControlledAndEnded() {
        // With no argument the dashboard selects the Twilio number; "num-02" selects the Telnyx
        // one.
        calls.dashboard()
        twilioRings()
        val screen = accept("Grace Hopper")
        controlAndEnd(screen, { twilioCall.isMuted() to twilioCall.isOnHold() }, { twilioCall.disconnected })
    }

    @Test
    fun telnyxPushRingsIsAnsweredControlledAndEnded() {
        calls.dashboard("num-02")
        telnyxRings()
        val screen = accept("Alan Turing")
        // single() also checks that answering left exactly one active Telnyx call.
        val call = telnyx.getActiveCalls().values.single()
        assertTrue(call.isAnswered)
        controlAndEnd(screen, { call.getIsMuteStatus().value!! to call.getIsOnHoldStatus().value!! }, { telnyx.getActiveCalls().isEmpty() })
    }

    @Test
    fun twilioCallDeclinedOrCancelledStopsRinging() {
        calls.dashboard()
        twilioRings()
        calls.pressOnNotification(R.id.decline_call)
        stoppedRinging()
        // The declined invite is read back from the only intent that started a call service, and
        // its shadow must record the rejection.
        val invite = calls.callServices.single().getParcelableExtra("callInvite", CallInvite::class.java)!!
        assertTrue(Shadow.extract<ShadowCallInvite>(invite).rejected)

        // A second ring on the same run, ended by a Twilio cancel push with no user action; it
        // must silence the phone just as the decline did.
        twilioRings()
        twilioPush("twilio.voice.cancel")
        stoppedRinging()
    }

    @Test
    fun telnyxCallDeclinedOrHungUpStopsRinging() {
        calls.dashboard("num-02")
        telnyxRings()
        calls.pressOnNotification(R.id.decline_call)
        stoppedRinging()
        assertEquals(emptyMap<Any, Any>(), telnyx.getActiveCalls())

        telnyxRings()
        // The far end hangs up the only active call, named by its id.
        telnyx.farEndHangsUp(telnyx.getActiveCalls().keys.single())
        stoppedRinging()
    }

    @Test
    fun aTwilioCallRingsAfterTheLastOneWasAnswered() {
        calls.dashboard()
        twilioRings()
        // Ends the answered call and destroys its screen without waiting for it to finish; the
        // ring that follows must still reach the notification and the vibrator.
        accept("Grace Hopper").also { calls.press(it.get(), R.id.btnEndCall) }.destroy()
        twilioRings()
    }

    companion object {
        /**
         * The caller number sent in both the backend push and the Twilio invite.
         */
        const val GRACE = "+14155550111"
    }
}
