/*
 * Builds a tab of rows the same way as the other two fragments. onCreateView inflates the binding,
 * and init fills sabhiKhateList with five fixed rows and sets a HitgrahiChayanLambitKhateAdapter
 * on listLambitKhasre. onViewCreated then hides the host activity's all-khasra button and icon.
 * The list and the adapter are public fields, so code that holds the fragment can reach the same
 * list the adapter was built from.
 */
package brivotia.revenue.app.pmkisan.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import brivotia.revenue.app.R
import brivotia.revenue.app.databinding.FragmentHitgrahiChayanLambitKhateBinding
import brivotia.revenue.app.pmkisan.adapter.HitgrahiChayanLambitKhateAdapter
import brivotia.revenue.app.pmkisan.model.ModelHitgrahiChayanSabhiKhate

class HitgrahiChayanLambitKhateFragment : Fragment() {
    private lateinit var binding: FragmentHitgrahiChayanLambitKhateBinding
    var lambitKhasreAdapter: HitgrahiChayanLambitKhateAdapter?=null
    var sabhiKhateList : MutableList<ModelHitgrahiChayanSabhiKhate> = ArrayList()
    companion object {
        fun newInstance(): HitgrahiChayanLambitKhateFragment {
            return HitgrahiChayanLambitKhateFragment()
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
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hitgrahi_chayan_lambit_khate, container, false)
        init()
        return binding.root
    }

    /**
     * Runs from onCreateView, so the binding must already be inflated. Each call refills the
     * same fragment-held list.
     */
    private fun init() {
        // The count in the label is the literal 735, set independently of the five rows added
        // below, so changing the rows does not change it.
        binding.tvTotalKhasre.setText(resources.getString(R.string.kul_khasre)+" - 735")
        sabhiKhateList.clear()
        // Rows are added as given. Repeated entries such as number 49 are all kept, because
        // nothing here filters them.
        sabhiKhateList.add(ModelHitgrahiChayanSabhiKhate("खसरे नंबर: 49","","भूमि का उपयोग: [कृषि]","छेत्र (हे.)-कुल: 0.6500","सर्वे: 0.65"))
        sabhiKhateList.add(ModelHitgrahiChayanSabhiKhate("खसर नंबर: 49","","भूमि का उपयोग: [कृषि]","छेत्र (हे.)-कुल: 0.6500","सर्वे: 0.65"))
        sabhiKhateList.add(ModelHitgrahiChayanSabhiKhate("खसरे नंबर: 49","","भूमि का उपयोग: [कृषि]","छेत्र (हे.)-कुल: 0.6500","सर्वे: 0.65"))
        sabhiKhateList.add(ModelHitgrahiChayanSabhiKhate("खसरे नंबर: 49","","भूमि का उपयोग: [कृषि]","छेत्र (हे.)-कुल: 0.6500","सर्वे: 0.65"))
        sabhiKhateList.add(ModelHitgrahiChayanSabhiKhate("खसरे नंबर: 49","","भूमि का उपयोग: [कृषि]","छेत्र (हे.)-कुल: 0.6500","सर्वे: 0.65"))
        // Each call to init builds a new adapter around the list it has just refilled.
        lambitKhasreAdapter= HitgrahiChayanLambitKhateAdapter(sabhiKhateList)
        binding.listLambitKhasre.adapter=lambitKhasreAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hide the host activity's all-khasra button and icon on this tab
        val buttonAllKhasra = activity?.findViewById<View>(R.id.buttonAllKhasra)
        val imgAllKhasra = activity?.findViewById<View>(R.id.imgAllKhasra)
        buttonAllKhasra?.visibility = View.GONE
        imgAllKhasra?.visibility = View.GONE
    }
}
