/*
 * Renders one poetry entry as a card page. The entry travels as JSON in the "entity" argument;
 * onViewCreated parses it, wraps its content as styled HTML, binds it, and opens
 * PoetryDetailActivity when the content or image is tapped.
 */
package com.talvenex.tong.modules.main.channel2.trade.poetry

import com.talvenex.tong.modules.main.channel2.trade.illustrated.CultureViewModel
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.android.base.ui.fragment.BaseMvvmFragment
import com.android.base.utils.JsonUtils
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.databinding.PoetryCardBinding

class PoetryFragment : BaseMvvmFragment<CultureViewModel, PoetryCardBinding>() {

    companion object {
        fun newInstance(newsBean: NewsBean): PoetryFragment {
            val args = Bundle().apply {
                putString("entity", JsonUtils.toJson(newsBean))
            }
            return PoetryFragment().apply {
                arguments = args
            }
        }
    }

    override fun createViewBinding(): PoetryCardBinding {
        return PoetryCardBinding.inflate(layoutInflater)
    }

    /**
     * Null or empty content yields an empty string; otherwise the content is placed into the body
     * unescaped, with paragraphs styled 12px grey.
     */
    private fun wrapInHtml(content: String?): String {
        if (TextUtils.isEmpty(content)) {
            return ""
        }
        return "\n" +
                "<!DOCTYPE html>\n" +
                "<html lang=\"en\">\n" +
                "\t<head>\n" +
                "\t\t<meta charset=\"UTF-8\">\n" +
                "\t</head>\n" +
                "\t<body>" + content + "</body>\n" +
                "\t\n" +
                "\t<style>\n" +
                "\t\t\n" +
                "\t\tp{\n" +
                "\t\t\tfont-size: 12px;\n" + "\t\t\tcolor: #A5A5A5;\n" + "\t\t}\n" +
                "\t</style>\n" +
                "\n" +
                "\t\n" +
                "</html>\n" +
                "    "
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val string = requireArguments().getString("entity")
        val bean = JsonUtils.fromJson(string, NewsBean::class.java)
        // Replaces a_content in place before binding, so the layout receives HTML; if parsing
        // returns null, the binding gets null.
        bean?.run { this.a_content = wrapInHtml(this.a_content) }
        viewBinding.news = bean

        viewBinding.layoutContent.setOnClickListener {
            // Both tap targets pass secondaryLabel as the news id, which is null when the bean
            // failed to parse.
            PoetryDetailActivity.start(requireContext(), bean?.secondaryLabel)
        }

        viewBinding.ivInit.setOnClickListener {
            PoetryDetailActivity.start(requireContext(), bean?.secondaryLabel)
        }
    }
}
