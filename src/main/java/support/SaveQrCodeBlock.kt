/*
 * A suspend block that copies image bytes from the network or disk into the MediaStore images
 * collection. On Android Q and later it places them by relative path, and on older versions by an
 * absolute file path.
 */
package support

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.net.URL
import kotlin.coroutines.Continuation

/**
 * Saves the image at src (a URL or a file path) into the gallery as fileName under relativePath
 * (e.g. "DCIM/hzmbloodpressure"); yields the saved image's Uri, or null when reading or writing
 * failed.
 */
class SaveQrCodeBlock(
    private val context: Context,
    private val src: String,
    private val fileName: String,
    private val relativePath: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> android.net.Uri? {
    override suspend fun invoke(scope: CoroutineScope): android.net.Uri? {
        try {
            val bytes = if (src.contains("://")) URL(src).openStream().use { it.readBytes() } else File(src).readBytes()
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
                } else {
                    // Before Q there is no RELATIVE_PATH column, so the folder is created under
                    // external storage and the full path goes into DATA.
                    val dir = File(Environment.getExternalStorageDirectory(), relativePath).apply { mkdirs() }
                    put(MediaStore.Images.Media.DATA, File(dir, fileName).absolutePath)
                }
            }
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
            resolver.openOutputStream(uri)?.use { it.write(bytes) } ?: return null
            return uri
        } catch (e: Exception) {
            // Any exception from reading, inserting or writing ends here as a null result.
            return null
        }
    }
}
