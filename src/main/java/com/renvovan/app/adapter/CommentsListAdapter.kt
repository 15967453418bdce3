/*
 * Renders top-level comments, each showing author, text, like count, initials, a like icon and a
 * delete button. Under each comment, a reply section is built by inflating one
 * SingleCommentLayoutBinding per entry in recomment and adding it to replyLayout. Every bind
 * starts the reply section collapsed, and textViewReplies toggles it open and closed. All taps go
 * to the fragment's OnAdapterInteractionListener with the clicked view and a model: reply, like
 * and delete on a top-level comment pass that comment, while like and delete on a reply pass the
 * reply. The fragment must therefore tell actions apart by the view it receives.
 */
package com.renvovan.app.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.renvovan.app.R
import com.renvovan.app.databinding.CommentListItemBinding
import com.renvovan.app.databinding.SingleCommentLayoutBinding
import com.renvovan.app.interfaces.OnAdapterInteractionListener
import com.renvovan.app.mvvm.model.CommentsListing
import java.util.ArrayList

class CommentsListAdapter(
    val context: Context,
    val fragment: Fragment,
    val list: ArrayList<CommentsListing>
) : RecyclerView.Adapter<CommentsListAdapter.CommentViewHolder>() {

    /**
     * The fragment must implement OnAdapterInteractionListener, or this cast throws
     * ClassCastException at construction.
     */
    private var mOnAdapterInteractionListener: OnAdapterInteractionListener =
        fragment as OnAdapterInteractionListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val binding =
            CommentListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return CommentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        Log.d(
            "TAG",
            "onBindViewHolder: ${holder.binding.replyLayout.visibility == View.VISIBLE}"
        )
        val modelComment = list[position]
        holder.binding.commentLayout.postedBy.text = modelComment.full_name
        holder.binding.commentLayout.comment.text = modelComment.description
        holder.binding.commentLayout.likeCount.text = modelComment.like_count
        holder.binding.commentLayout.initials.text = getEmployeeInitials(modelComment.full_name)
        // Both branches set a drawable because holders are recycled. Setting only the liked case
        // would leave a previous row's icon on an unliked comment.
        if (list[position].is_liked) {
            holder.binding.commentLayout.likeUnlike.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_baseline_like_24
                )
            )
        } else holder.binding.commentLayout.likeUnlike.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_baseline_unlike_24
            )
        )
        if (list[position].is_deletable) holder.binding.commentLayout.deleteComment.visibility =
            View.VISIBLE
        else holder.binding.commentLayout.deleteComment.visibility = View.GONE

        // The "view replies" area is hidden for comments with an empty recomment list.
        if (list[position].recomment.size > 0) holder.binding.viewRepliesLayout.visibility =
            View.VISIBLE
        else holder.binding.viewRepliesLayout.visibility = View.GONE
        // A recycled holder still contains the reply views of the row it showed before. Without
        // this clear, replies from earlier rows would pile up.
        holder.binding.replyLayout.removeAllViews()
        for (comment in list[position].recomment) {
            // Inflated with no parent and attached to replyLayout by hand at the end of the loop.
            val commentBinding = SingleCommentLayoutBinding.inflate(
                LayoutInflater.from(
                    context
                ), null, false
            )
            commentBinding.initials.text = getEmployeeInitials(comment.full_name)
            commentBinding.postedBy.text = comment.full_name
            commentBinding.comment.text = comment.description
            commentBinding.likeCount.text = comment.like_count
            // Replies have no reply button, so nesting stops at one level.
            commentBinding.reply.visibility = View.GONE
            if (comment.is_deletable) commentBinding.deleteComment.visibility = View.VISIBLE
            else commentBinding.deleteComment.visibility = View.GONE

            if (comment.is_liked) commentBinding.likeUnlike.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_baseline_like_24
                )
            )
            else commentBinding.likeUnlike.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_baseline_unlike_24
                )
            )
            commentBinding.likeUnlike.setOnClickListener {
                mOnAdapterInteractionListener.OnItemClickListener(it, comment)
            }
            commentBinding.deleteComment.setOnClickListener {
                mOnAdapterInteractionListener.OnItemClickListener(it, comment)
            }
            holder.binding.replyLayout.addView(commentBinding.root)
        }

        // Reset to collapsed on every bind, so a recycled holder does not carry over the expanded
        // state of another row.
        holder.binding.replyLayout.visibility = View.GONE
        holder.binding.textViewReplies.text = "View replies"
        holder.binding.textViewReplies.setOnClickListener {
            // The toggle reads the current visibility, so the label and the state stay paired:
            // visible shows "Hide replies", gone shows "View replies".
            if (holder.binding.replyLayout.visibility == View.VISIBLE) {
                holder.binding.replyLayout.visibility = View.GONE
                holder.binding.textViewReplies.text = "View replies"
            } else {
                holder.binding.replyLayout.visibility = View.VISIBLE
                holder.binding.textViewReplies.text = "Hide replies"
            }
            Log.d(
                "TAG",
                "btnclick visibility: ${holder.binding.replyLayout.visibility == View.VISIBLE}"
            )
        }
        holder.binding.commentLayout.reply.setOnClickListener {
            mOnAdapterInteractionListener.OnItemClickListener(it, list[position])
        }
        holder.binding.commentLayout.likeUnlike.setOnClickListener {
            mOnAdapterInteractionListener.OnItemClickListener(it, list[position])
        }
        holder.binding.commentLayout.deleteComment.setOnClickListener {
            mOnAdapterInteractionListener.OnItemClickListener(it, list[position])
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class CommentViewHolder(val binding: CommentListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    // Upper-cased first letter of each space-separated word, or null for a blank name
    private fun getEmployeeInitials(name: String): String? {
        /**
         * The parameter is shadowed by a local var so the trimmed value can replace it.
         */
        var name = name
        /**
         * Removes every character up to and including space, which covers control characters, from
         * both ends only.
         */
        name = name.trim { it <= ' ' }
        /**
         * For a blank name the result is null, and the initials view then shows no text.
         */
        if (name.isEmpty()) return null
        val initials = StringBuilder(Character.toUpperCase(name[0]).toString())
        /**
         * After trimming, the last character is never a space, so index + 1 stays in range
         * whenever name[index] is a space. Only ' ' separates words, so runs of spaces are
         * skipped. For example, "ab  cd ef" gives A, then C after the second space, then E, so the
         * result is "ACE".
         */
        for (index in 1 until name.length) if (name[index] == ' ' && name[index + 1] != ' ') initials.append(
            Character.toUpperCase(
                name[index + 1]
            ).toString()
        )
        return initials.toString()
    }
}
