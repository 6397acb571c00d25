/*
 * Builds a nested-scroll connection for pull-to-refresh from one RefreshState and returns a
 * modifier made from it and the given one. Pull values go to the state's onPull method, and
 * release goes to a ReleaseCallback on that same state.
 */
package app.charge;

import functions.FloatFunctionReference;
import pullrefresh.RefreshScrollConnection;
import pullrefresh.RefreshState;
import pullrefresh.ReleaseCallback;
import ui.BaseModifier;
import ui.UiModifier;

public abstract class PullToRefreshModifiers {
   public static UiModifier applyNestedScrollPull(UiModifier modifier, RefreshState state) {
      return androidx.compose.ui.platform.m0_2.m(
         modifier,
         androidx.compose.ui.platform.m0_2.m(BaseModifier.INSTANCE, androidx.compose.ui.input.nestedscroll.a_2.a(new RefreshScrollConnection(new FloatFunctionReference(1, state, RefreshState.class, "onPull", "onPull$material_release(F)F", 0, 1), new ReleaseCallback(state)), null))
      );
   }
}
