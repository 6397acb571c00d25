package app.school

import android.app.Application
import android.content.Context
import app.charge.vb

/**
 * Only the application context is kept, so the repository holds no reference to a shorter-lived
 * component.
 */
class BillRepository(context: Application) {
    val appContext: Context = context.applicationContext
    val lazyHolder: j8.j_2 = vb.b(androidx.activity.f_2(1, this))

    /**
     * The work runs on the f9.k0.b dispatcher, and the result of f9.c0_2.B is returned unchanged.
     */
    fun persist(name: String, continuation: BillContinuation): Any? =
        f9.c0_2.B(f9.k0.b, e0.t0_2(this, name, null, 1), continuation)

    fun save(name: String, archive: BillArchive, continuation: BillContinuation): Any? {
        val result = f9.c0_2.B(f9.k0.b, e0.e0_2(name, archive, this, null, 1), continuation)
        // A suspension marker must be passed back to the caller unchanged. Only a completed call
        // is reported as Unit.
        if (result === o8.a_2.COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }
}
