/*
 * Maps a switch code to a MainActivity subject and emits the new checked value: 0 dark mode, 1
 * data collection, 2 notifications, 3 syncing; other codes and the button argument are ignored.
 */
package feature.main.navigation

import android.widget.CompoundButton

class SettingsToggleListener(
    private val toggle: Int, private val fragment: SettingsFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        when (toggle) {
            0 -> fragment.mainActivity.darkModeToggled.onNext(checked)
            1 -> fragment.mainActivity.dataCollectionToggled.onNext(checked)
            2 -> fragment.mainActivity.notificationsToggled.onNext(checked)
            3 -> fragment.mainActivity.syncingToggled.onNext(checked)
        }
    }

}
