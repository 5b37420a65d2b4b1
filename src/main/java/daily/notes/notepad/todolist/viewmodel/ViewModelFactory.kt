/*
 * Gives activities a lazy ViewModel delegate tied to the activity's ViewModelStore, so the
 * instance is created only on first access and outlives configuration changes.
 */
package daily.notes.notepad.todolist.viewmodel

import androidx.activity.ComponentActivity
import androidx.annotation.MainThread
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

@MainThread
inline fun <reified VM : ViewModel> ComponentActivity.viewModels(
    noinline extrasProducer: (() -> CreationExtras)? = null,
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    // Fall back to the activity's default factory and creation extras
    val factoryPromise = factoryProducer ?: { defaultViewModelProviderFactory }
    // Nothing is built until value is read; an instance already in the store is reused instead of
    // a new one.
    return ViewModelLazy(
        VM::class,
        { viewModelStore },
        factoryPromise,
        { extrasProducer?.invoke() ?: this.defaultViewModelCreationExtras }
    )
}
