/*
 * Bundles options, detail pairs, price, block state, message and optional fen limits.
 */
package app.school

data class ElectricResult(val options:ArrayList<ElectricOption>,val details:List<Pair<String,String>>,val price:String?,val blocked:Boolean,val message:String,val minFen:Long?,val fixedFen:Long?)
