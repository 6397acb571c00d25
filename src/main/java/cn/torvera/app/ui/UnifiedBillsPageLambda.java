package cn.torvera.app.ui;

import java.time.YearMonth;
import java.util.List;

/**
 * Captures every input the bill list needs and passes them on together with the argument given to
 * invoke(). The lists are stored as given, not copied.
 */
public final class UnifiedBillsPageLambda implements w8.c_2 {
    public final p4.z_2 viewModel;
    public final List entries;
    public final boolean isLoading;
    public final w8.a_2 onRefresh;
    public final w8.a_2 onLoadMore;
    public final w8.a_2 onRetry;
    public final p0.v0_2 filterState;
    public final YearMonth month;
    public final p0.v0_2 monthState;
    public final String keyword;
    public final List sortTabs;
    public final Long selectedId;
    public final p0.v0_2 sortState;
    public final p0.u0_2 tabIndex;
    public final p0.v0_2 expandedState;

    public UnifiedBillsPageLambda(p4.z_2 viewModel, List entries, boolean isLoading, w8.a_2 onRefresh, w8.a_2 onLoadMore, w8.a_2 onRetry, p0.v0_2 filterState, YearMonth month, p0.v0_2 monthState, String keyword,
            List sortTabs, Long selectedId, p0.v0_2 sortState, p0.u0_2 tabIndex, p0.v0_2 expandedState) {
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
     * The argument is cast to z.p and passed last to buildBillList. Any other type throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object o) {
        p0.v0_2 expandedState = this.expandedState;
        z.p scope = (z.p) o;
        // The fifteen captured values keep their constructor order here. Swapping two fields of
        // the same type, such as the p0.v0_2 states, would compile but pass the wrong state.
        UnifiedBillsPageKt.buildBillList(viewModel, entries, isLoading, onRefresh, onLoadMore, onRetry, filterState, month, monthState, keyword, this.sortTabs, selectedId, sortState, tabIndex, expandedState, scope);
        return j8.m_2.a;
    }
}
