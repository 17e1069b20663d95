/*
 * Feeds CameraX analysis frames into an ML Kit scanner limited to QR codes and passes each decoded
 * raw value to onQRCodeScanned. Once a frame yields any code, isScanning turns off and frames
 * arriving after that are closed without scanning. Every frame is closed, either after the
 * asynchronous scan completes or at once when scanning is off.
 */
package com.torronia.utils

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

typealias OnQRCodeScanned = (result: String) -> Unit

class QRCodeAnalyzer(val onQRCodeScanned: OnQRCodeScanned) : ImageAnalysis.Analyzer {
    private var isScanning = true


    private val barcodeScanner: BarcodeScanner by lazy {
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(
                Barcode.FORMAT_QR_CODE
            )
            .build()
        BarcodeScanning.getClient(options)
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        if (isScanning){
            imageProxy.image?.let { imageToAnalyze ->
                val image = InputImage.fromMediaImage(
                    imageToAnalyze,
                    imageProxy.imageInfo.rotationDegrees
                )
                barcodeScanner.process(image)
                    .addOnSuccessListener { barcodes ->
                        if (barcodes.isNotEmpty()){
                            // Cleared before the callbacks run, and nothing here sets it back, so
                            // this analyzer stops scanning after its first hit.
                            isScanning = false
                            // A frame holding several codes calls back once per code, with a null
                            // raw value passed as an empty string.
                            barcodes.forEach { barcode ->
                                onQRCodeScanned(barcode.rawValue?:"")
                            }
                        }
                    }
                    .addOnCompleteListener {
                        // Closing the proxy returns the frame to the camera; this runs once the
                        // scan finishes, whether it succeeded or failed.
                        imageToAnalyze.close()
                        imageProxy.close()
                    }.addOnFailureListener {
                        imageToAnalyze.close()
                        imageProxy.close()
                    }
            }
        }else{
            // Skipped frames must still be closed so the camera can deliver new ones.
            imageProxy.image?.close()
            imageProxy.close()
        }
    }
}
