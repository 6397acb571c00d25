/*
 * Carries the whole state of the bills list so its content can be built inside a lazy list. The
 * constructor captures fifteen values, and invoke() receives the LazyListScope and forwards those
 * values plus the scope to buildBillList. It returns kotlin.Unit.INSTANCE, so the list is built
 * through the scope rather than returned.
 */
package cn.torvera.app.ui;

import java.time.YearMonth;
import java.util.List;

public final class UnifiedBillsPageLambda implements kotlin.jvm.functions.Function1 {
    public final app.school.ElectricViewModel viewModel;
    /**
     * entries and sortTabs are raw List references. Their element types are not checked here.
     */
    public final List entries;
    public final boolean isLoading;
    public final kotlin.jvm.functions.Function0 onRefresh;
    public final kotlin.jvm.functions.Function0 onLoadMore;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final androidx.compose.runtime.MutableState filterState;
    public final YearMonth month;
    public final androidx.compose.runtime.MutableState monthState;
    public final String keyword;
    public final List sortTabs;
    /**
     * A boxed Long that may be null. It is forwarded without unboxing, so no NullPointerException
     * arises here.
     */
    public final Long selectedId;
    public final androidx.compose.runtime.MutableState sortState;
    /**
     * The only MutableIntState. The other four state holders are MutableState and could be swapped
     * without a compile error.
     */
    public final androidx.compose.runtime.MutableIntState tabIndex;
    public final androidx.compose.runtime.MutableState expandedState;

    public UnifiedBillsPageLambda(app.school.ElectricViewModel viewModel, List entries, boolean isLoading, kotlin.jvm.functions.Function0 onRefresh, kotlin.jvm.functions.Function0 onLoadMore, kotlin.jvm.functions.Function0 onRetry, androidx.compose.runtime.MutableState filterState, YearMonth month, androidx.compose.runtime.MutableState monthState, String keyword,
            List sortTabs, Long selectedId, androidx.compose.runtime.MutableState sortState, androidx.compose.runtime.MutableIntState tabIndex, androidx.compose.runtime.MutableState expandedState) {
        this.viewModel = viewModel;
        this.entries = entries;
        this.isLoading = isLoading;
        this.onRefresh = onRefresh;
        this.onLoadMore = onLoadMore;
        this.onRetry = onRetry;
        this.filterState = filterState;
        this.month = month;
        this.monthState = monthState;
        this.keyword = keyword;
        this.sortTabs = sortTabs;
        this.selectedId = selectedId;
        this.sortState = sortState;
        this.tabIndex = tabIndex;
        this.expandedState = expandedState;
    }

    /**
     * The argument is cast to androidx.compose.foundation.lazy.LazyListScope and passed last to buildBillList. Any other type throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object o) {
        // expandedState is copied into a local before the cast. The call uses it in the same slot
        // as the field, so the result matches reading the field directly.
        androidx.compose.runtime.MutableState expandedState = this.expandedState;
        androidx.compose.foundation.lazy.LazyListScope scope = (androidx.compose.foundation.lazy.LazyListScope) o;
        // The fifteen captured values keep their constructor order here. Swapping two fields of
        // the same type, such as the androidx.compose.runtime.MutableState states, would compile but pass the wrong state.
        UnifiedBillsPageKt.buildBillList(viewModel, entries, isLoading, onRefresh, onLoadMore, onRetry, filterState, month, monthState, keyword, this.sortTabs, selectedId, sortState, tabIndex, expandedState, scope);
        return kotlin.Unit.INSTANCE;
    }
}
