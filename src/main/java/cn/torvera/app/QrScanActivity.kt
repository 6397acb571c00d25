/*
 * Shows a back-camera preview, sends its frames to a QR-only barcode reader and returns the first
 * decoded text to the caller as the activity result. onCreate builds the layout in code, then
 * starts the camera at once or first asks for the camera permission. startCamera binds the preview
 * and analysis use cases to this activity's lifecycle once the camera provider is ready. scan runs
 * on the single background executor and hands any text to deliver, which the delivered flag keeps
 * to one result. The torch button works through the Camera stored after binding.
 */
package cn.torvera.app

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The device-code scanner: a CameraX preview whose frames go to ML Kit's QR reader; the first code
 * read is returned as the result (EXTRA_RESULT). Close and torch buttons lie over the preview.
 */
class QrScanActivity : ComponentActivity() {
    /**
     * One thread, so frames are analysed in order and never in parallel; it is shut down in
     * onDestroy.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Null until the provider has bound the use cases, so a torch tap before then only flips the
     * flag.
     */
    private var camera: Camera? = null
    private var torch = false
    /**
     * Several frames can decode a code before finish takes effect; this flag keeps setResult and
     * finish to the first one.
     */
    private var delivered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preview = PreviewView(this)
        val root = FrameLayout(this)
        root.addView(preview, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        val close = ImageButton(this).apply {
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            setBackgroundColor(Color.TRANSPARENT)
            setOnClickListener { finish() }
        }
        root.addView(close, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP or Gravity.START))
        val light = ImageButton(this).apply {
            setImageResource(R.drawable.ic_flashlight)
            setBackgroundColor(Color.TRANSPARENT)
            setOnClickListener { torch = !torch; camera?.cameraControl?.enableTorch(torch) }
        }
        // The bottom margin is in raw pixels, not dp, so the gap looks different across screen
        // densities.
        root.addView(light, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL).apply { bottomMargin = 160 })
        setContentView(root)
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera(preview)
        } else {
            // The launcher is registered inside onCreate, before the activity is started, as the
            // result API requires; a refusal finishes without setResult, so the caller sees
            // RESULT_CANCELED.
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> if (granted) startCamera(preview) else finish() }
                .launch(Manifest.permission.CAMERA)
        }
    }

    private fun startCamera(view: PreviewView) {
        val future = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main executor, so binding and the camera field are handled on
        // the main thread.
        future.addListener({
            val provider = future.get()
            val preview = Preview.Builder().build().also { it.setSurfaceProvider(view.surfaceProvider) }
            val scanner = BarcodeScanning.getClient(BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build())
            // KEEP_ONLY_LATEST drops frames that arrive while one is still open; since a frame
            // stays open until ML Kit finishes, at most one decode runs at a time.
            val analysis = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
            analysis.setAnalyzer(executor) { frame -> scan(scanner, frame) }
            // Any earlier binding is cleared first, so the same use cases can be bound again.
            provider.unbindAll()
            camera = provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
        }, ContextCompat.getMainExecutor(this))
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun scan(scanner: BarcodeScanner, frame: ImageProxy) {
        // A frame with no media image is closed at once; otherwise analysis would stop delivering
        // new frames.
        val image = frame.image ?: return frame.close()
        // The frame is closed in the complete listener, after success or failure, because the
        // image must stay open until the decoder is done; codes with a null raw value are skipped.
        scanner.process(InputImage.fromMediaImage(image, frame.imageInfo.rotationDegrees))
            .addOnSuccessListener { codes -> codes.firstNotNullOfOrNull { it.rawValue }?.let(::deliver) }
            .addOnCompleteListener { frame.close() }
    }

    /** Hands the scanned text back once and closes. */
    private fun deliver(text: String) {
        // The task listeners run on the main thread, so this check and the assignment below cannot
        // interleave.
        if (delivered) return
        delivered = true
        setResult(RESULT_OK, Intent().putExtra(EXTRA_RESULT, text))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the executor taking new work; the camera is released along with the lifecycle it
        // was bound to.
        executor.shutdown()
    }

    companion object {
        /** The result Intent's extra holding the scanned text. */
        const val EXTRA_RESULT = "scan_result"
    }
}
