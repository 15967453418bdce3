/*
 * Feeds a navigation-drawer ExpandableListView with one group row per NavDrawerMenuModel header
 * and one child row per string mapped to that header. Group and child rows inflate their layout
 * once, keep the looked-up subviews in a ViewHolder stored as the view's tag, and rebind that
 * holder on reuse. Both row kinds compare their text with the first entry of the selected-menu
 * list and highlight the row that matches. The header list, child map and selection list are kept
 * by reference, so the caller's later changes show up the next time the list is redrawn.
 */
package com.renvovan.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvovan.app.R;
import com.renvovan.app.bean.NavDrawerMenuModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

	private Context mContext;
	private List<NavDrawerMenuModel> mListDataHeader; // header titles
	// child data in format of header title, child title
	private HashMap<NavDrawerMenuModel, List<String>> mListDataChild;
	/**
	 * Only index 0 is ever read, as the single selected label; when this list is empty no row gets
	 * highlight or text-color changes.
	 */
	private ArrayList<String> mSelectedMenuList;

	/**
	 * Stores the three collections as given, without copying; the selection list comes in as a raw
	 * ArrayList and is read as strings.
	 */
	public ExpandableListAdapter(Context context, List<NavDrawerMenuModel> listDataHeader,
			HashMap<NavDrawerMenuModel, List<String>> listChildData, ArrayList selectedMenuList) {
		this.mContext = context;
		this.mListDataHeader = listDataHeader;
		this.mListDataChild = listChildData;
		this.mSelectedMenuList = selectedMenuList;
	}

	/**
	 * Empties the caller's own header list and child map, because they are shared by reference, so
	 * getGroupCount then returns 0. The context is dropped as well.
	 */
	public void clear() {
		mContext = null;
		mListDataHeader.clear();
		mListDataChild.clear();
	}

	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		// Returns null only when the child map is empty; otherwise it looks up the header at
		// groupPosition and then takes the child at childPosititon from that header's list.
		if (mListDataChild.size() > 0) {
			return mListDataChild.get(mListDataHeader.get(groupPosition))
					.get(childPosititon);
		}
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions, which matches hasStableIds returning false.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

        ViewHolder holder;
        String child = (String) getChild(groupPosition, childPosition);
        // A recycled view already carries its holder as its tag, so inflation and view lookup
        // happen only for new rows.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater infalInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.nav_drawer_submenu, null);
            holder.textListChild = convertView.findViewById(R.id.text_submenu);
            holder.layoutSubMenu = convertView.findViewById(R.id.layout_sub_menu);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        // Clears any highlight left by the row this view last showed before deciding on the new
        // one.
        holder.layoutSubMenu.setBackground(null);

        if (child != null) {
            // With an empty selection list neither branch runs, so the text keeps whatever color
            // the reused view last had.
            if (mSelectedMenuList.size() != 0) {
                // For example, a selection list of ["Leave"] highlights the child whose text is
                // "Leave" with the light background and dark text; every other child falls to the
                // else branch.
                if (mSelectedMenuList.get(0).equals(child)) {
                    holder.layoutSubMenu.setBackgroundColor(mContext.getResources().getColor(R.color.primaryLightColor));
                    holder.textListChild.setTextColor(mContext.getResources().getColor(R.color.primaryDarkColor));
                } else {
                    holder.layoutSubMenu.setBackground(null);
                    holder.textListChild.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                }
            }
            holder.textListChild.setText(child);
        }
        return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A header with no entry in the child map counts as having zero children instead of
		// failing.
		if (mListDataChild.get(mListDataHeader.get(groupPosition)) == null)
			return 0;
		else
			return mListDataChild.get(mListDataHeader.get(groupPosition))
					.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		// Returns null for an empty header list; getGroupView then leaves the row's text and icon
		// unset.
		if (mListDataHeader.size() > 0) {
			return mListDataHeader.get(groupPosition);
		}
		return null;
	}

	@Override
	public int getGroupCount() {
		return mListDataHeader.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

        ViewHolder holder;
        NavDrawerMenuModel group = (NavDrawerMenuModel) getGroup(groupPosition);
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.nav_drawer_menu, null);

            holder.textListHeader = convertView.findViewById(R.id.submenu);
            holder.imgHeaderIcon = convertView.findViewById(R.id.iconimage);
            holder.layoutMenu = convertView.findViewById(R.id.layout_menu);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.layoutMenu.setBackground(null);
        if (group != null) {
            if (mSelectedMenuList.size() != 0) {
                // Groups are matched on their header text, so a group and a child with the same
                // text are both highlighted.
                if (mSelectedMenuList.get(0).equals(group.getHeader())) {
                    holder.layoutMenu.setBackgroundColor(mContext.getResources().getColor(R.color.primaryLightColor));
                    holder.textListHeader.setTextColor(mContext.getResources().getColor(R.color.primaryDarkColor));
                    holder.imgHeaderIcon.setColorFilter(mContext.getResources().getColor(R.color.primaryDarkColor));
                } else {
                    holder.layoutMenu.setBackground(null);
                    holder.textListHeader.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                    // Removes the tint that a highlighted row may have left on the icon.
                    holder.imgHeaderIcon.setColorFilter(null);
                }
            }
            holder.textListHeader.setText(group.getHeader());
            holder.imgHeaderIcon.setImageDrawable(group.getHeaderImg());
        }
        return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * One holder type serves both row kinds: group rows fill the header, icon and menu-layout
	 * fields, and child rows fill only the child text and sub-menu layout.
	 */
	class ViewHolder {
		TextView textListHeader;
		ImageView imgHeaderIcon;
		TextView textListChild;
		LinearLayout layoutMenu;
        LinearLayout layoutSubMenu;
	}

}
