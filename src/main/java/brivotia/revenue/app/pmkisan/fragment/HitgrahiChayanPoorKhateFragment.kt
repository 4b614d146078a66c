/*
 * Fills a tab with six fixed rows and, unlike the Apoor and Lambit tabs, makes the host activity's
 * all-khasra button and icon visible. Each of the three fragments writes these same two views from
 * onViewCreated, so whichever one ran onViewCreated last decides whether they show. init runs
 * inside onCreateView right after inflation and wires a HitgrahiChayanPoorKhateAdapter to
 * listpoorKhasre.
 */
package brivotia.revenue.app.pmkisan.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import brivotia.revenue.app.R
import brivotia.revenue.app.databinding.FragmentHitgrahiChayanPoorKhateBinding
import brivotia.revenue.app.pmkisan.adapter.HitgrahiChayanPoorKhateAdapter
import brivotia.revenue.app.pmkisan.model.ModelHitgrahiChayanSabhiKhate

class HitgrahiChayanPoorKhateFragment : Fragment() {
    private lateinit var binding: FragmentHitgrahiChayanPoorKhateBinding
/**
 * Null until init runs, then replaced by a new adapter each time the view is created.
 */
var poorKhasreAdapter: HitgrahiChayanPoorKhateAdapter?=null
    var sabhiKhateList : MutableList<ModelHitgrahiChayanSabhiKhate> = ArrayList()
    companion object {
        fun newInstance(): HitgrahiChayanPoorKhateFragment {
            return HitgrahiChayanPoorKhateFragment()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hitgrahi_chayan_poor_khate, container, false)
        init()
        return binding.root
    }

    /**
     * Unlike the other two tabs, this sets no total label and only fills the list.
     */
    private fun init() {
        // Emptied first because the list is a fragment field that keeps its rows when the view is
        // destroyed and rebuilt.
        sabhiKhateList.clear()
        sabhiKhateList.add(ModelHitgrahiChayanSabhiKhate("खसरे नंबर: 49","","","छेत्र (हे.)-कुल: 0.1050","सर्वे: 0.1050"))
        sabhiKhateList.add(ModelHitgrahiChayanSabhiKhate("खसर नंबर: 176","","","छेत्र (हे.)-कुल: 0.160","सर्वे: 0.160"))
        sabhiKhateList.add(ModelHitgrahiChayanSabhiKhate("खसरे नंबर: 108/1","","अनिल वर्मा","छेत्र (हे.)-कुल: 0.790","सर्वे: 0.790"))
        sabhiKhateList.add(ModelHitgrahiChayanSabhiKhate("खसरे नंबर: 110","","सुरेश वर्मा","छेत्र (हे.)-कुल: 0.910","सर्वे: 0.910"))
        sabhiKhateList.add(ModelHitgrahiChayanSabhiKhate("खसरे नंबर: 111","","अनिल वर्मा","छेत्र (हे.)-कुल: 0.910","सर्वे: 0.910"))
        // This row is identical to the 108/1 row added above, and both rows are kept and shown.
        sabhiKhateList.add(ModelHitgrahiChayanSabhiKhate("खसरे नंबर: 108/1","","अनिल वर्मा","छेत्र (हे.)-कुल: 0.790","सर्वे: 0.790"))

        poorKhasreAdapter= HitgrahiChayanPoorKhateAdapter(sabhiKhateList)
        binding.listpoorKhasre.adapter=poorKhasreAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Show the host activity's all-khasra button and icon on this tab
        val buttonAllKhasra = activity?.findViewById<View>(R.id.buttonAllKhasra)
        val imgAllKhasra = activity?.findViewById<View>(R.id.imgAllKhasra)
        // VISIBLE undoes the GONE set by the other tabs. The ?. calls skip the change if there is
        // no activity or the ids are missing.
        buttonAllKhasra?.visibility = View.VISIBLE
        imgAllKhasra?.visibility = View.VISIBLE
    }

}
