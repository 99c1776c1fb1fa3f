/*
 * Renders a list of LiveCommetItemBean entries as rows of activity_live_list_item, reusing row
 * views through a ViewHolder kept in each row's tag. The list is held by reference, so the
 * caller's later changes to it appear after notifyDataSetChanged. Both the nickname and the
 * message of a row are drawn in the single txvnickname view.
 */
package com.talvenex.tong.ui.live;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.bean.LiveCommetItemBean;
import com.talvenex.tong.model.DaoSession;
import com.talvenex.tong.utils.StringDesignUtil;

import java.util.List;

public class LiveItemAdapter extends BaseAdapter {

    private Context mContext ;//上下文引用

    private List<LiveCommetItemBean> mData ; //存储界面所需的数据

    DaoSession daoSession ;
    MainApplication myApp;

    int type;

    public LiveItemAdapter(List<LiveCommetItemBean> data, Context context) {
        mData = data;
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view requests no rows.
        if (mData == null || mData == null){
            return 0;
        }else{
            return mData.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as its ID, so IDs are not stable when entries are inserted or
        // removed.
        return position;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final LiveItemAdapter.ViewHolder viewHolder ;
        if(convertView == null){
            viewHolder = new LiveItemAdapter.ViewHolder() ;
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_live_list_item, null);
            viewHolder.txvnickname = (TextView) convertView.findViewById(R.id.txvnickname);
            viewHolder.txvcommet = (TextView) convertView.findViewById(R.id.txvcommet);
            // The holder is stored in the tag so recycled rows skip the findViewById calls.
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (LiveItemAdapter.ViewHolder) convertView.getTag();
        }
        // Three cases by nickname. Null shows a guest label. Empty shows only the message, in
        // blue. Otherwise the row shows the nickname with a colon in blue, then four spaces and
        // the message in white; for example, nickname "host" and message "hi" render as "host:
        // hi".
        if(mData.get(position).nickname==null){
            viewHolder.txvnickname.setVisibility(View.VISIBLE);
            viewHolder.txvnickname.setText("游客");
        }else if(mData.get(position).nickname.equals("")){
            viewHolder.txvnickname.setVisibility(View.VISIBLE);
            viewHolder.txvnickname.setText(mData.get(position).msg);
            viewHolder.txvnickname.setTextColor(Color.parseColor("#6DB6FF"));
        }else{
            viewHolder.txvnickname.setVisibility(View.VISIBLE);

            // Any exception while building the styled text is caught and ignored, so a recycled
            // row keeps whatever text it showed before.
            try {
                viewHolder.txvnickname.setText(StringDesignUtil.getSpannableStringBuilder(new String[]{mData.get(position).nickname+":" , "    "+mData.get(position).msg},
                        new int[]{Color.parseColor("#6DB6FF"), Color.WHITE}));
            }catch (Exception e){

            }

        }
        return convertView;
    }

    class ViewHolder{
        public TextView txvnickname, txvcommet;
    }

}
