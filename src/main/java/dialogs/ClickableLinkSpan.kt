package dialogs

/** The agreement link of the login screen: the one [spans.ClickableLinkSpan] under the name it imports. */
class ClickableLinkSpan(url: String, color: Int, title: String) : spans.ClickableLinkSpan(url, color, title)
