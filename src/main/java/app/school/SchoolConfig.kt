/*
 * Holds an account's type, name and code refresh interval, printed field by field by toString.
 */
package app.school

data class SchoolConfig(
    val accountType: String,
    val accountName: String,
    val codeRefreshSeconds: Int
) {
    override fun toString(): String =
        "SchoolConfig(accountType=$accountType, accountName=$accountName, codeRefreshSeconds=$codeRefreshSeconds)"
}
