/*
 * Drives the screen for an outgoing call. It reads the call details from the launching intent,
 * asks the view model to place the call, and then redraws buttons, labels and a timer as the view
 * model's status, audio output, mute and hold values change. Button taps go back to the same view
 * model, and keypad taps also play a DTMF tone and append the digit to the on-screen entry. A
 * proximity sensor listener, registered in onResume and removed in onPause, holds a screen-off
 * wake lock while something is near the sensor. The GlobalListener active-call flag is set when
 * the views are set up and cleared on "call end" and in onDestroy.
 */
package com.torronia.ui.calling.activtiy

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.os.PowerManager.WakeLock
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.core.os.BuildCompat
import androidx.lifecycle.ViewModelProvider
import com.torronia.R
import com.torronia.databinding.ActivityCallBinding
import com.torronia.extensions.stopOnGoingCallNotification
import com.torronia.services.GlobalListener
import com.torronia.ui.calling.data.CallDetails
import com.torronia.ui.calling.viewmodel.OutgoingCallingViewModel
import com.torronia.utils.formatPhoneNumber
import com.torronia.utils.getInitial
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OutgoingCallActivity : Hilt_OutgoingCallActivity(), SensorEventListener {

    /**
     * Log tag used by onSensorChanged.
     */
    val TAG = "OutgoingCallActivity"

    /**
     * Assigned in onCreate before any listener or observer that reads it is attached.
     */
    lateinit var viewModel: OutgoingCallingViewModel

    private lateinit var binding: ActivityCallBinding
    /**
     * Created at the end of onCreate and released in onDestroy, then set to null so later keypad
     * taps play no tone.
     */
    private var mToneGenerator: ToneGenerator? = null

    private var sensorMgr: SensorManager? = null
    private var sensor: Sensor? = null
    private lateinit var powerManager: PowerManager
    /**
     * Created in onCreate but only acquired from onSensorChanged; onPause releases it if held so
     * the screen is not left off.
     */
    private lateinit var lock: WakeLock

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setViews()
        GlobalListener.isOutgoing = true
        // Null when the intent has no "callDetails" extra, and the !! below then throws, so the
        // launching code must always supply it.
        val callDetails = getCallDetails()
        viewModel = ViewModelProvider(this)[OutgoingCallingViewModel::class.java]
        // The call is placed before the observers are attached, so the first UI update relies on
        // LiveData handing its latest value to each new observer.
        viewModel.callANumber(
            this,
            this,
            callDetails!!
        )
        observeCallDetails(callDetails)

        sensorMgr = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensor = sensorMgr!!.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        powerManager = getSystemService(POWER_SERVICE) as PowerManager
        lock = powerManager.newWakeLock(
            PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
            "simplewakelock:wakelocktag"
        )
        setOnBackPressed()
        onClickListeners(binding)
        // Hold, mute, speaker and keypad stay disabled until the status observer sees "answered";
        // end call is left enabled.
        changeButtonsState(binding, false)
        handleKeypadButton()
        mToneGenerator = getToneGenerator()
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unregister in onPause, so sensor events arrive only while the activity
        // is in the foreground.
        sensorMgr?.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    private fun onClickListeners(binding: ActivityCallBinding) {
        handleLoudSpeakerCLickLister(binding.btnLoudSpeaker)
        binding.btnEndCall.setOnClickListener {
            viewModel.endCall()
        }

        binding.btnMute.setOnClickListener {
            viewModel.setMute()
        }

        binding.btnHold.setOnClickListener {
            viewModel.setCallOnHold()
        }

        binding.btnKeypad.setOnClickListener {
            // The flag is true when the contact details are showing, so a tap swaps them for the
            // keypad and shows the active icon, the label "Hide" and the brighter colour; a second
            // tap reverses every choice.
            val isKeyPadVisible = binding.containerContactDetail.visibility == View.VISIBLE
            binding.containerContactDetail.visibility =
                if (isKeyPadVisible) View.GONE else View.VISIBLE
            binding.keypadContainer.visibility = if (isKeyPadVisible) View.VISIBLE else View.GONE

            val imgButton =
                if (isKeyPadVisible) R.drawable.img_keypad_active else R.drawable.img_keypad_inactive
            val onSurface =
                if (isKeyPadVisible) R.color.on_surface else R.color.on_surface_variant

            binding.btnKeypad.setImageResource(imgButton)
            binding.tvKeypad.text = if (isKeyPadVisible) "Hide" else "Keypad"
            binding.tvKeypad.setTextColor(getColor(onSurface))
        }
    }


    private fun handleLoudSpeakerCLickLister(binding: ImageView) {
        binding.setOnClickListener {
            // Only toggles between the two known values; any other value, including null before
            // the view model sets one, makes the tap do nothing. The icon is redrawn by the
            // audioOutputDevice observer, not here.
            if (viewModel.audioOutputDevice.value == "earpiece") {
                viewModel.changeAudioOutput("loudspeaker")
            } else if (viewModel.audioOutputDevice.value == "loudspeaker") {
                viewModel.changeAudioOutput("earpiece")
            }
        }
    }


    private fun getCallDetails(): CallDetails? {
        // From API 33 the typed overload is used; older releases fall back to the untyped call.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getParcelable("callDetails", CallDetails::class.java)
        } else {
            intent.extras?.getParcelable("callDetails")
        }
    }

    private fun setViews() {
        binding.incomingCallLayout.visibility = View.GONE
        binding.callReceivedLayout.visibility = View.VISIBLE
        binding.tvIncomingcall.visibility = View.GONE
        // Marks a call as active before the view model places it; removeActiveCall clears the flag
        // again.
        GlobalListener.setActiveCall(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        mToneGenerator?.release()
        mToneGenerator = null
        // Runs on every teardown, so the active-call flag and ongoing-call notification are
        // cleared even if status never reached "call end".
        removeActiveCall()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    private fun removeActiveCall() {
        GlobalListener.setActiveCall(false)
        stopOnGoingCallNotification()
    }

    private fun changeButtonsState(binding: ActivityCallBinding, value: Boolean) {
        binding.btnHold.isEnabled = value
        binding.btnMute.isEnabled = value
        binding.btnLoudSpeaker.isEnabled = value
        binding.btnKeypad.isEnabled = value
    }


    private fun observeCallDetails(callDetails: CallDetails) {

        // A missing number, or a null from formatPhoneNumber, becomes an empty string; the name is
        // passed to the format string as it is.
        binding.txtSelectedNumber.text = getString(
            R.string.selectedNumber,
            callDetails.numberDetails?.number?.name,
            callDetails.numberDetails?.number?.number?.let {
                formatPhoneNumber(
                    it, applicationContext
                )?:""
            }?:""
        )

        binding.txtNameReceivedCall.text = callDetails.callingName
        binding.txtNumberReceivedCall.text = callDetails.fromNumber?.let {
            formatPhoneNumber(
                it, applicationContext
            )?:""
        }?:""
        binding.tvInitials.text = callDetails.callingName.getInitial()

        // Each status value is shown as text, and three of them also drive the lifecycle; other
        // values only update the label.
        viewModel.status.observe(this) { status ->

            binding.txtStatus.text = status
            // "call end" clears the active-call state before finishing, while "call failed" only
            // finishes and leaves that cleanup to onDestroy.
            if (status == "call end") {
                removeActiveCall()
                finish()
            }
            if (status == "answered") {
                changeButtonsState(binding, true)
                // Enables the in-call buttons and replaces the status text with the running timer.
                showTimer(binding)
            }
            if (status == "call failed") {
                finish()
            }
        }

        // Only "loudspeaker" and "earpiece" change the speaker button; both the icon and the label
        // colour follow the current device.
        viewModel.audioOutputDevice.observe(this) { audioDevice ->
            if (audioDevice == "loudspeaker") {
                binding.btnLoudSpeaker.setImageResource(R.drawable.img_speaker_active)
                binding.tvLoudSpeaker.setTextColor(getColor(R.color.on_surface))

            } else if (audioDevice == "earpiece") {
                binding.btnLoudSpeaker.setImageResource(R.drawable.img_speaker_inactive)
                binding.tvLoudSpeaker.setTextColor(getColor(R.color.on_surface_variant))
            }
        }

        viewModel.muteStatus.observe(this) { muteStatus ->
            when (muteStatus) {
                "enabled", "inactive" -> {
                    binding.btnMute.setImageResource(R.drawable.img_mute_inactive)
                    binding.tvMute.setTextColor(getColor(R.color.on_surface_variant))
                    binding.tvMute.text = "Mute"
                }

                "active" -> {
                    binding.btnMute.setImageResource(R.drawable.img_mute_active)
                    binding.tvMute.setTextColor(getColor(R.color.on_surface))
                    binding.tvMute.text = "Unmute"
                }
            }
        }

        // Besides the hold button, the hold state swaps the call-time icon and shows or hides the
        // on-hold label next to the timer.
        viewModel.holdStatus.observe(this) { holdStatus ->
            when (holdStatus) {
                "enabled", "inactive" -> {
                    binding.btnHold.setImageResource(R.drawable.img_hold_inactive)
                    binding.imgCallTimeStatus.setImageResource(R.drawable.ic_call_grey)
                    binding.tvCallTimeStatusOnHold.visibility = View.GONE
                    binding.tvHold.setTextColor(getColor(R.color.on_surface_variant))
                    binding.tvHold.text = "Hold"
                    // The "active" branch below makes mute non-clickable while the call is on
                    // hold, and this branch restores it.
                    binding.btnMute.isClickable = true
                }

                "active" -> {
                    binding.btnHold.setImageResource(R.drawable.img_hold_active)
                    binding.imgCallTimeStatus.setImageResource(R.drawable.ic_call_hold)
                    binding.tvCallTimeStatusOnHold.visibility = View.VISIBLE
                    binding.tvHold.setTextColor(getColor(R.color.on_surface))
                    binding.tvHold.text = "Unhold"
                    binding.btnMute.isClickable = false
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume; releasing the lock here keeps the screen from
        // staying off after the activity leaves the foreground.
        sensorMgr!!.unregisterListener(this)
        if (lock.isHeld) lock.release()
    }


    private fun showTimer(binding: ActivityCallBinding) {
        binding.txtStatus.visibility = View.GONE
        binding.lvAnswered.visibility = View.VISIBLE
        // Basing the chronometer on the current elapsed realtime makes it count from zero at the
        // moment of answer.
        binding.chronometer.base = SystemClock.elapsedRealtime()
        binding.chronometer.start()
    }

    private fun getToneGenerator(): ToneGenerator {
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager?
        val streamVolume = audioManager?.getStreamVolume(AudioManager.STREAM_RING) ?: 0
        // The tone volume is the ring-stream volume times 14, e.g. a ring volume of 5 gives 70;
        // without an AudioManager the volume is 0.
        return ToneGenerator(
            AudioManager.STREAM_RING,
            streamVolume * 14
        )
    }

    /**
     * The order must match getTones and getNumbers, since handleKeypadButton uses one index into
     * all three lists.
     */
    private fun getKeypadButtons(binding: ActivityCallBinding): List<ImageView> {
        return listOf(
            binding.btnZero,
            binding.btnOne,
            binding.btnTwo,
            binding.btnThree,
            binding.btnFour,
            binding.btnFive,
            binding.btnSix,
            binding.btnSeven,
            binding.btnEight,
            binding.btnNine,
            binding.btnAsterisk,
            binding.btnHash,
        )
    }

    // Define a list of ToneGenerator tone codes corresponding to numbers
    private fun getTones(): Array<Int> {
        return arrayOf(
            ToneGenerator.TONE_DTMF_0,
            ToneGenerator.TONE_DTMF_1,
            ToneGenerator.TONE_DTMF_2,
            ToneGenerator.TONE_DTMF_3,
            ToneGenerator.TONE_DTMF_4,
            ToneGenerator.TONE_DTMF_5,
            ToneGenerator.TONE_DTMF_6,
            ToneGenerator.TONE_DTMF_7,
            ToneGenerator.TONE_DTMF_8,
            ToneGenerator.TONE_DTMF_9,
            ToneGenerator.TONE_DTMF_S,
            ToneGenerator.TONE_DTMF_P
        )
    }

    // Define a list of numbers corresponding to ToneGenerator tone codes
    private fun getNumbers(): List<String> {
        // Digit text sent to the view model and appended to etPhoneNo, indexed in step with the
        // buttons and tones.
        return listOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "*", "#")
    }

    private fun handleKeypadButton() {
        // Example: btnAsterisk sits at index 10, so a tap sends "*" to the view model, plays
        // TONE_DTMF_S for 100 ms and appends "*" to etPhoneNo.
        getKeypadButtons(binding).forEachIndexed { index, button ->
            button.setOnClickListener {
                viewModel.onKeypadPressed(getNumbers()[index])
                mToneGenerator?.startTone(getTones()[index], 100)
                val phoneText = binding.etPhoneNo.text.toString() + getNumbers()[index]
                binding.etPhoneNo.setText(phoneText)
            }
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event!!.sensor.type == Sensor.TYPE_PROXIMITY) {
            Log.i(TAG, "onSensorChanged: ")
            // A reading of exactly 0.0 is treated as something near the sensor, and the wake lock
            // then turns the screen off for at most ten minutes; any other reading releases it.
            if (event.values[0] == 0.0f) {
                if (!lock.isHeld) lock.acquire((10 * 60 * 1000L /*10 minutes*/ ))
            } else if (lock.isHeld) lock.release()
        }
    }

    /**
     * Back sends the task to the background instead of finishing, so the call screen and its
     * observers stay alive; API 33 and later use the platform dispatcher, older releases use the
     * AndroidX one.
     */
    private fun setOnBackPressed() {
        if (BuildCompat.isAtLeastT()) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY
            ) { moveTaskToBack(true) }
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    moveTaskToBack(true)
                }
            })
        }
    }

}
