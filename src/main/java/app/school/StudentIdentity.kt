/*
 * Holds student card fields, optional images, text items, and photo position and width.
 */
package app.school

import android.graphics.Bitmap

data class StudentIdentity(val name:String,val number:String,val department:String,val identity:String,val background: Bitmap?,val portrait: Bitmap?,val texts:List<CardText>,val photoX:Float,val photoY:Float,val photoWidth:Float)
