/*
 * Binds a list of LiveDataItemBean.LiveDataItemBeanDetail entries to rows of
 * R.layout.activity_live_item. Each row gets a cover, a host avatar, the host name, a title and a
 * time label, and its badge drawables are picked by the entry's status value 7, 8 or 9. Each bind
 * queries the LiveReverse table through the application's DaoSession to learn whether the entry's
 * liveId already has a row, and that flag picks the join drawable for status 8. Taps on status 7
 * and 9 rows open LiveViewActivity with the row's index in Config.daralist. A tap on the inner
 * relativeclick area of a status 8 row inserts a LiveReverse row, schedules a RemindReceiver
 * broadcast six minutes before the start time and shows a DarkDialog. Server times pass through
 * getrdate, which shifts them forward eight hours before they are split into date and time text.
 */
package com.talvenex.tong.ui.live;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.bean.LiveDataItemBean;
import com.talvenex.tong.model.DaoSession;
import com.talvenex.tong.model.LiveReverse;
import com.talvenex.tong.model.LiveReverseDao;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.utils.RemindReceiver;
import com.talvenex.tong.widgets.DarkDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class VideoListAdapter extends BaseAdapter {

    /**
     * Held by reference, so edits the owner makes to this list appear after notifyDataSetChanged;
     * every position getView receives indexes into it.
     */
    private List<LiveDataItemBean.LiveDataItemBeanDetail> mData;
    private Context mContext;
    int type;
    MainApplication myApp;
    /**
     * Taken from the application in the constructor; every LiveReverse lookup and insert in
     * getView goes through it.
     */
    DaoSession daoSession;
    /**
     * Passed unchanged as the "page" extra on every LiveViewActivity launch.
     */
    int page;

    public VideoListAdapter(List<LiveDataItemBean.LiveDataItemBeanDetail> mData, Context context, MainApplication app, int page) {
        this.mData = mData;
        this.mContext = context;
        daoSession = app.getDaoSession();
        this.page = page;
    }


    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is never asked for a row in that case.
        if (mData != null) {
            if (mData != null) {
                return mData.size();
            }
        }
        return 0;
    }
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The row id is simply the position.
        return i;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Reuses the holder of a recycled row when there is one, then rebinds the entry at position.
     * For statuses 7, 8 and 9 the layout params, text and drawables are set again on each bind,
     * overwriting what the row showed for its previous entry.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // First use of this row: inflate it, look up each child once and store the holder as the
        // tag so later binds skip findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_live_item, null);
            viewHolder.txvlivetitle = (TextView) convertView.findViewById(R.id.txvlivetitle);
            viewHolder.imvliveimg = (ImageView) convertView.findViewById(R.id.imvliveimg);
            viewHolder.imvlivestatus = (ImageView) convertView.findViewById(R.id.imvlivestatus);
            viewHolder.txvlivestarttime = (TextView) convertView.findViewById(R.id.txvlivestarttime);
            viewHolder.imvpersonimg = (ImageView) convertView.findViewById(R.id.imvpersonimg);
            viewHolder.txvpersontext = (TextView) convertView.findViewById(R.id.txvpersontext);
            viewHolder.relativeclick = (RelativeLayout) convertView.findViewById(R.id.relativeclick);
            viewHolder.relative = (RelativeLayout) convertView.findViewById(R.id.relative);
            viewHolder.relativetextbg = (RelativeLayout) convertView.findViewById(R.id.relativetextbg);
            viewHolder.relativeclick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            viewHolder.imvlivejoin = (ImageView) convertView.findViewById(R.id.imvlivejoin);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        List<LiveReverse> mDatas = new ArrayList<>();
        // Any DAO exception falls back to an empty list, which makes the entry count as having no
        // LiveReverse row.
        try {
            mDatas = daoSession.getLiveReverseDao().queryBuilder().where(LiveReverseDao.Properties.Newid.eq(String.valueOf(mData.get(position).liveId))).build().list();
        } catch (Exception e) {
            mDatas = new ArrayList<>();
        }

        boolean isrevered = false;
        // The flag is true as soon as at least one LiveReverse row matches this liveId.
        if (mDatas != null && mDatas.size() != 0) {
            isrevered = true;
        } else {
            isrevered = false;
        }
        // Copies for the anonymous listeners; the flag is captured at bind time, so a later tap
        // reads the state from the last bind, not from the database.
        final boolean finalIsrevered = isrevered;
        final ViewHolder finalHolder = viewHolder;
        // Whole-row tap: status 7 and 9 open LiveViewActivity, and status 7 and 8 also pass the
        // entry as "data" with "lilltype" 1. The "position" extra is the entry's index in
        // Config.daralist as found by getcount, which can differ from its index in this adapter.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mData.get(position).status == 7) {
                    Intent workIntent = new Intent(mContext, LiveViewActivity.class);
                    workIntent.putExtra("page", page);
                    workIntent.putExtra("lilltype", 1);
                    workIntent.putExtra("data", (Serializable) mData.get(position));
                    workIntent.putExtra("position", getcount(mData.get(position).liveId, Config.daralist));
                    mContext.startActivity(workIntent);
                } else if (mData.get(position).status == 8) {
                    Intent workIntent = new Intent(mContext, LiveViewActivity.class);
                    workIntent.putExtra("page", page);
                    workIntent.putExtra("lilltype", 1);
                    workIntent.putExtra("data", (Serializable) mData.get(position));
                    workIntent.putExtra("position", getcount(mData.get(position).liveId, Config.daralist));
                    mContext.startActivity(workIntent);
                } else if (mData.get(position).status == 9) {
                    Intent workIntent = new Intent(mContext, LiveViewActivity.class);
                    workIntent.putExtra("page", page);
                    workIntent.putExtra("position", getcount(mData.get(position).liveId, Config.daralist));
                    mContext.startActivity(workIntent);
                }
            }
        });
        CommonUtils.setImage(mContext, viewHolder.imvliveimg, mData.get(position).coverImgFilePath);
        // The host avatar gets a circular crop, with default_head_pic shown while loading and on
        // failure.
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.default_head_pic)
                .placeholder(R.drawable.default_head_pic)
                .transforms(new CircleCrop());
        Glide.with(mContext)
                .asBitmap()
                .load(mData.get(position).hostFilePath)
                .apply(options)
                .into(viewHolder.imvpersonimg);
        viewHolder.txvpersontext.setText(mData.get(position).hostName);
        Paint paint = new Paint();
        paint.setTextSize(CommonUtils.dip2px(mContext, 16));
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float fontHeight = fontMetrics.descent - fontMetrics.ascent;
        viewHolder.txvlivetitle.setText(mData.get(position).title);
        // Runs after the next layout pass, when the title's measured height is known. The
        // background is sized to that height plus 10 px plus dip2px(mContext, 10), and the
        // listener then removes itself so it fires only once for this bind.
        viewHolder.relativetextbg.getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {

                            @Override
                            public void onGlobalLayout() {
                                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,//设置控件宽度
                                        finalHolder.txvlivetitle.getHeight() + 10 + CommonUtils.dip2px(mContext, 10));
                                finalHolder.relativetextbg.setLayoutParams(lp);
                                finalHolder.relativetextbg.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                            }
                        });
        if (mData.get(position).status == 7) {

            // Both times are cut to their first 19 characters, the yyyy-MM-dd'T'HH:mm:ss form
            // getrdate parses. Its yyyy-MM-dd HH:mm result is split into the date (chars 0 to 10)
            // and the HH:mm time (chars 11 to 16).
            String sendtime = getrdate(mData.get(position).liveBeginTime.substring(0, 19)).substring(0, 10);
            String liveTime = getrdate(mData.get(position).liveBeginTime.substring(0, 19)).substring(11, 16);
            String liveEndTime = getrdate(mData.get(position).liveEndTime.substring(0, 19)).substring(11, 16);
            Paint mPaint = new Paint();
            mPaint.setTextSize(CommonUtils.dip2px(mContext, 14));
            int textwidth = (int) mPaint.measureText(sendtime + " " + liveTime + "-" + liveEndTime);
            // Label box width is the measured text width plus dip2px(mContext, 14) plus 70. For
            // example, a text width of 200 and a dip2px result of 42 give 312; the box is anchored
            // bottom right with margins of dip2px(16).
            int width = textwidth + CommonUtils.dip2px(mContext, 14) + 70;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width,//设置控件宽度
                    CommonUtils.dip2px(mContext, 20));
            lp.setMargins(0, 0, CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 16));
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);  //设置该控件内靠右边
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);  //设置该控件内靠底部
            viewHolder.relative.setLayoutParams(lp);
            viewHolder.txvlivestarttime.setText(sendtime + " " + liveTime + "-" + liveEndTime);
            // Inner tap for status 7 starts the same LiveViewActivity launch as the whole-row tap.
            viewHolder.relativeclick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent workIntent = new Intent(mContext, LiveViewActivity.class);
                    workIntent.putExtra("page", page);
                    workIntent.putExtra("lilltype", 1);
                    workIntent.putExtra("data", (Serializable) mData.get(position));
                    workIntent.putExtra("position", getcount(mData.get(position).liveId, Config.daralist));
                    mContext.startActivity(workIntent);
                }
            });
        } else if (mData.get(position).status == 8) {
            // Same date split and label sizing as status 7; here the inner tap records a
            // reservation instead of opening the viewer.
            String sendtime = getrdate(mData.get(position).liveBeginTime.substring(0, 19)).substring(0, 10);
            String liveTime = getrdate(mData.get(position).liveBeginTime.substring(0, 19)).substring(11, 16);
            Log.e("time", liveTime);
            String liveEndTime = getrdate(mData.get(position).liveEndTime.substring(0, 19)).substring(11, 16);
            Paint mPaint = new Paint();
            mPaint.setTextSize(CommonUtils.dip2px(mContext, 14));
            int textwidth = (int) mPaint.measureText(sendtime + " " + liveTime + "-" + liveEndTime);
            int width = textwidth + CommonUtils.dip2px(mContext, 14) + 70;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width,//设置控件宽度
                    CommonUtils.dip2px(mContext, 20));
            lp.setMargins(0, 0, CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 16));
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);  //设置该控件内靠右边
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);  //设置该控件内靠底部
            viewHolder.relative.setLayoutParams(lp);
            viewHolder.txvlivestarttime.setText(sendtime + " " + liveTime + "-" + liveEndTime);
            viewHolder.relativeclick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a binding made while no LiveReverse row existed reacts; the join
                    // drawable switches before the database write.
                    if (!finalIsrevered) {
                        finalHolder.imvlivejoin.setBackgroundResource(R.drawable.reversedjoin);
                        // Re-queries before inserting, so a second tap on the same binding does
                        // not add a second row for this liveId.
                        List<LiveReverse> mDatas = daoSession.getLiveReverseDao().queryBuilder().
                                where(LiveReverseDao.Properties.Newid.eq(String.valueOf(mData.get(position).liveId))).build().list();
                        if (mDatas.size() == 0) {
                            // The new id is the table's current row count plus one: with 3 rows
                            // stored, the new LiveReverse gets id 4.
                            daoSession.getLiveReverseDao().insert(new LiveReverse((long) (daoSession.getLiveReverseDao().queryBuilder().list().size() + 1), String.valueOf(mData.get(position).liveId)));
                        }
                        //设置回调操作类
                        Intent intent = new Intent(mContext, RemindReceiver.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("time", sendtime + " " + liveTime);
                        intent.putExtras(bundle);
                        long time = 0;
                        try {
                            // Parses the same shifted date and HH:mm shown in the label; if
                            // parsing fails, time stays 0.
                            time = stringToLong(sendtime + " " + liveTime, "yyyy-MM-dd HH:mm");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Calendar mCalendar = Calendar.getInstance();
                        mCalendar.setTimeInMillis(time);
                        // The alarm goes six minutes before the start, so a 20:00 start schedules
                        // the broadcast at 19:54. Type 0 is AlarmManager.RTC_WAKEUP, a wall-clock
                        // time. A repeat for the same liveId matches the same PendingIntent, so
                        // am.set replaces that alarm.
                        mCalendar.add(Calendar.MINUTE, -6);
                        // The request code comes from the liveId, so each show keeps its own alarm.
                        // Android 12 and later require the mutability flag.
                        PendingIntent sender = PendingIntent.getBroadcast(mContext, String.valueOf(mData.get(position).liveId).hashCode(), intent, PendingIntent.FLAG_IMMUTABLE);
                        //获取闹钟管理的实例
                        AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
                        //设置闹钟
                        am.set(0, mCalendar.getTimeInMillis(), sender);
                        // One-button dialog whose button only dismisses it; an exception while
                        // building or showing it is swallowed, and the stored row and alarm stay
                        // in place.
                        DarkDialog dialogconfirm = new DarkDialog(mContext);
                        try {
                            dialogconfirm.setCancelable(false).setTitle(mContext.getResources().getString(R.string.reverse_success)).setMessage(mContext.getResources().getString(R.string.live_time) + ":" + sendtime + " " + liveTime)
                                    .setLeftButton(mContext.getResources().getString(R.string.confirm), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialogconfirm.dialog.dismiss();
                                        }
                                    })
                                    .show();
                        } catch (Exception e) {

                        }
                    }
                }
            });

        } else if (mData.get(position).status == 9) {
        	// With an empty or null liveBeginTime, relative keeps whatever the
        	// recycled view last had.
        	if(mData.get(position).liveBeginTime!=null&&!mData.get(position).liveBeginTime.equals("")){
	            // Status 9 keeps the full yyyy-MM-dd HH:mm string and shows it through
	            // CommonUtils.getSendTime; the box width adds 60 instead of the 70 used for
	            // statuses 7 and 8.
	            String sendtime = getrdate(mData.get(position).liveBeginTime.substring(0, 19));
	            Paint mPaint = new Paint();
	            mPaint.setTextSize(CommonUtils.dip2px(mContext, 14));
	            int width = CommonUtils.dip2px(mContext, 14) + (int) mPaint.measureText(CommonUtils.getSendTime(sendtime)) + 60;
	            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width,//设置控件宽度
	                    CommonUtils.dip2px(mContext, 20));
	            lp.setMargins(0, 0, CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 16));
	            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);  //设置该控件内靠右边
	            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);  //设置该控件内靠底部
	            viewHolder.relative.setLayoutParams(lp);
	            viewHolder.txvlivestarttime.setText(CommonUtils.getSendTime(sendtime));
        	} else {
	            // Clears text left over from the recycled row's previous entry.
	            viewHolder.txvlivestarttime.setText("");
        	}
	            // Inner tap for status 9 omits the "data" and "lilltype" extras, like the
	            // whole-row tap for this status.
	            viewHolder.relativeclick.setOnClickListener(new View.OnClickListener() {
	                @Override
	                public void onClick(View v) {
	                    Intent workIntent = new Intent(mContext, LiveViewActivity.class);
	                    workIntent.putExtra("page", page);
	                    workIntent.putExtra("position", getcount(mData.get(position).liveId, Config.daralist));
	                    mContext.startActivity(workIntent);
	                }
	            });
        }
        // Gray mode: a ColorMatrix with saturation 0 turns the cover and avatar grayscale, and the
        // badges use the drawables whose names end in h.
        if (Config.isappgray) {
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
            viewHolder.imvliveimg.setColorFilter(f);
            viewHolder.imvpersonimg.setColorFilter(f);
            if (mData.get(position).status == 7) {
                // Status badges sit at left margin dip2px(16) and top margin dip2px(65); statuses
                // 7 and 9 are dip2px(75) wide, status 8 dip2px(60).
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(CommonUtils.dip2px(mContext, 75),//设置控件宽度
                        CommonUtils.dip2px(mContext, 20));
                lp.setMargins(CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 65), 0, 0);
                viewHolder.imvlivestatus.setLayoutParams(lp);
                viewHolder.imvlivestatus.setBackgroundResource(R.drawable.livefinish);
                viewHolder.imvlivejoin.setBackgroundResource(R.drawable.liceclosejoinh);
            } else if (mData.get(position).status == 8) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(CommonUtils.dip2px(mContext, 60),//设置控件宽度
                        CommonUtils.dip2px(mContext, 20));
                lp.setMargins(CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 65), 0, 0);
                viewHolder.imvlivestatus.setLayoutParams(lp);
                viewHolder.imvlivestatus.setBackgroundResource(R.drawable.livereverseh);
                // The status 8 join drawable reflects whether a LiveReverse row existed when this
                // row was bound.
                if (isrevered) {
                    viewHolder.imvlivejoin.setBackgroundResource(R.drawable.reversedjoin);
                } else {
                    viewHolder.imvlivejoin.setBackgroundResource(R.drawable.reversejoinh);
                }
            } else if (mData.get(position).status == 9) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(CommonUtils.dip2px(mContext, 75),//设置控件宽度
                        CommonUtils.dip2px(mContext, 20));
                lp.setMargins(CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 65), 0, 0);
                viewHolder.imvlivestatus.setLayoutParams(lp);
                viewHolder.imvlivestatus.setBackgroundResource(R.drawable.liveingh);
                viewHolder.imvlivejoin.setBackgroundResource(R.drawable.livejoinh);
            }
        } else {
            // Outside gray mode, dark mode dims the cover and avatar to 70% opacity.
            if (CommonUtils.getDarkModeStatus(mContext)) {
                viewHolder.imvliveimg.setAlpha((float) 0.7);
                viewHolder.imvpersonimg.setAlpha((float) 0.7);
            }
            if (mData.get(position).status == 7) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(CommonUtils.dip2px(mContext, 75),//设置控件宽度
                        CommonUtils.dip2px(mContext, 20));
                lp.setMargins(CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 65), 0, 0);
                viewHolder.imvlivestatus.setLayoutParams(lp);
                viewHolder.imvlivestatus.setBackgroundResource(R.drawable.livefinish);
                viewHolder.imvlivejoin.setBackgroundResource(R.drawable.liveclosejoin);
            } else if (mData.get(position).status == 8) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(CommonUtils.dip2px(mContext, 60),//设置控件宽度
                        CommonUtils.dip2px(mContext, 20));
                lp.setMargins(CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 65), 0, 0);
                viewHolder.imvlivestatus.setLayoutParams(lp);
                viewHolder.imvlivestatus.setBackgroundResource(R.drawable.livereverse);
                if (isrevered) {
                    viewHolder.imvlivejoin.setBackgroundResource(R.drawable.reversedjoin);
                } else {
                    viewHolder.imvlivejoin.setBackgroundResource(R.drawable.reversejoin);

                }
            } else if (mData.get(position).status == 9) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(CommonUtils.dip2px(mContext, 75),//设置控件宽度
                        CommonUtils.dip2px(mContext, 20));
                lp.setMargins(CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 65), 0, 0);
                viewHolder.imvlivestatus.setLayoutParams(lp);
                viewHolder.imvlivestatus.setBackgroundResource(R.drawable.liveing);
                viewHolder.imvlivejoin.setBackgroundResource(R.drawable.livejoin);
            }

        }

        return convertView;
    }


    /**
     * Returns epoch milliseconds for strTime read in the default time zone. SimpleDateFormat.parse
     * throws ParseException rather than returning null, and that exception reaches the caller.
     */
    public static long stringToLong(String strTime, String formatType)
            throws ParseException {
        Date date = stringToDate(strTime, formatType); // String类型转成date类型
        if (date == null) {
            return 0;
        } else {
            long currentTime = dateToLong(date); // date类型转成long类型
            return currentTime;
        }
    }

    public static long dateToLong(Date date) {
        return date.getTime();
    }

    /**
     * Builds a new SimpleDateFormat on each call, so no formatter state is shared between calls.
     */
    public static Date stringToDate(String strTime, String formatType)
            throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = null;
        date = formatter.parse(strTime);
        return date;
    }


    /**
     * Returns the index of the last entry in mDeliverData whose liveId equals s, or 0 when none
     * matches. For liveIds [a, b, a] and s = a it returns 2.
     */
    private int getcount(String s, List<LiveDataItemBean.LiveDataItemBeanDetail> mDeliverData) {
        int count = 0;
        int size = mDeliverData.size();
        for (int i = 0; i < size; i++) {
            String m = mDeliverData.get(i).liveId;
            if (m.equals(s)) {
                count = i;
            }
        }
        return count;
    }


    /**
     * Parses a yyyy-MM-dd'T'HH:mm:ss string and reformats it as yyyy-MM-dd HH:mm, which drops the
     * seconds. It then parses that text again and adds the offset; it returns an empty string if
     * the second parse fails.
     */
    private String getrdate(String getdateTime) {
        String rDate = "";

        // 定义时间和日期的字符串格式
        SimpleDateFormat datesdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        Date GETdate = null;
        try {
            GETdate = datesdf.parse(getdateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String timeString = sdf.format(GETdate);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        // shift by 8 hours
        try {
            // 28800000 ms is 8 × 3600 × 1000, so 16:30 becomes 00:30 and the date moves to the
            // next day with it.
            rDate = formatter.format(formatter.parse(timeString).getTime() + 28800000);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return rDate;
    }

    /**
     * Child views of one inflated row, stored as its tag so recycled rows skip the lookups.
     */
    class ViewHolder {
        public TextView txvlivetitle;
        public ImageView imvliveimg;
        public ImageView imvlivestatus;
        public TextView txvlivestarttime;
                public ImageView imvpersonimg;
                public TextView txvpersontext;
       public RelativeLayout relativeclick;
       public RelativeLayout relative;
            public RelativeLayout relativetextbg;
        public ImageView imvlivejoin;
    }
}
