/*
 * Lists users who liked something, with name, designation and profile picture. Glide loads each
 * picture with a listener. When the load fails, the row shows initials built by
 * getEmployeeInitials from the full name; when it succeeds, the initials text is cleared. Both
 * callbacks return false, so Glide still applies the result to the target itself.
 */
package com.renvovan.app.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.renvovan.app.databinding.LikesListItemBinding
import com.renvovan.app.mvvm.model.LikesListing

import java.util.ArrayList

class LikeListAdapter(
    val context: Context,
    val fragment: Fragment,
    val list: ArrayList<LikesListing>
) : RecyclerView.Adapter<LikeListAdapter.LikeListViewHolder>() {
    class LikeListViewHolder(val binding: LikesListItemBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LikeListViewHolder {
        val binding = LikesListItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return LikeListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LikeListViewHolder, position: Int) {
        // The name is captured at bind time because the Glide callbacks run later, after the load
        // finishes.
        val full_name = list[position].full_name
        holder.binding.empName.text = list[position].full_name
        holder.binding.empDesignation.text = list[position].designation
        Glide
            .with(context)
            .load(list[position].profile_pic_url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ):
                        Boolean {
                    // A null full name sets the initials text to null, which shows as empty.
                    holder.binding.initials.text = full_name?.let { getEmployeeInitials(it) }
                    holder.binding.initials.visibility = View.VISIBLE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    holder.binding.initials.text = ""
                    return false
                }
            })
            .into(holder.binding.profilePic)

    }

    override fun getItemCount(): Int {
        return list.size
    }

    // Uppercased first letter of each word of the trimmed name, or null when it is blank.
    fun getEmployeeInitials(name: String): String? {
        // Trimming drops spaces and any control characters at both ends.
        val trim = name.trim { it <= ' ' }
        return if (trim.isEmpty()) {
            null
        } else {
            StringBuilder(trim[0].uppercase()).also { sb ->
                var i = 1
                // length is the last index, so the loop checks each pair of neighbours from index
                // 1 up to it and takes the character after any space that starts a word. Example:
                // "ab c" has last index 3; pairs (1,2) and (2,3) are checked, the second matches,
                // giving "AC". A run of spaces adds nothing until its final space before a letter.
                val length = trim.length - 1
                // Names of one or two characters skip the loop and yield only the first letter;
                // for example, "ab" gives "A".
                if (1 < length) {
                    while (true) {
                        val i2 = i + 1
                        if (trim[i] == ' ' && trim[i2] != ' ') {
                            sb.append(
                                trim
                                    .toCharArray()[i2].uppercase()
                            )
                        }
                        if (i2 >= length) {
                            break
                        }
                        i = i2
                    }
                }
            }.toString()
        }
    }
}
