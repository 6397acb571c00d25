/*
 * Holds the fixed slot content for the login screen's fields and navigation: field labels, leading
 * icons, a small clear mark and a back arrow. Each value is a lambda stored in an object, so
 * callers get the same instance on every recomposition.
 */
package cn.torvera.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import cn.torvera.app.ui.theme.AppColors
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Lock

/**
 * Each val is initialised once, on first access to the object.
 */
internal object ComposableSingletonsLoginScreen {

    /**
     * The labels set no colour, so they take the colour of the surrounding text style.
     */
    val lambda1: @Composable () -> Unit = {
        Text(
            text = "手机号"
        )
    }

    /**
     * The null contentDescription makes the icon decorative, so screen readers skip it.
     */
    val lambda2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Phone,
            contentDescription = null,
            tint = AppColors.accent
        )
    }

    val lambda3: @Composable () -> Unit = {
        Text(
            text = "✕",
            color = AppColors.textSecondary,
            fontSize = 12.sp
        )
    }

    val lambda4: @Composable () -> Unit = {
        Text(
            text = "密码"
        )
    }

    /**
     * The password and code fields both call Icons.Outlined.Lock, so changing that icon changes
     * both fields.
     */
    val lambda5: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Lock,
            contentDescription = null,
            tint = AppColors.accent
        )
    }

    val lambda6: @Composable () -> Unit = {
        Text(
            text = "验证码"
        )
    }

    val lambda7: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Lock,
            contentDescription = null,
            tint = AppColors.accent
        )
    }

    /**
     * This arrow mirrors in right-to-left layouts, and it is the only icon here with a content
     * description.
     */
    val lambda8: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "返回"
        )
    }
}
