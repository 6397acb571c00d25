/*
 * Pairs a bill type's id with its display name.
 */
package app.school

data class BillType(val id: String, val name: String)
