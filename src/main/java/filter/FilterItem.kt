package filter

/** One chip of a filter grid: its label, the value it stands for, and whether it is chosen. */
class FilterItem(@JvmField val title: String?, @JvmField val value: Int, @JvmField var selected: Boolean)
