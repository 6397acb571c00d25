@file:Suppress("ClassName", "unused")

package c8

/** zxing EncodeHintType (the app keeps a copy as encoding.EncodeHintType, out of the build). */
typealias a_2 = com.google.zxing.EncodeHintType
