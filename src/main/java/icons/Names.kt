package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Lock

/** material-icons Icons.AutoMirrored.Filled.ArrowBack. */
object BackIcon {
    fun get() = Icons.AutoMirrored.Filled.ArrowBack
}

/** material-icons Icons.Outlined.Lock (password and code fields). */
object SecureFieldIcon {
    fun get() = Icons.Outlined.Lock
}
