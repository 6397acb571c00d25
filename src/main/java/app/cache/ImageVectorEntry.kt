/*
 * A data holder pairing a vector image with its configuration flags.
 */
package app.cache

import app.vector.VectorImage

data class ImageVectorEntry(
    val imageVector: VectorImage,
    val configFlags: Int
)
