// Stand-in for the camera (CameraX) and ML Kit's barcode scanner under Robolectric. Both libraries are served, but
// there is no camera here and ML Kit's detector needs its native model. These shadows (registered in
// robolectric.properties) let the app's own QRCodeAnalyzer run: ProcessCameraProvider hands the bound ImageAnalysis
// analyzer a camera frame (once bound and started, and again each time QrStandIn.supply puts a code in front of the
// camera), and the barcode scanner reads from that frame the QR code it shows. Preview gets no frames. ML Kit's
// context is never initialised here (its init provider is not in the app's manifest), so InputImage.fromMediaImage
// skips the usage report that needs it.
package com.torronia.stub.robolectric

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.ImageFormat
import android.media.Image
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.common.Feature
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.odml.image.MlImage
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.interfaces.Detector
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executor

object QrStandIn {
    private val codes = ConcurrentLinkedQueue<String>()
    private var owner: LifecycleOwner? = null
    private var analysis: ImageAnalysis? = null

    /** Holds a QR code showing [text] up to the camera: the next frame shows it. */
    fun supply(text: String) {
        codes += text
        frame()
    }

    internal fun bind(owner: LifecycleOwner, useCases: Array<out UseCase>) {
        this.owner = owner
        analysis = useCases.filterIsInstance<ImageAnalysis>().firstOrNull()
        // An observer added to a started lifecycle gets ON_START at once, so the frame comes then too
        owner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            if (source === this.owner && event == Lifecycle.Event.ON_START) frame()
            if (source === this.owner && event == Lifecycle.Event.ON_DESTROY) unbind()
        })
    }

    internal fun unbind() {
        owner = null
        analysis = null
    }

    /** Forgets the bound camera and the codes not yet seen; AppRule runs it after each test. */
    fun reset() {
        unbind()
        codes.clear()
    }

    /** A frame from the started camera goes to the analyzer, on the executor the app gave for it. */
    private fun frame() {
        if (owner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) != true) return
        val shadow = Shadow.extract<ShadowImageAnalysis>(analysis ?: return)
        val analyzer = shadow.analyzer ?: return
        val proxy = ReflectionHelpers.callConstructor(Class.forName("androidx.camera.core.AndroidImageProxy"),
            ClassParameter(Image::class.java, Frame(codes.poll()))) as ImageProxy
        shadow.executor!!.execute { analyzer.analyze(proxy) }
    }

    /** A 1280x720 YUV camera frame; [code] is the QR code in view, if any. */
    class Frame(val code: String?) : Image() {
        private val time = System.nanoTime()
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = 1280
        override fun getHeight() = 720
        override fun getTimestamp() = time
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes(): Array<Plane> = emptyArray()
        override fun close() {}
    }

    /** ML Kit's barcode scanner: finds the QR code a camera frame shows. */
    class Scanner : BarcodeScanner {
        override fun process(image: InputImage): Task<List<Barcode>> =
            Tasks.forResult(listOfNotNull((image.mediaImage as? Frame)?.code).map { Barcode(Qr(it)) })
        override fun process(image: Image, rotation: Int) = process(InputImage.fromMediaImage(image, rotation))
        override fun process(image: Image, rotation: Int, matrix: Matrix) = process(InputImage.fromMediaImage(image, rotation, matrix))
        override fun process(bitmap: Bitmap, rotation: Int) = process(InputImage.fromBitmap(bitmap, rotation))
        override fun process(buffer: ByteBuffer, width: Int, height: Int, rotation: Int, format: Int) =
            process(InputImage.fromByteBuffer(buffer, width, height, rotation, format))
        override fun process(image: MlImage): Task<List<Barcode>> = throw UnsupportedOperationException("MlImage input is not stood in for")
        override fun getDetectorType() = Detector.TYPE_BARCODE_SCANNING
        override fun getOptionalFeatures(): Array<Feature> = emptyArray()
        override fun close() {}
    }

    private class Qr(val text: String) : BarcodeSource {
        override fun getFormat() = Barcode.FORMAT_QR_CODE
        override fun getValueType() = Barcode.TYPE_TEXT
        override fun getRawValue() = text
        override fun getDisplayValue() = text
        override fun getRawBytes() = text.toByteArray()
        override fun getBoundingBox() = null
        override fun getCornerPoints() = null
        override fun getCalendarEvent() = null
        override fun getContactInfo() = null
        override fun getDriverLicense() = null
        override fun getEmail() = null
        override fun getGeoPoint() = null
        override fun getPhone() = null
        override fun getSms() = null
        override fun getUrl() = null
        override fun getWifi() = null
    }
}

@Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider\$Companion")
class ShadowProcessCameraProviderCompanion {
    /** The process's provider, ready at once: there is no camera hardware to initialise. */
    @Implementation
    fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
        Futures.immediateFuture(ReflectionHelpers.getStaticField(ProcessCameraProvider::class.java, "sAppInstance"))
}

@Implements(ProcessCameraProvider::class)
class ShadowProcessCameraProvider {
    @Implementation
    fun unbindAll() = QrStandIn.unbind()

    /** The app ignores the Camera returned; there is none to control here. */
    @Implementation
    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase): Camera? {
        QrStandIn.bind(owner, useCases)
        return null
    }
}

@Implements(ImageAnalysis::class)
class ShadowImageAnalysis {
    var executor: Executor? = null
    var analyzer: ImageAnalysis.Analyzer? = null

    @Implementation
    fun setAnalyzer(executor: Executor, analyzer: ImageAnalysis.Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }
}

/** ML Kit's InputImage.fromMediaImage, less its usage report to Google, which needs ML Kit initialised by its provider. */
@Implements(InputImage::class)
class ShadowInputImage {
    companion object {
        @JvmStatic @Implementation
        fun fromMediaImage(image: Image, rotationDegrees: Int): InputImage = ReflectionHelpers.callConstructor(InputImage::class.java,
            ClassParameter(Image::class.java, image), ClassParameter(Int::class.javaPrimitiveType, image.width),
            ClassParameter(Int::class.javaPrimitiveType, image.height), ClassParameter(Int::class.javaPrimitiveType, rotationDegrees),
            ClassParameter(Matrix::class.java, null))
    }
}

@Implements(BarcodeScanning::class)
class ShadowBarcodeScanning {
    companion object {
        @JvmStatic @Implementation
        fun getClient(options: BarcodeScannerOptions): BarcodeScanner = QrStandIn.Scanner()
    }
}
