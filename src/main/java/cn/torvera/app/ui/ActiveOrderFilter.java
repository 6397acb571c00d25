/*
 * Tests one ActiveOrder against filterValue and returns a boxed Boolean, so it can serve as a
 * Kotlin Function1 predicate.
 */
package cn.torvera.app.ui;

import cn.torvera.app.model.ActiveOrder;

public final class ActiveOrderFilter implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final String filterValue;

    public ActiveOrderFilter(String filterValue, int kind) {
        this.kind = kind;
        this.filterValue = filterValue;
    }

    @Override
    public final Object invoke(Object order) {
        // Kind 0 compares by the same order; every other kind compares by the same device.
        return Boolean.valueOf(kind == 0 ? MainViewModel.isSameOrder(this.filterValue, (ActiveOrder) order) : MainViewModel.isSameDevice(this.filterValue, (ActiveOrder) order));
    }
}
