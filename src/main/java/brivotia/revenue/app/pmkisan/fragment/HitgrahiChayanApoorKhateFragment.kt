/*
 * Shows one tab of rows. onCreateView inflates the binding and then calls init, which fills a
 * fragment-held list with four fixed rows and sets a HitgrahiChayanApoorKhateAdapter on
 * listApoorKhasre. onViewCreated then changes views that belong to the host activity.
 */
package brivotia.revenue.app.pmkisan.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import brivotia.revenue.app.R
import brivotia.revenue.app.databinding.FragmentHitgrahiChayanApoorKhateBinding
import brivotia.revenue.app.pmkisan.adapter.HitgrahiChayanApoorKhateAdapter
import brivotia.revenue.app.pmkisan.model.ModelHitgrahiChayanSabhiKhate

class HitgrahiChayanApoorKhateFragment : Fragment() {
    private lateinit var binding: FragmentHitgrahiChayanApoorKhateBinding
    var apoorKhasreAdapter: HitgrahiChayanApoorKhateAdapter?=null
    var sabhiKhateList : MutableList<ModelHitgrahiChayanSabhiKhate> = ArrayList()
    companion object {
        fun newInstance(): HitgrahiChayanApoorKhateFragment {
            return HitgrahiChayanApoorKhateFragment()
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
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hitgrahi_chayan_apoor_khate, container, false)
        init()
        return binding.root
    }

    private fun init() {
        // The number after the dash is the literal 4, not sabhiKhateList.size. Here it matches the
        // four rows added below.
        binding.tvTotalKhasre.setText(resources.getString(R.string.kul_khasre)+" - 4")
        // The list is a field, so it outlives the view. Clearing it first keeps the rows from
        // doubling when the view is created again for the same fragment instance.
        sabhiKhateList.clear()
        sabhiKhateList.add(ModelHitgrahiChayanSabhiKhate("खसरे नंबर: 100","","कमला देवी","छेत्र (हे.)-कुल: 0.1050","सर्वे: 0.1050"))
        sabhiKhateList.add(ModelHitgrahiChayanSabhiKhate("खसर नंबर: 103","","कमला देवी","छेत्र (हे.)-कुल: 0.160","सर्वे: 0.160"))
        sabhiKhateList.add(ModelHitgrahiChayanSabhiKhate("खसरे नंबर: 111","","कमला देवी","छेत्र (हे.)-कुल: 0.790","सर्वे: 0.790"))
        sabhiKhateList.add(ModelHitgrahiChayanSabhiKhate("खसरे नंबर: 110","","कमला देवी","छेत्र (हे.)-कुल: 0.910","सर्वे: 0.910"))

        apoorKhasreAdapter= HitgrahiChayanApoorKhateAdapter(sabhiKhateList)
        binding.listApoorKhasre.adapter=apoorKhasreAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hide the host activity's all-khasra button and icon on this tab
        val buttonAllKhasra = activity?.findViewById<View>(R.id.buttonAllKhasra)
        // Both lookups use ?. calls, so a detached fragment, or a host layout without these ids,
        // leaves the views unchanged.
        val imgAllKhasra = activity?.findViewById<View>(R.id.imgAllKhasra)
        buttonAllKhasra?.visibility = View.GONE
        imgAllKhasra?.visibility = View.GONE
    }
}
