/*
 * Decodes QR codes with ZXing from an Android Bitmap or from encoded image bytes, returning the
 * text or null. Encoded bytes become a Bitmap, its ARGB pixels are copied into an int array, and
 * that array is wrapped as a luminance source. Decoding first binarizes with HybridBinarizer and
 * retries with GlobalHistogramBinarizer only when the first pass yields nothing. All attempts
 * share one QRCodeReader and one hint map filled once in the initializer, and failures are logged
 * and turned into null instead of being thrown to callers.
 */
package app.qrcode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.LuminanceSource
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.Result
import com.google.zxing.common.GlobalHistogramBinarizer
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.qrcode.detector.Detector
import applog.AppLogger

object QrDecoder {
    private val reader=QRCodeReader()

    /**
     * Passed to both the detector and the reader: search harder, accept QR only, and read text as
     * UTF-8.
     */
    private val decodeHints: MutableMap<DecodeHintType, Any> = mutableMapOf<DecodeHintType, Any>()

    init {
        val formats = ArrayList<BarcodeFormat>()
        formats.add(BarcodeFormat.QR_CODE)

        decodeHints[DecodeHintType.TRY_HARDER] = true
        decodeHints[DecodeHintType.POSSIBLE_FORMATS] = formats
        decodeHints[DecodeHintType.CHARACTER_SET] = "utf-8"
    }

    /**
     * Returns the first successful result of at most two passes over the same pixels, or null. A
     * ReaderException, NullPointerException or array-bounds exception inside a pass is only
     * logged, so the next step still runs. Any other exception skips the remaining work and is
     * logged by the outer catch.
     */
    private fun decodePixels(width:Int, height:Int, pixels:IntArray): Result? {
        var result: Result?=null
        try {
            val source: LuminanceSource = RGBLuminanceSource(width, height, pixels)
            var bitmap = BinaryBitmap(HybridBinarizer(source))
            try {
                val detector = Detector(bitmap.getBlackMatrix())
                detector.detect(decodeHints)
                result = reader.decode(bitmap, decodeHints)
            } catch (e: ReaderException) {
                AppLogger.error(e.message)
            } catch (e: NullPointerException) {
                AppLogger.error(e.message)
            } catch (e: ArrayIndexOutOfBoundsException) {
                AppLogger.error(e.message)
            } finally {
                // Runs on success and failure alike, so state left in the shared reader by this
                // pass does not carry into the second pass or into the next call.
                reader.reset()
            }

            // if we did not find a QR code, try to use a different algorithm
            if (result == null) {
                // Reuses the same luminance source, so only the thresholding method changes for
                // this second attempt.
                bitmap = BinaryBitmap(GlobalHistogramBinarizer(source))
                try {
                    val detector = Detector(bitmap.getBlackMatrix())
                    detector.detect(decodeHints)
                    result = reader.decode(bitmap, decodeHints)
                } catch (e: ReaderException) {
                    AppLogger.error(e.message)
                } catch (e: NullPointerException) {
                    AppLogger.error(e.message)
                } catch (e: ArrayIndexOutOfBoundsException) {
                    AppLogger.error(e.message)
                } finally {
                    reader.reset()
                }
            }
        } catch (e: Exception) {
            AppLogger.error(e.message)
        }
        return result
    }
    private fun readBitmapPixels(bitmap:Bitmap): Result?{
        val width=bitmap.width
        val height=bitmap.height
        // One ARGB int per pixel in row-major order; the stride equals the width, so rows are
        // packed with no gaps, e.g. a 640x480 bitmap fills 307200 entries.
        val pixels=IntArray(width*height)
        bitmap.getPixels(pixels,0,width,0,0,width,height)
        return decodePixels(width,height,pixels)
    }
    @JvmStatic
    fun decodeBitmap(bitmap: Bitmap?): String?{
        if(bitmap==null){
            return null
        }
        // Exceptions from pixel extraction are caught here as well, not only those from decoding.
        var result=try{
            readBitmapPixels(bitmap)
        }catch (e:Exception){
            AppLogger.error(e.message)
            null
        }
        if(result!=null){
            return result?.text
        }
        return null
    }
    @JvmStatic
    fun decodeFrame(frameData:ByteArray):String?{

        try{
            // Accepts any encoded format BitmapFactory can read, such as JPEG or PNG; bytes it
            // cannot decode give a null bitmap and so a null result.
            var bitmap= BitmapFactory.decodeByteArray(frameData,0,frameData.size)
            if(bitmap==null){
                return null
            }
            return decodeBitmap(bitmap)
        }catch (e:Exception){
            AppLogger.error(e.message)
        }
        return null
    }
}
