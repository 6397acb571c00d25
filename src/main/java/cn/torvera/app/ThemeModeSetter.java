/*
 * Single-argument callback that casts its argument to ThemeMode, passes it to persistThemeMode and
 * returns m_2.a.
 */
package cn.torvera.app;

import cn.torvera.app.ui.theme.ThemeMode;

import j8.m_2;

public final class ThemeModeSetter implements w8.c_2 {
    @Override
    public final Object invoke(Object obj) {
        MainActivity$onCreate$1$2.persistThemeMode((ThemeMode) obj);
        return m_2.a;
    }
}
