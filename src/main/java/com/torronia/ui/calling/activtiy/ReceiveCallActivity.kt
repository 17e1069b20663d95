/*
 * Runs the full-screen activity for a received call, serving two call back-ends chosen by the
 * "serviceProvider" extra and by which parcelable arrives in the intent's "bundle".
 * handleCallIntents reads the intent, picks the back-end, sets the incoming or answered layout
 * from the intent action, and wires accept and decline. It then calls observeCallDetails, which
 * binds the caller's name and number and the state of the speaker, mute and hold buttons to the
 * chosen view model's LiveData. Status observers enable the controls, start the timer on answer
 * and close the screen when the call ends. A proximity sensor drives a screen-off wake lock, and
 * an in-call keypad plays DTMF tones.
 */
package com.torronia.ui.calling.activtiy

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Bundle
import android.os.PowerManager
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.core.os.BuildCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.torronia.R
import com.torronia.databinding.ActivityCallBinding
import com.torronia.extensions.INCOMING_CALL_NOTIFICATION_ID
import com.torronia.extensions.showCallOnGoingNotification
import com.torronia.extensions.stopCallingNotification
import com.torronia.extensions.stopOnGoingCallNotification
import com.torronia.extensions.turnScreenOnAndKeyguardOff
import com.torronia.preferences.ContactDao
import com.torronia.services.GlobalListener
import com.torronia.services.SoundPlayerService
import com.torronia.services.TelnyxState
import com.torronia.services.TwilioState
import com.torronia.ui.calling.data.CallDetails
import com.torronia.ui.calling.data.FcmNewCall
import com.torronia.ui.calling.viewmodel.TelnyxIncomingViewModel
import com.torronia.ui.calling.viewmodel.TwilioIncomingViewModel
import com.torronia.utils.PhoneNumberFormatter
import com.torronia.utils.getInitial
import com.twilio.voice.CallInvite
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt-injected call screen that also listens for sensor events itself, so the proximity readings
 * it registers for in onResume arrive in onSensorChanged.
 */
@AndroidEntryPoint
class ReceiveCallActivity: Hilt_ReceiveCallActivity(), SensorEventListener {
    /**
     * Call data for the "telnyx" path, read from the "callData" parcelable. It is only used when
     * callInvite is null.
     */
    private var telnyxCallData: FcmNewCall? = null
    /**
     * Invite for the "twilio" path. When present it takes precedence over telnyxCallData in
     * handleCallIntents and observeCallDetails.
     */
    private var callInvite: CallInvite? = null
    private lateinit var twilioViewModel: TwilioIncomingViewModel
    private lateinit var telnyxViewModel: TelnyxIncomingViewModel
    private lateinit var powerManager: PowerManager
    /**
     * Proximity screen-off wake lock, created in handleSensors and acquired or released by
     * onSensorChanged.
     */
    private lateinit var lock : PowerManager.WakeLock
    private var sensorMgr: SensorManager? = null
    private var sensor: Sensor? = null
    /**
     * Generator for the keypad's DTMF tones. A new one is made for each key press, and the
     * previous one is released first.
     */
    private var toneGenerator: ToneGenerator? = null

    /**
     * View binding inflated in onCreate. Every handler below reaches the layout through it, so it
     * must be set before any of them run.
     */
    lateinit var binding: ActivityCallBinding

    @Inject
    lateinit var phoneNumberFormatter: PhoneNumberFormatter

    @Inject
    lateinit var contactDao: ContactDao

