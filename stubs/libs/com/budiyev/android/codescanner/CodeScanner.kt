// Stand-in for the code-scanner library (com.budiyev.android.codescanner), which no registry here
// serves. Written from the app's call sites only. There is no camera: startPreview() only marks the
// preview as running, and decode(text) hands the scanner a decoded text, as a camera frame would.
package com.budiyev.android.codescanner

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result

enum class AutoFocusMode { SAFE }

/** SINGLE stops the preview after one decode. */
enum class ScanMode { SINGLE }

fun interface DecodeCallback {
    fun onDecoded(result: Result)
}

fun interface ErrorCallback {
    fun onError(error: Throwable)
}

class CodeScannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)

class CodeScanner(activity: Activity, view: CodeScannerView) {

    var camera: Int = CAMERA_BACK
    var formats: List<BarcodeFormat> = listOf(BarcodeFormat.QR_CODE)
    var autoFocusMode: AutoFocusMode = AutoFocusMode.SAFE
    var scanMode: ScanMode = ScanMode.SINGLE
    var isAutoFocusEnabled: Boolean = true
    var isFlashEnabled: Boolean = false
    var isTouchFocusEnabled: Boolean = true
    var decodeCallback: DecodeCallback? = null
    var errorCallback: ErrorCallback? = null

    @Volatile private var previewing = false

    fun startPreview() {
        previewing = true
    }

    fun releaseResources() {
        previewing = false
    }

    /**
     * Delivers a decoded text while the preview runs and the format is one of formats; returns
     * whether decodeCallback was called.
     */
    fun decode(text: String, format: BarcodeFormat = BarcodeFormat.QR_CODE): Boolean {
        if (!previewing || format !in formats) return false
        if (scanMode == ScanMode.SINGLE) previewing = false
        decodeCallback?.onDecoded(Result(text, text.toByteArray(), emptyArray(), format))
        return true
    }

    companion object {
        const val CAMERA_BACK = 0
    }
}
