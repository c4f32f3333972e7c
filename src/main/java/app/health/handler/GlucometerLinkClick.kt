/*
 * Opens one of a glucometer item's two links in a viewing app, picking the link by the index fixed
 * at construction.
 */
package app.health.handler

import android.content.Intent
import android.net.Uri
import com.ralterix.android.health.ui.activity.GlucometerActivity
import model.GlucometerBean

 class GlucometerLinkClick(private val activity:GlucometerActivity,private val index:Int): (GlucometerBean, Int) -> Unit {
    
    /**
     * The clicked position is ignored; only the item decides the link.
     */
    override fun invoke(glucometerBean:GlucometerBean,position:Int){
        openLink(glucometerBean)
    }
    
    fun openLink(glucometerBean:GlucometerBean){
        // Index 0 opens firstLink, and any other index opens secondLink.
        when (index) {
            0 -> {
                activity.startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(glucometerBean.firstLink)
            })
        }
        else -> {
            activity.startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(glucometerBean.secondLink)
            })
        }
        }
    }
}
