/*
 * Shows a list of land-record rows with a total label above it. onCreateView inflates the view
 * binding and calls init, which fills an in-memory list with five hardcoded records and attaches
 * it to listKulKhasre through an adapter. After the view exists, onViewCreated makes two views in
 * the host activity visible. onDestroyView drops the binding, so binding is usable only between
 * these two callbacks.
 */
package brivotia.revenue.app.pmkisan.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import brivotia.revenue.app.R
import brivotia.revenue.app.databinding.FragmentHitgrahiChayanSabhiKhateBinding
import brivotia.revenue.app.pmkisan.adapter.HitgrahiChayanSabhiKhateAdapter
import brivotia.revenue.app.pmkisan.model.ModelHitgrahiChayanSabhiKhate

class HitgrahiChayanSabhiKhateFragment : Fragment() {

    companion object {
        fun newInstance() = HitgrahiChayanSabhiKhateFragment()
    }

    private var _binding:FragmentHitgrahiChayanSabhiKhateBinding? = null
    /**
     * Throws if read while _binding is null, which is before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    var sabhiKhateAdapter: HitgrahiChayanSabhiKhateAdapter? = null
    /**
     * The list belongs to the fragment instance and outlives each view, and the adapter receives
     * this same list object.
     */
    var sabhiKhateList : MutableList<ModelHitgrahiChayanSabhiKhate> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding= FragmentHitgrahiChayanSabhiKhateBinding.inflate(inflater, container, false)
        // Runs after _binding is assigned, because init writes through binding.
        init()
        return binding.root
    }

    private fun init() {
        // The total comes from the string resource plus a fixed suffix, not from the list size.
        binding.tvTotalKhasre.text =  resources.getString(R.string.kul_khasre) + " - 30"
        // Clearing is needed because a recreated view runs init again on the same list; without
        // it, each return adds five more rows.
        sabhiKhateList.clear()
        sabhiKhateList.add(ModelHitgrahiChayanSabhiKhate("खसरे नंबर: 49" ,"eKYC स्थिति- पूर्ण", "भूमि का उपयोग: [कृषि]", "छेत्र (हे.)-कुल: 0.6500","सर्वे: 0.65"))
        sabhiKhateList.add(ModelHitgrahiChayanSabhiKhate("खसर नंबर: 49" ,"eKYC स्थिति- पूर्ण", "भूमि का उपयोग: [कृषि]", "छेत्र (हे.)-कुल: 0.6500","सर्वे: 0.65"))
        sabhiKhateList.add(ModelHitgrahiChayanSabhiKhate("खसरे नंबर: 49" ,"eKYC स्थिति- पूर्ण", "भूमि का उपयोग: [कृषि]", "छेत्र (हे.)-कुल: 0.6500","सर्वे: 0.65"))
        sabhiKhateList.add(ModelHitgrahiChayanSabhiKhate("खसरे नंबर: 49" ,"eKYC स्थिति- पूर्ण", "भूमि का उपयोग: [कृषि]", "छेत्र (हे.)-कुल: 0.6500","सर्वे: 0.65"))
        sabhiKhateList.add(ModelHitgrahiChayanSabhiKhate("खसरे नंबर: 49" ,"eKYC स्थिति- पूर्ण", "भूमि का उपयोग: [कृषि]", "छेत्र (हे.)-कुल: 0.6500","सर्वे: 0.65"))

        sabhiKhateAdapter = HitgrahiChayanSabhiKhateAdapter(sabhiKhateList)
        binding.listKulKhasre.adapter = sabhiKhateAdapter
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These views are looked up in the host activity, not in this fragment's layout; if the
        // fragment is detached or the ids are absent, the lookups give null and the visibility
        // changes are skipped.
        val buttonAllKhasra = activity?.findViewById<View>(R.id.buttonAllKhasra)
        val imgAllKhasra = activity?.findViewById<View>(R.id.imgAllKhasra)
        buttonAllKhasra?.visibility = View.VISIBLE
        imgAllKhasra?.visibility = View.VISIBLE
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy; any later use of binding will throw.
        _binding = null
    }

}
