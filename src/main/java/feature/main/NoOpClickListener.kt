/*
 * Dialog click listener whose onClick does nothing.
 */
package feature.main

import android.content.DialogInterface

internal object NoOpClickListener : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) = Unit
}
