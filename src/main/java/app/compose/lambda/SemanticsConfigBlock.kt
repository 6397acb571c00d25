/*
 * Configures the semantics of one node. It marks the node as a traversal group, attaches a
 * key-to-index mapper and sets the role and the state description. Change and select actions are
 * added only when they were supplied.
 */
package app.compose.lambda

import app.functions.Action1
import app.functions.SuspendFunction2
import app.semantics.CustomAction
import app.semantics.Role
import app.semantics.SemanticsActions
import app.semantics.SemanticsNodeBuilder
import app.semantics.SemanticsProperties
import app.semantics.SemanticsPropertyReceiver
import app.semantics.StateDescription
import kotlin.jvm.internal.Lambda

class SemanticsConfigBlock(
    val valueMapper: ValueMapper,
    val enabled: Boolean,
    val role: Role,
    onChange: ComposeCallback?,
    onSelect: SelectAction?,
    val stateDescription: StateDescription,
) : Lambda<Any?>(1), Action1<Any?, Any?> {
    /**
     * The concrete callbacks are stored under their function interfaces, which are the types
     * CustomAction receives.
     */
    val onChange: SuspendFunction2<Any?, Any?, Any?>? = onChange
    val onSelect: Action1<Any?, Any?>? = onSelect

    override fun invoke(receiver: Any?): Any? {
        val semanticsReceiver = receiver as SemanticsPropertyReceiver
        SemanticsProperties.TraversalGroup.setValue(semanticsReceiver, true)
        val builder = semanticsReceiver as SemanticsNodeBuilder
        builder.set(SemanticsProperties.IndexForKey, this.valueMapper)
        // The role goes to either the enabled or the disabled role property, never both, depending
        // on enabled.
        if (this.enabled) {
            SemanticsProperties.EnabledRole.setValue(semanticsReceiver, this.role)
        } else {
            SemanticsProperties.DisabledRole.setValue(semanticsReceiver, this.role)
        }
        val onChange = this.onChange
        if (onChange != null) {
            builder.set(SemanticsActions.OnChange, CustomAction(null, onChange))
        }
        val onSelect = this.onSelect
        if (onSelect != null) {
            builder.set(SemanticsActions.OnSelect, CustomAction(null, onSelect))
        }
        SemanticsProperties.StateDescription.setValue(semanticsReceiver, this.stateDescription)
        return Unit
    }
}
