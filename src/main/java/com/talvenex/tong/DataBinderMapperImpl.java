/*
 * Finds the binding class for a layout of this module. getDataBinder turns the resource id into a
 * small internal id through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag against the
 * one tag that layout's root carries. It then builds the matching binding, and throws where the
 * tag is missing or different. getLayoutId goes the other way, from a root tag to the resource id,
 * through InnerLayoutIdLookup. convertBrIdToString reads variable names from InnerBrLookup. A
 * layout none of the tables hold gives null or 0 here, and collectDependencies names the base
 * module's mapper for the framework to ask as well. The lookup table, the switch and
 * InnerLayoutIdLookup must list the same layouts, or a layout known to one is refused by another.
 */
package com.talvenex.tong;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The app module's data-binding mapper: layout id -> root tag check -> the layout's binding class. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 upward without gaps, and 0 is left free. SparseIntArray.get answers 0
   * for a key it doesn't hold, and getDataBinder reads 0 as a layout this module doesn't know. Ids
   * 1 to 36 are the activity layouts, in alphabetical order of their file names.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;
  private static final int LAYOUT_ACTIVITYACCOUNTCANCELLATION = 2;
  private static final int LAYOUT_ACTIVITYAUTHTOKEN = 3;
  private static final int LAYOUT_ACTIVITYCHANNELCOMMON = 4;
  private static final int LAYOUT_ACTIVITYCHANNELSTRAITLINKV2 = 5;
  private static final int LAYOUT_ACTIVITYCHANNELTRADE = 6;
  private static final int LAYOUT_ACTIVITYCHINADRINK = 7;
  private static final int LAYOUT_ACTIVITYCITYDETAIL = 8;
  private static final int LAYOUT_ACTIVITYCITYIMPRESSION = 9;
  private static final int LAYOUT_ACTIVITYCULTURENEWS = 10;
  private static final int LAYOUT_ACTIVITYDESTROYACCOUNT = 11;
  private static final int LAYOUT_ACTIVITYEDITINFO = 12;
  private static final int LAYOUT_ACTIVITYEMAILLOGIN = 13;
  private static final int LAYOUT_ACTIVITYFEEDBACK = 14;
  private static final int LAYOUT_ACTIVITYFINDPASSWORD = 15;
  private static final int LAYOUT_ACTIVITYILLUSTRATEDBOOKDETAIL1 = 16;
  private static final int LAYOUT_ACTIVITYLIVE = 17;
  private static final int LAYOUT_ACTIVITYLOGIN = 18;
  private static final int LAYOUT_ACTIVITYMAINV2 = 19;
  private static final int LAYOUT_ACTIVITYNEWLIST = 20;
  private static final int LAYOUT_ACTIVITYNEWS = 21;
  private static final int LAYOUT_ACTIVITYPASSWORDLOGIN = 22;
  private static final int LAYOUT_ACTIVITYPERSONINFO = 23;
  private static final int LAYOUT_ACTIVITYPOETRYCARD = 24;
  private static final int LAYOUT_ACTIVITYPOETRYDETAIL = 25;
  private static final int LAYOUT_ACTIVITYRECORDARTICLENEWS = 26;
  private static final int LAYOUT_ACTIVITYREGISTERMOBILE = 27;
  private static final int LAYOUT_ACTIVITYSEARCH = 28;
  private static final int LAYOUT_ACTIVITYSETPASSWORD = 29;
  private static final int LAYOUT_ACTIVITYSETTING = 30;
  private static final int LAYOUT_ACTIVITYSPECIAL = 31;
  private static final int LAYOUT_ACTIVITYSTRAITLINK = 32;
  private static final int LAYOUT_ACTIVITYTRADENEWSDETAIL = 33;
  private static final int LAYOUT_ACTIVITYTRAVELER = 34;
  private static final int LAYOUT_ACTIVITYVERIFICATIONCODE = 35;
  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 36;
  /**
   * Ids 37 to 54 are the dialog layouts, again in alphabetical order.
   */
  private static final int LAYOUT_DIALOGABOUTUS = 37;
  private static final int LAYOUT_DIALOGAPPAUTH = 38;
  private static final int LAYOUT_DIALOGBUSINESSCOOPERATION = 39;
  private static final int LAYOUT_DIALOGBUSYNESS = 40;
  private static final int LAYOUT_DIALOGCOLUMNTYPE = 41;
  private static final int LAYOUT_DIALOGIMAGEPICK = 42;
  private static final int LAYOUT_DIALOGLANGUAGE = 43;
  private static final int LAYOUT_DIALOGLIVERECORD = 44;
  private static final int LAYOUT_DIALOGLOGINPRIVATE = 45;
  private static final int LAYOUT_DIALOGMOBILEAUTH = 46;
  private static final int LAYOUT_DIALOGNEWESTVERSION = 47;
  private static final int LAYOUT_DIALOGNEWSFLASH = 48;
  private static final int LAYOUT_DIALOGNOTICE = 49;
  private static final int LAYOUT_DIALOGNOTICEONEBUTTON = 50;
  private static final int LAYOUT_DIALOGPRIVATEAGREE = 51;
  private static final int LAYOUT_DIALOGSHARE = 52;
  private static final int LAYOUT_DIALOGTTSVOICE = 53;
  private static final int LAYOUT_DIALOGUPDATE = 54;
  /**
   * Ids 55 to 72 are the fragment layouts.
   */
  private static final int LAYOUT_FRAGMENTCOLUMNNEWS = 55;
  private static final int LAYOUT_FRAGMENTCULTURE = 56;
  private static final int LAYOUT_FRAGMENTCULTUREIMAGE = 57;
  private static final int LAYOUT_FRAGMENTHOME = 58;
  private static final int LAYOUT_FRAGMENTHOMEV2 = 59;
  private static final int LAYOUT_FRAGMENTINDEX = 60;
  private static final int LAYOUT_FRAGMENTINTEREST = 61;
  private static final int LAYOUT_FRAGMENTINTERESTFOLLOW = 62;
  private static final int LAYOUT_FRAGMENTINTERESTNOTFOLLOW = 63;
  private static final int LAYOUT_FRAGMENTLIFE = 64;
  private static final int LAYOUT_FRAGMENTLIFEV2 = 65;
  private static final int LAYOUT_FRAGMENTNEWSCHANNEL = 66;
  private static final int LAYOUT_FRAGMENTNEWSFLIP = 67;
  private static final int LAYOUT_FRAGMENTNEWSSCROLL = 68;
  private static final int LAYOUT_FRAGMENTPERSON = 69;
  private static final int LAYOUT_FRAGMENTPERSONV2 = 70;
  private static final int LAYOUT_FRAGMENTPOETRYCARD = 71;
  private static final int LAYOUT_FRAGMENTTRADEWORKER = 72;
  /**
   * The guide layout, id 73, has no prefix, so it sits on its own between the fragments and the
   * headers.
   */
  private static final int LAYOUT_GUIDE = 73;
  /**
   * Ids 74 and 75 are the two layouts whose file names begin with header_; the layout_header_
   * files come later, under their own prefix.
   */
  private static final int LAYOUT_HEADERCHINATOPIC = 74;
  private static final int LAYOUT_HEADERNEWSV2 = 75;
  /**
   * Ids 76 to 206 are the item_ layouts, by far the largest group; their order follows the file
   * names, so a v2 or numbered variant sits right after its base name.
   */
  private static final int LAYOUT_ITEMADDRESSHEADERGRID = 76;
  private static final int LAYOUT_ITEMAREACODE = 77;
  private static final int LAYOUT_ITEMARTCHANNELMULIMAGE = 78;
  private static final int LAYOUT_ITEMARTCHANNELTOPBANNER = 79;
  private static final int LAYOUT_ITEMARTTOPIC = 80;
  private static final int LAYOUT_ITEMAUTHINFO = 81;
  private static final int LAYOUT_ITEMBUSINESSADBANNER = 82;
  private static final int LAYOUT_ITEMBUSINESSTYPE1 = 83;
  private static final int LAYOUT_ITEMBUSINESSTYPE2 = 84;
  private static final int LAYOUT_ITEMBUSINESSTYPES = 85;
  private static final int LAYOUT_ITEMCHANNELBIGIMAGE = 86;
  private static final int LAYOUT_ITEMCHANNELFIRSTBIGIMAGE = 87;
  private static final int LAYOUT_ITEMCHANNELH5V2 = 88;
  private static final int LAYOUT_ITEMCHANNELMULIMAGE = 89;
  private static final int LAYOUT_ITEMCHANNELNOIMAGE = 90;
  private static final int LAYOUT_ITEMCHANNELSMALLIMAGE = 91;
  private static final int LAYOUT_ITEMCHANNELTOPBANNER = 92;
  private static final int LAYOUT_ITEMCHANNELTOPLINKBANNER = 93;
  private static final int LAYOUT_ITEMCHANNELV2 = 94;
  private static final int LAYOUT_ITEMCHANNELVIDEO = 95;
  private static final int LAYOUT_ITEMCHINADRINK = 96;
  private static final int LAYOUT_ITEMCHINANEWSHCHILD = 97;
  private static final int LAYOUT_ITEMCIRCLEMENU = 98;
  private static final int LAYOUT_ITEMCITYDETAILTOPBANNER = 99;
  private static final int LAYOUT_ITEMCITYSECTION = 100;
  private static final int LAYOUT_ITEMCITYSECTIONNEWS = 101;
  private static final int LAYOUT_ITEMCITYSECTIONNEWS1 = 102;
  private static final int LAYOUT_ITEMCOMMONIMAGE = 103;
  private static final int LAYOUT_ITEMCULTUREIMAGE = 104;
  private static final int LAYOUT_ITEMDIALOGCOLUMN = 105;
  private static final int LAYOUT_ITEMFEEDBACKIMAGE = 106;
  private static final int LAYOUT_ITEMFLIPBIGIMAGE = 107;
  private static final int LAYOUT_ITEMFLIPCHILDBIGIMAGE = 108;
  private static final int LAYOUT_ITEMFLIPCHILDIMAGE = 109;
  private static final int LAYOUT_ITEMFLIPCHILDMULIMAGE = 110;
  private static final int LAYOUT_ITEMFLIPCHILDTEXTIMAGE = 111;
  private static final int LAYOUT_ITEMFLIPIMAGE = 112;
  private static final int LAYOUT_ITEMFLIPNORMAL = 113;
  private static final int LAYOUT_ITEMFLIPPUBLIC = 114;
  private static final int LAYOUT_ITEMFOLLOWHEADER = 115;
  private static final int LAYOUT_ITEMGUIDEBANNER = 116;
  private static final int LAYOUT_ITEMHOTNEWSCHILD = 117;
  private static final int LAYOUT_ITEMILLUSTRATEDBOOK = 118;
  private static final int LAYOUT_ITEMIMAGESHOW = 119;
  private static final int LAYOUT_ITEMIMAGESHOW2V2 = 120;
  private static final int LAYOUT_ITEMIMAGESHOWV = 121;
  private static final int LAYOUT_ITEMIMAGESHOWV2 = 122;
  private static final int LAYOUT_ITEMINDEXARTCHINA = 123;
  private static final int LAYOUT_ITEMINDEXARTCHINABANNER = 124;
  private static final int LAYOUT_ITEMINDEXCHINACITY = 125;
  private static final int LAYOUT_ITEMINDEXCOLUMN = 126;
  private static final int LAYOUT_ITEMINDEXNORMAL = 127;
  private static final int LAYOUT_ITEMINDEXRUHUATONG = 128;
  private static final int LAYOUT_ITEMINDEXSTRAITLINK = 129;
  private static final int LAYOUT_ITEMINDEXSTRAITLINKCHILD = 130;
  private static final int LAYOUT_ITEMINDEXTODAYCHINA = 131;
  private static final int LAYOUT_ITEMINDEXTOPBANNER = 132;
  private static final int LAYOUT_ITEMLIFEBIG = 133;
  private static final int LAYOUT_ITEMLIFEBOTTOM = 134;
  private static final int LAYOUT_ITEMLIFEBOTTOMCHILD = 135;
  private static final int LAYOUT_ITEMLIFENORMAL = 136;
  private static final int LAYOUT_ITEMLIFETOPBANNER = 137;
  private static final int LAYOUT_ITEMLIFETYPE = 138;
  private static final int LAYOUT_ITEMLINKADBANNER = 139;
  private static final int LAYOUT_ITEMLINKHOTNEWS = 140;
  private static final int LAYOUT_ITEMLINKHOTNEWSBOTTOM = 141;
  private static final int LAYOUT_ITEMLINKHOTNEWSHEADER = 142;
  private static final int LAYOUT_ITEMLINKHOTNEWSV2 = 143;
  private static final int LAYOUT_ITEMLINKNEWSBIGIMAGE = 144;
  private static final int LAYOUT_ITEMLINKNEWSMULIMAGE = 145;
  private static final int LAYOUT_ITEMLINKNEWSSINGLEIMAGE = 146;
  private static final int LAYOUT_ITEMLINKTOPBANNER = 147;
  private static final int LAYOUT_ITEMLINKTOPBANNER2 = 148;
  private static final int LAYOUT_ITEMLINKTOPIC = 149;
  private static final int LAYOUT_ITEMLINKTYPE = 150;
  private static final int LAYOUT_ITEMLINKTYPES = 151;
  private static final int LAYOUT_ITEMLIVE = 152;
  private static final int LAYOUT_ITEMLIVEMESSAGE = 153;
  private static final int LAYOUT_ITEMLIVEPLAY = 154;
  private static final int LAYOUT_ITEMLIVERECORD = 155;
  private static final int LAYOUT_ITEMMALL = 156;
  private static final int LAYOUT_ITEMNEWIMAGE = 157;
  private static final int LAYOUT_ITEMNEWTEXT = 158;
  private static final int LAYOUT_ITEMNEWTOPIC = 159;
  private static final int LAYOUT_ITEMNEWVIDEO = 160;
  private static final int LAYOUT_ITEMNEWSBIGIMAGE = 161;
  private static final int LAYOUT_ITEMNEWSCHANNEL = 162;
  private static final int LAYOUT_ITEMNEWSCHANNEL2V2 = 163;
  private static final int LAYOUT_ITEMNEWSCHANNELH5 = 164;
  private static final int LAYOUT_ITEMNEWSCHANNELPAD0V2 = 165;
  private static final int LAYOUT_ITEMNEWSCHANNELV2 = 166;
  private static final int LAYOUT_ITEMNEWSFLASH = 167;
  private static final int LAYOUT_ITEMNEWSH = 168;
  private static final int LAYOUT_ITEMNEWSHCHILD = 169;
  private static final int LAYOUT_ITEMNEWSHCHILDV2 = 170;
  private static final int LAYOUT_ITEMNEWSMULIMAGE = 171;
  private static final int LAYOUT_ITEMNEWSSMALLIMAGE = 172;
  private static final int LAYOUT_ITEMNEWSTABGRID = 173;
  private static final int LAYOUT_ITEMNEWSVIDEO = 174;
  private static final int LAYOUT_ITEMPROBLEMTYPE = 175;
  private static final int LAYOUT_ITEMRATECOUNTRY = 176;
  private static final int LAYOUT_ITEMRECORDCHINA = 177;
  private static final int LAYOUT_ITEMRECORDINDICATOR = 178;
  private static final int LAYOUT_ITEMSEARCHCOLUMN = 179;
  private static final int LAYOUT_ITEMSEARCHKEY = 180;
  private static final int LAYOUT_ITEMTESTVIDEO = 181;
  private static final int LAYOUT_ITEMTONGADDRESS = 182;
  private static final int LAYOUT_ITEMTONGADDRESSCHILD = 183;
  private static final int LAYOUT_ITEMTONGCLASSIFY = 184;
  private static final int LAYOUT_ITEMTONGGUIDELIST = 185;
  private static final int LAYOUT_ITEMTOPICFIRST = 186;
  private static final int LAYOUT_ITEMTOPICLIST = 187;
  private static final int LAYOUT_ITEMTOPICNORMAL = 188;
  private static final int LAYOUT_ITEMTRADECHANNELTOPBANNER = 189;
  private static final int LAYOUT_ITEMTRADECHINALAST = 190;
  private static final int LAYOUT_ITEMTRADECICY = 191;
  private static final int LAYOUT_ITEMTRADECITYCHILD1 = 192;
  private static final int LAYOUT_ITEMTRADECITYCHILD2 = 193;
  private static final int LAYOUT_ITEMTRADECOL = 194;
  private static final int LAYOUT_ITEMTRADECOLUMNNEWS = 195;
  private static final int LAYOUT_ITEMTRADECOLUMNTAB = 196;
  private static final int LAYOUT_ITEMTRADEFIRSTCHILD = 197;
  private static final int LAYOUT_ITEMTRADEFIRSTLAYOUT = 198;
  private static final int LAYOUT_ITEMTRADESCENERY = 199;
  private static final int LAYOUT_ITEMTRADESECONDCHILD = 200;
  private static final int LAYOUT_ITEMTRADESECONDLAYOUT = 201;
  private static final int LAYOUT_ITEMTRADEWORKER = 202;
  private static final int LAYOUT_ITEMTRADEWORKERTAB = 203;
  private static final int LAYOUT_ITEMVIDEO = 204;
  private static final int LAYOUT_ITEMVIDEOPLAY = 205;
  private static final int LAYOUT_ITEMVOICETYPE = 206;
  /**
   * Ids 207 to 218 are the layout_ files, except layout_header_channel, which is given the last
   * id.
   */
  private static final int LAYOUT_LAYOUTCITYDETIAL = 207;
  private static final int LAYOUT_LAYOUTHEADERART = 208;
  private static final int LAYOUT_LAYOUTHEADERBUSINESS = 209;
  private static final int LAYOUT_LAYOUTHEADERBUSINESSCHINA = 210;
  private static final int LAYOUT_LAYOUTHEADERINDEX = 211;
  private static final int LAYOUT_LAYOUTHEADERLINK = 212;
  private static final int LAYOUT_LAYOUTHEADERSTRAITLINK = 213;
  private static final int LAYOUT_LAYOUTHEADERTC = 214;
  private static final int LAYOUT_LAYOUTHEADERTODAYCHINA = 215;
  private static final int LAYOUT_LAYOUTPLAYCONTROL = 216;
  private static final int LAYOUT_LAYOUTREFRESH = 217;
  private static final int LAYOUT_LAYOUTTRADEHEADER = 218;
  /**
   * Ids 219 to 226 are the mul_item_ files.
   */
  private static final int LAYOUT_MULITEMINDEXARTCHINA = 219;
  private static final int LAYOUT_MULITEMINDEXCHINACITY = 220;
  private static final int LAYOUT_MULITEMINDEXNORMAL = 221;
  private static final int LAYOUT_MULITEMINDEXRUHUATONG = 222;
  private static final int LAYOUT_MULITEMINDEXSTRAITLINK = 223;
  private static final int LAYOUT_MULITEMINDEXTODAYCHINA = 224;
  private static final int LAYOUT_MULITEMSEACOLUMN = 225;
  private static final int LAYOUT_MULITEMTRADECOLUMNINTRODUCE = 226;
  /**
   * layout_header_channel takes 227 although alphabetically it would sit among the layout_header_
   * files. The ids only have to be distinct, positive and equal to the case labels, so where a
   * layout falls in the sequence has no effect.
   */
  private static final int LAYOUT_LAYOUTHEADERCHANNEL = 227;

  /**
   * Resource id of a layout to its internal id; 227, the number of layouts, is passed as the
   * initial capacity. The switch in getDataBinder works on these small ids, not on the R.layout
   * values themselves.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(227);

  static {
    // Worked example: getDataBinder called with R.layout.activity_about_us reads 1 here, which is
    // LAYOUT_ACTIVITYABOUTUS, and so takes the first case of the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_cancellation, LAYOUT_ACTIVITYACCOUNTCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_token, LAYOUT_ACTIVITYAUTHTOKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_common, LAYOUT_ACTIVITYCHANNELCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_strait_link_v2, LAYOUT_ACTIVITYCHANNELSTRAITLINKV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_trade, LAYOUT_ACTIVITYCHANNELTRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_china_drink, LAYOUT_ACTIVITYCHINADRINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_detail, LAYOUT_ACTIVITYCITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_impression, LAYOUT_ACTIVITYCITYIMPRESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_culture_news, LAYOUT_ACTIVITYCULTURENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_destroy_account, LAYOUT_ACTIVITYDESTROYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_info, LAYOUT_ACTIVITYEDITINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_login, LAYOUT_ACTIVITYEMAILLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_password, LAYOUT_ACTIVITYFINDPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_illustrated_book_detail1, LAYOUT_ACTIVITYILLUSTRATEDBOOKDETAIL1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live, LAYOUT_ACTIVITYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_v2, LAYOUT_ACTIVITYMAINV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_list, LAYOUT_ACTIVITYNEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news, LAYOUT_ACTIVITYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_login, LAYOUT_ACTIVITYPASSWORDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_info, LAYOUT_ACTIVITYPERSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poetry_card, LAYOUT_ACTIVITYPOETRYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poetry_detail, LAYOUT_ACTIVITYPOETRYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_article_news, LAYOUT_ACTIVITYRECORDARTICLENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_mobile, LAYOUT_ACTIVITYREGISTERMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_password, LAYOUT_ACTIVITYSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_special, LAYOUT_ACTIVITYSPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_strait_link, LAYOUT_ACTIVITYSTRAITLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trade_news_detail, LAYOUT_ACTIVITYTRADENEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_traveler, LAYOUT_ACTIVITYTRAVELER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verification_code, LAYOUT_ACTIVITYVERIFICATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_about_us, LAYOUT_DIALOGABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_auth, LAYOUT_DIALOGAPPAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_business_cooperation, LAYOUT_DIALOGBUSINESSCOOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_busyness, LAYOUT_DIALOGBUSYNESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_column_type, LAYOUT_DIALOGCOLUMNTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image_pick, LAYOUT_DIALOGIMAGEPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_language, LAYOUT_DIALOGLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_record, LAYOUT_DIALOGLIVERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_private, LAYOUT_DIALOGLOGINPRIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mobile_auth, LAYOUT_DIALOGMOBILEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_newest_version, LAYOUT_DIALOGNEWESTVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_news_flash, LAYOUT_DIALOGNEWSFLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notice, LAYOUT_DIALOGNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notice_one_button, LAYOUT_DIALOGNOTICEONEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_private_agree, LAYOUT_DIALOGPRIVATEAGREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tts_voice, LAYOUT_DIALOGTTSVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_column_news, LAYOUT_FRAGMENTCOLUMNNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_culture, LAYOUT_FRAGMENTCULTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_culture_image, LAYOUT_FRAGMENTCULTUREIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_v2, LAYOUT_FRAGMENTHOMEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_index, LAYOUT_FRAGMENTINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_interest, LAYOUT_FRAGMENTINTEREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_interest_follow, LAYOUT_FRAGMENTINTERESTFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_interest_not_follow, LAYOUT_FRAGMENTINTERESTNOTFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_life, LAYOUT_FRAGMENTLIFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_life_v2, LAYOUT_FRAGMENTLIFEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_channel, LAYOUT_FRAGMENTNEWSCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_flip, LAYOUT_FRAGMENTNEWSFLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_scroll, LAYOUT_FRAGMENTNEWSSCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_person, LAYOUT_FRAGMENTPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_person_v2, LAYOUT_FRAGMENTPERSONV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_poetry_card, LAYOUT_FRAGMENTPOETRYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trade_worker, LAYOUT_FRAGMENTTRADEWORKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide, LAYOUT_GUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_china_topic, LAYOUT_HEADERCHINATOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_news_v2, LAYOUT_HEADERNEWSV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_header_grid, LAYOUT_ITEMADDRESSHEADERGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_area_code, LAYOUT_ITEMAREACODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_art_channel_mul_image, LAYOUT_ITEMARTCHANNELMULIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_art_channel_top_banner, LAYOUT_ITEMARTCHANNELTOPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_art_topic, LAYOUT_ITEMARTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auth_info, LAYOUT_ITEMAUTHINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_business_ad_banner, LAYOUT_ITEMBUSINESSADBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_business_type1, LAYOUT_ITEMBUSINESSTYPE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_business_type2, LAYOUT_ITEMBUSINESSTYPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_business_types, LAYOUT_ITEMBUSINESSTYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_big_image, LAYOUT_ITEMCHANNELBIGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_first_big_image, LAYOUT_ITEMCHANNELFIRSTBIGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_h5_v2, LAYOUT_ITEMCHANNELH5V2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_mul_image, LAYOUT_ITEMCHANNELMULIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_no_image, LAYOUT_ITEMCHANNELNOIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_small_image, LAYOUT_ITEMCHANNELSMALLIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_top_banner, LAYOUT_ITEMCHANNELTOPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_top_link_banner, LAYOUT_ITEMCHANNELTOPLINKBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_v2, LAYOUT_ITEMCHANNELV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_video, LAYOUT_ITEMCHANNELVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_china_drink, LAYOUT_ITEMCHINADRINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_china_news_h_child, LAYOUT_ITEMCHINANEWSHCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_circle_menu, LAYOUT_ITEMCIRCLEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_detail_top_banner, LAYOUT_ITEMCITYDETAILTOPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_section, LAYOUT_ITEMCITYSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_section_news, LAYOUT_ITEMCITYSECTIONNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_section_news1, LAYOUT_ITEMCITYSECTIONNEWS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_image, LAYOUT_ITEMCOMMONIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_culture_image, LAYOUT_ITEMCULTUREIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_column, LAYOUT_ITEMDIALOGCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_image, LAYOUT_ITEMFEEDBACKIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flip_big_image, LAYOUT_ITEMFLIPBIGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flip_child_big_image, LAYOUT_ITEMFLIPCHILDBIGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flip_child_image, LAYOUT_ITEMFLIPCHILDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flip_child_mul_image, LAYOUT_ITEMFLIPCHILDMULIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flip_child_text_image, LAYOUT_ITEMFLIPCHILDTEXTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flip_image, LAYOUT_ITEMFLIPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flip_normal, LAYOUT_ITEMFLIPNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flip_public, LAYOUT_ITEMFLIPPUBLIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow_header, LAYOUT_ITEMFOLLOWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_guide_banner, LAYOUT_ITEMGUIDEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_news_child, LAYOUT_ITEMHOTNEWSCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_illustrated_book, LAYOUT_ITEMILLUSTRATEDBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_show, LAYOUT_ITEMIMAGESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_show2_v2, LAYOUT_ITEMIMAGESHOW2V2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_show_v, LAYOUT_ITEMIMAGESHOWV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_show_v2, LAYOUT_ITEMIMAGESHOWV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_index_art_china, LAYOUT_ITEMINDEXARTCHINA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_index_art_china_banner, LAYOUT_ITEMINDEXARTCHINABANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_index_china_city, LAYOUT_ITEMINDEXCHINACITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_index_column, LAYOUT_ITEMINDEXCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_index_normal, LAYOUT_ITEMINDEXNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_index_ruhuatong, LAYOUT_ITEMINDEXRUHUATONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_index_strait_link, LAYOUT_ITEMINDEXSTRAITLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_index_strait_link_child, LAYOUT_ITEMINDEXSTRAITLINKCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_index_today_china, LAYOUT_ITEMINDEXTODAYCHINA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_index_top_banner, LAYOUT_ITEMINDEXTOPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_life_big, LAYOUT_ITEMLIFEBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_life_bottom, LAYOUT_ITEMLIFEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_life_bottom_child, LAYOUT_ITEMLIFEBOTTOMCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_life_normal, LAYOUT_ITEMLIFENORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_life_top_banner, LAYOUT_ITEMLIFETOPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_life_type, LAYOUT_ITEMLIFETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_link_ad_banner, LAYOUT_ITEMLINKADBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_link_hot_news, LAYOUT_ITEMLINKHOTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_link_hot_news_bottom, LAYOUT_ITEMLINKHOTNEWSBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_link_hot_news_header, LAYOUT_ITEMLINKHOTNEWSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_link_hot_news_v2, LAYOUT_ITEMLINKHOTNEWSV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_link_news_big_image, LAYOUT_ITEMLINKNEWSBIGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_link_news_mul_image, LAYOUT_ITEMLINKNEWSMULIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_link_news_single_image, LAYOUT_ITEMLINKNEWSSINGLEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_link_top_banner, LAYOUT_ITEMLINKTOPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_link_top_banner2, LAYOUT_ITEMLINKTOPBANNER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_link_topic, LAYOUT_ITEMLINKTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_link_type, LAYOUT_ITEMLINKTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_link_types, LAYOUT_ITEMLINKTYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live, LAYOUT_ITEMLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_message, LAYOUT_ITEMLIVEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_play, LAYOUT_ITEMLIVEPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_record, LAYOUT_ITEMLIVERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mall, LAYOUT_ITEMMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_image, LAYOUT_ITEMNEWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_text, LAYOUT_ITEMNEWTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_topic, LAYOUT_ITEMNEWTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_video, LAYOUT_ITEMNEWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_big_image, LAYOUT_ITEMNEWSBIGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_channel, LAYOUT_ITEMNEWSCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_channel2_v2, LAYOUT_ITEMNEWSCHANNEL2V2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_channel_h5, LAYOUT_ITEMNEWSCHANNELH5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_channel_pad0_v2, LAYOUT_ITEMNEWSCHANNELPAD0V2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_channel_v2, LAYOUT_ITEMNEWSCHANNELV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_flash, LAYOUT_ITEMNEWSFLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_h, LAYOUT_ITEMNEWSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_h_child, LAYOUT_ITEMNEWSHCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_h_child_v2, LAYOUT_ITEMNEWSHCHILDV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_mul_image, LAYOUT_ITEMNEWSMULIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_small_image, LAYOUT_ITEMNEWSSMALLIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_tab_grid, LAYOUT_ITEMNEWSTABGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_video, LAYOUT_ITEMNEWSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_problem_type, LAYOUT_ITEMPROBLEMTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rate_country, LAYOUT_ITEMRATECOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record_china, LAYOUT_ITEMRECORDCHINA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record_indicator, LAYOUT_ITEMRECORDINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_column, LAYOUT_ITEMSEARCHCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_key, LAYOUT_ITEMSEARCHKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test_video, LAYOUT_ITEMTESTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tong_address, LAYOUT_ITEMTONGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tong_address_child, LAYOUT_ITEMTONGADDRESSCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tong_classify, LAYOUT_ITEMTONGCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tong_guide_list, LAYOUT_ITEMTONGGUIDELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_first, LAYOUT_ITEMTOPICFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_list, LAYOUT_ITEMTOPICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_normal, LAYOUT_ITEMTOPICNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_channel_top_banner, LAYOUT_ITEMTRADECHANNELTOPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_china_last, LAYOUT_ITEMTRADECHINALAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_cicy, LAYOUT_ITEMTRADECICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_city_child1, LAYOUT_ITEMTRADECITYCHILD1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_city_child2, LAYOUT_ITEMTRADECITYCHILD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_col, LAYOUT_ITEMTRADECOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_column_news, LAYOUT_ITEMTRADECOLUMNNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_column_tab, LAYOUT_ITEMTRADECOLUMNTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_first_child, LAYOUT_ITEMTRADEFIRSTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_first_layout, LAYOUT_ITEMTRADEFIRSTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_scenery, LAYOUT_ITEMTRADESCENERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_second_child, LAYOUT_ITEMTRADESECONDCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_second_layout, LAYOUT_ITEMTRADESECONDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_worker, LAYOUT_ITEMTRADEWORKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_worker_tab, LAYOUT_ITEMTRADEWORKERTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_play, LAYOUT_ITEMVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voice_type, LAYOUT_ITEMVOICETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_city_detial, LAYOUT_LAYOUTCITYDETIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_art, LAYOUT_LAYOUTHEADERART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_business, LAYOUT_LAYOUTHEADERBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_business_china, LAYOUT_LAYOUTHEADERBUSINESSCHINA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_index, LAYOUT_LAYOUTHEADERINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_link, LAYOUT_LAYOUTHEADERLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_strait_link, LAYOUT_LAYOUTHEADERSTRAITLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_tc, LAYOUT_LAYOUTHEADERTC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_today_china, LAYOUT_LAYOUTHEADERTODAYCHINA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_play_control, LAYOUT_LAYOUTPLAYCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_refresh, LAYOUT_LAYOUTREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_trade_header, LAYOUT_LAYOUTTRADEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mul_item_index_art_china, LAYOUT_MULITEMINDEXARTCHINA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mul_item_index_china_city, LAYOUT_MULITEMINDEXCHINACITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mul_item_index_normal, LAYOUT_MULITEMINDEXNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mul_item_index_ruhuatong, LAYOUT_MULITEMINDEXRUHUATONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mul_item_index_strait_link, LAYOUT_MULITEMINDEXSTRAITLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mul_item_index_today_china, LAYOUT_MULITEMINDEXTODAYCHINA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mul_item_sea_column, LAYOUT_MULITEMSEACOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mul_item_trade_column_introduce, LAYOUT_MULITEMTRADECOLUMNINTRODUCE);
    // Put last, matching its id 227. SparseIntArray keeps its keys sorted whatever the order of
    // the puts, so placing it here changes nothing in the lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_channel, LAYOUT_LAYOUTHEADERCHANNEL);
  }

  /**
   * Builds the binding for a layout with a single root view. The resource id picks a case, and the
   * root's tag must equal that layout's tag. The case then constructs the binding class with the
   * component and the view. A layout id the table lacks skips all of this and gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table comes back as SparseIntArray's default 0, which no case uses.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts of this module go on to the tag check. Any other id returns null below instead
    // of throwing, so a layout that belongs to another mapper is not refused here.
    if (localizedLayoutId > 0) {
      // The tag is the one data binding puts on the root view of a layout it handles; it names the
      // layout folder and file the view was inflated from.
      final Object tag = view.getTag();
      if (tag == null) {
        // A RuntimeException, not the IllegalArgumentException the cases throw, so a caller that
        // catches only the latter doesn't catch this. A known layout id with an untagged root
        // can't be checked, so it fails instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case has the same shape: compare the tag with the one string this layout's root
      // carries, build the binding on a match, and otherwise throw IllegalArgumentException naming
      // the layout and the tag received. Each branch either returns or throws, so no case runs
      // into the next.
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYABOUTUS:
          // Only the tag with the "layout/" folder and the "_0" suffix is accepted. A root tagged
          // for any other folder, for example "layout-land/activity_about_us_0", fails the equals
          // and reaches the throw.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ActivityAboutUsBindingImpl(component, view);
          }
          // The message carries the tag received. When the root of dialog_share is bound with this
          // activity's id, the message reads "The tag for activity_about_us is invalid. Received:
          // layout/dialog_share_0".
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYACCOUNTCANCELLATION:
          if ("layout/activity_account_cancellation_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ActivityAccountCancellationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_cancellation is invalid. Received: " + tag);
        // The binding class for activity_auth_token is ListRefreshBindingImpl, a name with nothing
        // of the file name in it. A binding name not derived from the file is one the layout gives
        // itself through the class attribute of its data element. Searching for "AuthToken" won't
        // find it, and it is distinct from LayoutRefreshBindingImpl, which layout_refresh uses.
        case LAYOUT_ACTIVITYAUTHTOKEN:
          if ("layout/activity_auth_token_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ListRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth_token is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYCHANNELCOMMON:
          if ("layout/activity_channel_common_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ActivityChannelCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_channel_common is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYCHANNELSTRAITLINKV2:
          if ("layout/activity_channel_strait_link_v2_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ActivityChannelStraitLinkV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_channel_strait_link_v2 is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYCHANNELTRADE:
          if ("layout/activity_channel_trade_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ActivityChannelTradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_channel_trade is invalid. Received: " + tag);
        // activity_china_drink builds ActivityChinaDrinkBindingImpl, while item_china_drink
        // further down builds ChinaDrinkBindingImpl. The shorter name belongs to the list row, not
        // the activity.
        case LAYOUT_ACTIVITYCHINADRINK:
          if ("layout/activity_china_drink_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ActivityChinaDrinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_china_drink is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYCITYDETAIL:
          if ("layout/activity_city_detail_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ActivityCityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_detail is invalid. Received: " + tag);
        // activity_city_impression builds CityImpressionBindingImpl, without the Activity prefix
        // the file name would give.
        case LAYOUT_ACTIVITYCITYIMPRESSION:
          if ("layout/activity_city_impression_0".equals(tag)) {
            return new com.talvenex.tong.databinding.CityImpressionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_impression is invalid. Received: " + tag);
        // activity_culture_news builds CultureNewsActivityBindingImpl, with "Activity" moved to
        // the end of the name; activity_news and activity_strait_link are named the same way.
        case LAYOUT_ACTIVITYCULTURENEWS:
          if ("layout/activity_culture_news_0".equals(tag)) {
            return new com.talvenex.tong.databinding.CultureNewsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_culture_news is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYDESTROYACCOUNT:
          if ("layout/activity_destroy_account_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ActivityDestroyAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_destroy_account is invalid. Received: " + tag);
        // activity_edit_info builds EditInfoActivityBindingImpl, with "Activity" at the end rather
        // than the start.
        case LAYOUT_ACTIVITYEDITINFO:
          if ("layout/activity_edit_info_0".equals(tag)) {
            return new com.talvenex.tong.databinding.EditInfoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_info is invalid. Received: " + tag);
        // activity_email_login builds EmailLoginBindingImpl, without any Activity part.
        // activity_password_login is the same: PasswordLoginBindingImpl.
        case LAYOUT_ACTIVITYEMAILLOGIN:
          if ("layout/activity_email_login_0".equals(tag)) {
            return new com.talvenex.tong.databinding.EmailLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_email_login is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYFEEDBACK:
          if ("layout/activity_feedback_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYFINDPASSWORD:
          if ("layout/activity_find_password_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ActivityFindPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_password is invalid. Received: " + tag);
        // The file name ends in "1" but the class, ActivityIllustratedBookDetailBindingImpl, does
        // not. The tag, the message and InnerLayoutIdLookup all keep the "1".
        case LAYOUT_ACTIVITYILLUSTRATEDBOOKDETAIL1:
          if ("layout/activity_illustrated_book_detail1_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ActivityIllustratedBookDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_illustrated_book_detail1 is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYLIVE:
          if ("layout/activity_live_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ActivityLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYLOGIN:
          if ("layout/activity_login_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        // activity_main_v2 keeps the v2 in its class, ActivityMainV2BindingImpl, unlike
        // fragment_home_v2 and fragment_life_v2 below, whose classes drop it.
        case LAYOUT_ACTIVITYMAINV2:
          if ("layout/activity_main_v2_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ActivityMainV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_v2 is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYNEWLIST:
          if ("layout/activity_new_list_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ActivityNewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_list is invalid. Received: " + tag);
        // activity_news builds NewsActivityBindingImpl; it is distinct from the news dialogs and
        // fragments, which have their own classes.
        case LAYOUT_ACTIVITYNEWS:
          if ("layout/activity_news_0".equals(tag)) {
            return new com.talvenex.tong.databinding.NewsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + tag);
        // activity_password_login builds PasswordLoginBindingImpl, named without its Activity
        // prefix.
        case LAYOUT_ACTIVITYPASSWORDLOGIN:
          if ("layout/activity_password_login_0".equals(tag)) {
            return new com.talvenex.tong.databinding.PasswordLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password_login is invalid. Received: " + tag);
        // activity_person_info builds PersonInfoBindingImpl. The person fragments use
        // FragmentPersonBindingImpl and PersonFragmentBindingImpl, so the three Person classes
        // belong to three different layouts.
        case LAYOUT_ACTIVITYPERSONINFO:
          if ("layout/activity_person_info_0".equals(tag)) {
            return new com.talvenex.tong.databinding.PersonInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_person_info is invalid. Received: " + tag);
        // activity_poetry_card keeps the Activity prefix in ActivityPoetryCardBindingImpl. The
        // shorter PoetryCardBindingImpl belongs to fragment_poetry_card.
        case LAYOUT_ACTIVITYPOETRYCARD:
          if ("layout/activity_poetry_card_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ActivityPoetryCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_poetry_card is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYPOETRYDETAIL:
          if ("layout/activity_poetry_detail_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ActivityPoetryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_poetry_detail is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYRECORDARTICLENEWS:
          if ("layout/activity_record_article_news_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ActivityRecordArticleNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_article_news is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYREGISTERMOBILE:
          if ("layout/activity_register_mobile_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ActivityRegisterMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_mobile is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYSEARCH:
          if ("layout/activity_search_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        // activity_set_password builds SetPasswordBindingImpl, without the Activity prefix.
        case LAYOUT_ACTIVITYSETPASSWORD:
          if ("layout/activity_set_password_0".equals(tag)) {
            return new com.talvenex.tong.databinding.SetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
        // activity_setting builds SettingBindingImpl.
        case LAYOUT_ACTIVITYSETTING:
          if ("layout/activity_setting_0".equals(tag)) {
            return new com.talvenex.tong.databinding.SettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYSPECIAL:
          if ("layout/activity_special_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ActivitySpecialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_special is invalid. Received: " + tag);
        // activity_strait_link builds StraitLinkActivityBindingImpl.
        // activity_channel_strait_link_v2 above keeps the prefix and the v2 in
        // ActivityChannelStraitLinkV2BindingImpl.
        case LAYOUT_ACTIVITYSTRAITLINK:
          if ("layout/activity_strait_link_0".equals(tag)) {
            return new com.talvenex.tong.databinding.StraitLinkActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_strait_link is invalid. Received: " + tag);
        // activity_trade_news_detail builds TradeNewsDetailBindingImpl, named without the Activity
        // prefix.
        case LAYOUT_ACTIVITYTRADENEWSDETAIL:
          if ("layout/activity_trade_news_detail_0".equals(tag)) {
            return new com.talvenex.tong.databinding.TradeNewsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trade_news_detail is invalid. Received: " + tag);
        // activity_traveler builds TravelerBindingImpl.
        case LAYOUT_ACTIVITYTRAVELER:
          if ("layout/activity_traveler_0".equals(tag)) {
            return new com.talvenex.tong.databinding.TravelerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_traveler is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYVERIFICATIONCODE:
          if ("layout/activity_verification_code_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ActivityVerificationCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verification_code is invalid. Received: " + tag);
        // activity_video_play builds VideoPlayBindingImpl. item_video_play further down keeps its
        // prefix as ItemVideoPlayBindingImpl.
        case LAYOUT_ACTIVITYVIDEOPLAY:
          if ("layout/activity_video_play_0".equals(tag)) {
            return new com.talvenex.tong.databinding.VideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
        // The dialog cases start here, ids 37 to 54, in the same order as their constants. The
        // order of cases in a switch has no effect on which one is taken.
        case LAYOUT_DIALOGABOUTUS:
          if ("layout/dialog_about_us_0".equals(tag)) {
            return new com.talvenex.tong.databinding.DialogAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_about_us is invalid. Received: " + tag);
        case LAYOUT_DIALOGAPPAUTH:
          if ("layout/dialog_app_auth_0".equals(tag)) {
            return new com.talvenex.tong.databinding.DialogAppAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_auth is invalid. Received: " + tag);
        case LAYOUT_DIALOGBUSINESSCOOPERATION:
          if ("layout/dialog_business_cooperation_0".equals(tag)) {
            return new com.talvenex.tong.databinding.DialogBusinessCooperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_business_cooperation is invalid. Received: " + tag);
        case LAYOUT_DIALOGBUSYNESS:
          if ("layout/dialog_busyness_0".equals(tag)) {
            return new com.talvenex.tong.databinding.DialogBusynessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_busyness is invalid. Received: " + tag);
        case LAYOUT_DIALOGCOLUMNTYPE:
          if ("layout/dialog_column_type_0".equals(tag)) {
            return new com.talvenex.tong.databinding.DialogColumnTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_column_type is invalid. Received: " + tag);
        case LAYOUT_DIALOGIMAGEPICK:
          if ("layout/dialog_image_pick_0".equals(tag)) {
            return new com.talvenex.tong.databinding.DialogImagePickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image_pick is invalid. Received: " + tag);
        case LAYOUT_DIALOGLANGUAGE:
          if ("layout/dialog_language_0".equals(tag)) {
            return new com.talvenex.tong.databinding.DialogLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_language is invalid. Received: " + tag);
        case LAYOUT_DIALOGLIVERECORD:
          if ("layout/dialog_live_record_0".equals(tag)) {
            return new com.talvenex.tong.databinding.DialogLiveRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_record is invalid. Received: " + tag);
        case LAYOUT_DIALOGLOGINPRIVATE:
          if ("layout/dialog_login_private_0".equals(tag)) {
            return new com.talvenex.tong.databinding.DialogLoginPrivateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login_private is invalid. Received: " + tag);
        case LAYOUT_DIALOGMOBILEAUTH:
          if ("layout/dialog_mobile_auth_0".equals(tag)) {
            return new com.talvenex.tong.databinding.DialogMobileAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mobile_auth is invalid. Received: " + tag);
        // dialog_newest_version builds NewestVersionDialogBindingImpl, with "Dialog" at the end of
        // the name.
        case LAYOUT_DIALOGNEWESTVERSION:
          if ("layout/dialog_newest_version_0".equals(tag)) {
            return new com.talvenex.tong.databinding.NewestVersionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_newest_version is invalid. Received: " + tag);
        // dialog_news_flash builds NewsFlashDialogBindingImpl. The list row item_news_flash has
        // its own ItemNewsFlashBindingImpl.
        case LAYOUT_DIALOGNEWSFLASH:
          if ("layout/dialog_news_flash_0".equals(tag)) {
            return new com.talvenex.tong.databinding.NewsFlashDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_news_flash is invalid. Received: " + tag);
        // dialog_notice builds NoticeDialogBindingImpl, but the next case,
        // dialog_notice_one_button, builds DialogNoticeOneButtonBindingImpl with the prefix first.
        // The two names don't sort together.
        case LAYOUT_DIALOGNOTICE:
          if ("layout/dialog_notice_0".equals(tag)) {
            return new com.talvenex.tong.databinding.NoticeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notice is invalid. Received: " + tag);
        case LAYOUT_DIALOGNOTICEONEBUTTON:
          if ("layout/dialog_notice_one_button_0".equals(tag)) {
            return new com.talvenex.tong.databinding.DialogNoticeOneButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notice_one_button is invalid. Received: " + tag);
        case LAYOUT_DIALOGPRIVATEAGREE:
          if ("layout/dialog_private_agree_0".equals(tag)) {
            return new com.talvenex.tong.databinding.DialogPrivateAgreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_private_agree is invalid. Received: " + tag);
        case LAYOUT_DIALOGSHARE:
          if ("layout/dialog_share_0".equals(tag)) {
            return new com.talvenex.tong.databinding.DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        case LAYOUT_DIALOGTTSVOICE:
          if ("layout/dialog_tts_voice_0".equals(tag)) {
            return new com.talvenex.tong.databinding.DialogTtsVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tts_voice is invalid. Received: " + tag);
        case LAYOUT_DIALOGUPDATE:
          if ("layout/dialog_update_0".equals(tag)) {
            return new com.talvenex.tong.databinding.DialogUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        // The fragment cases start here, ids 55 to 72.
        case LAYOUT_FRAGMENTCOLUMNNEWS:
          if ("layout/fragment_column_news_0".equals(tag)) {
            return new com.talvenex.tong.databinding.FragmentColumnNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_column_news is invalid. Received: " + tag);
        // fragment_culture builds CultureFragmentBindingImpl, and fragment_culture_image builds
        // CultureImageFragmentBindingImpl, both with "Fragment" at the end.
        case LAYOUT_FRAGMENTCULTURE:
          if ("layout/fragment_culture_0".equals(tag)) {
            return new com.talvenex.tong.databinding.CultureFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_culture is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTCULTUREIMAGE:
          if ("layout/fragment_culture_image_0".equals(tag)) {
            return new com.talvenex.tong.databinding.CultureImageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_culture_image is invalid. Received: " + tag);
        // fragment_home builds HomeFragmentBindingImpl, while the name FragmentHomeBindingImpl
        // belongs to fragment_home_v2 in the next case. Going by the class name alone picks the
        // wrong layout.
        case LAYOUT_FRAGMENTHOME:
          if ("layout/fragment_home_0".equals(tag)) {
            return new com.talvenex.tong.databinding.HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        // fragment_home_v2 builds FragmentHomeBindingImpl, which drops the v2.
        case LAYOUT_FRAGMENTHOMEV2:
          if ("layout/fragment_home_v2_0".equals(tag)) {
            return new com.talvenex.tong.databinding.FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_v2 is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTINDEX:
          if ("layout/fragment_index_0".equals(tag)) {
            return new com.talvenex.tong.databinding.FragmentIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_index is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTINTEREST:
          if ("layout/fragment_interest_0".equals(tag)) {
            return new com.talvenex.tong.databinding.FragmentInterestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_interest is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTINTERESTFOLLOW:
          if ("layout/fragment_interest_follow_0".equals(tag)) {
            return new com.talvenex.tong.databinding.FragmentInterestFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_interest_follow is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTINTERESTNOTFOLLOW:
          if ("layout/fragment_interest_not_follow_0".equals(tag)) {
            return new com.talvenex.tong.databinding.FragmentInterestNotFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_interest_not_follow is invalid. Received: " + tag);
        // fragment_life builds FragmentLifeBindingImpl, while fragment_life_v2 in the next case
        // builds LifeFragmentBindingImpl. The two names swap the order of their words.
        case LAYOUT_FRAGMENTLIFE:
          if ("layout/fragment_life_0".equals(tag)) {
            return new com.talvenex.tong.databinding.FragmentLifeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_life is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTLIFEV2:
          if ("layout/fragment_life_v2_0".equals(tag)) {
            return new com.talvenex.tong.databinding.LifeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_life_v2 is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTNEWSCHANNEL:
          if ("layout/fragment_news_channel_0".equals(tag)) {
            return new com.talvenex.tong.databinding.FragmentNewsChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_channel is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTNEWSFLIP:
          if ("layout/fragment_news_flip_0".equals(tag)) {
            return new com.talvenex.tong.databinding.FragmentNewsFlipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_flip is invalid. Received: " + tag);
        // fragment_news_scroll builds NewsScrollFragmentBindingImpl, while fragment_news_channel
        // and fragment_news_flip just above keep the Fragment prefix.
        case LAYOUT_FRAGMENTNEWSSCROLL:
          if ("layout/fragment_news_scroll_0".equals(tag)) {
            return new com.talvenex.tong.databinding.NewsScrollFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_scroll is invalid. Received: " + tag);
        // fragment_person builds FragmentPersonBindingImpl, and fragment_person_v2 in the next
        // case builds PersonFragmentBindingImpl.
        case LAYOUT_FRAGMENTPERSON:
          if ("layout/fragment_person_0".equals(tag)) {
            return new com.talvenex.tong.databinding.FragmentPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_person is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTPERSONV2:
          if ("layout/fragment_person_v2_0".equals(tag)) {
            return new com.talvenex.tong.databinding.PersonFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_person_v2 is invalid. Received: " + tag);
        // fragment_poetry_card builds PoetryCardBindingImpl, without the Fragment prefix.
        // activity_poetry_card has ActivityPoetryCardBindingImpl.
        case LAYOUT_FRAGMENTPOETRYCARD:
          if ("layout/fragment_poetry_card_0".equals(tag)) {
            return new com.talvenex.tong.databinding.PoetryCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_poetry_card is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTTRADEWORKER:
          if ("layout/fragment_trade_worker_0".equals(tag)) {
            return new com.talvenex.tong.databinding.FragmentTradeWorkerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trade_worker is invalid. Received: " + tag);
        // guide, id 73, is the one layout here whose file name has no prefix; its tag is
        // "layout/guide_0".
        case LAYOUT_GUIDE:
          if ("layout/guide_0".equals(tag)) {
            return new com.talvenex.tong.databinding.GuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guide is invalid. Received: " + tag);
        case LAYOUT_HEADERCHINATOPIC:
          if ("layout/header_china_topic_0".equals(tag)) {
            return new com.talvenex.tong.databinding.HeaderChinaTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_china_topic is invalid. Received: " + tag);
        // header_news_v2 keeps the v2 in HeaderNewsV2BindingImpl. layout_header_tc, further down,
        // is the layout behind NewsHeaderBindingImpl.
        case LAYOUT_HEADERNEWSV2:
          if ("layout/header_news_v2_0".equals(tag)) {
            return new com.talvenex.tong.databinding.HeaderNewsV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_news_v2 is invalid. Received: " + tag);
        // The item_ cases start here, ids 76 to 206.
        case LAYOUT_ITEMADDRESSHEADERGRID:
          if ("layout/item_address_header_grid_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemAddressHeaderGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address_header_grid is invalid. Received: " + tag);
        case LAYOUT_ITEMAREACODE:
          if ("layout/item_area_code_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemAreaCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_area_code is invalid. Received: " + tag);
        case LAYOUT_ITEMARTCHANNELMULIMAGE:
          if ("layout/item_art_channel_mul_image_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemArtChannelMulImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_art_channel_mul_image is invalid. Received: " + tag);
        case LAYOUT_ITEMARTCHANNELTOPBANNER:
          if ("layout/item_art_channel_top_banner_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemArtChannelTopBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_art_channel_top_banner is invalid. Received: " + tag);
        // item_art_topic builds ArtTopicItemBindingImpl, with "Item" at the end. item_link_topic
        // and item_new_topic keep it first.
        case LAYOUT_ITEMARTTOPIC:
          if ("layout/item_art_topic_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ArtTopicItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_art_topic is invalid. Received: " + tag);
        case LAYOUT_ITEMAUTHINFO:
          if ("layout/item_auth_info_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemAuthInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_auth_info is invalid. Received: " + tag);
        // item_business_ad_banner builds BusinessAdBannerItemBindingImpl. item_link_ad_banner
        // further down keeps the prefix in ItemLinkAdBannerBindingImpl.
        case LAYOUT_ITEMBUSINESSADBANNER:
          if ("layout/item_business_ad_banner_0".equals(tag)) {
            return new com.talvenex.tong.databinding.BusinessAdBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_business_ad_banner is invalid. Received: " + tag);
        // item_business_type1 builds BusinessType1BindingImpl without the Item prefix, but
        // item_business_type2 in the next case builds ItemBusinessType2BindingImpl with it.
        case LAYOUT_ITEMBUSINESSTYPE1:
          if ("layout/item_business_type1_0".equals(tag)) {
            return new com.talvenex.tong.databinding.BusinessType1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_business_type1 is invalid. Received: " + tag);
        case LAYOUT_ITEMBUSINESSTYPE2:
          if ("layout/item_business_type2_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemBusinessType2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_business_type2 is invalid. Received: " + tag);
        case LAYOUT_ITEMBUSINESSTYPES:
          if ("layout/item_business_types_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemBusinessTypesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_business_types is invalid. Received: " + tag);
        case LAYOUT_ITEMCHANNELBIGIMAGE:
          if ("layout/item_channel_big_image_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemChannelBigImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_big_image is invalid. Received: " + tag);
        case LAYOUT_ITEMCHANNELFIRSTBIGIMAGE:
          if ("layout/item_channel_first_big_image_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemChannelFirstBigImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_first_big_image is invalid. Received: " + tag);
        case LAYOUT_ITEMCHANNELH5V2:
          if ("layout/item_channel_h5_v2_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemChannelH5V2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_h5_v2 is invalid. Received: " + tag);
        case LAYOUT_ITEMCHANNELMULIMAGE:
          if ("layout/item_channel_mul_image_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemChannelMulImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_mul_image is invalid. Received: " + tag);
        case LAYOUT_ITEMCHANNELNOIMAGE:
          if ("layout/item_channel_no_image_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemChannelNoImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_no_image is invalid. Received: " + tag);
        case LAYOUT_ITEMCHANNELSMALLIMAGE:
          if ("layout/item_channel_small_image_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemChannelSmallImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_small_image is invalid. Received: " + tag);
        // item_channel_top_banner builds ItemChannelTopBannerBindingImpl, and
        // item_channel_top_link_banner in the next case builds
        // ChannelTopLinkBannerItemBindingImpl. The two banners differ in word order as well as in
        // the word "Link".
        case LAYOUT_ITEMCHANNELTOPBANNER:
          if ("layout/item_channel_top_banner_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemChannelTopBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_top_banner is invalid. Received: " + tag);
        case LAYOUT_ITEMCHANNELTOPLINKBANNER:
          if ("layout/item_channel_top_link_banner_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ChannelTopLinkBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_top_link_banner is invalid. Received: " + tag);
        case LAYOUT_ITEMCHANNELV2:
          if ("layout/item_channel_v2_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemChannelV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_v2 is invalid. Received: " + tag);
        case LAYOUT_ITEMCHANNELVIDEO:
          if ("layout/item_channel_video_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemChannelVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_video is invalid. Received: " + tag);
        // item_china_drink builds ChinaDrinkBindingImpl, with no Item prefix. Don't confuse it
        // with ActivityChinaDrinkBindingImpl of activity_china_drink.
        case LAYOUT_ITEMCHINADRINK:
          if ("layout/item_china_drink_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ChinaDrinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_china_drink is invalid. Received: " + tag);
        case LAYOUT_ITEMCHINANEWSHCHILD:
          if ("layout/item_china_news_h_child_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemChinaNewsHChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_china_news_h_child is invalid. Received: " + tag);
        case LAYOUT_ITEMCIRCLEMENU:
          if ("layout/item_circle_menu_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemCircleMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_circle_menu is invalid. Received: " + tag);
        case LAYOUT_ITEMCITYDETAILTOPBANNER:
          if ("layout/item_city_detail_top_banner_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemCityDetailTopBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city_detail_top_banner is invalid. Received: " + tag);
        case LAYOUT_ITEMCITYSECTION:
          if ("layout/item_city_section_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemCitySectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city_section is invalid. Received: " + tag);
        // item_city_section_news builds CitySectionNewsItemBindingImpl, while
        // item_city_section_news1 in the next case builds ItemCitySectionNews1BindingImpl.
        case LAYOUT_ITEMCITYSECTIONNEWS:
          if ("layout/item_city_section_news_0".equals(tag)) {
            return new com.talvenex.tong.databinding.CitySectionNewsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city_section_news is invalid. Received: " + tag);
        case LAYOUT_ITEMCITYSECTIONNEWS1:
          if ("layout/item_city_section_news1_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemCitySectionNews1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city_section_news1 is invalid. Received: " + tag);
        case LAYOUT_ITEMCOMMONIMAGE:
          if ("layout/item_common_image_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemCommonImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_image is invalid. Received: " + tag);
        case LAYOUT_ITEMCULTUREIMAGE:
          if ("layout/item_culture_image_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemCultureImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_culture_image is invalid. Received: " + tag);
        case LAYOUT_ITEMDIALOGCOLUMN:
          if ("layout/item_dialog_column_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemDialogColumnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_column is invalid. Received: " + tag);
        // item_feedback_image builds FeedbackImageItemBindingImpl, with "Item" moved to the end.
        case LAYOUT_ITEMFEEDBACKIMAGE:
          if ("layout/item_feedback_image_0".equals(tag)) {
            return new com.talvenex.tong.databinding.FeedbackImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_image is invalid. Received: " + tag);
        case LAYOUT_ITEMFLIPBIGIMAGE:
          if ("layout/item_flip_big_image_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemFlipBigImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_flip_big_image is invalid. Received: " + tag);
        // Of the four item_flip_child_ layouts, big_image builds FlipChildBigImageItemBindingImpl,
        // image builds FlipChildImageBindingImpl and text_image builds
        // FlipChildTextImageBindingImpl. Only mul_image keeps the prefix, as
        // ItemFlipChildMulImageBindingImpl.
        case LAYOUT_ITEMFLIPCHILDBIGIMAGE:
          if ("layout/item_flip_child_big_image_0".equals(tag)) {
            return new com.talvenex.tong.databinding.FlipChildBigImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_flip_child_big_image is invalid. Received: " + tag);
        case LAYOUT_ITEMFLIPCHILDIMAGE:
          if ("layout/item_flip_child_image_0".equals(tag)) {
            return new com.talvenex.tong.databinding.FlipChildImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_flip_child_image is invalid. Received: " + tag);
        case LAYOUT_ITEMFLIPCHILDMULIMAGE:
          if ("layout/item_flip_child_mul_image_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemFlipChildMulImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_flip_child_mul_image is invalid. Received: " + tag);
        case LAYOUT_ITEMFLIPCHILDTEXTIMAGE:
          if ("layout/item_flip_child_text_image_0".equals(tag)) {
            return new com.talvenex.tong.databinding.FlipChildTextImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_flip_child_text_image is invalid. Received: " + tag);
        case LAYOUT_ITEMFLIPIMAGE:
          if ("layout/item_flip_image_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemFlipImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_flip_image is invalid. Received: " + tag);
        case LAYOUT_ITEMFLIPNORMAL:
          if ("layout/item_flip_normal_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemFlipNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_flip_normal is invalid. Received: " + tag);
        case LAYOUT_ITEMFLIPPUBLIC:
          if ("layout/item_flip_public_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemFlipPublicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_flip_public is invalid. Received: " + tag);
        // item_follow_header builds FollowHeaderBindingImpl, named without the Item prefix.
        case LAYOUT_ITEMFOLLOWHEADER:
          if ("layout/item_follow_header_0".equals(tag)) {
            return new com.talvenex.tong.databinding.FollowHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_follow_header is invalid. Received: " + tag);
        case LAYOUT_ITEMGUIDEBANNER:
          if ("layout/item_guide_banner_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemGuideBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_guide_banner is invalid. Received: " + tag);
        case LAYOUT_ITEMHOTNEWSCHILD:
          if ("layout/item_hot_news_child_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemHotNewsChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_news_child is invalid. Received: " + tag);
        case LAYOUT_ITEMILLUSTRATEDBOOK:
          if ("layout/item_illustrated_book_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemIllustratedBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_illustrated_book is invalid. Received: " + tag);
        // item_image_show builds ImageItemBinding, a class name without the Impl suffix, and the
        // constructor is called with the same component and view as in the other cases.
        case LAYOUT_ITEMIMAGESHOW:
          if ("layout/item_image_show_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_show is invalid. Received: " + tag);
        // item_image_show2_v2 builds ImageShow2ItemBindingImpl.
        case LAYOUT_ITEMIMAGESHOW2V2:
          if ("layout/item_image_show2_v2_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ImageShow2ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_show2_v2 is invalid. Received: " + tag);
        // item_image_show_v builds ItemImageShowBindingImpl, which drops the trailing v. Despite
        // the name, that class is not the one for item_image_show above.
        case LAYOUT_ITEMIMAGESHOWV:
          if ("layout/item_image_show_v_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemImageShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_show_v is invalid. Received: " + tag);
        // item_image_show_v2 builds ImageShowItemBindingImpl. In this family, the class name that
        // matches a file name belongs to a different file.
        case LAYOUT_ITEMIMAGESHOWV2:
          if ("layout/item_image_show_v2_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ImageShowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_show_v2 is invalid. Received: " + tag);
        case LAYOUT_ITEMINDEXARTCHINA:
          if ("layout/item_index_art_china_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemIndexArtChinaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_index_art_china is invalid. Received: " + tag);
        case LAYOUT_ITEMINDEXARTCHINABANNER:
          if ("layout/item_index_art_china_banner_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemIndexArtChinaBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_index_art_china_banner is invalid. Received: " + tag);
        case LAYOUT_ITEMINDEXCHINACITY:
          if ("layout/item_index_china_city_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemIndexChinaCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_index_china_city is invalid. Received: " + tag);
        case LAYOUT_ITEMINDEXCOLUMN:
          if ("layout/item_index_column_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemIndexColumnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_index_column is invalid. Received: " + tag);
        case LAYOUT_ITEMINDEXNORMAL:
          if ("layout/item_index_normal_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemIndexNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_index_normal is invalid. Received: " + tag);
        // item_index_ruhuatong builds IndexRuhuatongBindingImpl, without the Item prefix.
        // mul_item_index_ruhuatong has its own MulItemIndexRuhuatongBindingImpl.
        case LAYOUT_ITEMINDEXRUHUATONG:
          if ("layout/item_index_ruhuatong_0".equals(tag)) {
            return new com.talvenex.tong.databinding.IndexRuhuatongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_index_ruhuatong is invalid. Received: " + tag);
        case LAYOUT_ITEMINDEXSTRAITLINK:
          if ("layout/item_index_strait_link_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemIndexStraitLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_index_strait_link is invalid. Received: " + tag);
        case LAYOUT_ITEMINDEXSTRAITLINKCHILD:
          if ("layout/item_index_strait_link_child_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemIndexStraitLinkChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_index_strait_link_child is invalid. Received: " + tag);
        case LAYOUT_ITEMINDEXTODAYCHINA:
          if ("layout/item_index_today_china_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemIndexTodayChinaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_index_today_china is invalid. Received: " + tag);
        // item_index_top_banner builds IndexTopBannerItemBindingImpl, with "Item" at the end. The
        // neighbouring item_index_ cases keep it first.
        case LAYOUT_ITEMINDEXTOPBANNER:
          if ("layout/item_index_top_banner_0".equals(tag)) {
            return new com.talvenex.tong.databinding.IndexTopBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_index_top_banner is invalid. Received: " + tag);
        case LAYOUT_ITEMLIFEBIG:
          if ("layout/item_life_big_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemLifeBigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_life_big is invalid. Received: " + tag);
        // item_life_bottom builds LifeBottomItemBindingImpl, while item_life_bottom_child in the
        // next case builds ItemLifeBottomChildBindingImpl.
        case LAYOUT_ITEMLIFEBOTTOM:
          if ("layout/item_life_bottom_0".equals(tag)) {
            return new com.talvenex.tong.databinding.LifeBottomItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_life_bottom is invalid. Received: " + tag);
        case LAYOUT_ITEMLIFEBOTTOMCHILD:
          if ("layout/item_life_bottom_child_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemLifeBottomChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_life_bottom_child is invalid. Received: " + tag);
        case LAYOUT_ITEMLIFENORMAL:
          if ("layout/item_life_normal_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemLifeNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_life_normal is invalid. Received: " + tag);
        // item_life_top_banner builds LifeTopBannerBindingImpl, without any Item part.
        case LAYOUT_ITEMLIFETOPBANNER:
          if ("layout/item_life_top_banner_0".equals(tag)) {
            return new com.talvenex.tong.databinding.LifeTopBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_life_top_banner is invalid. Received: " + tag);
        case LAYOUT_ITEMLIFETYPE:
          if ("layout/item_life_type_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemLifeTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_life_type is invalid. Received: " + tag);
        case LAYOUT_ITEMLINKADBANNER:
          if ("layout/item_link_ad_banner_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemLinkAdBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_link_ad_banner is invalid. Received: " + tag);
        case LAYOUT_ITEMLINKHOTNEWS:
          if ("layout/item_link_hot_news_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemLinkHotNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_link_hot_news is invalid. Received: " + tag);
        // item_link_hot_news_bottom builds LinkHotNewsBottomItemBindingImpl. The other
        // item_link_hot_news_ layouts keep the Item prefix.
        case LAYOUT_ITEMLINKHOTNEWSBOTTOM:
          if ("layout/item_link_hot_news_bottom_0".equals(tag)) {
            return new com.talvenex.tong.databinding.LinkHotNewsBottomItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_link_hot_news_bottom is invalid. Received: " + tag);
        case LAYOUT_ITEMLINKHOTNEWSHEADER:
          if ("layout/item_link_hot_news_header_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemLinkHotNewsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_link_hot_news_header is invalid. Received: " + tag);
        case LAYOUT_ITEMLINKHOTNEWSV2:
          if ("layout/item_link_hot_news_v2_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemLinkHotNewsV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_link_hot_news_v2 is invalid. Received: " + tag);
        case LAYOUT_ITEMLINKNEWSBIGIMAGE:
          if ("layout/item_link_news_big_image_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemLinkNewsBigImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_link_news_big_image is invalid. Received: " + tag);
        case LAYOUT_ITEMLINKNEWSMULIMAGE:
          if ("layout/item_link_news_mul_image_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemLinkNewsMulImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_link_news_mul_image is invalid. Received: " + tag);
        case LAYOUT_ITEMLINKNEWSSINGLEIMAGE:
          if ("layout/item_link_news_single_image_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemLinkNewsSingleImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_link_news_single_image is invalid. Received: " + tag);
        case LAYOUT_ITEMLINKTOPBANNER:
          if ("layout/item_link_top_banner_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemLinkTopBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_link_top_banner is invalid. Received: " + tag);
        // item_link_top_banner2 builds LinkTopBanner2ItemBindingImpl, while item_link_top_banner
        // in the case above builds ItemLinkTopBannerBindingImpl.
        case LAYOUT_ITEMLINKTOPBANNER2:
          if ("layout/item_link_top_banner2_0".equals(tag)) {
            return new com.talvenex.tong.databinding.LinkTopBanner2ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_link_top_banner2 is invalid. Received: " + tag);
        case LAYOUT_ITEMLINKTOPIC:
          if ("layout/item_link_topic_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemLinkTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_link_topic is invalid. Received: " + tag);
        // item_link_type builds LinkTypeBindingImpl, while item_link_types in the next case builds
        // ItemLinkTypesBindingImpl. One letter apart in the file names, the two differ in prefix
        // too.
        case LAYOUT_ITEMLINKTYPE:
          if ("layout/item_link_type_0".equals(tag)) {
            return new com.talvenex.tong.databinding.LinkTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_link_type is invalid. Received: " + tag);
        case LAYOUT_ITEMLINKTYPES:
          if ("layout/item_link_types_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemLinkTypesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_link_types is invalid. Received: " + tag);
        case LAYOUT_ITEMLIVE:
          if ("layout/item_live_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live is invalid. Received: " + tag);
        case LAYOUT_ITEMLIVEMESSAGE:
          if ("layout/item_live_message_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemLiveMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_message is invalid. Received: " + tag);
        // item_live_play builds LivePlayItemBindingImpl. The other item_live_ layouts keep the
        // Item prefix.
        case LAYOUT_ITEMLIVEPLAY:
          if ("layout/item_live_play_0".equals(tag)) {
            return new com.talvenex.tong.databinding.LivePlayItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_play is invalid. Received: " + tag);
        case LAYOUT_ITEMLIVERECORD:
          if ("layout/item_live_record_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemLiveRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_record is invalid. Received: " + tag);
        case LAYOUT_ITEMMALL:
          if ("layout/item_mall_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemMallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mall is invalid. Received: " + tag);
        case LAYOUT_ITEMNEWIMAGE:
          if ("layout/item_new_image_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemNewImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_image is invalid. Received: " + tag);
        case LAYOUT_ITEMNEWTEXT:
          if ("layout/item_new_text_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemNewTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_text is invalid. Received: " + tag);
        case LAYOUT_ITEMNEWTOPIC:
          if ("layout/item_new_topic_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemNewTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_topic is invalid. Received: " + tag);
        case LAYOUT_ITEMNEWVIDEO:
          if ("layout/item_new_video_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemNewVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_video is invalid. Received: " + tag);
        case LAYOUT_ITEMNEWSBIGIMAGE:
          if ("layout/item_news_big_image_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemNewsBigImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_big_image is invalid. Received: " + tag);
        case LAYOUT_ITEMNEWSCHANNEL:
          if ("layout/item_news_channel_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemNewsChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_channel is invalid. Received: " + tag);
        case LAYOUT_ITEMNEWSCHANNEL2V2:
          if ("layout/item_news_channel2_v2_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemNewsChannel2V2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_channel2_v2 is invalid. Received: " + tag);
        case LAYOUT_ITEMNEWSCHANNELH5:
          if ("layout/item_news_channel_h5_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemNewsChannelH5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_channel_h5 is invalid. Received: " + tag);
        case LAYOUT_ITEMNEWSCHANNELPAD0V2:
          if ("layout/item_news_channel_pad0_v2_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemNewsChannelPad0V2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_channel_pad0_v2 is invalid. Received: " + tag);
        case LAYOUT_ITEMNEWSCHANNELV2:
          if ("layout/item_news_channel_v2_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemNewsChannelV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_channel_v2 is invalid. Received: " + tag);
        case LAYOUT_ITEMNEWSFLASH:
          if ("layout/item_news_flash_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemNewsFlashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_flash is invalid. Received: " + tag);
        case LAYOUT_ITEMNEWSH:
          if ("layout/item_news_h_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemNewsHBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_h is invalid. Received: " + tag);
        case LAYOUT_ITEMNEWSHCHILD:
          if ("layout/item_news_h_child_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemNewsHChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_h_child is invalid. Received: " + tag);
        case LAYOUT_ITEMNEWSHCHILDV2:
          if ("layout/item_news_h_child_v2_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemNewsHChildV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_h_child_v2 is invalid. Received: " + tag);
        case LAYOUT_ITEMNEWSMULIMAGE:
          if ("layout/item_news_mul_image_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemNewsMulImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_mul_image is invalid. Received: " + tag);
        case LAYOUT_ITEMNEWSSMALLIMAGE:
          if ("layout/item_news_small_image_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemNewsSmallImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_small_image is invalid. Received: " + tag);
        case LAYOUT_ITEMNEWSTABGRID:
          if ("layout/item_news_tab_grid_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemNewsTabGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_tab_grid is invalid. Received: " + tag);
        case LAYOUT_ITEMNEWSVIDEO:
          if ("layout/item_news_video_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemNewsVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_video is invalid. Received: " + tag);
        case LAYOUT_ITEMPROBLEMTYPE:
          if ("layout/item_problem_type_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemProblemTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_problem_type is invalid. Received: " + tag);
        case LAYOUT_ITEMRATECOUNTRY:
          if ("layout/item_rate_country_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemRateCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rate_country is invalid. Received: " + tag);
        case LAYOUT_ITEMRECORDCHINA:
          if ("layout/item_record_china_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemRecordChinaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_record_china is invalid. Received: " + tag);
        case LAYOUT_ITEMRECORDINDICATOR:
          if ("layout/item_record_indicator_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemRecordIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_record_indicator is invalid. Received: " + tag);
        case LAYOUT_ITEMSEARCHCOLUMN:
          if ("layout/item_search_column_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemSearchColumnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_column is invalid. Received: " + tag);
        // item_search_key builds SearchKeyBindingImpl, while item_search_column just above builds
        // ItemSearchColumnBindingImpl.
        case LAYOUT_ITEMSEARCHKEY:
          if ("layout/item_search_key_0".equals(tag)) {
            return new com.talvenex.tong.databinding.SearchKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_key is invalid. Received: " + tag);
        case LAYOUT_ITEMTESTVIDEO:
          if ("layout/item_test_video_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemTestVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_video is invalid. Received: " + tag);
        case LAYOUT_ITEMTONGADDRESS:
          if ("layout/item_tong_address_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemTongAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tong_address is invalid. Received: " + tag);
        case LAYOUT_ITEMTONGADDRESSCHILD:
          if ("layout/item_tong_address_child_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemTongAddressChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tong_address_child is invalid. Received: " + tag);
        case LAYOUT_ITEMTONGCLASSIFY:
          if ("layout/item_tong_classify_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemTongClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tong_classify is invalid. Received: " + tag);
        case LAYOUT_ITEMTONGGUIDELIST:
          if ("layout/item_tong_guide_list_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemTongGuideListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tong_guide_list is invalid. Received: " + tag);
        case LAYOUT_ITEMTOPICFIRST:
          if ("layout/item_topic_first_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemTopicFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_first is invalid. Received: " + tag);
        case LAYOUT_ITEMTOPICLIST:
          if ("layout/item_topic_list_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemTopicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_list is invalid. Received: " + tag);
        case LAYOUT_ITEMTOPICNORMAL:
          if ("layout/item_topic_normal_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemTopicNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_normal is invalid. Received: " + tag);
        case LAYOUT_ITEMTRADECHANNELTOPBANNER:
          if ("layout/item_trade_channel_top_banner_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemTradeChannelTopBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trade_channel_top_banner is invalid. Received: " + tag);
        case LAYOUT_ITEMTRADECHINALAST:
          if ("layout/item_trade_china_last_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemTradeChinaLastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trade_china_last is invalid. Received: " + tag);
        case LAYOUT_ITEMTRADECICY:
          if ("layout/item_trade_cicy_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemTradeCicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trade_cicy is invalid. Received: " + tag);
        case LAYOUT_ITEMTRADECITYCHILD1:
          if ("layout/item_trade_city_child1_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemTradeCityChild1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trade_city_child1 is invalid. Received: " + tag);
        case LAYOUT_ITEMTRADECITYCHILD2:
          if ("layout/item_trade_city_child2_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemTradeCityChild2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trade_city_child2 is invalid. Received: " + tag);
        // item_trade_col builds TradeColumnItemBindingImpl, a name spelling out "Column". Don't
        // confuse it with ItemTradeColumnNewsBindingImpl or ItemTradeColumnTabBindingImpl, the
        // classes of the next two cases.
        case LAYOUT_ITEMTRADECOL:
          if ("layout/item_trade_col_0".equals(tag)) {
            return new com.talvenex.tong.databinding.TradeColumnItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trade_col is invalid. Received: " + tag);
        case LAYOUT_ITEMTRADECOLUMNNEWS:
          if ("layout/item_trade_column_news_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemTradeColumnNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trade_column_news is invalid. Received: " + tag);
        case LAYOUT_ITEMTRADECOLUMNTAB:
          if ("layout/item_trade_column_tab_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemTradeColumnTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trade_column_tab is invalid. Received: " + tag);
        // item_trade_first_child builds TradeFirstChildBindingImpl, while item_trade_first_layout
        // in the next case builds ItemTradeFirstLayoutBindingImpl.
        case LAYOUT_ITEMTRADEFIRSTCHILD:
          if ("layout/item_trade_first_child_0".equals(tag)) {
            return new com.talvenex.tong.databinding.TradeFirstChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trade_first_child is invalid. Received: " + tag);
        case LAYOUT_ITEMTRADEFIRSTLAYOUT:
          if ("layout/item_trade_first_layout_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemTradeFirstLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trade_first_layout is invalid. Received: " + tag);
        case LAYOUT_ITEMTRADESCENERY:
          if ("layout/item_trade_scenery_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemTradeSceneryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trade_scenery is invalid. Received: " + tag);
        case LAYOUT_ITEMTRADESECONDCHILD:
          if ("layout/item_trade_second_child_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemTradeSecondChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trade_second_child is invalid. Received: " + tag);
        case LAYOUT_ITEMTRADESECONDLAYOUT:
          if ("layout/item_trade_second_layout_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemTradeSecondLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trade_second_layout is invalid. Received: " + tag);
        case LAYOUT_ITEMTRADEWORKER:
          if ("layout/item_trade_worker_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemTradeWorkerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trade_worker is invalid. Received: " + tag);
        case LAYOUT_ITEMTRADEWORKERTAB:
          if ("layout/item_trade_worker_tab_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemTradeWorkerTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trade_worker_tab is invalid. Received: " + tag);
        case LAYOUT_ITEMVIDEO:
          if ("layout/item_video_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        case LAYOUT_ITEMVIDEOPLAY:
          if ("layout/item_video_play_0".equals(tag)) {
            return new com.talvenex.tong.databinding.ItemVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_play is invalid. Received: " + tag);
        // item_voice_type builds VoiceTypeItemBindingImpl, the last item_ case, id 206.
        case LAYOUT_ITEMVOICETYPE:
          if ("layout/item_voice_type_0".equals(tag)) {
            return new com.talvenex.tong.databinding.VoiceTypeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_voice_type is invalid. Received: " + tag);
        // The layout_ cases start here, ids 207 to 218. layout_city_detial keeps its file name in
        // LayoutCityDetialBindingImpl.
        case LAYOUT_LAYOUTCITYDETIAL:
          if ("layout/layout_city_detial_0".equals(tag)) {
            return new com.talvenex.tong.databinding.LayoutCityDetialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_city_detial is invalid. Received: " + tag);
        // Several layout_header_ files drop the Layout prefix: art, business, index and link build
        // HeaderArt, HeaderBusiness, HeaderIndex and HeaderLinkBindingImpl.
        case LAYOUT_LAYOUTHEADERART:
          if ("layout/layout_header_art_0".equals(tag)) {
            return new com.talvenex.tong.databinding.HeaderArtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_art is invalid. Received: " + tag);
        case LAYOUT_LAYOUTHEADERBUSINESS:
          if ("layout/layout_header_business_0".equals(tag)) {
            return new com.talvenex.tong.databinding.HeaderBusinessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_business is invalid. Received: " + tag);
        // layout_header_business_china keeps the prefix in LayoutHeaderBusinessChinaBindingImpl,
        // while layout_header_business just above builds HeaderBusinessBindingImpl.
        case LAYOUT_LAYOUTHEADERBUSINESSCHINA:
          if ("layout/layout_header_business_china_0".equals(tag)) {
            return new com.talvenex.tong.databinding.LayoutHeaderBusinessChinaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_business_china is invalid. Received: " + tag);
        case LAYOUT_LAYOUTHEADERINDEX:
          if ("layout/layout_header_index_0".equals(tag)) {
            return new com.talvenex.tong.databinding.HeaderIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_index is invalid. Received: " + tag);
        case LAYOUT_LAYOUTHEADERLINK:
          if ("layout/layout_header_link_0".equals(tag)) {
            return new com.talvenex.tong.databinding.HeaderLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_link is invalid. Received: " + tag);
        // layout_header_strait_link keeps the prefix in LayoutHeaderStraitLinkBindingImpl.
        case LAYOUT_LAYOUTHEADERSTRAITLINK:
          if ("layout/layout_header_strait_link_0".equals(tag)) {
            return new com.talvenex.tong.databinding.LayoutHeaderStraitLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_strait_link is invalid. Received: " + tag);
        // layout_header_tc builds NewsHeaderBindingImpl, a name that shares nothing with the file
        // name. It is distinct from header_news_v2, whose class is HeaderNewsV2BindingImpl.
        case LAYOUT_LAYOUTHEADERTC:
          if ("layout/layout_header_tc_0".equals(tag)) {
            return new com.talvenex.tong.databinding.NewsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_tc is invalid. Received: " + tag);
        // layout_header_today_china builds HeaderTodayChinaBindingImpl, without the Layout prefix.
        case LAYOUT_LAYOUTHEADERTODAYCHINA:
          if ("layout/layout_header_today_china_0".equals(tag)) {
            return new com.talvenex.tong.databinding.HeaderTodayChinaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_today_china is invalid. Received: " + tag);
        // layout_play_control builds PlayControlBindingImpl.
        case LAYOUT_LAYOUTPLAYCONTROL:
          if ("layout/layout_play_control_0".equals(tag)) {
            return new com.talvenex.tong.databinding.PlayControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_play_control is invalid. Received: " + tag);
        // layout_refresh builds LayoutRefreshBindingImpl. ListRefreshBindingImpl, a similar name,
        // belongs to activity_auth_token.
        case LAYOUT_LAYOUTREFRESH:
          if ("layout/layout_refresh_0".equals(tag)) {
            return new com.talvenex.tong.databinding.LayoutRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_refresh is invalid. Received: " + tag);
        // layout_trade_header builds TradeHeaderBindingImpl.
        case LAYOUT_LAYOUTTRADEHEADER:
          if ("layout/layout_trade_header_0".equals(tag)) {
            return new com.talvenex.tong.databinding.TradeHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_trade_header is invalid. Received: " + tag);
        // The mul_item_ cases start here, ids 219 to 226. Each keeps its file name in its class,
        // e.g. MulItemIndexArtChinaBindingImpl.
        case LAYOUT_MULITEMINDEXARTCHINA:
          if ("layout/mul_item_index_art_china_0".equals(tag)) {
            return new com.talvenex.tong.databinding.MulItemIndexArtChinaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mul_item_index_art_china is invalid. Received: " + tag);
        case LAYOUT_MULITEMINDEXCHINACITY:
          if ("layout/mul_item_index_china_city_0".equals(tag)) {
            return new com.talvenex.tong.databinding.MulItemIndexChinaCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mul_item_index_china_city is invalid. Received: " + tag);
        case LAYOUT_MULITEMINDEXNORMAL:
          if ("layout/mul_item_index_normal_0".equals(tag)) {
            return new com.talvenex.tong.databinding.MulItemIndexNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mul_item_index_normal is invalid. Received: " + tag);
        case LAYOUT_MULITEMINDEXRUHUATONG:
          if ("layout/mul_item_index_ruhuatong_0".equals(tag)) {
            return new com.talvenex.tong.databinding.MulItemIndexRuhuatongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mul_item_index_ruhuatong is invalid. Received: " + tag);
        case LAYOUT_MULITEMINDEXSTRAITLINK:
          if ("layout/mul_item_index_strait_link_0".equals(tag)) {
            return new com.talvenex.tong.databinding.MulItemIndexStraitLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mul_item_index_strait_link is invalid. Received: " + tag);
        case LAYOUT_MULITEMINDEXTODAYCHINA:
          if ("layout/mul_item_index_today_china_0".equals(tag)) {
            return new com.talvenex.tong.databinding.MulItemIndexTodayChinaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mul_item_index_today_china is invalid. Received: " + tag);
        case LAYOUT_MULITEMSEACOLUMN:
          if ("layout/mul_item_sea_column_0".equals(tag)) {
            return new com.talvenex.tong.databinding.MulItemSeaColumnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mul_item_sea_column is invalid. Received: " + tag);
        case LAYOUT_MULITEMTRADECOLUMNINTRODUCE:
          if ("layout/mul_item_trade_column_introduce_0".equals(tag)) {
            return new com.talvenex.tong.databinding.MulItemTradeColumnIntroduceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mul_item_trade_column_introduce is invalid. Received: " + tag);
        // The last case, id 227. layout_header_channel builds LayoutHeaderChannelBindingImpl with
        // its prefix kept, unlike several other layout_header_ files.
        case LAYOUT_LAYOUTHEADERCHANNEL:
          if ("layout/layout_header_channel_0".equals(tag)) {
            return new com.talvenex.tong.databinding.LayoutHeaderChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_channel is invalid. Received: " + tag);
      }
    }
    // Reached for every layout id the lookup lacks. Answering null instead of throwing lets the
    // data-binding framework go on to its other mappers, such as the one collectDependencies
    // returns.
    return null;
  }

  /**
   * The variant for a layout bound from several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Answers null for every layout id, so this mapper builds no binding from several root views.
    return null;
  }

  /**
   * The reverse of getDataBinder's lookup: from a root tag to its resource id, e.g.
   * "layout/guide_0" to R.layout.guide.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag can't be a key of the map, so it gives 0 at once.
    if (tag == null) {
      return 0;
    }
    // HashMap.get answers null for an unknown tag, and unboxing that null would throw. The null is
    // therefore turned into 0, a value no resource id takes.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The name stored under a variable id in InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get answers null for an id not in the table, so an unknown id gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * The other mappers the data-binding framework should ask along with this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1, since the list holds exactly one mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base module's mapper, which the framework asks as well. A layout or variable id this
    // class doesn't hold may still be found there.
    result.add(new com.android.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable id to name, read by convertBrIdToString. As a nested class, it is initialised only
   * when first read, so the table is filled on the first call, not when the mapper is loaded.
   */
  private static class InnerBrLookup {
    /**
     * A SparseArray because the ids are small ints that run from 0 without gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>();

    static {
      // 0 is "_all", the id data binding uses for a change that concerns every property of an
      // object.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "bean");
      sKeys.put(3, "clickHandler");
      sKeys.put(4, "clickListener");
      sKeys.put(5, "content");
      sKeys.put(6, "index");
      sKeys.put(7, "item");
      sKeys.put(8, "news");
      sKeys.put(9, "newsBean");
      sKeys.put(10, "newsList");
      sKeys.put(11, "position");
      sKeys.put(12, "relatedNews");
      sKeys.put(13, "text");
      sKeys.put(14, "type");
      sKeys.put(15, "userInfo");
    }
  }

  /**
   * Root tag to resource id, read by getLayoutId. Like InnerBrLookup, it is filled on first use.
   * It has to hold the same tags as the switch in getDataBinder, or a root that getDataBinder
   * accepts has a tag getLayoutId answers 0 for.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 227 is the number of tags, passed as initial capacity. HashMap takes it only as a hint and
     * grows as entries are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(227);

    static {
      // Each key is "layout/" plus the file name plus "_0": here activity_about_us, whose R.layout
      // id the lookup table above maps to 1.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_account_cancellation_0", R.layout.activity_account_cancellation);
      sKeys.put("layout/activity_auth_token_0", R.layout.activity_auth_token);
      sKeys.put("layout/activity_channel_common_0", R.layout.activity_channel_common);
      sKeys.put("layout/activity_channel_strait_link_v2_0", R.layout.activity_channel_strait_link_v2);
      sKeys.put("layout/activity_channel_trade_0", R.layout.activity_channel_trade);
      sKeys.put("layout/activity_china_drink_0", R.layout.activity_china_drink);
      sKeys.put("layout/activity_city_detail_0", R.layout.activity_city_detail);
      sKeys.put("layout/activity_city_impression_0", R.layout.activity_city_impression);
      sKeys.put("layout/activity_culture_news_0", R.layout.activity_culture_news);
      sKeys.put("layout/activity_destroy_account_0", R.layout.activity_destroy_account);
      sKeys.put("layout/activity_edit_info_0", R.layout.activity_edit_info);
      sKeys.put("layout/activity_email_login_0", R.layout.activity_email_login);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_find_password_0", R.layout.activity_find_password);
      // The key and the resource keep the "1" of activity_illustrated_book_detail1 that its
      // binding class drops.
      sKeys.put("layout/activity_illustrated_book_detail1_0", R.layout.activity_illustrated_book_detail1);
      sKeys.put("layout/activity_live_0", R.layout.activity_live);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_v2_0", R.layout.activity_main_v2);
      sKeys.put("layout/activity_new_list_0", R.layout.activity_new_list);
      sKeys.put("layout/activity_news_0", R.layout.activity_news);
      sKeys.put("layout/activity_password_login_0", R.layout.activity_password_login);
      sKeys.put("layout/activity_person_info_0", R.layout.activity_person_info);
      sKeys.put("layout/activity_poetry_card_0", R.layout.activity_poetry_card);
      sKeys.put("layout/activity_poetry_detail_0", R.layout.activity_poetry_detail);
      sKeys.put("layout/activity_record_article_news_0", R.layout.activity_record_article_news);
      sKeys.put("layout/activity_register_mobile_0", R.layout.activity_register_mobile);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_set_password_0", R.layout.activity_set_password);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_special_0", R.layout.activity_special);
      sKeys.put("layout/activity_strait_link_0", R.layout.activity_strait_link);
      sKeys.put("layout/activity_trade_news_detail_0", R.layout.activity_trade_news_detail);
      sKeys.put("layout/activity_traveler_0", R.layout.activity_traveler);
      sKeys.put("layout/activity_verification_code_0", R.layout.activity_verification_code);
      sKeys.put("layout/activity_video_play_0", R.layout.activity_video_play);
      sKeys.put("layout/dialog_about_us_0", R.layout.dialog_about_us);
      sKeys.put("layout/dialog_app_auth_0", R.layout.dialog_app_auth);
      sKeys.put("layout/dialog_business_cooperation_0", R.layout.dialog_business_cooperation);
      sKeys.put("layout/dialog_busyness_0", R.layout.dialog_busyness);
      sKeys.put("layout/dialog_column_type_0", R.layout.dialog_column_type);
      sKeys.put("layout/dialog_image_pick_0", R.layout.dialog_image_pick);
      sKeys.put("layout/dialog_language_0", R.layout.dialog_language);
      sKeys.put("layout/dialog_live_record_0", R.layout.dialog_live_record);
      sKeys.put("layout/dialog_login_private_0", R.layout.dialog_login_private);
      sKeys.put("layout/dialog_mobile_auth_0", R.layout.dialog_mobile_auth);
      sKeys.put("layout/dialog_newest_version_0", R.layout.dialog_newest_version);
      sKeys.put("layout/dialog_news_flash_0", R.layout.dialog_news_flash);
      sKeys.put("layout/dialog_notice_0", R.layout.dialog_notice);
      sKeys.put("layout/dialog_notice_one_button_0", R.layout.dialog_notice_one_button);
      sKeys.put("layout/dialog_private_agree_0", R.layout.dialog_private_agree);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/dialog_tts_voice_0", R.layout.dialog_tts_voice);
      sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
      sKeys.put("layout/fragment_column_news_0", R.layout.fragment_column_news);
      sKeys.put("layout/fragment_culture_0", R.layout.fragment_culture);
      sKeys.put("layout/fragment_culture_image_0", R.layout.fragment_culture_image);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_v2_0", R.layout.fragment_home_v2);
      sKeys.put("layout/fragment_index_0", R.layout.fragment_index);
      sKeys.put("layout/fragment_interest_0", R.layout.fragment_interest);
      sKeys.put("layout/fragment_interest_follow_0", R.layout.fragment_interest_follow);
      sKeys.put("layout/fragment_interest_not_follow_0", R.layout.fragment_interest_not_follow);
      sKeys.put("layout/fragment_life_0", R.layout.fragment_life);
      sKeys.put("layout/fragment_life_v2_0", R.layout.fragment_life_v2);
      sKeys.put("layout/fragment_news_channel_0", R.layout.fragment_news_channel);
      sKeys.put("layout/fragment_news_flip_0", R.layout.fragment_news_flip);
      sKeys.put("layout/fragment_news_scroll_0", R.layout.fragment_news_scroll);
      sKeys.put("layout/fragment_person_0", R.layout.fragment_person);
      sKeys.put("layout/fragment_person_v2_0", R.layout.fragment_person_v2);
      sKeys.put("layout/fragment_poetry_card_0", R.layout.fragment_poetry_card);
      sKeys.put("layout/fragment_trade_worker_0", R.layout.fragment_trade_worker);
      sKeys.put("layout/guide_0", R.layout.guide);
      sKeys.put("layout/header_china_topic_0", R.layout.header_china_topic);
      sKeys.put("layout/header_news_v2_0", R.layout.header_news_v2);
      sKeys.put("layout/item_address_header_grid_0", R.layout.item_address_header_grid);
      sKeys.put("layout/item_area_code_0", R.layout.item_area_code);
      sKeys.put("layout/item_art_channel_mul_image_0", R.layout.item_art_channel_mul_image);
      sKeys.put("layout/item_art_channel_top_banner_0", R.layout.item_art_channel_top_banner);
      sKeys.put("layout/item_art_topic_0", R.layout.item_art_topic);
      sKeys.put("layout/item_auth_info_0", R.layout.item_auth_info);
      sKeys.put("layout/item_business_ad_banner_0", R.layout.item_business_ad_banner);
      sKeys.put("layout/item_business_type1_0", R.layout.item_business_type1);
      sKeys.put("layout/item_business_type2_0", R.layout.item_business_type2);
      sKeys.put("layout/item_business_types_0", R.layout.item_business_types);
      sKeys.put("layout/item_channel_big_image_0", R.layout.item_channel_big_image);
      sKeys.put("layout/item_channel_first_big_image_0", R.layout.item_channel_first_big_image);
      sKeys.put("layout/item_channel_h5_v2_0", R.layout.item_channel_h5_v2);
      sKeys.put("layout/item_channel_mul_image_0", R.layout.item_channel_mul_image);
      sKeys.put("layout/item_channel_no_image_0", R.layout.item_channel_no_image);
      sKeys.put("layout/item_channel_small_image_0", R.layout.item_channel_small_image);
      sKeys.put("layout/item_channel_top_banner_0", R.layout.item_channel_top_banner);
      sKeys.put("layout/item_channel_top_link_banner_0", R.layout.item_channel_top_link_banner);
      sKeys.put("layout/item_channel_v2_0", R.layout.item_channel_v2);
      sKeys.put("layout/item_channel_video_0", R.layout.item_channel_video);
      sKeys.put("layout/item_china_drink_0", R.layout.item_china_drink);
      sKeys.put("layout/item_china_news_h_child_0", R.layout.item_china_news_h_child);
      sKeys.put("layout/item_circle_menu_0", R.layout.item_circle_menu);
      sKeys.put("layout/item_city_detail_top_banner_0", R.layout.item_city_detail_top_banner);
      sKeys.put("layout/item_city_section_0", R.layout.item_city_section);
      sKeys.put("layout/item_city_section_news_0", R.layout.item_city_section_news);
      sKeys.put("layout/item_city_section_news1_0", R.layout.item_city_section_news1);
      sKeys.put("layout/item_common_image_0", R.layout.item_common_image);
      sKeys.put("layout/item_culture_image_0", R.layout.item_culture_image);
      sKeys.put("layout/item_dialog_column_0", R.layout.item_dialog_column);
      sKeys.put("layout/item_feedback_image_0", R.layout.item_feedback_image);
      sKeys.put("layout/item_flip_big_image_0", R.layout.item_flip_big_image);
      sKeys.put("layout/item_flip_child_big_image_0", R.layout.item_flip_child_big_image);
      sKeys.put("layout/item_flip_child_image_0", R.layout.item_flip_child_image);
      sKeys.put("layout/item_flip_child_mul_image_0", R.layout.item_flip_child_mul_image);
      sKeys.put("layout/item_flip_child_text_image_0", R.layout.item_flip_child_text_image);
      sKeys.put("layout/item_flip_image_0", R.layout.item_flip_image);
      sKeys.put("layout/item_flip_normal_0", R.layout.item_flip_normal);
      sKeys.put("layout/item_flip_public_0", R.layout.item_flip_public);
      sKeys.put("layout/item_follow_header_0", R.layout.item_follow_header);
      sKeys.put("layout/item_guide_banner_0", R.layout.item_guide_banner);
      sKeys.put("layout/item_hot_news_child_0", R.layout.item_hot_news_child);
      sKeys.put("layout/item_illustrated_book_0", R.layout.item_illustrated_book);
      // The tags of the item_image_show family differ only in their endings: "_0", "2_v2_0",
      // "_v_0" and "_v2_0". Each maps back to its own file.
      sKeys.put("layout/item_image_show_0", R.layout.item_image_show);
      sKeys.put("layout/item_image_show2_v2_0", R.layout.item_image_show2_v2);
      sKeys.put("layout/item_image_show_v_0", R.layout.item_image_show_v);
      sKeys.put("layout/item_image_show_v2_0", R.layout.item_image_show_v2);
      sKeys.put("layout/item_index_art_china_0", R.layout.item_index_art_china);
      sKeys.put("layout/item_index_art_china_banner_0", R.layout.item_index_art_china_banner);
      sKeys.put("layout/item_index_china_city_0", R.layout.item_index_china_city);
      sKeys.put("layout/item_index_column_0", R.layout.item_index_column);
      sKeys.put("layout/item_index_normal_0", R.layout.item_index_normal);
      sKeys.put("layout/item_index_ruhuatong_0", R.layout.item_index_ruhuatong);
      sKeys.put("layout/item_index_strait_link_0", R.layout.item_index_strait_link);
      sKeys.put("layout/item_index_strait_link_child_0", R.layout.item_index_strait_link_child);
      sKeys.put("layout/item_index_today_china_0", R.layout.item_index_today_china);
      sKeys.put("layout/item_index_top_banner_0", R.layout.item_index_top_banner);
      sKeys.put("layout/item_life_big_0", R.layout.item_life_big);
      sKeys.put("layout/item_life_bottom_0", R.layout.item_life_bottom);
      sKeys.put("layout/item_life_bottom_child_0", R.layout.item_life_bottom_child);
      sKeys.put("layout/item_life_normal_0", R.layout.item_life_normal);
      sKeys.put("layout/item_life_top_banner_0", R.layout.item_life_top_banner);
      sKeys.put("layout/item_life_type_0", R.layout.item_life_type);
      sKeys.put("layout/item_link_ad_banner_0", R.layout.item_link_ad_banner);
      sKeys.put("layout/item_link_hot_news_0", R.layout.item_link_hot_news);
      sKeys.put("layout/item_link_hot_news_bottom_0", R.layout.item_link_hot_news_bottom);
      sKeys.put("layout/item_link_hot_news_header_0", R.layout.item_link_hot_news_header);
      sKeys.put("layout/item_link_hot_news_v2_0", R.layout.item_link_hot_news_v2);
      sKeys.put("layout/item_link_news_big_image_0", R.layout.item_link_news_big_image);
      sKeys.put("layout/item_link_news_mul_image_0", R.layout.item_link_news_mul_image);
      sKeys.put("layout/item_link_news_single_image_0", R.layout.item_link_news_single_image);
      sKeys.put("layout/item_link_top_banner_0", R.layout.item_link_top_banner);
      sKeys.put("layout/item_link_top_banner2_0", R.layout.item_link_top_banner2);
      sKeys.put("layout/item_link_topic_0", R.layout.item_link_topic);
      sKeys.put("layout/item_link_type_0", R.layout.item_link_type);
      sKeys.put("layout/item_link_types_0", R.layout.item_link_types);
      sKeys.put("layout/item_live_0", R.layout.item_live);
      sKeys.put("layout/item_live_message_0", R.layout.item_live_message);
      sKeys.put("layout/item_live_play_0", R.layout.item_live_play);
      sKeys.put("layout/item_live_record_0", R.layout.item_live_record);
      sKeys.put("layout/item_mall_0", R.layout.item_mall);
      sKeys.put("layout/item_new_image_0", R.layout.item_new_image);
      sKeys.put("layout/item_new_text_0", R.layout.item_new_text);
      sKeys.put("layout/item_new_topic_0", R.layout.item_new_topic);
      sKeys.put("layout/item_new_video_0", R.layout.item_new_video);
      sKeys.put("layout/item_news_big_image_0", R.layout.item_news_big_image);
      sKeys.put("layout/item_news_channel_0", R.layout.item_news_channel);
      sKeys.put("layout/item_news_channel2_v2_0", R.layout.item_news_channel2_v2);
      sKeys.put("layout/item_news_channel_h5_0", R.layout.item_news_channel_h5);
      sKeys.put("layout/item_news_channel_pad0_v2_0", R.layout.item_news_channel_pad0_v2);
      sKeys.put("layout/item_news_channel_v2_0", R.layout.item_news_channel_v2);
      sKeys.put("layout/item_news_flash_0", R.layout.item_news_flash);
      sKeys.put("layout/item_news_h_0", R.layout.item_news_h);
      sKeys.put("layout/item_news_h_child_0", R.layout.item_news_h_child);
      sKeys.put("layout/item_news_h_child_v2_0", R.layout.item_news_h_child_v2);
      sKeys.put("layout/item_news_mul_image_0", R.layout.item_news_mul_image);
      sKeys.put("layout/item_news_small_image_0", R.layout.item_news_small_image);
      sKeys.put("layout/item_news_tab_grid_0", R.layout.item_news_tab_grid);
      sKeys.put("layout/item_news_video_0", R.layout.item_news_video);
      sKeys.put("layout/item_problem_type_0", R.layout.item_problem_type);
      sKeys.put("layout/item_rate_country_0", R.layout.item_rate_country);
      sKeys.put("layout/item_record_china_0", R.layout.item_record_china);
      sKeys.put("layout/item_record_indicator_0", R.layout.item_record_indicator);
      sKeys.put("layout/item_search_column_0", R.layout.item_search_column);
      sKeys.put("layout/item_search_key_0", R.layout.item_search_key);
      sKeys.put("layout/item_test_video_0", R.layout.item_test_video);
      sKeys.put("layout/item_tong_address_0", R.layout.item_tong_address);
      sKeys.put("layout/item_tong_address_child_0", R.layout.item_tong_address_child);
      sKeys.put("layout/item_tong_classify_0", R.layout.item_tong_classify);
      sKeys.put("layout/item_tong_guide_list_0", R.layout.item_tong_guide_list);
      sKeys.put("layout/item_topic_first_0", R.layout.item_topic_first);
      sKeys.put("layout/item_topic_list_0", R.layout.item_topic_list);
      sKeys.put("layout/item_topic_normal_0", R.layout.item_topic_normal);
      sKeys.put("layout/item_trade_channel_top_banner_0", R.layout.item_trade_channel_top_banner);
      sKeys.put("layout/item_trade_china_last_0", R.layout.item_trade_china_last);
      sKeys.put("layout/item_trade_cicy_0", R.layout.item_trade_cicy);
      sKeys.put("layout/item_trade_city_child1_0", R.layout.item_trade_city_child1);
      sKeys.put("layout/item_trade_city_child2_0", R.layout.item_trade_city_child2);
      sKeys.put("layout/item_trade_col_0", R.layout.item_trade_col);
      sKeys.put("layout/item_trade_column_news_0", R.layout.item_trade_column_news);
      sKeys.put("layout/item_trade_column_tab_0", R.layout.item_trade_column_tab);
      sKeys.put("layout/item_trade_first_child_0", R.layout.item_trade_first_child);
      sKeys.put("layout/item_trade_first_layout_0", R.layout.item_trade_first_layout);
      sKeys.put("layout/item_trade_scenery_0", R.layout.item_trade_scenery);
      sKeys.put("layout/item_trade_second_child_0", R.layout.item_trade_second_child);
      sKeys.put("layout/item_trade_second_layout_0", R.layout.item_trade_second_layout);
      sKeys.put("layout/item_trade_worker_0", R.layout.item_trade_worker);
      sKeys.put("layout/item_trade_worker_tab_0", R.layout.item_trade_worker_tab);
      sKeys.put("layout/item_video_0", R.layout.item_video);
      sKeys.put("layout/item_video_play_0", R.layout.item_video_play);
      sKeys.put("layout/item_voice_type_0", R.layout.item_voice_type);
      sKeys.put("layout/layout_city_detial_0", R.layout.layout_city_detial);
      sKeys.put("layout/layout_header_art_0", R.layout.layout_header_art);
      sKeys.put("layout/layout_header_business_0", R.layout.layout_header_business);
      sKeys.put("layout/layout_header_business_china_0", R.layout.layout_header_business_china);
      sKeys.put("layout/layout_header_index_0", R.layout.layout_header_index);
      sKeys.put("layout/layout_header_link_0", R.layout.layout_header_link);
      sKeys.put("layout/layout_header_strait_link_0", R.layout.layout_header_strait_link);
      sKeys.put("layout/layout_header_tc_0", R.layout.layout_header_tc);
      sKeys.put("layout/layout_header_today_china_0", R.layout.layout_header_today_china);
      sKeys.put("layout/layout_play_control_0", R.layout.layout_play_control);
      sKeys.put("layout/layout_refresh_0", R.layout.layout_refresh);
      sKeys.put("layout/layout_trade_header_0", R.layout.layout_trade_header);
      sKeys.put("layout/mul_item_index_art_china_0", R.layout.mul_item_index_art_china);
      sKeys.put("layout/mul_item_index_china_city_0", R.layout.mul_item_index_china_city);
      sKeys.put("layout/mul_item_index_normal_0", R.layout.mul_item_index_normal);
      sKeys.put("layout/mul_item_index_ruhuatong_0", R.layout.mul_item_index_ruhuatong);
      sKeys.put("layout/mul_item_index_strait_link_0", R.layout.mul_item_index_strait_link);
      sKeys.put("layout/mul_item_index_today_china_0", R.layout.mul_item_index_today_china);
      sKeys.put("layout/mul_item_sea_column_0", R.layout.mul_item_sea_column);
      sKeys.put("layout/mul_item_trade_column_introduce_0", R.layout.mul_item_trade_column_introduce);
      // Last, matching its place in the other tables. The order of puts has no effect on a
      // HashMap.
      sKeys.put("layout/layout_header_channel_0", R.layout.layout_header_channel);
    }
  }
}
