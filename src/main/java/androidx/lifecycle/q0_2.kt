package androidx.lifecycle

/** ViewModelKt: h = viewModelScope. */
@Suppress("ClassName")
object q0_2 {
    @JvmStatic fun h(vm: ViewModel) = vm.viewModelScope
}
