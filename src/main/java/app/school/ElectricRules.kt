/*
 * Holds a price text, a fen range and a notice.
 */
package app.school

data class ElectricRules(val price:String,val minFen:Long,val maxFen:Long,val notice:String)
