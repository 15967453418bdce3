/*
 * Feeds a ListView with a flat list of Employee entries, some of which are section separators.
 * Each position gets type 0 for a separator or 1 for an employee row, and the type decides which
 * layout is inflated and how it is filled. Separators are disabled and show only their name. A
 * click on any row passes its Employee to the fragment, which must implement
 * OnAdapterInteractionListener.
 */
package com.renvovan.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvovan.app.R;
import com.renvovan.app.bean.Employee;
import com.renvovan.app.interfaces.OnAdapterInteractionListener;

import java.util.ArrayList;

public class DirectoryAdapter extends BaseAdapter {
    private OnAdapterInteractionListener mOnFragmentInteractionListner;
    private Context mContext;
    private Fragment mFragment;
    private ArrayList<Employee> mList;

    public DirectoryAdapter(Context context, Fragment fragment, ArrayList<Employee> dataList) {
        mContext = context;
        mList = dataList;
        mFragment = fragment;
        // The fragment is cast here, so one that does not implement OnAdapterInteractionListener
        // fails at construction with ClassCastException rather than on the first tap.
        mOnFragmentInteractionListner = (OnAdapterInteractionListener) fragment;

    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Two types let the ListView keep separate recycle pools, so any convertView it hands back
     * already has the layout for that position's type.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }


    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getMIsSeparator() ? 0 : 1;
    }

    @Override
    public boolean isEnabled(final int position) {
        return getItemViewType(position) != 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final Employee employee = mList.get(position);
        int type = getItemViewType(position);

        // A row is inflated only when no recycled view is given; with two view types, a reused
        // view already matches its type, so it needs no new layout.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            switch (type) {
                case 0:
                    convertView = layoutInflater.inflate(
                            R.layout.list_view_directory_separator, null);
                    break;
                case 1:
                    convertView = layoutInflater.inflate(
                            R.layout.list_view_directory_content, null);
                    break;
            }
        }

        switch (type) {
            case 0:
                TextView separator = (TextView) convertView.findViewById(R.id.separator);
                // A separator row shows the entry's employee name as its heading text.
                separator.setText(employee.getEmployee_name());
                break;
            case 1:


                TextView empName = (TextView) convertView.findViewById(R.id.text_emp_name);

                TextView empDesignation = (TextView) convertView.findViewById(R.id.text_emp_designation);

                TextView empCode = (TextView) convertView.findViewById(R.id.text_invisible_emp_code);


                TextView initials = (TextView) convertView.findViewById(R.id.text_directory_initials);


                empName.setText(employee.getEmployee_name());
                initials.setText(employee.getInitials());

                break;
            default:
                break;
        }

        convertView.setOnClickListener(v -> mOnFragmentInteractionListner.OnItemClickListener(v, employee));

        return convertView;
    }

}