    /**
     * Holds the "serviceProvider" extra. Because handleCallIntents uses toString(), a missing
     * extra becomes the text "null". That matches neither "twilio" nor "telnyx", so the call
     * buttons then do nothing.
     */
    var provider = ""
    /**
     * Re-runs the onCreate setup against the new intent, so a call delivered to the existing
     * instance refreshes the screen. The view models and binding are already set here, because
     * onCreate always precedes onNewIntent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        turnScreenOnAndKeyguardOff()
        handleCallIntents(intent!!)
        handleUIEvents()
        handleSensors()
        handleKeypadButton()
        setOnBackPressed()
    }
    /**
     * Order matters here: the binding and both view models must exist before handleCallIntents,
     * which uses them to set call details and register observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both view models are created on every call, even though only the one matching provider
        // is used.
        twilioViewModel = ViewModelProvider(this)[TwilioIncomingViewModel::class.java]
        telnyxViewModel = ViewModelProvider(this)[TelnyxIncomingViewModel::class.java]
        turnScreenOnAndKeyguardOff()

        val intent = intent
        handleCallIntents(intent)
        handleUIEvents()
        handleSensors()
        handleKeypadButton()
        setOnBackPressed()
    }

    /**
     * Must run in onCreate before onResume registers the listener. onResume and onPause rely on
     * sensorMgr, and onSensorChanged relies on lock being initialised.
     */
    private fun handleSensors() {
        val mgr = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        this.sensorMgr = mgr
        sensor = mgr.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        // With this lock held, the platform turns the screen off while the proximity sensor
        // reports an object near. This is the usual behaviour when the phone is held to the ear.
        lock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "simplewakelock:wakelocktag")

    }

    /**
     * Each button dispatches on provider to the matching view model. Any provider other than
     * "twilio" or "telnyx" makes the click a no-op.
     */
    private fun handleUIEvents() {
        // Toggles between the two known outputs only. If audioOutputDevice is null or holds
        // another value, the click changes nothing.
        binding.btnLoudSpeaker.setOnClickListener {
            if (provider == "twilio") {
                if (twilioViewModel.audioOutputDevice.value == "earpiece") {
                    twilioViewModel.changeAudioOutput("loudspeaker")
                } else if (twilioViewModel.audioOutputDevice.value == "loudspeaker") {
                    twilioViewModel.changeAudioOutput("earpiece")
                }
            } else if (provider == "telnyx") {
                if (telnyxViewModel.audioOutputDevice.value == "earpiece") {
                    telnyxViewModel.changeAudioOutput("loudspeaker")
                } else if (telnyxViewModel.audioOutputDevice.value == "loudspeaker") {
                    telnyxViewModel.changeAudioOutput("earpiece")
                }
            }
        }


        binding.btnEndCall.setOnClickListener {
            if (provider == "twilio") {
                twilioViewModel.endCall()
            } else if (provider == "telnyx") {
                telnyxViewModel.endCall()
            }
        }

        binding.btnMute.setOnClickListener {
            if (provider == "twilio") {
                twilioViewModel.setMute()
            } else if (provider == "telnyx") {
                telnyxViewModel.setMute()
            }
        }

        binding.btnHold.setOnClickListener {
            if (provider == "twilio") {
                twilioViewModel.setCallOnHold()
            } else if (provider == "telnyx") {
                telnyxViewModel.setCallOnHold()
            }
        }

        // Toggles between the contact details and the keypad. The label and icon show the state
        // just entered, for example "Hide" and the active icon once the keypad is open.
        binding.btnKeypad.setOnClickListener {
            binding.apply {
                // True when the contact details are visible now, meaning this click opens the
                // keypad.
                val shouldShowKeypad = containerContactDetail.visibility == View.VISIBLE

                containerContactDetail.isVisible = !shouldShowKeypad
                keypadContainer.isVisible = shouldShowKeypad

                val keypadIcon = if (shouldShowKeypad) R.drawable.img_keypad_active else R.drawable.img_keypad_inactive
                val keypadTextColor = if (shouldShowKeypad) R.color.on_surface else R.color.on_surface_variant

                btnKeypad.setImageResource(keypadIcon)
                tvKeypad.text = if (shouldShowKeypad) "Hide" else "Keypad"
                tvKeypad.setTextColor(getColor(keypadTextColor))
            }
        }
    }


    /**
     * Reads the call from the intent, then branches on which parcelable is present and on the
     * action: "incomingCall" shows the answer and decline layout, and "accept" answers at once.
     * observeCallDetails runs last, because it chooses its branch from the callInvite and
     * telnyxCallData set here.
     */
    private fun handleCallIntents(intent: Intent) {
        // Both call objects travel inside the nested "bundle" extra. If it is absent, both stay
        // null and only observeCallDetails runs, with neither branch taken.
        val bundle = intent.getBundleExtra("bundle")
        telnyxCallData = bundle?.getParcelable("callData")
        callInvite = bundle?.getParcelable("callInvite")
        provider = intent.extras?.getString("serviceProvider").toString()
        val action = intent.action

        if (callInvite != null) {
            // Seeds the view model's details with the placeholder name "Unknown number".
            // observeCallDetails later replaces the shown name if a stored contact matches the
            // caller's number.
            twilioViewModel.setCallDetails(CallDetails(fromNumber = callInvite!!.from, callingName = "Unknown number", callInvite = callInvite!!, toNumber = callInvite!!.to))
            // Any action other than "incomingCall" or "accept" leaves the layouts as inflated, but
            // the buttons and observers below are still wired.
            when (action) {
                "incomingCall" -> {
                    binding.apply {
                        incomingCallLayout.visibility = View.VISIBLE
                        callReceivedLayout.visibility = View.GONE
                    }
                    // While ringing, the observer waits for the shared end flag to become true. It
                    // then clears the incoming notification and removes the task, so a caller
                    // hang-up closes the screen.
                    TwilioState.callEndState.observe(this) { res ->
                        if (res) {
                            val notificationManager =
                                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                            notificationManager.cancel(INCOMING_CALL_NOTIFICATION_ID)
                            this.finishAndRemoveTask()
                        }
                    }
                }
                "accept" ->{
                    // An "accept" intent answers at once: it swaps to the in-call layout, stops
                    // the ringtone and clears the notification, in the same steps as the accept
                    // button below.
                    binding.apply {
                        incomingCallLayout.visibility = View.GONE
                        callReceivedLayout.visibility = View.VISIBLE
                    }
                    twilioViewModel.receiveACall(this,CallDetails(fromNumber = callInvite!!.from, callingName = telnyxCallData?.contactName ?: "Unknown Number", callInvite = callInvite!!, toNumber = callInvite!!.to))
                    SoundPlayerService.stopRingtone(applicationContext)
                    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.cancel(INCOMING_CALL_NOTIFICATION_ID)
                    GlobalListener.isNotification = false
                }
            }

            // These listeners replace the ones from any earlier handleCallIntents call, because a
            // view holds a single click listener.
            binding.apply {
                btnAcceptCall.setOnClickListener {
                    twilioViewModel.receiveACall(this@ReceiveCallActivity,CallDetails(fromNumber = telnyxCallData?.from_number , callingName= telnyxCallData?.contactName , callInvite = callInvite!!, toNumber = callInvite!!.to))
                    SoundPlayerService.stopRingtone(applicationContext)
                    val notificationManager =
                        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.cancel(INCOMING_CALL_NOTIFICATION_ID)
                    GlobalListener.isNotification = false
                }
                btnDeclineCall.setOnClickListener {
                    // Decline also stops the ringtone, clears the incoming notification, sets the
                    // shared notification flag to false and finishes only this activity.
                    twilioViewModel.declineCall(this@ReceiveCallActivity,CallDetails(fromNumber = callInvite!!.from, callingName = null, callInvite = callInvite!!, toNumber = callInvite!!.to))
                    val notificationManager =
                            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.cancel(INCOMING_CALL_NOTIFICATION_ID)
                    GlobalListener.isNotification = false
                    SoundPlayerService.stopRingtone(applicationContext)
                    this@ReceiveCallActivity.finish()
                }
            }

            // Registers the status observer after the buttons are wired, so statuses delivered
            // right away can already enable the controls.
            observeTwilioCall()

        } else {
            if (telnyxCallData != null) {
                when (action) {
                    "incomingCall" -> {
                        binding.apply {
                            incomingCallLayout.visibility = View.VISIBLE
                            callReceivedLayout.visibility = View.GONE
                        }

                        // An empty contact name is replaced with "Unknown Number" before display.
                        // A null name is left as is.
                        if(telnyxCallData?.contactName == ""){
                            telnyxCallData?.contactName = "Unknown Number"
                        }

                        telnyxViewModel.setCallDetails(CallDetails(fromNumber = telnyxCallData?.from_number, callingName = telnyxCallData?.contactName, callInvite = null, toNumber =  telnyxCallData?.to_number))
                    }
                    "accept" -> {

                        // The activity is passed twice, once as the context and once for the view
                        // model's second parameter, and the call is answered before its details
                        // are set.
                        telnyxViewModel.receiveCall(this,this)

                        if(telnyxCallData?.contactName == ""){
                            telnyxCallData?.contactName = "Unknown Number"
                        }

                        telnyxViewModel.setCallDetails(CallDetails(fromNumber = telnyxCallData?.from_number, callingName = telnyxCallData?.contactName, callInvite = null, toNumber =  telnyxCallData?.to_number))

                        // Answering from an "accept" intent dismisses the ringing notification
                        // through the shared extension.
                        stopCallingNotification()

                    }
                }

                // Registered for every "telnyx" action, so the screen closes on call end whether
                // or not the call was ever answered.
                observeTelnyxCall()

                binding.apply {
                    btnAcceptCall.setOnClickListener {
                        telnyxViewModel.receiveCall(this@ReceiveCallActivity,this@ReceiveCallActivity)
                    }
                    // Decline ends the call and clears the notification and ringtone, but it does
                    // not finish the activity. observeTelnyxCall closes the screen once the end
                    // state or the "call end" status arrives.
                    btnDeclineCall.setOnClickListener {
                        telnyxViewModel.endCall()
                        val notificationManager =
                                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        notificationManager.cancel(INCOMING_CALL_NOTIFICATION_ID)
                        SoundPlayerService.stopRingtone(applicationContext)
                    }
                }
            }
        }
        // Runs for both providers, after callInvite and telnyxCallData have been assigned.
        observeCallDetails()
    }

    /**
     * Back never finishes the call screen. It moves the whole task to the background, so the call
     * keeps running.
     */
    private fun setOnBackPressed() {
        // On Android 13 and later this uses the platform back-invoked dispatcher. Older releases
        // use the AndroidX dispatcher, with a callback enabled from the start.
        if(BuildCompat.isAtLeastT()) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT) {
                moveTaskToBack(true)
            }
        } else {
            onBackPressedDispatcher.addCallback(this,object : OnBackPressedCallback(true){
                override fun handleOnBackPressed() {
                    moveTaskToBack(true)
                }
            })
        }
    }

    private fun observeTelnyxCall() {
        // The shared end flag closes the screen without calling disconnect. The "call end" status
        // below disconnects first.
        TelnyxState.callEndState.observe(this) { res ->
            if (res) {
                this.finishAndRemoveTask()
            }
        }

        // Unlike the "twilio" path, statuses here are not written to txtStatus. Only "answered"
        // and "call end" have an effect.
        telnyxViewModel.status.observe(this) { status ->
            if (status == "answered") {
                binding.let { changeButtonsState(it, true) }
                showCallOnGoingNotification("incoming")
                showTimer()
            }
            if (status == "call end") {
                telnyxViewModel.disconnect()
                this.finishAndRemoveTask()
            }

        }
    }

    /**
     * Registers for proximity updates only while the screen is in the foreground, and onPause
     * removes the registration. sensorMgr is set in onCreate, which always runs before onResume.
     */
    override fun onResume() {
        super.onResume()
        sensorMgr?.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onPause() {
        super.onPause()
        sensorMgr!!.unregisterListener(this)
    }

    /**
     * Enables or disables hold, mute, speaker and keypad together. The visibility parameter sets
     * isEnabled, not the buttons' visibility.
     */
    private fun changeButtonsState(
        binding: ActivityCallBinding,
        visibility: Boolean
    ) {
        binding.apply {
            btnHold.isEnabled = visibility
            btnMute.isEnabled = visibility
            btnLoudSpeaker.isEnabled = visibility
            btnKeypad.isEnabled = visibility
        }
    }

    /**
     * Switches to the answered layout and stops the ringtone. It is called from both status
     * observers on "answered".
     */
    private fun showTimer() {
        SoundPlayerService.stopRingtone(applicationContext)
        binding.apply {
            txtStatus.visibility = View.GONE
            lvAnswered.visibility = View.VISIBLE
            callReceivedLayout.visibility = View.VISIBLE
            incomingCallLayout.visibility = View.GONE
            tvIncomingcall.visibility = View.GONE

            // Resetting the base to the current elapsed time makes the chronometer count from
            // 00:00 at the moment of answer.
            chronometer.base = SystemClock.elapsedRealtime()
            chronometer.start()
        }
    }

    /**
     * Each status string is shown in txtStatus. "ringing" and "answered" enable the controls,
     * "answered" also posts the ongoing-call notification and starts the timer, and "call end" or
     * "call failed" finish the activity.
     */
    private fun observeTwilioCall() {
        twilioViewModel.status.observe(this) { status ->
            binding.apply {
                txtStatus.text = status

                if (status == "call end") {
                    finish()
                }
                if (status == "ringing") {
                    binding.let { changeButtonsState(it, true) }
                }
                if (status == "answered") {
                    showCallOnGoingNotification("incoming")
                    binding.let { changeButtonsState(it, true) }
                    showTimer()
                }
                if (status == "call failed") {
                    finish()
                }
            }
        }
    }

    /**
     * Binds the caller details from whichever view model matches the call found in the intent,
     * then binds the speaker, mute and hold LiveData for the provider string. The two checks are
     * separate, so the detail binding and the button-state binding can follow different back-ends.
     */
    private fun observeCallDetails() {
        if (callInvite != null) {
            twilioViewModel.callDetail.observe(this){callDetail ->

                binding.apply {
                    // The contact lookup runs on the IO dispatcher and switches back to Main for
                    // each view change. A null fromNumber is looked up as the text "null".
                    lifecycleScope.launch(Dispatchers.IO) {
                        val contact = contactDao.getContact(callDetail.fromNumber.toString())
                        if (contact != null) {
                            // A stored contact shows its name and initials in place of the
                            // unknown-contact image.
                            withContext(Dispatchers.Main) {

                                binding.apply {
                                    tvIncomingInitials.visibility = View.VISIBLE
                                    ivIncomingUnknownContact.visibility = View.GONE
                                    txtName.text = contact.name
                                    setLetters(contact.name)
                                }
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                binding.apply {
                                    tvIncomingInitials.visibility = View.GONE
                                    ivIncomingUnknownContact.visibility = View.VISIBLE
                                    txtName.text = getString(R.string.unknown_number)
                                    setLetters("Unknown Number")
                                }
                            }
                        }
                    }

                    // An empty string stands in for a missing number, so the formatter always
                    // receives a non-null value.
                    val formattedIncomingPhoneNumber = phoneNumberFormatter.format(callDetail.fromNumber ?:"")

                    txtNumber.text = formattedIncomingPhoneNumber
                    txtNameReceivedCall.text = callDetail.callingName
                    txtNumberReceivedCall.text = formattedIncomingPhoneNumber

                }

            }
        } else if (telnyxCallData != null) {
            // The name comes straight from the call data, with no contact lookup. A null name is
            // passed to setLetters as the text "null".
            telnyxViewModel.callDetail.observe(this){callDetail->
                this.setLetters(callDetail.callingName.toString())

                binding.apply {
                    val formattedIncomingPhoneNumber = phoneNumberFormatter.format(callDetail.fromNumber ?:"")

                    txtName.text = callDetail.callingName
                    txtNumber.text = formattedIncomingPhoneNumber
                    txtNameReceivedCall.text = callDetail.callingName
                    txtNumberReceivedCall.text = formattedIncomingPhoneNumber

                }

            }
        }

        if(provider == "twilio") {
            twilioViewModel.audioOutputDevice.observe(this) {
                binding.apply {
                    handleLoudSpeakerBehaviour(this, it)
                }
            }

            twilioViewModel.muteStatus.observe(this) {
                binding.apply {
                    handleMuteBehaviour(this, it)
                }
            }

            twilioViewModel.holdStatus.observe(this){
                binding.apply {
                    handleHoldBehaviour(this,it)
                }
            }

        } else if(provider == "telnyx") {
            telnyxViewModel.audioOutputDevice.observe(this) {
                binding.apply {
                    handleLoudSpeakerBehaviour(this, it)
                }
            }

            telnyxViewModel.muteStatus.observe(this) {
                binding.apply {
                    handleMuteBehaviour(this, it)
                }
            }

            telnyxViewModel.holdStatus.observe(this){
                binding.apply {
                    handleHoldBehaviour(this,it)
                }
            }
        }
    }

    /**
     * Maps the hold state to the hold button. Only "active" marks the call as held and makes the
     * mute button unclickable. "enabled" and "inactive" restore both, and any other value,
     * including null, changes nothing.
     */
    private fun handleHoldBehaviour(
        binding: ActivityCallBinding,
        it: String?
    ) {
        val onHold = it == "active"

        binding.apply {
            when (it) {
                "active" -> {
                    btnHold.setImageResource(R.drawable.img_hold_active)
                    imgCallTimeStatus.setImageResource(R.drawable.ic_call_hold)
                    tvCallTimeStatusOnHold.isVisible = true

                    tvHold.setTextColor(getColor(R.color.on_surface))
                    tvHold.text = "Unhold"

                    btnMute.isClickable = !onHold
                }
                "enabled", "inactive" -> {
                    btnHold.setImageResource(R.drawable.img_hold_inactive)
                    imgCallTimeStatus.setImageResource(R.drawable.ic_call_grey)
                    tvCallTimeStatusOnHold.isVisible = false

                    tvHold.setTextColor(getColor(R.color.on_surface_variant))
                    tvHold.text = "Hold"

                    btnMute.isClickable = !onHold
                }
            }
        }
    }


    /**
     * "active" shows the muted look with an "Unmute" label, while "enabled" and "inactive" show
     * the unmuted look. Other values leave the button unchanged.
     */
    private fun handleMuteBehaviour(
        binding: ActivityCallBinding,
        it: String?
    ) {
        when (it) {
            "enabled", "inactive" -> {
                binding.apply {
                    btnMute.setImageResource(R.drawable.img_mute_inactive)
                    tvMute.setTextColor(getColor(R.color.on_surface_variant))
                    tvMute.text = "Mute"
                }
            }
            "active" -> {
                binding.apply {
                    btnMute.setImageResource(R.drawable.img_mute_active)
                    tvMute.setTextColor(getColor(R.color.on_surface))
                    tvMute.text = "Unmute"
                }
            }
        }
    }

    /**
     * Only "loudspeaker" and "earpiece" change the speaker button. Any other output value keeps
     * the previous look.
     */
    private fun handleLoudSpeakerBehaviour(
        binding: ActivityCallBinding,
        it: String?
    ) {
        if (it == "loudspeaker") {
            binding.apply {
                btnLoudSpeaker.setImageResource(R.drawable.img_speaker_active)
                tvLoudSpeaker.setTextColor(getColor(R.color.on_surface))
            }
        } else if (it == "earpiece") {
            binding.apply {
                btnLoudSpeaker.setImageResource(R.drawable.img_speaker_inactive)
                tvLoudSpeaker.setTextColor(getColor(R.color.on_surface_variant))
            }
        }
    }


    /**
     * Writes the same initials into both the in-call and incoming views, so they match whichever
     * layout is visible.
     */
    fun setLetters(callingName: String) {
        binding.apply {
            tvInitials.text = callingName.getInitial()
            tvIncomingInitials.text = callingName.getInitial()
        }
    }

    /**
     * The wake lock is released only if handleSensors created it and it is still held. The tone
     * generator is released and cleared, and GlobalListener.setActiveCall is given false.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopOnGoingCallNotification()
        if (::lock.isInitialized && lock.isHeld)
            lock.release()
        toneGenerator?.release()
        toneGenerator = null
        GlobalListener.setActiveCall(false)
    }

    /**
     * A proximity reading of exactly 0 acquires the screen-off lock if it is not already held,
     * with a timeout. Any other reading releases the lock if held. A reading of 5.0, for example,
     * takes the else branch and lets the screen turn back on.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        val sensor = event!!.sensor
        if(sensor.type == Sensor.TYPE_PROXIMITY){
            val value = event.values[0]

            when(value){
                0f -> {
                    if(!lock.isHeld)
                        // The timeout is 10 × 60 × 1000 = 600000 ms, so the lock lapses by itself
                        // even if no far reading ever arrives.
                        lock.acquire(10*60*1000L /*10 minutes*/)
                }
                else ->{
                    if(lock.isHeld)
                        lock.release()
                }
            }
        }
    }

    /**
     * Accuracy changes are not used.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /**
     * Buttons, tones and characters share one index order across three lists of 12 entries. For
     * example, btnAsterisk at index 10 plays TONE_DTMF_S and appends "*".
     */
    private fun handleKeypadButton() {
        getKeypadButtons(binding).forEachIndexed { index, button ->
            button.setOnClickListener {
                // Releasing before creating a new generator keeps only one alive at a time.
                // onDestroy frees the last one.
                toneGenerator?.release()
                toneGenerator = getToneGenerator()
                // Plays the key's tone for 100 ms on the ring stream.
                toneGenerator?.startTone(getTones()[index], 100)
                // The pressed character is appended to the text already in etPhoneNo. After "1"
                // then "#", the field reads "1#".
                val newNumber = binding.etPhoneNo.text.toString() + getNumbers()[index]
                binding.etPhoneNo.setText(newNumber)
            }
        }
    }

    /**
     * The order here must match getTones and getNumbers, because the click handler indexes all
     * three with the same position.
     */
    private fun getKeypadButtons(binding : ActivityCallBinding): List<ImageView> {
        return listOf(
            binding.btnZero, binding.btnOne,
            binding.btnTwo, binding.btnThree, binding.btnFour,
            binding.btnFive, binding.btnSix, binding.btnSeven,
            binding.btnEight, binding.btnNine, binding.btnAsterisk,
            binding.btnHash
        )
    }

    // DTMF tone ids for 0-9, * and #, in keypad button order
    private fun getTones(): Array<Int> {
        return arrayOf(
            ToneGenerator.TONE_DTMF_0, ToneGenerator.TONE_DTMF_1, ToneGenerator.TONE_DTMF_2,
            ToneGenerator.TONE_DTMF_3, ToneGenerator.TONE_DTMF_4, ToneGenerator.TONE_DTMF_5,
            ToneGenerator.TONE_DTMF_6, ToneGenerator.TONE_DTMF_7, ToneGenerator.TONE_DTMF_8,
            ToneGenerator.TONE_DTMF_9, ToneGenerator.TONE_DTMF_S, ToneGenerator.TONE_DTMF_P
        )
    }

    /**
     * These are the characters appended to the field, in the same order as the buttons and tones.
     */
    private fun getNumbers(): List<String> {
        return listOf("0","1","2","3","4","5","6","7","8","9", "*", "#")
    }

    /**
     * Builds a generator on the ring stream, with a volume scaled from the current ring volume. If
     * the audio service is unavailable, the volume is 0.
     */
    private fun getToneGenerator(): ToneGenerator {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        val volume = audioManager?.getStreamVolume(AudioManager.STREAM_RING) ?: 0
        // The volume passed is 14 times the ring stream level. A ring level of 5 gives 70, and a
        // level of 0 gives a silent tone.
        return ToneGenerator(AudioManager.STREAM_RING, 14 * volume)
    }
}
