package filter

/** One chip of a filter grid: its label, the value it stands for, and whether it is chosen. */
class FilterItem(@JvmField val title: String?, @JvmField val value: Int, @JvmField var selected: Boolean)

/** A one-choice grid's tap: the item at [position] is chosen alone, or cleared if it was chosen. Returns whether it is chosen now. */
fun List<FilterItem>.chooseOnly(position: Int): Boolean {
    val chosen = !this[position].selected
    for (other in this) other.selected = false
    this[position].selected = chosen
    return chosen
}

/** A many-choice grid's tap: the item at [position] flips, and [values] gains or loses its value. */
fun List<FilterItem>.toggle(position: Int, values: MutableList<Any?>) {
    val item = this[position]
    item.selected = !item.selected
    if (item.selected) values.add(item.value) else values.remove(item.value)
}
