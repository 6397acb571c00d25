/*
 * Both kinds end in slotTable.a(key, argument, composer, flags); they differ only in whether the
 * call may be skipped and which flags are passed.
 */
package app.compose.lambda

import androidx.compose.runtime.Composer
import app.compose.ComposeRuntime

/** Content lambda for one slot; [kind] 0 may skip, [kind] 1 always recomposes with fixed flags. */
class RememberedContent : kotlin.jvm.internal.Lambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val slotTable: z.j_2

    @JvmField
    val key: Int

    @JvmField
    val argument: Any?

    constructor(key: Int, argument: Any?, slotTable: z.j_2) : super(2) {
        this.kind = 0
        this.slotTable = slotTable
        this.key = key
        this.argument = argument
    }

    constructor(slotTable: z.j_2, key: Int, argument: Any?, changedBits: Int) : super(2) {
        this.kind = 1
        this.slotTable = slotTable
        this.key = key
        this.argument = argument
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val composerValue = composer as Composer
        when (kind) {
            0 -> {
                // Skipping needs changed and 0xB to equal 2 and D() to be true: 2 and 6 both give
                // 2, while 3 gives 3 and goes straight to slotTable.a with flags 64.
                val skippable = if (((changed as Number).toInt() and 0xB) == 2) composerValue as Composer else null
                if (skippable != null && skippable.D()) {
                    skippable.Q()
                } else {
                    slotTable.a(key, argument, composerValue, 64)
                }
            }

            else -> {
                changed as Number
                // changed is cast but not read, and flags always come from 65.
                slotTable.a(key, argument, composerValue, ComposeRuntime.updateChangedFlags(65))
            }
        }
        return Unit
    }
}
