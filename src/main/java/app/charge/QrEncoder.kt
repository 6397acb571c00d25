package app.charge

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitArray
import com.google.zxing.qrcode.QRCodeWriter

/** zxing QRCodeWriter at 800×800 (the payment code's size), the matrix handed back with its bits in rows. */
object QrEncoder {
    /** rowSize = ints per row (BitMatrix.rowSize), bits = the rows' bits, 32 modules an int, low bit first. */
    class Matrix(val rowSize: Int, val bits: IntArray)

    @JvmStatic fun encode(text: String, hints: Map<EncodeHintType, *>): Matrix {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 800, 800, hints)
        /**
         * The whole matrix goes in one array of rowSize ints per row. At a width of 800, rowSize
         * is (800 + 31) / 32 = 25.
         */
        val bits = IntArray(matrix.rowSize * matrix.height)
        /**
         * One BitArray is reused for every row; getRow refills it.
         */
        val row = BitArray(matrix.width)
        /**
         * Row y lands at offset y * rowSize.
         */
        for (y in 0 until matrix.height) matrix.getRow(y, row).bitArray.copyInto(bits, y * matrix.rowSize, 0, matrix.rowSize)
        return Matrix(matrix.rowSize, bits)
    }
}
