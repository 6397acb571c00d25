package app.charge

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitArray
import com.google.zxing.qrcode.QRCodeWriter

/** zxing QRCodeWriter at 800×800 (the payment code's size); a = encode, the matrix handed back as BitMatrix holds it. */
@Suppress("ClassName")
object s9_2 {
    /** g = ints per row (BitMatrix.rowSize), h = the rows' bits, 32 modules an int, low bit first. */
    class Matrix(val g: Int, val h: IntArray)

    @JvmStatic fun a(text: String, hints: Map<EncodeHintType, *>): Matrix {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 800, 800, hints)
        val bits = IntArray(matrix.rowSize * matrix.height)
        val row = BitArray(matrix.width)
        for (y in 0 until matrix.height) matrix.getRow(y, row).bitArray.copyInto(bits, y * matrix.rowSize, 0, matrix.rowSize)
        return Matrix(matrix.rowSize, bits)
    }
}
