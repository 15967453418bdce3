/*
 * Renders a mixed feed of posts and announcements in a RecyclerView, choosing a row layout from
 * each item's type string. getItemViewType maps that string to a view-type constant,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it from the same
 * list entry. Post rows load a profile picture with Glide and fall back to initials. They page
 * photo media through a MediaAdapter with a dot indicator and toggle likes by editing the shared
 * list in place. Taps are forwarded to the hosting fragment, which must implement
 * OnAdapterInteractionListener.
 */
package com.renvovan.app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.M
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.tabs.TabLayoutMediator
import com.renvovan.app.R
import com.renvovan.app.databinding.AnnouncementListItemBinding
import com.renvovan.app.databinding.PostListItemBinding
import com.renvovan.app.interfaces.OnAdapterInteractionListener
import com.renvovan.app.mvvm.model.Media
import com.renvovan.app.mvvm.model.NewsfeedData

/**
 * The list is held by reference: the like button edits its entries directly, so the caller's list
 * and the rows stay in step.
 */
class NewsfeedAdapter(
    val context: Context,
    val fragment: Fragment,
    val list: ArrayList<NewsfeedData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemViewType returns one of these two values, or -1 for any other type string.
     */
    companion object {
        const val VIEW_TYPE_POST = 1
        const val VIEW_TYPE_ANNOUCEMENT = 2
    }

    /**
     * The cast runs at construction, so passing a fragment that does not implement
     * OnAdapterInteractionListener throws ClassCastException straight away.
     */
    private var mOnAdapterInteractionListener: OnAdapterInteractionListener =
        fragment as OnAdapterInteractionListener

    class PostViewHolder(val binding: PostListItemBinding) : RecyclerView.ViewHolder(binding.root)

    class AnnouncementViewHolder(val binding: AnnouncementListItemBinding) : RecyclerView.ViewHolder(binding.root)

    class DefaultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        /**
         * A -1 view type gets a bare empty View, and the else branch of onBindViewHolder leaves it
         * blank.
         */
        return when (viewType) {
            VIEW_TYPE_POST -> {
                val binding = PostListItemBinding.inflate(LayoutInflater.from(context), parent, false)
                PostViewHolder(binding)
            }

            VIEW_TYPE_ANNOUCEMENT -> {
                val binding = AnnouncementListItemBinding.inflate(LayoutInflater.from(context), parent, false)
                AnnouncementViewHolder(binding)
            }

            else -> DefaultViewHolder(View(context))
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {

            is PostViewHolder -> {

                val name = list[position].post_name

                // Clearing the ImageView cancels any Glide load still pending from the row this
                // recycled holder showed before, so that picture cannot appear over the initials.
                if (list[position].profile_pic_url == ""){
                    Glide.with(holder.itemView).clear(holder.binding.profilePic)
                    holder.binding.initials.text = getEmployeeInitials(name)
                    holder.binding.initials.visibility = View.VISIBLE
                }
                else {
                    holder.binding.initials.visibility = View.GONE
                    // profile_pic_url holds a path that is appended to a fixed host.
                    val url = "https://secure.hrportal.example" + list[position].profile_pic_url
                    Glide.with(holder.itemView)
                        .load(url)
                        .centerCrop()
                        .listener(
                            object : RequestListener<Drawable> {

                                // On failure the initials replace the picture. Returning false
                                // lets Glide go on with its normal failure handling of the target.
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    holder.binding.initials.text = getEmployeeInitials(name)
                                    holder.binding.initials.visibility = View.VISIBLE
                                    return false
                                }

                                // The initials view was already set to GONE before the load, so
                                // clearing its text here only removes stale content from reuse.
                                override fun onResourceReady(
                                    resource: Drawable?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    holder.binding.initials.text = ""
                                    return false
                                }
                            }
                        )
                        .into(holder.binding.profilePic)

                }

                // The getColor overload that takes a Theme exists only from API 23 (M), so older
                // devices keep the layout's background.
                if (SDK_INT >= M)  {
                    holder.binding.profilePic.setBackgroundColor(
                        context.resources.getColor(
                            R.color.primaryColor,
                            null
                        )
                    )
                }


                holder.binding.postedBy.text = list[position].post_name

                holder.binding.post.text = list[position].post_description

                holder.binding.postedOn.text = list[position].post_time
                holder.binding.likeCount.text = list[position].like_count
                holder.binding.commentCount.text = list[position].comment_count


                // Photos are collected for the pager, and pos counts the media items that are not
                // photos.
                val photos = ArrayList<Media>()

                var pos = 0
                if (list[position].media.size > 0) {
                    list[position].media.forEach {
                        if (it.isPhoto) {
                            photos.add(it)
                            holder.binding.mediaHolder.visibility = View.VISIBLE
                            holder.binding.tabDots.visibility = View.VISIBLE
                        }
                        else
                            pos += 1
                    }
                }

                // If every item is a non-photo, or media is empty (0 == 0), the pager and dots are
                // hidden. For [photo, video, photo], pos is 1 against a size of 3, so the pager
                // stays visible.
                if (pos == list[position].media.size) {
                    holder.binding.mediaHolder.visibility = View.GONE
                    holder.binding.tabDots.visibility = View.GONE
                }

                // This overrides the dot visibility set in the loop. A single photo needs no
                // indicator, and in the example above 2 photos show the dots.
                if (photos.size > 1)
                    holder.binding.tabDots.visibility = View.VISIBLE
                else
                    holder.binding.tabDots.visibility = View.GONE

                val mediaAdapter = MediaAdapter(context, photos)
                holder.binding.mediaHolder.adapter = mediaAdapter
                (holder.binding.tabDots.tag as? TabLayoutMediator)?.detach()
                // A recycled holder may still carry a mediator bound to the previous adapter, so
                // it is detached through the view's tag before a new one is attached. The empty
                // lambda leaves the tabs without text, so they act only as dots.
                val mediator = TabLayoutMediator(holder.binding.tabDots, holder.binding.mediaHolder){ _, _ ->}
                mediator.attach()
                holder.binding.tabDots.tag = mediator


                if (list[position].is_editable) {
                    holder.binding.options.visibility = View.VISIBLE
                }
                else {
                    holder.binding.options.visibility = View.GONE

                }

                // The icon, label and tint all follow is_liked, so they are reset on every bind.
                if (list[position].is_liked) {
                    holder.binding.btnLike.icon =
                        ContextCompat.getDrawable(context, R.drawable.ic_baseline_like_24)
                    holder.binding.btnLike.text = "Unlike"
                    holder.binding.btnLike.setIconTintResource(R.color.red)
                }
                else {
                    holder.binding.btnLike.icon =
                        ContextCompat.getDrawable(context, R.drawable.ic_baseline_unlike_24)
                    holder.binding.btnLike.text = "Like"
                    holder.binding.btnLike.setIconTintResource(R.color.darkGrey)
                }

                // The like state and count are changed locally before the listener is called, so
                // the row updates without waiting for the host.
                holder.binding.btnLike.setOnClickListener {

                    if (list[position].is_liked) {
                            list[position].is_liked = false
                            // like_count must hold an integer string, because toInt throws
                            // NumberFormatException otherwise. For example, "5" becomes "4" on
                            // unlike.
                            list[position].like_count = (list[position].like_count.toInt() - 1).toString()
                            // Only the two-argument onBindViewHolder is overridden, so
                            // RecyclerView's default payload bind rebinds the whole row with the
                            // new state.
                            notifyItemChanged(holder.absoluteAdapterPosition, "preunlike")
                    }
                    else {
                        list[position].is_liked = true
                        list[position].like_count = (list[position].like_count.toInt() + 1).toString()
                        notifyItemChanged(holder.absoluteAdapterPosition, "prelike")
                    }

                    // The host receives the clicked view and the entry with its state already
                    // changed.
                    mOnAdapterInteractionListener.OnItemClickListener(it, list[position])

                }

                // The counters and the comment button all use the same callback, and the host
                // tells them apart by the view it receives.
                holder.binding.likesCounter.setOnClickListener {
                    mOnAdapterInteractionListener.OnItemClickListener(it, list[position])
                }

                holder.binding.commentsCounter.setOnClickListener {
                    mOnAdapterInteractionListener.OnItemClickListener(it, list[position])
                }

                holder.binding.btnComment.setOnClickListener {
                    mOnAdapterInteractionListener.OnItemClickListener(it, list[position])
                }

                // The options view is visible only for is_editable items, so only those entries
                // can open this menu.
                holder.binding.options.setOnClickListener {

                    val menu = PopupMenu(context, holder.binding.options)

                    menu.inflate(R.menu.popup_menu)

                    menu.setOnMenuItemClickListener {

                        when (it.itemId) {

                            R.id.delete -> {
                                // Deletion is left to the host, which gets the row's root view and
                                // the entry.
                                mOnAdapterInteractionListener.OnDeleteButtonClick(holder.itemView, list[position])
                            }
                        }

                        // Returning true marks every menu click as handled, including ids other
                        // than delete.
                        true
                    }

                    menu.show()

                }

            }

            is AnnouncementViewHolder -> {

                holder.binding.title.text = list[position].post_title

                holder.binding.description.text = list[position].post_description

                holder.binding.startDate.text = list[position].start_date

                // An empty end_date hides the field. Otherwise the date is shown, and visibility
                // is set again because the holder may be reused.
                if (list[position].end_date == "")
                    holder.binding.endDate.visibility = View.GONE
                else {
                    holder.binding.endDate.text = list[position].end_date
                    holder.binding.endDate.visibility = View.VISIBLE
                }

                // The pinned and popup badges follow their flags independently, so a post can show
                // both.
                if (list[position].isPinnedPost)
                    holder.binding.pinPost.visibility = View.VISIBLE
                else
                    holder.binding.pinPost.visibility = View.GONE

                if (list[position].isPopupPost)
                    holder.binding.popupPost.visibility = View.VISIBLE
                else
                    holder.binding.popupPost.visibility = View.GONE

                holder.binding.showMore.setOnClickListener {
                    mOnAdapterInteractionListener.OnItemClickListener(it, list[position])
                }

            }

            else -> {

            }

        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {

        // Any type string other than "post" or "announcement", including an empty one, maps to -1.
        return when (list[position].type) {
            "post" -> VIEW_TYPE_POST
            "announcement" -> VIEW_TYPE_ANNOUCEMENT
            else -> -1
        }

    }

    // First letter of the name plus the letter after each inner space, upper-cased
    internal fun getEmployeeInitials(name: String) : String? {
        // The predicate trims every char up to and including space, so control characters are
        // stripped as well. A name that is blank after trimming gives null.
        val trimmed = name.trim { it <= ' ' }
        if (trimmed.isEmpty()) return null
        val initials = StringBuilder(trimmed[0].uppercaseChar().toString())
        // The loop stops one char before the end, so trimmed[i + 1] is always in range. Only a
        // space followed by a non-space adds a letter, so "anna  maria lee" gives "AML" despite
        // the double space.
        for (i in 1 until trimmed.length - 1) {
            if (trimmed[i] == ' ' && trimmed[i + 1] != ' ') initials.append(trimmed[i + 1].uppercaseChar().toString())
        }
        return initials.toString()
    }

}
