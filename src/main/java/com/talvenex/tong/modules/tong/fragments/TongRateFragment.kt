/*
 * Converts an amount between two currencies picked from a country list loaded through TongApi. The
 * form is built in code inside a FrameLayout root, and each country popup is added to that root.
 * The chosen pair lives in from and to: onViewCreated loads the countries and defaults to the
 * first two. Each pick or editor action calls convert, which labels both sides and requests the
 * rate once both are set and the amount is non-empty.
 */
package com.talvenex.tong.modules.tong.fragments

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.android.base.network.responsse.requestData
import com.android.base.ui.fragment.BaseFragment
import com.blankj.utilcode.util.ToastUtils
import com.talvenex.tong.bean.tong.RateCountryBean
import com.talvenex.tong.modules.tong.TongApi
import com.talvenex.tong.widget.RateCountryPopup

/**
 * The exchange-rate tool: an amount of one currency converted into another; each currency is
 * picked from the country popup.
 */
class TongRateFragment : BaseFragment() {

    private lateinit var root: FrameLayout
    private lateinit var fromText: TextView
    private lateinit var toText: TextView
    private lateinit var amountEdit: EditText
    private lateinit var resultText: TextView
    /**
     * Empty until the list arrives; until then from and to stay null, so convert returns before
     * touching the labels.
     */
    private var countries: List<RateCountryBean> = emptyList()
    private var from: RateCountryBean? = null
    private var to: RateCountryBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        fromText = TextView(context)
        toText = TextView(context)
        amountEdit = EditText(context).apply {
            // Allows digits with a decimal point; the preset "100" means the first conversion
            // after loading is for 100 units.
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            setText("100")
        }
        resultText = TextView(context)
        root = FrameLayout(context)
        root.addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(fromText)
            addView(amountEdit)
            addView(toText)
            addView(resultText)
        })
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each label writes only its own side, so picking a new source keeps the chosen target.
        fromText.setOnClickListener { pick { from = it } }
        toText.setOnClickListener { pick { to = it } }
        // Converts on any editor action rather than on each keystroke, and returns true to consume
        // the action.
        amountEdit.setOnEditorActionListener { _, _, _ ->
            convert()
            true
        }
        requestData({ TongApi.create().rateCountries() }, {
            countries = it.responseData ?: emptyList()
            // getOrNull keeps a short list harmless: with a single country, to stays null and no
            // request is made until a second one is picked.
            from = countries.getOrNull(0)
            to = countries.getOrNull(1)
            convert()
        }, { ToastUtils.showShort(it.responseMsg) }, false)
    }

    private fun pick(choose: (RateCountryBean) -> Unit) {
        root.addView(RateCountryPopup(requireContext(), countries, object : RateCountryPopup.CountrySelectListener {
            override fun onCountrySelected(country: RateCountryBean) {
                choose(country)
                convert()
            }
        }))
    }

    /** Asks for the conversion once both currencies and an amount are there. */
    private fun convert() {
        val fromBean = from ?: return
        val toBean = to ?: return
        // The labels change here rather than at pick time, so a side shows its name only once both
        // sides are chosen.
        fromText.text = fromBean.name
        toText.text = toBean.name
        val money = amountEdit.text.toString()
        // The amount goes to the server as typed; an empty field stops here, after the labels are
        // updated.
        if (money.isEmpty()) return
        requestData({ TongApi.create().exchangeRate(fromBean.currency, toBean.currency, money) }, {
            // A response without data keeps the previous result on screen.
            val result = it.responseData ?: return@requestData
            resultText.text = "${result.money}\n${result.fromShow()}\n${result.toShow()}\n${result.updateTime}"
        }, { ToastUtils.showShort(it.responseMsg) }, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(moduleId: Int): TongRateFragment =
            TongRateFragment().apply { arguments = Bundle().apply { putInt("moduleId", moduleId) } }
    }
}
