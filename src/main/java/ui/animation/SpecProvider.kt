/*
 * A zero-argument provider whose kind, fixed at construction, selects what each invoke returns: a
 * ColorPalette of fixed ARGB and light or dark colors, a ColorValue wrapping DARK, a DensityValue
 * of 0, or SpecDefaults.DEFAULT. The four companion instances cover kinds 0 to 3.
 */
package ui.animation

import app.density.DensityValue
import app.functions.ResultProvider
import app.graphics.ColorFactory
import app.graphics.ColorValue
import kotlin.jvm.internal.Lambda

/**
 * Any kind outside 0 to 2 falls through to SpecDefaults.DEFAULT.
 */
class SpecProvider(arity: Int, private val kind: Int) : Lambda<Any?>(arity), ResultProvider {


 companion object {

  @JvmField
    val firstProvider = SpecProvider(0, 0)

  @JvmField
  val secondProvider = SpecProvider(0, 1)

  @JvmField
  val thirdProvider = SpecProvider(0, 2)

  @JvmField
  val fourthProvider = SpecProvider(0, 3)
 }

    /**
     * Kinds 0 to 2 construct a new object on every call, so two invokes never hand back the same
     * instance for them.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val palettes = Palettes.LOCAL
            ColorPalette(
                ColorFactory.fromArgb(4284612846L),
                ColorFactory.fromArgb(4281794739L),
                ColorFactory.fromArgb(4278442694L),
                ColorFactory.fromArgb(4278290310L),
                ColorValue.LIGHT,
                ColorValue.LIGHT,
                ColorFactory.fromArgb(4289724448L),
                ColorValue.LIGHT,
                ColorValue.DARK,
                ColorValue.DARK,
                ColorValue.DARK,
                ColorValue.LIGHT
            )
        }
        1 -> ColorValue( ColorValue.DARK)
        2 -> DensityValue( 0)
        else -> SpecDefaults.DEFAULT
    }
}
