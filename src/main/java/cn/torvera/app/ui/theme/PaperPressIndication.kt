package cn.torvera.app.ui.theme

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode
import kotlinx.coroutines.launch

/** Press feedback for the paper theme: a faint wash of [accent] over the pressed element, fading in and out. */
@Composable
fun rememberPaperPressIndication(accent: Color): Indication = remember(accent) { PaperPressIndication(accent) }

private class PaperPressIndication(private val accent: Color) : IndicationNodeFactory {
    override fun create(interactionSource: InteractionSource): DelegatableNode = PaperPressNode(interactionSource, accent)
    override fun equals(other: Any?) = other is PaperPressIndication && other.accent == accent
    override fun hashCode() = accent.hashCode()
}

private class PaperPressNode(private val source: InteractionSource, private val accent: Color) : Modifier.Node(), DrawModifierNode {
    private val wash = Animatable(0f)

    override fun onAttach() {
        coroutineScope.launch {
            var pressed = 0
            source.interactions.collect { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> pressed++
                    is PressInteraction.Release, is PressInteraction.Cancel -> pressed = (pressed - 1).coerceAtLeast(0)
                    else -> return@collect
                }
                val down = pressed > 0
                launch { wash.animateTo(if (down) 0.12f else 0f, tween(if (down) 90 else 220)) }
            }
        }
    }

    override fun ContentDrawScope.draw() {
        drawContent()
        if (wash.value > 0f) drawRect(accent.copy(alpha = wash.value))
    }
}
