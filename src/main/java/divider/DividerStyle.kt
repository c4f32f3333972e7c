package divider

/** How a DefaultDecoration spaces cells; GRID spaces every side of each cell. */
enum class DividerStyle { GRID }
