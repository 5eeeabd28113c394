package app.ui.adapters

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.internal.ads.xn1
import com.google.android.gms.internal.ads.y11

import androidx.fragment.app.Fragment

import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R

class GridFragment(val adapter: PhotoGridAdapter, num: Int, adapter2: PhotoGridAdapter) :
    Fragment() {
    /**
     * Requires an attached context, since the one from requireContext() is used for a system service.
     */
    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.item, viewGroup, false)
        val context = requireContext()
        val columns = adapter.columns
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // An eighth of the app's memory class, in bytes
        val cacheSize = activityManager.memoryClass * 1048576 / 8
        // xn1.p is created once and reused on later calls.
        if (xn1.p == null) {
            xn1.p = xn1()
        }
        xn1.p!!
        throw y11()
    }
}
