/*
 * Builds a screen's whole view tree in code instead of inflating layout XML, converting dp sizes
 * to pixels with the context's display metrics. In drawing order, the black root RelativeLayout
 * gets a full-size SrsCameraView, then a top-right image inside two nested boxes, a 187×105dp
 * cover box with a bottom caption strip, a 90dp text-entry row below the cover box, and a
 * checkbox-and-label row below that. Last comes a full-size layer holding a bottom-centred button.
 * Ids from R.id let BELOW rules find their siblings and let callers look views up, and createView
 * keeps no state between calls.
 */
package com.torbedor.we.x2c.layouts;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvenex.tong.R;
import com.torbedor.we.x2c.IViewCreator;

import net.ossrs.yasea.SrsCameraView;

public class X2C0_Activity_Createlive implements IViewCreator {
    @Override
    public View createView(Context ctx) {
        // Fetched once because every dp-to-pixel conversion below needs its DisplayMetrics.
        Resources resources = ctx.getResources();
        RelativeLayout relativeLayout = new RelativeLayout(ctx);
        relativeLayout.setBackgroundColor(Color.parseColor("#000000"));
        SrsCameraView srsCameraView = new net.ossrs.yasea.SrsCameraView(ctx);
        // -1 is MATCH_PARENT for width and height, and with the four ALIGN_PARENT rules it makes
        // the camera view cover the whole root; as the first child it is drawn under everything
        // added later.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        srsCameraView.setId(R.id.glsurfaceview_camera);
        // The second argument -1 is RelativeLayout.TRUE, which turns an anchor-to-parent rule on;
        // every such rule in this method uses the same value.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        srsCameraView.setLayoutParams(params);
        relativeLayout.addView(srsCameraView);

        RelativeLayout relativeLayout1 = new RelativeLayout(ctx);
        // applyDimension turns dp into pixels and the int cast truncates: at density 1.5, 100dp ×
        // 44dp becomes 150 × 66 px, while a 5dp value gives 7.5 and is cut to 7.
        RelativeLayout.LayoutParams params_relativeLayout1 = new RelativeLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44.0f, resources.getDisplayMetrics()));
        relativeLayout1.setId(R.id.relative_image_backa);
        // ALIGN_PARENT_RIGHT anchors this box to the root's right edge, so the margins place it
        // 50dp from the top and 10dp in from the right.
        params_relativeLayout1.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0f, resources.getDisplayMetrics());
        params_relativeLayout1.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, resources.getDisplayMetrics());
        params_relativeLayout1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        relativeLayout1.setLayoutParams(params_relativeLayout1);
        relativeLayout.addView(relativeLayout1);

        RelativeLayout relativeLayout2 = new RelativeLayout(ctx);
        // 60dp wide and as tall as its 44dp parent, pinned to that parent's right edge, so it
        // covers the right 60dp of the 100dp box.
        RelativeLayout.LayoutParams params_relativeLayout2 = new RelativeLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60.0f, resources.getDisplayMetrics()), -1);
        relativeLayout2.setId(R.id.relative_image_back);
        params_relativeLayout2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        relativeLayout2.setLayoutParams(params_relativeLayout2);
        relativeLayout1.addView(relativeLayout2);

        ImageView imageView = new ImageView(ctx);
        RelativeLayout.LayoutParams params_imageView = new RelativeLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0f, resources.getDisplayMetrics()));
        imageView.setId(R.id.image_back);
        imageView.setBackgroundResource(R.drawable.coverclose);
        // The 20dp left margin plus the 40dp image width exactly fill the 60dp container; with no
        // vertical rule the image sits at the top, leaving 4dp below it.
        params_imageView.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, resources.getDisplayMetrics());
        imageView.setLayoutParams(params_imageView);
        relativeLayout2.addView(imageView);

        RelativeLayout relativeLayout3 = new RelativeLayout(ctx);
        // With no alignment rules this box sits at the root's top-left, offset 15dp from the left
        // and 60dp from the top; the text-entry row's BELOW rule refers to its id.
        RelativeLayout.LayoutParams params_relativeLayout3 = new RelativeLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 187.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 105.0f, resources.getDisplayMetrics()));
        relativeLayout3.setId(R.id.relativeaddcover);
        params_relativeLayout3.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0f, resources.getDisplayMetrics());
        params_relativeLayout3.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60.0f, resources.getDisplayMetrics());
        relativeLayout3.setLayoutParams(params_relativeLayout3);
        relativeLayout.addView(relativeLayout3);

        ImageView imageView2 = new ImageView(ctx);
        // Fills the cover box; CENTER_INSIDE only scales the placeholder down when it is larger
        // than the box, keeps its aspect ratio and never enlarges it.
        RelativeLayout.LayoutParams params_imageView2 = new RelativeLayout.LayoutParams(-1, -1);
        imageView2.setId(R.id.imvcover);
        imageView2.setImageResource(R.drawable.liveplaceholder);
        imageView2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView2.setLayoutParams(params_imageView2);
        relativeLayout3.addView(imageView2);

        RelativeLayout relativeLayout4 = new RelativeLayout(ctx);
        // A 25dp strip across the cover box's full width, pinned to its bottom, so it is drawn
        // over the lower part of the image added before it.
        RelativeLayout.LayoutParams params_relativeLayout4 = new RelativeLayout.LayoutParams(-1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25.0f, resources.getDisplayMetrics()));
        relativeLayout4.setBackgroundResource(R.drawable.coverbg);
        params_relativeLayout4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        relativeLayout4.setLayoutParams(params_relativeLayout4);
        relativeLayout3.addView(relativeLayout4);

        TextView textView = new TextView(ctx);
        // -2 is WRAP_CONTENT; the caption is centred horizontally but, having no vertical rule,
        // sits at the top of the strip.
        RelativeLayout.LayoutParams params_textView = new RelativeLayout.LayoutParams(-2, -2);
        textView.setId(R.id.txvcover);
        textView.setText(R.string.add_cover);
        textView.setTextColor(Color.parseColor("#ffffff"));
        // Text sizes are given in dip rather than sp, so they do not follow the user's font-scale
        // setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);
        params_textView.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        textView.setLayoutParams(params_textView);
        relativeLayout4.addView(textView);

        RelativeLayout relativeLayout5 = new RelativeLayout(ctx);
        RelativeLayout.LayoutParams params_relativeLayout5 = new RelativeLayout.LayoutParams(-1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90.0f, resources.getDisplayMetrics()));
        relativeLayout5.setId(R.id.relv);
        // BELOW needs a sibling with this id in the same RelativeLayout, which relativeLayout3
        // provides: its bottom lies at 60 + 105 = 165dp, so with the 25dp margin this row starts
        // 190dp from the root's top.
        params_relativeLayout5.addRule(RelativeLayout.BELOW, R.id.relativeaddcover);
        params_relativeLayout5.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25.0f, resources.getDisplayMetrics());
        relativeLayout5.setLayoutParams(params_relativeLayout5);
        relativeLayout.addView(relativeLayout5);

        EditText editText = new EditText(ctx);
        // The field takes the row's full 90dp height and its width less 15dp on each side.
        RelativeLayout.LayoutParams params_editText = new RelativeLayout.LayoutParams(-1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90.0f, resources.getDisplayMetrics()));
        editText.setId(R.id.edt_live_title_text);
        params_editText.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0f, resources.getDisplayMetrics());
        params_editText.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0f, resources.getDisplayMetrics());
        // 3 is the value of Gravity.LEFT, so text is aligned to the left with no vertical gravity
        // given.
        editText.setGravity(3);
        editText.setBackgroundResource(R.drawable.liveetbg);
        editText.setTextColor(Color.parseColor("#ffffff"));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
        editText.setLayoutParams(params_editText);
        relativeLayout5.addView(editText);
        // Padding is set after setBackgroundResource because setting a background can replace the
        // view's padding with the drawable's own; this order keeps 5dp on every side.
        editText.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, resources.getDisplayMetrics()));

        TextView textView2 = new TextView(ctx);
        RelativeLayout.LayoutParams params_textView2 = new RelativeLayout.LayoutParams(-2, -2);
        textView2.setId(R.id.text_editlivetextlength);
        params_textView2.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, resources.getDisplayMetrics());
        params_textView2.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, resources.getDisplayMetrics());
        textView2.setTextColor(Color.parseColor("#9A9A9A"));
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
        textView2.setText("0/30");
        // Pinned to the bottom-right of the row that holds the text field and added after it, so
        // it is drawn over the field's lower-right corner, 20dp in from the row's right edge (5dp
        // inside the field) and 5dp up.
        params_textView2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        params_textView2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        textView2.setLayoutParams(params_textView2);
        relativeLayout5.addView(textView2);

        RelativeLayout relativeLayout6 = new RelativeLayout(ctx);
        RelativeLayout.LayoutParams params_relativeLayout6 = new RelativeLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70.0f, resources.getDisplayMetrics()));
        relativeLayout6.setId(R.id.relativelocationall);
        // Placed directly below the 90dp text-entry row, so it starts at 190 + 90 = 280dp from the
        // root's top, at the root's left edge.
        params_relativeLayout6.addRule(RelativeLayout.BELOW, R.id.relv);
        relativeLayout6.setLayoutParams(params_relativeLayout6);
        relativeLayout.addView(relativeLayout6);

        CheckBox checkBox = new CheckBox(ctx);
        RelativeLayout.LayoutParams params_checkBox = new RelativeLayout.LayoutParams(-2, -2);
        checkBox.setId(R.id.cb_liveshoulocation);
        params_checkBox.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, resources.getDisplayMetrics());
        params_checkBox.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, resources.getDisplayMetrics());
        params_checkBox.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, resources.getDisplayMetrics());
        checkBox.setLayoutParams(params_checkBox);
        relativeLayout6.addView(checkBox);

        // Neither the checkbox nor this box has a position rule, so both take their margins from
        // the top-left of the 200×70dp row and can overlap there.
        RelativeLayout relativeLayout7 = new RelativeLayout(ctx);
        RelativeLayout.LayoutParams params_relativeLayout7 = new RelativeLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0f, resources.getDisplayMetrics()));
        relativeLayout7.setId(R.id.relativelocation);
        params_relativeLayout7.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0f, resources.getDisplayMetrics());
        params_relativeLayout7.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0f, resources.getDisplayMetrics());
        relativeLayout7.setBackgroundResource(R.drawable.createlivelocationbg);
        relativeLayout7.setLayoutParams(params_relativeLayout7);
        relativeLayout6.addView(relativeLayout7);

        TextView textView3 = new TextView(ctx);
        RelativeLayout.LayoutParams params_textView3 = new RelativeLayout.LayoutParams(-2, -2);
        textView3.setId(R.id.txvshowlocation);
        // The label starts 35dp in from its box's left edge and is centred vertically in the 30dp
        // height.
        params_textView3.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35.0f, resources.getDisplayMetrics());
        params_textView3.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        textView3.setTextColor(Color.parseColor("#ffffff"));
        textView3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
        // A fixed literal rather than an R.string resource, so this initial text is not localized
        // through resources.
        textView3.setText("显示位置:北京市");
        textView3.setLayoutParams(params_textView3);
        relativeLayout7.addView(textView3);

        RelativeLayout relativeLayout8 = new RelativeLayout(ctx);
        RelativeLayout.LayoutParams params_relativeLayout8 = new RelativeLayout.LayoutParams(-1, -1);
        // A full-size layer with no id, added last so it is drawn above every earlier child; it
        // only holds the button.
        relativeLayout8.setLayoutParams(params_relativeLayout8);
        relativeLayout.addView(relativeLayout8);

        Button button = new Button(ctx);
        // 300 × 45dp; because its MATCH_PARENT container covers the root, the rules below centre
        // it horizontally and put it 80dp above the root's bottom edge.
        RelativeLayout.LayoutParams params_button = new RelativeLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45.0f, resources.getDisplayMetrics()));
        button.setId(R.id.btncreatelive);
        button.setTextColor(Color.parseColor("#ffffff"));
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        button.setText(R.string.startlive);
        button.setBackgroundResource(R.drawable.logingraybtn);
        params_button.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        params_button.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        params_button.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80.0f, resources.getDisplayMetrics());
        button.setLayoutParams(params_button);
        relativeLayout8.addView(button);

        // Only the root is returned, and callers reach the inner views through the ids set above.
        return relativeLayout;
    }
}
