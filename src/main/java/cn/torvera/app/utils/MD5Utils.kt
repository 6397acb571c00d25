/*
 * Hashes UTF-8 text with MD5 into hex; the password form uppercases that and keeps its last ten
 * characters.
 */
package cn.torvera.app.utils

import java.security.MessageDigest

/**
 * MD5 + 特殊处理：大写，取后10位
 */
object MD5Utils {

    fun encryptPassword(password: String): String {
        val md5 = md5(password).uppercase()
        return if (md5.length >= 10) md5.takeLast(10) else md5
    }

    fun md5(input: String): String {
        val md = MessageDigest.getInstance("MD5")
        val digest = md.digest(input.toByteArray(Charsets.UTF_8))
        // Two lowercase hex digits per byte give 32 characters.
        return digest.joinToString("") { b -> "%02x".format(b) }
    }
}
