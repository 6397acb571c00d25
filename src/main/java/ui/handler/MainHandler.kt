package ui.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

import app.result.Failure

import app.charge.Results

const val NONE = 0

@Volatile
private var choreographer: Choreographer? = null

 /**
  * Any failure while building the handler leaves mainDispatch null instead of failing class
  * initialisation.
  */
 private val mainDispatch: HandlerDispatcher? = with(try { HandlerDispatcher(createHandler(Looper.getMainLooper())) } catch (t: Throwable) { Results.failure(t) }) {
  if (this is Failure) null else this as HandlerDispatcher
 }

 /**
 * Creates an asynchronous [Handler] for [looper], through the public factory where it exists and
 * the hidden constructor otherwise, falling back to a plain handler when that constructor is missing.
 */
fun createHandler(looper: Looper): Handler {
 // From API 28 Handler.createAsync is public, so the reflective lookup of the hidden constructor
 // is not needed.
 return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
  val handlerClass = Handler::class.java
  val asyncMethod = handlerClass.getDeclaredMethod(
   "createAsync",
   Looper::class.java
  )
  asyncMethod.invoke(null, looper) as Handler
 } else {
  val handlerClass = Handler::class.java
  try {
   // Explicitly get the hidden constructor we want from Handler
   val asyncConstructor = handlerClass.getDeclaredConstructor(
    Looper::class.java,
    Handler.Callback::class.java,
    Boolean::class.javaPrimitiveType
   )
   asyncConstructor.newInstance(
    looper, null, true
   )
  } catch (e: NoSuchMethodException) {
   // Fallback to a non-async instance
   Handler(looper)
  }
 }
}
