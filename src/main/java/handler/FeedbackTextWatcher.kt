/*
 * Counts the characters of the feedback field after every edit and writes the count to the counter
 * label.
 */
package handler

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.ralterix.android.health.R
import com.ralterix.android.health.databinding.ActivityFeedbackBinding
import com.ralterix.android.health.ui.activity.FeedBackActivity

/** Keeps the feedback screen's counter ("n/200") at the length of the feedback text. */
class FeedbackTextWatcher(
    private val activity: FeedBackActivity,
    private val binding: ActivityFeedbackBinding
) : TextWatcher {
    /**
     * Takes the same two arguments in swapped order and delegates to the primary constructor.
     */
    constructor(binding: ActivityFeedbackBinding, activity: FeedBackActivity) : this(activity, binding)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // The length is read from the binding's field, not from s. With 12 characters the label
        // shows "12/200", and a missing label is skipped.
        activity.findViewById<TextView>(R.id.et_word_count)?.text = "${binding.et.length()}/200"
    }
}
