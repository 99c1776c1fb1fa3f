/*
 * Binds twenty-five views of LiveFragment and nulls all of them on unbind. They range from the
 * VideoView player and its back control, through the title, viewer count, host info, comment list
 * and input box, to the bottom action buttons. The caller supplies the root view, which must be
 * the inflated fragment layout holding every one of these IDs. Unbind clears its own target
 * reference first, so it can run only once per binding.
 */
package com.talvenex.tong.ui.live;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvenex.tong.R;
import xyz.doikki.videoplayer.player.VideoView;

public class LiveFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; being null is the signal that unbind
   * checks.
   */
  private LiveFragment target;

  /**
   * Lookups run in order and each throws on a missing ID or a view of another class. The first
   * failure leaves earlier fields assigned and later ones untouched, and the message quotes the
   * field name, for example "field 'playernoshow'".
   */
  public LiveFragment_ViewBinding(LiveFragment target, View source) {
    this.target = target;

    // The player is bound as the library's VideoView, so the layout element with this ID must be
    // that class or a subclass.
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", VideoView.class);
    target.relativeback = Utils.findRequiredViewAsType(source, R.id.relativeback, "field 'relativeback'", RelativeLayout.class);
    target.btn_news_list_back = Utils.findRequiredViewAsType(source, R.id.btn_news_list_back, "field 'btn_news_list_back'", ImageView.class);
    target.relativestartplay = Utils.findRequiredViewAsType(source, R.id.relativestartplay, "field 'relativestartplay'", RelativeLayout.class);
    target.edtinputmsg = Utils.findRequiredViewAsType(source, R.id.edtinputmsg, "field 'edtinputmsg'", EditText.class);
    target.listviewcommet = Utils.findRequiredViewAsType(source, R.id.listviewcommet, "field 'listviewcommet'", ListView.class);
    target.relativelivetop = Utils.findRequiredViewAsType(source, R.id.relativelivetop, "field 'relativelivetop'", RelativeLayout.class);
    target.txvlivetitle = Utils.findRequiredViewAsType(source, R.id.txvlivetitle, "field 'txvlivetitle'", TextView.class);
    target.imvshowtitleall = Utils.findRequiredViewAsType(source, R.id.imvshowtitleall, "field 'imvshowtitleall'", ImageView.class);
    target.txvliveviewnumber = Utils.findRequiredViewAsType(source, R.id.txvliveviewnumber, "field 'txvliveviewnumber'", TextView.class);
    target.linearliveperson = Utils.findRequiredViewAsType(source, R.id.linearliveperson, "field 'linearliveperson'", LinearLayout.class);
    target.person_avatar = Utils.findRequiredViewAsType(source, R.id.person_avatar, "field 'person_avatar'", ImageView.class);
    target.txvpersonnickname = Utils.findRequiredViewAsType(source, R.id.txvpersonnickname, "field 'txvpersonnickname'", TextView.class);
    target.lineartitleall = Utils.findRequiredViewAsType(source, R.id.lineartitleall, "field 'lineartitleall'", LinearLayout.class);
    target.txvtitleall = Utils.findRequiredViewAsType(source, R.id.txvtitleall, "field 'txvtitleall'", TextView.class);
    target.lineartitledown = Utils.findRequiredViewAsType(source, R.id.lineartitledown, "field 'lineartitledown'", LinearLayout.class);
    target.txvtitleintro = Utils.findRequiredViewAsType(source, R.id.txvtitleintro, "field 'txvtitleintro'", TextView.class);
    target.relativelivebottom = Utils.findRequiredViewAsType(source, R.id.relativelivebottom, "field 'relativelivebottom'", RelativeLayout.class);
    target.btnliveuserclose = Utils.findRequiredViewAsType(source, R.id.btnliveuserclose, "field 'btnliveuserclose'", Button.class);
    target.btnliveusershare = Utils.findRequiredViewAsType(source, R.id.btnliveusershare, "field 'btnliveusershare'", Button.class);
    target.btnlivetostartlive = Utils.findRequiredViewAsType(source, R.id.btnlivetostartlive, "field 'btnlivetostartlive'", Button.class);
    target.relatielive = Utils.findRequiredViewAsType(source, R.id.relatielive, "field 'relatielive'", RelativeLayout.class);
    target.relativeaaa = Utils.findRequiredViewAsType(source, R.id.relativeaaa, "field 'relativeaaa'", RelativeLayout.class);
    target.relativeshownumber = Utils.findRequiredViewAsType(source, R.id.relativeshownumber, "field 'relativeshownumber'", RelativeLayout.class);
    // Bound as a plain ImageView, so the layout element must be an ImageView or a subclass of it.
    target.playernoshow = Utils.findRequiredViewAsType(source, R.id.playernoshow, "field 'playernoshow'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveFragment target = this.target;
    // A second call to unbind arrives here with a null target and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the fragment outlive its view hierarchy without holding on to
    // the old views, as happens when a fragment's view is destroyed and later recreated.
    target.player = null;
    target.relativeback = null;
    target.btn_news_list_back = null;
    target.relativestartplay = null;
    target.edtinputmsg = null;
    target.listviewcommet = null;
    target.relativelivetop = null;
    target.txvlivetitle = null;
    target.imvshowtitleall = null;
    target.txvliveviewnumber = null;
    target.linearliveperson = null;
    target.person_avatar = null;
    target.txvpersonnickname = null;
    target.lineartitleall = null;
    target.txvtitleall = null;
    target.lineartitledown = null;
    target.txvtitleintro = null;
    target.relativelivebottom = null;
    target.btnliveuserclose = null;
    target.btnliveusershare = null;
    target.btnlivetostartlive = null;
    target.relatielive = null;
    target.relativeaaa = null;
    target.relativeshownumber = null;
    target.playernoshow = null;
  }
}
