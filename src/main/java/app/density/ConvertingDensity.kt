/*
 * Converts between packed sp text units and pixels, delegating the dp–sp step to a FontConverter
 * and scaling by density.
 */
package app.density

class ConvertingDensity(
    override val density: Float,
    override val fontScale: Float,
    private val converter: FontConverter
) : Density {

    override fun toSp(value: Float): Long = textUnitOf(converter.convertDpToSp(value), 0x100000000L)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConvertingDensity) return false
        // compareTo, unlike ==, treats NaN as equal to itself and separates -0.0 from 0.0.
        if (density.compareTo(other.density) != 0) return false
        if (fontScale.compareTo(other.fontScale) != 0) return false
        return converter == other.converter
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + fontScale.hashCode()
        result = 31 * result + converter.hashCode()
        return result
    }

    override fun toPx(unit: Long): Float {
        val type = unitTypeOf(unit)
        // Any other unit type fails here with IllegalStateException, so only the tag that toSp
        // writes passes.
        check(type == 0x100000000L) { "Only Sp can convert to Px" }
        // E.g. a converter giving 10 dp at density 2.0 yields 20 px.
        return converter.convertSpToDp(unitValueOf(unit)) * density
    }

    override fun toString(): String {
        return "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
    }
}
