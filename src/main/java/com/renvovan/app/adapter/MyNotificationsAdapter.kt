/*
 * Displays notifications in a RecyclerView, each row showing a description, a date and a profile
 * picture loaded by Glide. The image address is built by putting a fixed host in front of the
 * item's profile_url, so profile_url has to be a path on that host. Tapping a row's parent layout
 * passes that view and the notification to the hosting fragment. The fragment must implement
 * OnAdapterInteractionListener, or construction fails with ClassCastException.
 */
package com.renvovan.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renvovan.app.R
import com.renvovan.app.databinding.NotificationListItemBinding
import com.renvovan.app.interfaces.OnAdapterInteractionListener
import com.renvovan.app.mvvm.model.MyNotification

class MyNotificationsAdapter(
    val context: Context,
    val fragment: Fragment,
    val list: ArrayList<MyNotification>
) :
    RecyclerView.Adapter<MyNotificationsAdapter.MyNotificationViewHolder>() {
    private var mOnAdapterInteractionListener: OnAdapterInteractionListener =
        fragment as OnAdapterInteractionListener

    class MyNotificationViewHolder(val binding: NotificationListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyNotificationsAdapter.MyNotificationViewHolder {
        val binding =
            NotificationListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return MyNotificationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyNotificationViewHolder, position: Int) {
        val notification = list[position]
        holder.binding.description.text = notification.description
        holder.binding.date.text = notification.date

        // This is plain string concatenation: a profile_url of "/p/1.png" is appended straight
        // after the host, with nothing inserted between them.
        val img_url =
            "https://secure.hrportal.example" + notification.profile_url

        // Glide ties the request to the row's context, crops the image to fill the view, and shows
        // ic_profile_small while the image loads.
        Glide.with(holder.itemView.context).load(img_url).centerCrop()
            .placeholder(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_profile_small
                )
            ).into(holder.binding.profilePic)
        // The row's item is read by the position captured at bind time.
        holder.binding.parentLayout.setOnClickListener {
            mOnAdapterInteractionListener.OnItemClickListener(it, list[position])
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
