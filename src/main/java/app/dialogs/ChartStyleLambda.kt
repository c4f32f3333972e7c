/*
 * Styling callback whose mode picks what the received object is cast to and how it is set up:
 * modes 0 to 21 treat it as a DefaultDecoration and give it a grid divider, modes 22 and 23 treat
 * it as a SpanStyle and set its color, and any other mode only converts it to a Long. The
 * companion exposes shared instances for a few divider modes.
 */
package app.dialogs

import android.content.Context
import android.content.res.Resources
import android.graphics.Color

import org.koin.core.context.GlobalContext
import com.ralterix.android.health.views.decoration.DefaultDecoration

import divider.DividerStyle
import span.SpanStyle

internal class ChartStyleLambda(
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (mode) {
            // Passing an object of the wrong type for the mode throws ClassCastException at these
            // casts.
            0 -> applyDivider(obj as DefaultDecoration)
            1 -> applyDivider(obj as DefaultDecoration)
            2 -> applyDivider(obj as DefaultDecoration)
            3 -> applyDivider(obj as DefaultDecoration)
            4 -> applyDivider(obj as DefaultDecoration)
            5 -> applyDivider(obj as DefaultDecoration)
            6 -> applyDivider(obj as DefaultDecoration)
            7 -> applyDivider(obj as DefaultDecoration)
            8 -> applyDivider(obj as DefaultDecoration)
            9 -> applyDivider(obj as DefaultDecoration)
            10 -> applyDivider(obj as DefaultDecoration)
            11 -> applyDivider(obj as DefaultDecoration)
            12 -> applyDivider(obj as DefaultDecoration)
            13 -> applyDivider(obj as DefaultDecoration)
            14 -> applyDivider(obj as DefaultDecoration)
            15 -> applyDivider(obj as DefaultDecoration)
            16 -> applyDivider(obj as DefaultDecoration)
            17 -> applyDivider(obj as DefaultDecoration)
            18 -> applyDivider(obj as DefaultDecoration)
            19 -> applyDivider(obj as DefaultDecoration)
            20 -> applyDivider(obj as DefaultDecoration)
            21 -> applyDivider(obj as DefaultDecoration)
            22 -> applySpan(obj as SpanStyle)
            23 -> applySpan(obj as SpanStyle)
            else -> (obj as Number).toLong()
        }
    }

    private fun applySpan(spanStyle: SpanStyle) {
        // Mode 22 gets plain black; mode 23 reads its color from a resource and turns the text
        // bold.
        if (mode == 22) {
            spanStyle.color = Color.parseColor("#000000")
            return
        }
        // The Context comes from Koin's global container, so Koin must be started before this runs
        // or GlobalContext.get() throws.
        spanStyle.color = GlobalContext.get().get<Context>().getColor(2131099737)
        spanStyle.textStyle = "bold"
    }

    private fun applyDivider(decoration: DefaultDecoration) {
        val resources: Resources
        val dimen: Int
        val divider = DividerStyle.GRID
        when (mode) {
            // This group sizes the divider from one dimension resource and the next group from
            // another, each converted to whole pixels by getDimensionPixelSize.
            0, 2, 4, 8, 14, 17, 21 -> {
                resources = GlobalContext.get().get<Context>().getResources()
                dimen = 2131165370
                decoration.setDivider(resources.getDimensionPixelSize(dimen), false)
                decoration.dividerStyle = divider
            }
            5, 7, 9, 11, 13, 15, 18, 20 -> {
                dimen = 2131166604
                resources = GlobalContext.get().get<Context>().getResources()
                decoration.setDivider(resources.getDimensionPixelSize(dimen), false)
                decoration.dividerStyle = divider
            }
            else -> {
                // Every mode outside both lists, such as 1, 3 or 6, gets the fixed value 13 with
                // the flag set to true.
                decoration.setDivider(13, true)
                decoration.dividerStyle = divider
            }
        }
    }

    companion object {
        /** Grid spacings of the filter dialogs' chip grids. */
        @JvmField val DIVIDER_SPACED = ChartStyleLambda(0)
        @JvmField val DIVIDER_GRID = ChartStyleLambda(5)
        /**
         * Mode 1 falls in neither resource group, so this instance takes the fixed 13 path, while
         * DIVIDER_NARROW with mode 2 is sized the same way as DIVIDER_SPACED.
         */
        @JvmField val DIVIDER_WIDE = ChartStyleLambda(1)
        @JvmField val DIVIDER_NARROW = ChartStyleLambda(2)
        @JvmField val DIVIDER_INSET = ChartStyleLambda(7)
    }
}
