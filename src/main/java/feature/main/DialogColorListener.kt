/*
 * Tints an AlertDialog's buttons in onShow, once they exist: the neutral button gets the passed
 * color, the negative one the activity's colorErrorBackground.
 */
package feature.main

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import io.karn.insights.R

internal class DialogColorListener(private val dialog: AlertDialog,
                                   private val activity: MainActivity,
                                   private val color: Int) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(color)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(activity.resources.getColor(R.color.colorErrorBackground))
    }
}
