/*
 * Pins plain rules with direct calls and no UI: theme-name restore and system resolution,
 * bath-code completion with its storage key, and the parsing of yuan amounts into fen.
 */
package cn.torvera.app

import app.charge.AmountParser
import cn.torvera.app.model.BathCode
import cn.torvera.app.ui.theme.ThemeMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The plain rules the jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    @Test
    fun themeModeRestoresByNameAndResolvesSystem() {
        assertEquals(ThemeMode.DARK, ThemeMode.restore("DARK"))
        // A display label is not an enum name, so restore falls back to SYSTEM.
        assertEquals(ThemeMode.SYSTEM, ThemeMode.restore("深色"))
        assertEquals(ThemeMode.DARK, ThemeMode.SYSTEM.resolve(systemDark = true))
        assertEquals(ThemeMode.LIGHT, ThemeMode.LIGHT.resolve(systemDark = true))
    }

    @Test
    fun bathCodeCompletesWithAFiveDigitPrefixOnly() {
        // An 8-digit code stands as is with an empty prefix. A 3-digit tail needs exactly five
        // prefix digits (12345 plus 678 gives 12345678), and a 4-digit prefix gives null.
        assertEquals("12345678", BathCode.complete("12345678", ""))
        assertEquals("12345678", BathCode.complete("678", "12345"))
        assertNull(BathCode.complete("678", "1234"))
        // A 10-digit phone yields no key, while an 11-digit one gives
        // bathPrefix_<phone>_<project>.
        assertNull(BathCode.storageKey("1380013800", "7"))
        assertEquals("bathPrefix_13800138000_7", BathCode.storageKey("13800138000", "7"))
    }

    @Test
    fun amountParserTakesYuanWithTwoDecimalsAndNoZero() {
        // 10.5 yuan becomes 1050 fen, while three decimals, zero and 123456 are each refused with
        // null.
        assertEquals(1050L, AmountParser.parseAmountToFen("10.5"))
        assertNull(AmountParser.parseAmountToFen("10.505"))
        assertNull(AmountParser.parseAmountToFen("0"))
        assertNull(AmountParser.parseAmountToFen("123456"))
    }
}
