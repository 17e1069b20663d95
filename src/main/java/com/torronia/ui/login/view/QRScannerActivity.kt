/*
 * Scans a QR code with the back camera and passes its text to the view model to log in. On success
 * it opens the dashboard; on failure it shows an error dialog that closes this screen. onCreate
 * builds the binding, the scanner and two collectors. The scanner's decode callback calls
 * loginUser, whose events arrive through loginState and set the loading flag that loadingState
 * renders as an overlay. The preview starts in onResume and is released in onPause, so the scanner
 * must already be built in onCreate.
 */
package com.torronia.ui.login.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withStarted
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.torronia.R
import com.torronia.databinding.ActivityQrscannerBinding
import com.torronia.ui.dashboard.DashboardActivity
import com.torronia.ui.login.viewmodel.QRScannerViewModel
import com.torronia.utils.setStatusBarColor
import com.torronia.utils.view.MessageDialog
import com.google.zxing.BarcodeFormat
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class QRScannerActivity : Hilt_QRScannerActivity() {

    /**
     * Assigned in initQrCodeScanner during onCreate, before onResume and onPause use it.
     */
    private lateinit var qrCodeScanner: CodeScanner
    lateinit var binding: ActivityQrscannerBinding
    private val viewModel: QRScannerViewModel by viewModels()
    /**
     * Starts as an empty dialog so the isVisible check works before any error, then is replaced by
     * a new dialog for each error shown.
     */
    private lateinit var messageDialog: MessageDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrscannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        messageDialog = MessageDialog()
        setStatusBarColor(window)
        binding.imgBtnBack.setOnClickListener {
            finish()
        }
        initQrCodeScanner()
        collectFlow()
    }

    private fun collectFlow() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only toggles the overlay; collection stops below STARTED and resumes on the next
                // start.
                viewModel.loadingState.collect { loading ->
                    binding.layoutLoadingOverlay.layoutLoadingOverlay.visibility =
                        if (loading) View.VISIBLE else View.GONE
                }
            }
        }

        // Each event waits for STARTED, so a Success or Failure that arrives while the activity is
        // stopped is handled once it is started again.
        lifecycleScope.launch {
            // Loading and PartialSuccess only change the loading flag, which the collector above
            // renders.
            viewModel.loginState.collect {
                withStarted {
                when (it) {
                    is QRScannerViewModel.ApiResponseWithPartialSuccessEvent.Loading -> viewModel.setLoading(
                        true
                    )

                    is QRScannerViewModel.ApiResponseWithPartialSuccessEvent.PartialSuccess -> viewModel.setLoading(
                        false
                    )

                    is QRScannerViewModel.ApiResponseWithPartialSuccessEvent.Success -> loginSuccessEvent()

                    is QRScannerViewModel.ApiResponseWithPartialSuccessEvent.Failure -> loginFailedEvent(
                        it.errorMessage.asString(this@QRScannerActivity)
                    )
                }
                }
            }
        }
    }

    private fun loginSuccessEvent() {
        viewModel.setLoading(false)
        // Clears the activities in this task's affinity so that Back from the dashboard does not
        // return to the login flow.
        finishAffinity()
        startActivity(Intent(this, DashboardActivity::class.java))
        finish()
    }


    private fun loginFailedEvent(errorMessage: String) {
        viewModel.setLoading(false)
        // The Failure's own text becomes the dialog title, with the fixed invalid-code string as
        // its body.
        showErrorMessageDialog(errorMessage, getString(R.string.invalid_qr_code_message))
    }

    private fun initQrCodeScanner() {
        qrCodeScanner = CodeScanner(this, binding.scanner).apply {
            camera = CodeScanner.CAMERA_BACK
            formats = listOf(BarcodeFormat.QR_CODE)
            autoFocusMode = AutoFocusMode.SAFE
            // In SINGLE mode the preview stops after one decode; tapping the scanner view restarts
            // it.
            scanMode = ScanMode.SINGLE
            isAutoFocusEnabled = true
            isFlashEnabled = false
            isTouchFocusEnabled = true

            decodeCallback = DecodeCallback { result ->
                runOnUiThread {
                    val qrCodeResult = result.text
                    if (qrCodeResult.isNotEmpty()) {
                        // Launched in the lifecycle scope, so the login call is cancelled if the
                        // activity is destroyed.
                        lifecycle.coroutineScope.launch(Dispatchers.IO) {
                            viewModel.loginUser(qrCodeResult)
                        }
                    } else {
                        showErrorMessageDialog(
                            getString(R.string.invalid_qr_code),
                            getString(R.string.invalid_qr_code_message)
                        )
                    }
                }
            }
            errorCallback = ErrorCallback { error ->
                runOnUiThread {
                    val errorMessage = getString(R.string.camera_initialization_error)
                    // A null error message gives an empty dialog body.
                    showErrorMessageDialog(errorMessage, error.message ?: "")
                }
            }

            binding.scanner.setOnClickListener { startPreview() }
        }
    }


    private fun showErrorMessageDialog(title: String, message: String) {
        // Stops a second dialog from stacking; an error that arrives while one is showing is
        // dropped.
        if (!messageDialog.isVisible) {
            messageDialog =
                MessageDialog(title, message, getString(R.string.ok)).apply {
                    // The button and any dismissal both finish the activity, so each error ends
                    // this screen.
                    setOnButtonClick {
                        finish()
                        dismiss()
                    }

                    setOnDismissListener {
                        finish()
                    }
                }
            messageDialog.show(supportFragmentManager, messageDialog.tag)
        }
    }

    override fun onResume() {
        super.onResume()
        qrCodeScanner.startPreview()
    }

    override fun onPause() {
        // Frees the camera whenever the screen leaves the foreground; onResume starts the preview
        // again.
        qrCodeScanner.releaseResources()
        super.onPause()
    }
}
