/*
 * Holds one campus card's identifiers, optional balances, sub-accounts and blocked flag.
 */
package app.school

import java.util.ArrayList

data class CampusCard(val account:String,val name:String,val owner:String,val number:String,val physicalBalance:Long?,val unsettled:Long?,val accounts:ArrayList<Account>,val blocked:Boolean)
