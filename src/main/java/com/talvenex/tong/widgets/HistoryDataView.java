/*
 * Wraps one text view and its container, both taken from an inflated layout. Callers can set the
 * text, its size and colour and the container background, and can read back the text and its
 * laid-out width.
 */
package com.talvenex.tong.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvenex.tong.R;

public class HistoryDataView extends LinearLayout {
	private TextView txvcouponitemprice;
	private LinearLayout linearhsearch;

	public HistoryDataView(Context context) {
		super(context);
		// Both constructors inflate the same layout into this view and then look up the two
		// children. The setters therefore work whether the view is built in code or from XML.
		LayoutInflater.from(context).inflate(R.layout.view_historysearch, this);
		txvcouponitemprice = (TextView) findViewById(R.id.txvcouponitemprice);
		linearhsearch = (LinearLayout) findViewById(R.id.linearhsearch);
	}

	public HistoryDataView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_historysearch, this);
		txvcouponitemprice = (TextView) findViewById(R.id.txvcouponitemprice);
		linearhsearch = (LinearLayout) findViewById(R.id.linearhsearch);
	}

	public void setTitleText(String title) {
		this.txvcouponitemprice.setText(title);
	}

	public void setTitleText(String title, float price) {
		this.txvcouponitemprice.setText(title);
		// The float goes to TextView.setTextSize, which reads it in scaled pixels, so 14f gives
		// the same size as 14sp.
		this.txvcouponitemprice.setTextSize(price);

	}

	public void settextColor(String color){
		// Color.parseColor accepts strings such as "#RRGGBB" and throws IllegalArgumentException
		// for a string it cannot parse.
		this.txvcouponitemprice.setTextColor(Color.parseColor(color));
	}
	public void setbg(int resid){
		this.linearhsearch.setBackgroundResource(resid);
	}
	public int getTextWidth(){
		// Returns 0 until the text view has been laid out.
		return this.txvcouponitemprice.getWidth();
	}
	public String getText() {
		return this.txvcouponitemprice.getText().toString();
	}




}
