package app.compose.lambda

import app.snapshot.t1_2

/** Wraps a content lambda; [kind] 2 lays it out in a column node. */
class ContentHolder : kotlin.jvm.internal.Lambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val content: x0.a_2

    constructor(content: x0.a_2) : super(2) {
        this.kind = 2
        this.content = content
    }

    constructor(content: x0.a_2, ignored: Int, kind: Int) : super(2) {
        this.kind = kind
        if (kind == 1) {
            // Static reads only; the values are not used.
            n0.l_2.a
            n0.l_2.a
        }
        this.content = content
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val targetComposer = composer as p0.l_2
        when (kind) {
            0 -> {
                changed as Number
                u5.a0_2.a(
                    content,
                    targetComposer,
                    p0.q.P(7),
                )
            }

            1 -> {
                changed as Number
                n0.l_2.a
                n0.l_2.a
                n0.e_2.b(content, targetComposer, p0.q.P(439))
            }

            else -> {
                changed as Number
                // Skips only when the low two bits of changed equal 2 and the composer allows
                // skipping. Otherwise the column is emitted.
                if ((changed.toInt() and 3) != 2 || !(targetComposer as p0.p).D()) {
                    val composerImpl = targetComposer as p0.p
                    composerImpl.W(-483455358)
                    val measure = y.t_2.a(
                        y.j_2.c,
                        b1.b_2.m,
                        composerImpl,
                    )
                    composerImpl.W(-1323940314)
                    val compositeKey = composerImpl.P
                    val localMap = composerImpl.n()
                    val factory = w1.j_2.e
                    factory.javaClass
                    val constructor = w1.i_2.b
                    val wrapper = u1.t0_2.h(b1.l_2.a)
                    composerImpl.Z()
                    // When inserting, O is true and a new node is created. Otherwise the existing
                    // node is reused.
                    if (composerImpl.O) {
                        composerImpl.m(constructor)
                    } else {
                        composerImpl.l0()
                    }
                    p0.q.O(measure, composerImpl, w1.i_2.e)
                    p0.q.O(localMap, composerImpl, w1.i_2.d)
                    val setKey = w1.i_2.f
                    // The composite key is written on insert, or when the stored key differs, so
                    // the node keeps its identity.
                    if (composerImpl.O || composerImpl.L() != compositeKey) {
                        g8.a_2.t(compositeKey, composerImpl, compositeKey, setKey)
                    }
                    g8.a_2.u(0, wrapper, t1_2(composerImpl), composerImpl, 2058660585)
                    content.invoke(y.v_2.a, composerImpl, 6)
                    // These closing calls must match the groups opened above, in reverse order. A
                    // missing one unbalances the slot table.
                    composerImpl.r(false)
                    composerImpl.r(true)
                    composerImpl.r(false)
                    composerImpl.r(false)
                } else {
                    (targetComposer as p0.p).Q()
                }
            }
        }
        return Unit
    }
}
