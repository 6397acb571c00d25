/*
 * Checks two helpers under Robolectric: the password transform sent at login, and the masking
 * AppLogger applies to log lines.
 */
package cn.torvera.app.life

import cn.torvera.app.utils.AppLogger
import cn.torvera.app.utils.MD5Utils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rules the life jobs rest on: the password transform and log masking. */
@RunWith(RobolectricTestRunner::class)
class LifeRulesTest {
    @Test
    fun passwordsAreSentAsTheLastTenOfTheUpperCaseMd5() {
        // The result keeps ten upper-case hex characters of the digest.
        assertEquals("57F20F883E", MD5Utils.encryptPassword("123456"))
    }

    @Test
    fun logsMaskSecretsAndPhoneNumbers() {
        // A phone keeps its first three and last four digits, and a password becomes six asterisks
        // whatever its length. Login codes, the JSON code and token fields, and use codes each
        // become three asterisks.
        assertEquals(
            "POST telephone=138****8000&password=******&loginCode=*** {\"code\":\"***\",\"token\":\"***\"} useCode=***",
            AppLogger.mask("POST telephone=13800138000&password=abc&loginCode=x1 {\"code\":\"1234\",\"token\":\"t\"} useCode=99")
        )
    }
}
