/*
 * Fetches or creates a ViewModel of the given class from an owner's store; the same owner and
 * class return the same instance.
 */
package app.charge

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

object ViewModelHelper {
    @Composable
    fun <T : ViewModel> obtainViewModel(modelClass: Class<T>, owner: ViewModelStoreOwner, extras: CreationExtras): T {
        // The extras reach a factory only when the owner has a default one; otherwise they are
        // ignored.
        val provider = if (owner is HasDefaultViewModelProviderFactory) {
            ViewModelProvider(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
        } else {
            ViewModelProvider(owner)
        }
        return provider.get(modelClass)
    }
}
