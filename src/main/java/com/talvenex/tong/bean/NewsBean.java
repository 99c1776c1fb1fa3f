/*
 * Holds one news item's fields and builds display text from them. Plain getters and setters expose
 * the raw fields. sourceTime, showTime, showAuthorSize and showTitleString combine several fields
 * into labels. showTitleString also reads the app language through AppConfig and colors through
 * ContextCompat with Utils.getApp(). The badge color it resolves is cached in primaryColor, which
 * setPrimaryColor can set beforehand.
 */
package com.talvenex.tong.bean;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.android.base.AppInitializer;
import com.android.base.R;
import com.android.base.utils.AppConfig;
import com.android.base.utils.TimeUtils;
import com.talvenex.tong.widget.OriginalBadgeSpan;
import com.blankj.utilcode.util.Utils;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NewsBean implements Serializable {


    private String a_abstract;
    private int a_attr;
    private String a_col_name;
    private int a_column;
    private String a_content;
    /**
     * showTitleString adds the badge only when this equals 1. Every other value, including the
     * default 0, gives the plain topic.
     */
    private int a_copyright;
    private String a_editor;
    private String a_keyword;
    private String a_leadTitle;
    private String a_picBig;
    private String a_picMiddle;
    private String a_picSmall;
    /**
     * Raw publish time string. showTime and sourceTime pass it to TimeUtils.formatRelative rather
     * than parsing it here.
     */
    private String a_pubTime;
    private String a_shortTitle;
    private String a_source;
    private String a_subTitle;
    private String a_tag;
    private int a_type;
    private String a_url;
    private String col_icon;
    private boolean isH5;
    private List<String> imgList;
    private String pisition;
    private String returnPicNum;
    private String targetType;
    private String videoUrl;
    /**
     * Gson binds this field and the next two annotated ones to the upper-case JSON keys shown,
     * because their field names differ in case from those keys.
     */
    @SerializedName("SYS_DOCUMENTID")
    private String sYS_DOCUMENTID;
    @SerializedName("SYS_TOPIC")
    private String sYS_TOPIC;
    @SerializedName("SYS_AUTHORS")
    private String sys_AUTHORS;

    /*缩图*/
    private String pic;

    private String secondColId;
    private String secondColName;

    private String smallLabel;
    private String secondaryLabel;

    private int viewType;

    /**
     * 0 means not yet resolved. On first use showTitleString replaces it with the app's primary
     * color resource and keeps that value for later calls.
     */
    private int primaryColor = 0;

    public String getA_abstract() {
        return a_abstract;
    }

    public int getA_attr() {
        return a_attr;
    }

    public String getA_col_name() {
        return a_col_name;
    }

    public int getA_column() {
        return a_column;
    }

    public String getA_content() {
        return a_content;
    }

    public int getA_copyright() {
        return a_copyright;
    }

    public String getA_editor() {
        return a_editor;
    }

    public String getA_keyword() {
        return a_keyword;
    }

    public String getA_leadTitle() {
        return a_leadTitle;
    }

    public String getA_picBig() {
        return a_picBig;
    }

    public String getA_picMiddle() {
        return a_picMiddle;
    }

    public String getA_picSmall() {
        return a_picSmall;
    }

    public String getA_pubTime() {
        return a_pubTime;
    }

    public String getA_shortTitle() {
        return a_shortTitle;
    }

    public String getA_source() {
        return a_source;
    }

    public String getA_subTitle() {
        return a_subTitle;
    }

    public String getA_tag() {
        return a_tag;
    }

    public int getA_type() {
        return a_type;
    }

    public String getA_url() {
        return a_url;
    }

    public String getCol_icon() {
        return col_icon;
    }

    /**
     * Returns "" for a null or empty editor, so callers can concatenate the result without a null
     * check.
     */
    public String getEditorInfo() {
        return TextUtils.isEmpty(a_editor) ? "" : a_editor;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getPisition() {
        return pisition;
    }

    public String getReturnPicNum() {
        return returnPicNum;
    }

    /**
     * Returns "" for a null or empty source, in the same way getEditorInfo does for the editor.
     */
    public String getSourceIfo() {
        return TextUtils.isEmpty(a_source) ? "" : a_source;
    }


    public String getTargetType() {
        return targetType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getsYS_DOCUMENTID() {
        return sYS_DOCUMENTID;
    }

    public String getsYS_TOPIC() {
        return sYS_TOPIC;
    }

    public boolean isH5() {
        return isH5;
    }


    public void setA_abstract(String a_abstract) {
        this.a_abstract = a_abstract;
    }

    public void setA_attr(int a_attr) {
        this.a_attr = a_attr;
    }

    public void setA_col_name(String a_col_name) {
        this.a_col_name = a_col_name;
    }

    public void setA_column(int a_column) {
        this.a_column = a_column;
    }

    public void setA_content(String a_content) {
        this.a_content = a_content;
    }

    public void setA_copyright(int a_copyright) {
        this.a_copyright = a_copyright;
    }

    public void setA_editor(String a_editor) {
        this.a_editor = a_editor;
    }

    public void setA_keyword(String a_keyword) {
        this.a_keyword = a_keyword;
    }

    public void setA_leadTitle(String a_leadTitle) {
        this.a_leadTitle = a_leadTitle;
    }

    public void setA_picBig(String a_picBig) {
        this.a_picBig = a_picBig;
    }

    public void setA_picMiddle(String a_picMiddle) {
        this.a_picMiddle = a_picMiddle;
    }

    public void setA_picSmall(String a_picSmall) {
        this.a_picSmall = a_picSmall;
    }

    public void setA_pubTime(String a_pubTime) {
        this.a_pubTime = a_pubTime;
    }

    public void setA_shortTitle(String a_shortTitle) {
        this.a_shortTitle = a_shortTitle;
    }

    public void setA_source(String a_source) {
        this.a_source = a_source;
    }

    public void setA_subTitle(String a_subTitle) {
        this.a_subTitle = a_subTitle;
    }

    public void setA_tag(String a_tag) {
        this.a_tag = a_tag;
    }

    public void setA_type(int a_type) {
        this.a_type = a_type;
    }

    public void setA_url(String a_url) {
        this.a_url = a_url;
    }

    public void setCol_icon(String col_icon) {
        this.col_icon = col_icon;
    }

    public void setH5(boolean h5) {
        isH5 = h5;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setPisition(String pisition) {
        this.pisition = pisition;
    }

    public void setReturnPicNum(String returnPicNum) {
        this.returnPicNum = returnPicNum;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setsYS_DOCUMENTID(String sYS_DOCUMENTID) {
        this.sYS_DOCUMENTID = sYS_DOCUMENTID;
    }

    public void setsYS_TOPIC(String sYS_TOPIC) {
        this.sYS_TOPIC = sYS_TOPIC;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getSecondColId() {
        return secondColId;
    }

    public void setSecondColId(String secondColId) {
        this.secondColId = secondColId;
    }

    public String getSecondColName() {
        return secondColName;
    }

    public void setSecondColName(String secondColName) {
        this.secondColName = secondColName;
    }

    /**
     * Returns the same sYS_TOPIC field as getsYS_TOPIC; there is no separate field behind this
     * getter.
     */
    public String getDailyWord() {
        return sYS_TOPIC;
    }

    public String getSys_AUTHORS() {
        return sys_AUTHORS;
    }

    public void setSys_AUTHORS(String sys_AUTHORS) {
        this.sys_AUTHORS = sys_AUTHORS;
    }

    /**
     * Builds "<source> · <relative time>", taking a_source when it is non-empty and otherwise the
     * editor, or "". For example, an empty a_source with a_editor "Desk" gives "Desk · " followed
     * by TimeUtils.formatRelative(a_pubTime). When both are empty the result starts with the
     * separator.
     */
    public String sourceTime() {
        String source = TextUtils.isEmpty(getA_source()) ? getEditorInfo() : getA_source();
        StringBuilder time = new StringBuilder(source);
        time.append(" · ");
        time.append(TimeUtils.formatRelative(getA_pubTime()));
        return time.toString();
    }

    public String getSmallLabel() {
        return smallLabel;
    }

    public void setSmallLabel(String smallLabel) {
        this.smallLabel = smallLabel;
    }

    public String getSecondaryLabel() {
        return secondaryLabel;
    }

    public void setSecondaryLabel(String secondaryLabel) {
        this.secondaryLabel = secondaryLabel;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }


    /**
     * Returns the large picture URL only; a_picMiddle, a_picSmall and pic are not consulted.
     */
    public String getShowImage() {
        return a_picBig;
    }

    /**
     * Joins authors and subtitle. Authors "A" with subtitle "B" gives "A | B", only one present
     * gives that one alone, and neither gives "". TextUtils.isEmpty treats null and "" alike, so
     * both count as absent.
     */
    public String showAuthorSize() {
        if (TextUtils.isEmpty(getSys_AUTHORS()) && TextUtils
                .isEmpty(getA_subTitle())) {
            return "";
        } else if (TextUtils.isEmpty(getSys_AUTHORS())) {
            return getA_subTitle();
        } else if (TextUtils.isEmpty(getA_subTitle())) {
            return getSys_AUTHORS();
        } else if (!TextUtils.isEmpty(getSys_AUTHORS())) {
            return getSys_AUTHORS() + " | " + getA_subTitle();
        } else if (!TextUtils.isEmpty(getA_subTitle())) {
            return getA_subTitle();
        } else {
            return "";
        }
    }

    public String showTime() {
        return TimeUtils.formatRelative(getA_pubTime());
    }

    /**
     * Returns the topic as a SpannableStringBuilder, prefixed by a colored badge when a_copyright
     * is 1. A null topic becomes "" in both branches, so the result is never null.
     */
    public SpannableStringBuilder showTitleString() {
        int copyright = getA_copyright();
        if (copyright == 1) {
            AppInitializer.INSTANCE.getAppConfig();
            String lang = AppConfig.INSTANCE.getLanguage("zh");

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
            String flagFlash;
            //标签字体颜色
            int fontColor = ContextCompat.getColor(Utils.getApp(), R.color.colorWhite);


            // The badge text depends on the language code from AppConfig. "zh" and "en" get their
            // own labels, and any other code falls to the else branch.
            if (TextUtils.equals(lang, "zh")) {
                flagFlash = "原创";
            } else if (TextUtils.equals(lang, "en")) {
                flagFlash = "original";
            } else {
                flagFlash = "原創";
            }

            if (primaryColor == 0) {
                primaryColor  = ContextCompat.getColor(Utils.getApp(), com.talvenex.tong.R.color.tong_primary_color);
            }

            OriginalBadgeSpan originalBadgeSpan = new OriginalBadgeSpan(primaryColor,
                    fontColor);
            spannableStringBuilder.append(flagFlash);
            // The span covers only the badge text. SPAN_EXCLUSIVE_EXCLUSIVE keeps it from
            // extending over the space and topic appended after it; with "en" it spans [0, 8) of
            // "original ...".
            spannableStringBuilder.setSpan(originalBadgeSpan, 0, flagFlash.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(" ");
            spannableStringBuilder.append(getsYS_TOPIC() != null ? getsYS_TOPIC() : "");
            return spannableStringBuilder;
        }
        return new SpannableStringBuilder(getsYS_TOPIC() != null ? getsYS_TOPIC() : "");
    }

    /**
     * Returns this, so the call can be chained before showTitleString. Passing 0 makes the next
     * title build resolve the color resource again.
     */
    public NewsBean setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
        return this;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    /**
     * View-type codes 1 to 4; nothing in this class compares viewType or any other field with
     * them.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_MUL_IMAGE = 2;
    public static final int TYPE_IMAGE = 3;
    public static final int TYPE_BIG_IMAGE = 4;

    /**
     * True only for a non-null imgList with exactly three entries; two or four images give false.
     */
    public boolean isMulImage() {
        return null != imgList && imgList.size() == 3;
    }
}
