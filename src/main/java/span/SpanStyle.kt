package span

/** Style of a text span: its colour and text style ("bold"). */
class SpanStyle {
    var color: Int = 0
    var textStyle: String? = null
}
