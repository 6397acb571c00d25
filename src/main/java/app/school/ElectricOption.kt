/*
 * Pairs an electric option's id with its display name.
 */
package app.school

data class ElectricOption(val id: String, val name: String)
