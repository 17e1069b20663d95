/*
 * Shows the login entry screen, which offers QR-code scanning and, when a device ID is stored,
 * security-code sign-in. onCreate binds the layout, asks for camera permission, wires both
 * buttons, overrides Back, starts observing connectivity, starts collecting the stored device ID
 * and stops the socket service. Connectivity and the device ID reach the screen as ongoing streams
 * tied to this activity's lifecycle. Each way out of this screen finishes it, so it does not stay
 * on the back stack.
 */
package com.torronia.ui.login.view

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.torronia.databinding.ActivityQrLoginBinding
import com.torronia.extensions.isInternetConnected
import com.torronia.extensions.stopSocketService
import com.torronia.network.NetworkConnection
import com.torronia.preferences.DevicePreference
import com.torronia.services.GlobalListener
import com.torronia.ui.errorState.ErrorStateActivity
import com.torronia.ui.errorState.ErrorType
import com.torronia.utils.setStatusBarColor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pub.devrel.easypermissions.EasyPermissions

private const val TAG = "QrLoginActivity"

@AndroidEntryPoint
class QrLoginActivity : Hilt_QrLoginActivity() {

    /**
     * Hilt injects this during super.onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var devicePreference: DevicePreference
    private lateinit var binding: ActivityQrLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned before the device ID flow first emits, because showSecurityCodeSection
        // reads it.
        binding = ActivityQrLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // set status bar color
        setStatusBarColor(window)
        // Request camera permission at runtime
        requestCameraPermission()

        binding.imgQrCode.setOnClickListener {
            navigateToQRScanner()
        }

        binding.btnSecurityCode.setOnClickListener {
            navigateToSecurityCode()
        }

        // Register onBackPressed listener
        setOnBackPressed()

        checkConnection()

        collectLocalDevicePreference()

        // stop socket service
        stopSocketService()

    }


    private fun checkConnection() {
        val connection = NetworkConnection(applicationContext)

        // The observer is tied to this activity's lifecycle. Every value is published to
        // GlobalListener. A false value closes this screen and opens ErrorStateActivity with
        // NO_INTERNET_CONNECTION under "errorStateKey".
        connection.observe(this) { data ->
            GlobalListener.setInternetConnection(data)
            if (!data) {
                val i = Intent(this, ErrorStateActivity::class.java)
                i.putExtra("errorStateKey", ErrorType.NO_INTERNET_CONNECTION)
                finish()
                startActivity(i)
            } else {
                isInternetConnected
                Log.i(TAG, "checkConnection: internet available")
            }
        }
    }

    private fun collectLocalDevicePreference() {
        // The flow is collected on the IO dispatcher for as long as lifecycleScope lives. Each
        // emission switches to Main because view visibility may only be changed on the UI thread.
        // A non-empty ID shows the security-code section, and an empty one hides it again.
        lifecycleScope.launch(Dispatchers.IO) {
            devicePreference.getDeviceId().collect { deviceId ->
                withContext(Dispatchers.Main) {
                    showSecurityCodeSection(deviceId.isNotEmpty())
                }
            }
        }
    }

    /**
     * Show or hide the security code section.
     *
     * Controls the visibility of:
     * - Left divider line
     * - Right divider line
     * - "OR" text label
     * - Security code button
     *
     * @param show true to display all elements, false to hide them
     */
    private fun showSecurityCodeSection(show: Boolean) {
        // GONE rather than INVISIBLE, so the hidden elements take no space in the layout.
        val visibility = if (show) View.VISIBLE else View.GONE

        binding.orDividerLeft.visibility = visibility
        binding.orDividerRight.visibility = visibility
        binding.tvOr.visibility = visibility
        binding.btnSecurityCode.visibility = visibility
    }


    private fun setOnBackPressed() {
        // Android 13 and newer use OnBackInvokedDispatcher at overlay priority, and older versions
        // use a lifecycle-bound OnBackPressedCallback. Either way, Back puts the whole task in the
        // background instead of finishing this screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY
            ) {
                moveTaskToBack(true); // send app to background
            }
        } else {
            this.onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        moveTaskToBack(true); // send app to background
                    }
                })
        }
    }

    private fun navigateToQRScanner() {
        // The scanner replaces this screen, so returning from it does not land here.
        finish()
        val intent = Intent(this, MLKitQRScannerActivity::class.java)
        startActivity(intent)
    }


    private fun navigateToSecurityCode() {
        startActivity(Intent(this, SecurityCodeSignInActivity::class.java))
        finish()
    }

    private fun requestCameraPermission() {
        val perms: String = Manifest.permission.CAMERA
        // The rationale text can be shown to the user, and request code 123 tags this request in
        // the permission result.
        EasyPermissions.requestPermissions(
            this,
            "You need to accept permissions",
            123, perms
        )
    }


}
