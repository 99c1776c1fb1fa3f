/*
 * Feeds a list of area-code entries to a list view and lets an index bar jump to the first entry
 * for a letter. The list is held by reference and replaced through updateListView, and getView and
 * the section lookups read it. Each entry's sortLetters must be non-empty for those lookups.
 */
package com.talvenex.tong.ui.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.talvenex.tong.R;
import com.torbedor.we.x2c.X2C;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AreaCodeSortAdapter extends BaseAdapter implements SectionIndexer {
    private List<AreaCodeSortModel> mList;
    private Context mContext;
    LayoutInflater mInflater ;

    public AreaCodeSortAdapter(Context mContext, List<AreaCodeSortModel> mList ) {
        super();
        this.mContext = mContext;
        // A null list becomes an empty one, so getCount and getView don't get a null list.
        if ( mList==null ){
            this.mList = new ArrayList<>();
        }else {
            this.mList = mList ;
        }

    }

    public void updateListView(List<AreaCodeSortModel> list ) {
        if ( list==null ){
            this.mList = new ArrayList<>();
        }else {
            this.mList = list ;
        }

        // Without this call the view would not redraw for the new list.
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.mList.size();
    }

    public Object getItem(int position ) {
        return mList.get(position);
    }

    public long getItemId(int position ) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup arg2 ) {
        ViewHolder viewHolder;
        AreaCodeSortModel mContent = mList.get(position );
        // Rows are inflated once and their child views cached in a ViewHolder tag, so recycled
        // rows skip the findViewById lookups.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = X2C.inflate(mContext , R.layout.area_code_item , null );
            viewHolder.country_sortName = view.findViewById(R.id.country_catalog);
            viewHolder.country_name = view.findViewById(R.id.country_name);
            viewHolder.country_number = view.findViewById(R.id.country_number);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        //根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position );
        // The letter header is hidden on every row, whatever its section.
        viewHolder.country_sortName.setVisibility( View.GONE);
        viewHolder.country_name.setText(this .mList.get(position).countryName );
        viewHolder.country_number.setText(this.mList.get(position).countryNumber );
        return view;

    }

    public static class ViewHolder {
        public TextView country_sortName;
        public TextView country_name;
        public TextView country_number;
    }

    public Object[] getSections() {
        return null ;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position ) {
        // Returns the character code of the first sort letter, for example 66 for "B"; it throws
        // if sortLetters is empty.
        return mList.get(position).sortLetters.charAt(0 );
    }

    public int getPositionForSection(int section ) {
        // '*' maps to the top of the list.
        if ( section == '*') {
            return 0 ;
        }
        // Linear scan for the first entry whose upper-cased first letter equals the section code;
        // it returns -1 when none matches, for example when no entry starts with "Q".
        for (int i = 0; i < getCount(); i++) {
            String sortStr = mList.get(i).sortLetters.toUpperCase(Locale.CHINESE);
            if (sortStr.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

}
