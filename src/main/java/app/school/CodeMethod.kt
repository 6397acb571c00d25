/*
 * Holds string identifiers, a name and an availability flag, compared by value.
 */
package app.school

data class CodeMethod(val id: String, val account: String, val payacc: String, val paytype: String, val name: String, val available: Boolean)
