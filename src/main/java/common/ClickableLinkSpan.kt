package common

/** The agreement link of the view models: the one [spans.ClickableLinkSpan] under the name they import. */
class ClickableLinkSpan(url: String, color: Int, title: String) : spans.ClickableLinkSpan(url, color, title)
