/*
 * Click handler for settings rows, chosen by an integer action: 0 shows a toast, 1 emits on
 * mainActivity.loggingOut, and 2 opens ReportIssueSheet in the fragment's child manager; any other
 * value does nothing.
 */
package feature.main.navigation

import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.feedback.ReportIssueSheet

class SettingsClickListener(private val action: Int, private val fragment: SettingsFragment) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> Toast.makeText(fragment.mainActivity, "Activity not available", Toast.LENGTH_SHORT)
                .show()
            1 -> fragment.mainActivity.loggingOut.onNext(Unit)
            2 -> {
                ReportIssueSheet().apply {
                    arguments = Bundle()
                }.show(
                    fragment.childFragmentManager,
                    "report_issue_bottom_sheet"
                )
            }
        }
    }

}
