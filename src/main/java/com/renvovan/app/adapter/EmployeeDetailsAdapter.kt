/*
 * Lists an employee's profile as label/value rows. Each EmployeeDetails item is bound through view
 * binding to a field name, a value and an icon chosen from words in the field name. Tapping a row
 * sends the row's root view and its item to the hosting fragment via OnAdapterInteractionListener.
 * The divider under the last row is hidden.
 */
package com.renvovan.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.renvovan.app.R
import com.renvovan.app.bean.EmployeeDetails
import com.renvovan.app.databinding.EmployeeDetailsItemBinding
import com.renvovan.app.interfaces.OnAdapterInteractionListener

class EmployeeDetailsAdapter  (val context: Context, val fragment: Fragment, val list: ArrayList<EmployeeDetails>)
    : RecyclerView.Adapter<EmployeeDetailsAdapter.EmployeeDetailsViewHolder>() {

    class EmployeeDetailsViewHolder(val binding: EmployeeDetailsItemBinding)
        : RecyclerView.ViewHolder(binding.root)

    /**
     * Construction fails with ClassCastException if the fragment does not implement the listener.
     */
    private var mOnAdapterInteractionListener: OnAdapterInteractionListener = fragment as OnAdapterInteractionListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmployeeDetailsViewHolder {
        val binding = EmployeeDetailsItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return EmployeeDetailsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EmployeeDetailsViewHolder, position: Int) {

        val employeeDetails = list[position]
        holder.binding.field.text = employeeDetails.field
        // Only an exact empty string becomes "-"; a value made of spaces is shown as it is.
        if(employeeDetails.value == ""){
            holder.binding.value.text = "-"
        }else{
            holder.binding.value.text = employeeDetails.value
        }

        // Phone and mobile must match the whole field, while the other words only need to appear
        // in it. The first hit wins: a field named "Email Type" gets the email icon, not the
        // badge.
        if(employeeDetails.field.equals("phone", ignoreCase = true) || employeeDetails.field.equals("mobile", ignoreCase = true) ){
            holder.binding.icon.setImageResource(R.drawable.ic_phone_grey_24dp)
        }else if (employeeDetails.field.contains("email", ignoreCase = true)){
            holder.binding.icon.setImageResource(R.drawable.ic_email_grey_24dp)
        }else if (employeeDetails.field.contains("location", ignoreCase = true)){
            holder.binding.icon.setImageResource(R.drawable.ic_location_on_grey_24dp)
        }else if (employeeDetails.field.contains("designation", ignoreCase = true)){
            holder.binding.icon.setImageResource(R.drawable.ic_baseline_business_center_24)
        }else if (employeeDetails.field.contains("skill", ignoreCase = true)){
            holder.binding.icon.setImageResource(R.drawable.ic_baseline_grade_24)
        }
        else if (employeeDetails.field.contains("type", ignoreCase = true)){
            holder.binding.icon.setImageResource(R.drawable.ic_baseline_badge_24)
        }else{
            holder.binding.icon.setImageResource(R.drawable.ic_baseline_radio_button_checked_24)
        }

        holder.binding.parentLayout.setOnClickListener {
            // Passes holder.itemView, not the tapped parentLayout, as the view argument.
            mOnAdapterInteractionListener.OnItemClickListener(holder.itemView, list[position])
        }
        // Both branches are needed because a recycled holder last shown as the final row would
        // otherwise keep its divider hidden. With three rows, only position 2 hides it.
        if(position == list.size-1){
            holder.binding.view.visibility = View.GONE
        }else{
            holder.binding.view.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
