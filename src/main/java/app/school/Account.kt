/*
 * Holds an account's type, name and optional balance as plain values.
 */
package app.school

data class Account(val type: String, val name: String, val balance: Long?)
