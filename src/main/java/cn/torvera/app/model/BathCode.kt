/*
 * Builds eight-digit codes from full or partial server codes, using a stored five-digit prefix
 * whose storage key depends on phone and project.
 */
package cn.torvera.app.model

object BathCode {
    fun complete(serverCode: String?, savedPrefix: String): String? {
        val code = serverCode ?: return null
        if (code.matches(Regex("""[0-9]{8}"""))) return code
        // A three-digit code is joined to a valid saved prefix, e.g. prefix 12345 plus 678 gives
        // 12345678; otherwise null.
        if (code.matches(Regex("""[0-9]{3}""")) && isPrefix(savedPrefix)) {
            return savedPrefix + code
        }
        return null
    }

    fun isPrefix(value: String): Boolean {
        return value.matches(Regex("""[0-9]{5}"""))
    }

    /**
     * Returns null unless phone has exactly 11 digits and projectId has 1 to 12 digits.
     */
    fun storageKey(phone: String, projectId: String): String? {
        if (!phone.matches(Regex("""[0-9]{11}"""))) return null
        if (!projectId.matches(Regex("""[0-9]{1,12}"""))) return null
        return "bathPrefix_" + phone + "_" + projectId
    }
}
