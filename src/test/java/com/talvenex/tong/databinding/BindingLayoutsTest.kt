package com.talvenex.tong.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.talvenex.tong.BR
import com.talvenex.tong.DataBinderMapperImpl
import com.talvenex.tong.R
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.bean.NewsChannelBean
import com.talvenex.tong.bean.NewsSearchBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The hand-written data-binding layer: layouts, their binding classes and the app's mapper. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {
    private val inflater: LayoutInflater
        get() = LayoutInflater.from(RuntimeEnvironment.getApplication())

    /** The photo-pick dialog tells its three rows apart by the ids its onClick compares. */
    @Test
    fun photoPickRowsCarryTheIdsTheDialogCompares() {
        val binding = DialogImagePickBinding.inflate(inflater)
        val clicked = mutableListOf<Int>()
        binding.clickListener = View.OnClickListener { clicked.add(it.id) }
        binding.executePendingBindings()
        binding.tvFirst.performClick()
        binding.tvSecond.performClick()
        binding.tvThird.performClick()
        assertEquals(listOf(R.id.tvTakePhoto, R.id.tvPickPhoto, R.id.tvCancel), clicked)
    }

    /** A record-channel row shows the column the list adapter binds under BR.item. */
    @Test
    fun listRowShowsTheItemBoundUnderItsItemVariable() {
        val binding = ItemRecordChinaBinding.inflate(inflater, FrameLayout(inflater.context), false)
        val channel = NewsChannelBean.ChannelBean().apply { col_name = "Records" }
        assertTrue(binding.setVariable(BR.item, channel))
        assertFalse(binding.setVariable(BR.news, channel))
        binding.executePendingBindings()
        val shown = (binding.root as android.view.ViewGroup).getChildAt(0) as TextView
        assertEquals("Records", shown.text.toString())
        assertEquals(R.id.tvTime, binding.tvTime.id)
    }

    /** A view whose root tag does not belong to the layout it is bound as is refused. */
    @Test(expected = IllegalArgumentException::class)
    fun mapperRefusesAForeignRootTag() {
        val view = FrameLayout(inflater.context).apply { tag = "layout/guide_0" }
        DataBinderMapperImpl().getDataBinder(null, view, R.layout.item_record_china)
    }

    /** Search result rows whose image list is empty show their texts without an image. */
    @Test
    fun searchRowsBindAResultWithAnEmptyImageList() {
        val result = NewsSearchBean().apply { setSYS_TOPIC("Topic"); setA_source("Source"); setImgList(mutableListOf()) }
        val image = ItemNewImageBinding.inflate(inflater, FrameLayout(inflater.context), false)
        image.setNewsSearch(result)
        image.executePendingBindings()
        val video = ItemNewVideoBinding.inflate(inflater, FrameLayout(inflater.context), false)
        video.setNewsSearchBean(result)
        video.executePendingBindings()
        assertEquals("Topic", video.timeText.text.toString())
    }

    /** The news header shows the editor and the source each in its own line. */
    @Test
    fun newsHeaderShowsEditorAndSourceEachInItsOwnLine() {
        val news = NewsBean().apply { setA_editor("Editor"); setA_source("Source") }
        val header = HeaderNewsV2Binding.inflate(inflater)
        header.setNews(news)
        header.executePendingBindings()
        val res = inflater.context.resources
        assertEquals(res.getString(R.string.news_editor, "Editor"), header.sourceText.text.toString())
        assertEquals(res.getString(R.string.source, "Source"), header.collectText.text.toString())
    }

    /** A multi-image link row shows the news title in its title and the source with the time below. */
    @Test
    fun linkMultiImageRowShowsTitleAndSourceInTheirPlaces() {
        val news = NewsBean().apply { setsYS_TOPIC("Topic"); setA_source("Source"); setA_pubTime("2024-05-18") }
        val row = ItemLinkNewsMulImageBinding.inflate(inflater, FrameLayout(inflater.context), false)
        row.setNews(news)
        row.executePendingBindings()
        assertEquals("Topic", row.titleText.text.toString())
        assertEquals(news.sourceTime(), row.sourceText.text.toString())
    }
}
