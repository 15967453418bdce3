/*
 * Drives the app's social and dashboard screens end to end under Robolectric against a local test
 * server, and compares what each screen shows with the JSON that the same server returns. Each
 * test signs in through openMain, moves through the app by clicking real views such as the drawer
 * entry, dashboard tiles and feed rows, and calls waitFor with a condition until asynchronous
 * loading has caught up. Actions taken in the UI are then confirmed by reading the server's state
 * back through serverGet. Before the main activity opens, serverPost and tokenOf act as other
 * users' clients to seed comp-offs, flexi reports or a profile photo. Activities started for a
 * result are built by hand from the shadow's recorded intents, and their results are passed back
 * with handBack, so create-post, rules and picker screens must be finished innermost first. The
 * nested Gallery provider serves picture bytes from the cache directory for the photo-picker
 * result.
 */
package com.renvovan.app

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.renvovan.app.bean.NavDrawerMenuModel
import com.renvovan.app.fragment.AlertDetailsFragment
import com.renvovan.app.fragment.AlertListFragment
import com.renvovan.app.fragment.TeamCompOffListFragment
import com.renvovan.app.fragment.TeamLeaveApplicationFragment
import com.renvovan.app.fragment.UpcomingEventDetailsFragment
import com.renvovan.app.fragment.UpcomingEventsFragment
import com.renvovan.app.mvvm.fragments.AnnouncementDetailsFragment
import com.renvovan.app.mvvm.fragments.CommentsFragment
import com.renvovan.app.mvvm.fragments.LikesListFragment
import com.renvovan.app.mvvm.fragments.NewsFeedFragment
import com.renvovan.app.mvvm.fragments.NotificationsFragment
import com.renvovan.app.mvvm.ui.CreatePostActivity
import com.renvovan.app.mvvm.ui.MainActivity
import com.renvovan.app.mvvm.ui.PostRulesActivity
import com.renvovan.app.mvvm.ui.SelectEmployeesForPostActivity
import com.renvovan.app.mvvm.ui.SomeEmployeesForPostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import java.time.LocalDate
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** News feed, announcements, likes, comments, posts, alerts, upcoming events and notifications. */
@RunWith(RobolectricTestRunner::class)
class SocialTest : AppTestBase() {

    /**
     * Returns the fragment in fragment_container, or null when none is attached yet. Tests compare
     * its type to know which screen is showing, so this only works for screens swapped into that
     * one container.
     */
    private fun MainActivity.current(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_container)

    /** Opens the news feed from its drawer entry and waits for its rows. */
    private fun openFeed(main: MainActivity): RecyclerView {
        val drawer = main.findViewById<ExpandableListView>(R.id.expandable_list_view)
        val adapter = drawer.expandableListAdapter
        // Matches the drawer group by its exact header text. first throws NoSuchElementException
        // when no group matches, so a renamed entry fails here rather than at a later wait.
        val group = (0 until adapter.groupCount).first { (adapter.getGroup(it) as NavDrawerMenuModel).header == "View Newsfeed" }
        // getChildAt takes a visible child index, so the matched group must be on screen at the
        // same position as its adapter index for the right row to be clicked.
        drawer.performItemClick(drawer.getChildAt(group), group, 0)
        waitFor("news feed") { main.current() is NewsFeedFragment }
        val rv = main.findViewById<RecyclerView>(R.id.rvNewsfeed)
        // The fragment can be attached before the feed request returns, so rows are awaited
        // separately. A missing adapter counts as zero rows instead of throwing.
        waitFor("feed rows") { (rv.adapter?.itemCount ?: 0) > 0 }
        return rv
    }

    private fun row(rv: RecyclerView, position: Int): View {
        // Scrolling first makes the RecyclerView lay out and bind an off-screen position.
        // findViewHolderForAdapterPosition stays null until that pass has run, which is why the
        // wait comes before the non-null assertion.
        rv.scrollToPosition(position)
        waitFor("row $position") { rv.findViewHolderForAdapterPosition(position) != null }
        // The returned view belongs to a holder that can be rebound later, so tests call row again
        // after each change instead of keeping an old view.
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** True once an image view shows a picture other than its placeholder art. */
    private fun loaded(image: ImageView, placeholder: Int = R.drawable.ic_grey_dot) = image.drawable != null &&
        image.drawable.constantState != image.context.getDrawable(placeholder)!!.constantState

    /**
     * This can be a stale dialog from an earlier step, so callers wait until it contains a view
     * that only the expected dialog has.
     */
    private fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    /** Gives the result the finished activity set to the activity that started it for a result. */
    private fun handBack(finished: Activity, starter: Activity) = shadowOf(starter).receiveResult(
        shadowOf(starter).nextStartedActivityForResult.intent, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)

    /** Opens the post rules screen from the create-post screen, chooses a rule there and returns the picker it starts. */
    private inline fun <reified T : Activity> openRulePicker(create: CreatePostActivity, rule: Int): Pair<PostRulesActivity, T> {
        // Robolectric records the rules screen's intent but does not launch it, so it is built
        // from that intent. Peeking reads the intent without removing it from the started list.
        create.findViewById<View>(R.id.rules_textview).performClick()
        val rules = Robolectric.buildActivity(PostRulesActivity::class.java, shadowOf(create).peekNextStartedActivity()).setup().get()
        // rule is a view id on the rules screen, such as one of its audience options. Clicking it
        // is expected to start the picker of class T.
        rules.findViewById<View>(rule).performClick()
        // Both screens are returned because the picker's result must reach the rules screen before
        // the rules screen's own result is passed to create-post.
        return rules to Robolectric.buildActivity(T::class.java, shadowOf(rules).peekNextStartedActivity()).setup().get()
    }

    /** Leaves the rules screen with Done and returns the audience the create-post screen then shows. */
    private fun audience(rules: PostRulesActivity, create: CreatePostActivity): String {
        // Done sets the rules screen's result. handBack then delivers it to create-post, and only
        // after that does rules_textview show the chosen audience label.
        rules.findViewById<View>(R.id.btn_done).performClick()
        handBack(rules, create)
        return create.findViewById<TextView>(R.id.rules_textview).text.toString()
    }

    /** Writes the post and sends it; the create-post screen closes once the server took it. */
    private fun post(create: CreatePostActivity, text: String) {
        create.findViewById<EditText>(R.id.edt_start_post).setText(text)
        create.findViewById<View>(R.id.btn_post).performClick()
        // isFinishing becomes true once finish has been called. A refused post leaves it false,
        // which the empty-post test asserts.
        waitFor("posted") { create.isFinishing }
    }

    /**
     * Covers the feed round trip: the announcement popup, liking and unliking the first post, the
     * likes dialog, the announcements toggle and deleting the user's own post. Each step is
     * confirmed against the server's feed JSON.
     */
    @Test
    fun newsFeedLoadsLikesDeletesAndAcknowledges() {
        val main = openMain(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD)
        // authTokenFromDb is the token the app stored at sign-in. Reusing it lets serverGet read
        // the feed as this same user sees it.
        val token = main.authTokenFromDb!!.auth_token
        val rv = openFeed(main)
        // the announcement that needs acknowledging pops up; agreeing sends it
        var popup: Dialog? = null
        // The lambda both captures the latest dialog and tests it for btn_agree, so popup ends up
        // holding the dialog that met the condition.
        waitFor("announcement popup") { popup = latestDialog(); popup?.findViewById<View>(R.id.btn_agree) != null }
        assertEquals("Office closed on Friday", popup!!.findViewById<TextView>(R.id.title).text.toString())
        popup!!.findViewById<View>(R.id.btn_agree).performClick()
        // The server clears is_announcement_popup once the agreement is recorded, so polling it
        // shows the answer arrived.
        waitFor("acknowledged") { !serverGet(FEED, token).getBoolean("is_announcement_popup") }

        val post = row(rv, 0)
        assertEquals("2", post.findViewById<TextView>(R.id.like_count).text.toString())
        post.findViewById<View>(R.id.btnLike).performClick()
        // Counts come back as strings. The like moves the first post from "2" to "3", and the
        // unlike below takes it back to "2".
        waitFor("liked") { serverGet(FEED, token).getJSONArray("newsfeed_data").getJSONObject(0).getString("like_count") == "3" }
        // row is called again because the holder may have been rebound after the count changed.
        assertEquals("3", row(rv, 0).findViewById<TextView>(R.id.like_count).text.toString())
        row(rv, 0).findViewById<View>(R.id.btnLike).performClick()
        waitFor("unliked") { serverGet(FEED, token).getJSONArray("newsfeed_data").getJSONObject(0).getString("like_count") == "2" }

        // the likes dialog lists who liked
        row(rv, 0).findViewById<View>(R.id.likes_counter).performClick()
        var likes: Dialog? = null
        waitFor("likes dialog") { likes = latestDialog(); likes?.findViewById<View>(R.id.rvLikes) != null }
        val names = likes!!.findViewById<RecyclerView>(R.id.rvLikes)
        // childCount counts laid-out rows, so this waits until both likers are bound. The expected
        // names follow the server's order.
        waitFor("likes") { names.childCount == 2 }
        assertEquals(listOf("Asha Menon", "Meera Iyer"), (0 until 2).map { names.getChildAt(it).findViewById<TextView>(R.id.emp_name).text.toString() })
        likes!!.dismiss()

        // the announcements tab
        main.findViewById<View>(R.id.viewAnnouncement).performClick()
        // Announcements reuse the same RecyclerView, and a pin_post view in row 0 shows that the
        // announcement layout has been bound.
        waitFor("announcements") { rv.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.pin_post) != null }
        // While announcements are shown, the toggle's label offers the way back to the feed.
        assertEquals("View Newsfeed", main.findViewById<TextView>(R.id.viewAnnouncement).text.toString())
        assertEquals("Office closed on Friday", row(rv, 0).findViewById<TextView>(R.id.title).text.toString())
        main.findViewById<View>(R.id.viewAnnouncement).performClick()
        // A like button in row 0 means the post layout is bound again.
        waitFor("posts again") { rv.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.btnLike) != null }

        // my own post is deleted after confirming
        row(rv, 0).findViewById<View>(R.id.options).performClick()
        // The options menu is a popup window whose content is a ListView. Item 0 is the delete
        // entry, as the confirmation text below shows.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        menu.performItemClick(null, 0, 0)
        val confirm = latestDialog() as AlertDialog
        assertEquals("Are you sure you want to delete this post?", confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Deleting the only post empties the feed, which makes no_post visible. The server's
        // newsfeed_data must then hold zero posts.
        waitFor("post deleted") { main.findViewById<View>(R.id.no_post).visibility == View.VISIBLE }
        assertEquals(0, serverGet(FEED, token).getJSONArray("newsfeed_data").length())
    }

    /**
     * Signs in as a second account that has not yet answered the announcement, and answers it from
     * the detail screen instead of the popup.
     */
    @Test
    fun announcementDetailShowsDatesAndImageAndSendsTheAnswer() {
        val main = openMain("meera.iyer@acme.example", "meera@123")
        val token = main.authTokenFromDb!!.auth_token
        openFeed(main)
        var popup: Dialog? = null
        // Waiting for show_more rather than btn_agree selects the popup that links to the detail
        // screen.
        waitFor("announcement popup") { popup = latestDialog(); popup?.findViewById<View>(R.id.show_more) != null }
        popup!!.findViewById<View>(R.id.show_more).performClick()
        waitFor("announcement") { main.current() is AnnouncementDetailsFragment }
        // The screen's dates are compared with the server's raw start_date and end_date strings,
        // so they must be shown exactly as the server sent them.
        val announcement = serverGet(FEED, token).getJSONArray("announcement_popup").getJSONObject(0)
        assertEquals("Office closed on Friday", main.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(announcement.getString("start_date"), main.findViewById<TextView>(R.id.start_date).text.toString())
        assertEquals(announcement.getString("end_date"), main.findViewById<TextView>(R.id.end_date).text.toString())
        val image = main.findViewById<ImageView>(R.id.announcement_img)
        // loaded compares drawables by constantState, so a view that still shows ic_grey_dot, or
        // nothing, keeps failing until the image has been set.
        waitFor("image") { loaded(image) }

        // Disagreeing also counts as an answer. The app goes back to the feed, shows the
        // confirmation toast, and the server clears is_announcement_popup.
        main.findViewById<View>(R.id.btn_disagree).performClick()
        waitFor("answer sent") { main.current() is NewsFeedFragment }
        assertEquals("Response recorded.", ShadowToast.getTextOfLatestToast())
        assertFalse(serverGet(FEED, token).getBoolean("is_announcement_popup"))
    }

    /**
     * Opens the comments of the first feed post, which starts with one comment, then adds, replies
     * to, likes, unlikes and deletes comments.
     */
    @Test
    fun commentsAreListedPostedRepliedLikedAndDeleted() {
        val main = openMain(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD)
        val token = main.authTokenFromDb!!.auth_token
        val feed = openFeed(main)
        row(feed, 0).findViewById<View>(R.id.comments_counter).performClick()
        waitFor("comments") { main.current() is CommentsFragment }
        val list = main.findViewById<RecyclerView>(R.id.rv_comments)
        waitFor("comment rows") { list.adapter?.itemCount == 1 }
        assertEquals("Great work, team!", row(list, 0).findViewById<TextView>(R.id.comment).text.toString())
        // The post id is taken from the server's feed so that comments can read this post's
        // listing.
        val postId = serverGet(FEED, token).getJSONArray("newsfeed_data").getJSONObject(0).getString("id")
        // COMMENTS ends with item_id=, so the id is appended directly. listing holds top-level
        // comments, each with its replies under recomment.
        fun comments() = serverGet("$COMMENTS$postId", token).getJSONArray("listing")

        // an empty comment is refused
        main.findViewById<View>(R.id.post).performClick()
        // The empty check runs before any request, so the toast is asserted without waiting.
        assertEquals("Please enter comment to post.", ShadowToast.getTextOfLatestToast())

        main.findViewById<EditText>(R.id.add_comment).setText("Thanks Meera")
        main.findViewById<View>(R.id.post).performClick()
        // The new comment is appended after the existing one, so it appears at position 1.
        waitFor("my comment") { list.adapter?.itemCount == 2 }
        assertEquals("Thanks Meera", row(list, 1).findViewById<TextView>(R.id.comment).text.toString())

        // a reply to Meera's comment
        row(list, 0).findViewById<View>(R.id.reply).performClick()
        // Reply switches the composer into reply mode, named after the author of that comment. The
        // next post is then sent as a reply instead of a new comment.
        assertEquals("Replying to Meera Iyer", main.findViewById<TextView>(R.id.replying_to).text.toString())
        main.findViewById<EditText>(R.id.add_comment).setText("Glad you liked it")
        main.findViewById<View>(R.id.post).performClick()
        // Replies are nested inside the parent row's reply_layout instead of being adapter items.
        // The adapter count stays at 2 while that layout gains one child.
        waitFor("reply") { row(list, 0).findViewById<ViewGroup>(R.id.reply_layout).childCount == 1 }
        assertEquals("Glad you liked it", comments().getJSONObject(0).getJSONArray("recomment").getJSONObject(0).getString("description"))
        // Sending the reply ends reply mode, which hides the replying_to label.
        assertEquals(View.GONE, main.findViewById<View>(R.id.replying_to).visibility)

        // like and unlike a comment
        row(list, 0).findViewById<View>(R.id.like_unlike).performClick()
        // Server and screen are awaited separately. The server count goes from "0" to "1" first,
        // and then the row's text follows.
        waitFor("comment liked") { comments().getJSONObject(0).getString("like_count") == "1" }
        waitFor("count shown") { row(list, 0).findViewById<TextView>(R.id.like_count).text.toString() == "1" }
        row(list, 0).findViewById<View>(R.id.like_unlike).performClick()
        waitFor("comment unliked") { comments().getJSONObject(0).getString("like_count") == "0" }
        waitFor("count cleared") { row(list, 0).findViewById<TextView>(R.id.like_count).text.toString() == "0" }

        // my comment is deleted
        row(list, 1).findViewById<View>(R.id.delete_comment).performClick()
        // After position 1 is deleted, one row remains and the server listing also holds exactly
        // one comment.
        waitFor("deleted") { list.adapter?.itemCount == 1 }
        assertEquals(1, comments().length())
    }

    /**
     * Uses the same likers as the dialog but opens them through its title. That replaces the
     * dialog with LikesListFragment, which also shows each liker's designation.
     */
    @Test
    fun likesScreenListsEveryoneWhoLiked() {
        val main = openMain(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD)
        val feed = openFeed(main)
        row(feed, 0).findViewById<View>(R.id.likes_counter).performClick()
        var likes: Dialog? = null
        waitFor("likes dialog") { likes = latestDialog(); likes?.findViewById<View>(R.id.title_likes) != null }
        likes!!.findViewById<View>(R.id.title_likes).performClick()
        waitFor("likes screen") { main.current() is LikesListFragment }
        // The dialog is dismissed when the full likes screen opens.
        assertFalse(likes!!.isShowing)
        val list = main.findViewById<RecyclerView>(R.id.rv_likes)
        waitFor("likes") { list.adapter?.itemCount == 2 }
        assertEquals(listOf("Asha Menon" to "Engineering Manager", "Meera Iyer" to "QA Engineer"), (0 until 2).map {
            val r = row(list, it)
            r.findViewById<TextView>(R.id.emp_name).text.toString() to r.findViewById<TextView>(R.id.emp_designation).text.toString()
        })
    }

    /**
     * Uses openMain's default account to build a post with two gallery pictures and a video link,
     * limited to one chosen employee. It then checks the feed entry and which accounts can see it.
     */
    @Test
    fun postWithPhotoVideoAndChosenEmployeesShowsInTheFeed() {
        val main = openMain()
        val token = main.authTokenFromDb!!.auth_token
        openFeed(main)
        main.findViewById<View>(R.id.addPhoto).performClick()
        // addPhoto starts CreatePostActivity without Robolectric running it, so the activity is
        // built from the recorded intent.
        val create = Robolectric.buildActivity(CreatePostActivity::class.java, nextStarted()).setup().get()
        // the picker opens at once; the system answers with the picture chosen in the gallery
        answerPhotoPicker(create)
        val pictures = create.findViewById<RecyclerView>(R.id.rv_images_videos)
        // The picker answer carries two pictures, which gives two adapter items.
        waitFor("pictures") { pictures.adapter?.itemCount == 2 }

        create.findViewById<View>(R.id.add_video).performClick()
        val video = latestDialog() as AlertDialog
        // The video dialog's custom frame holds an EditText as its first child. The link typed
        // there is later stored as the post's third media entry.
        video.findViewById<FrameLayout>(androidx.appcompat.R.id.custom)!!.let { (it.getChildAt(0) as EditText).setText(VIDEO) }
        video.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // the audience: specific employees, Meera only, from the server's settings
        val (rules, pick) = openRulePicker<SelectEmployeesForPostActivity>(create, R.id.specific_employees)
        val people = pick.findViewById<RecyclerView>(R.id.rv_specific_employees)
        // The picker lists three employees. The wanted one is found by name rather than position,
        // so the server's order does not matter.
        waitFor("employees") { people.adapter?.itemCount == 3 }
        (0 until 3).map { row(people, it).findViewById<TextView>(R.id.employee) }.first { it.text == "Meera Iyer" }.performClick()
        pick.findViewById<View>(R.id.btn_done).performClick()
        // The picker's result reaches the rules screen first. audience then passes the rules
        // screen's result on to create-post.
        handBack(pick, rules)
        assertEquals("Specific employees", audience(rules, create))

        post(create, "Team lunch on Friday")
        assertEquals("Post create successfully", ShadowToast.getTextOfLatestToast())

        // Opening the feed again reloads it, which puts the new post at position 0.
        val feed = openFeed(main)
        val post = row(feed, 0)
        assertEquals("Team lunch on Friday", post.findViewById<TextView>(R.id.post).text.toString())
        assertEquals(View.VISIBLE, post.findViewById<View>(R.id.media_holder).visibility)
        // selected_img may be missing until the media holder is bound, so a null view keeps the
        // wait going instead of throwing.
        waitFor("photo") { post.findViewById<ImageView>(R.id.selected_img)?.let { loaded(it) } == true }
        val media = serverGet(FEED, token).getJSONArray("newsfeed_data").getJSONObject(0).getJSONArray("media")
        // Media keeps insertion order: the two pictures sit at 0 and 1, and the video link at 2.
        assertEquals(3, media.length())
        assertEquals(VIDEO, media.getJSONObject(2).getString("media_url"))
        // only the chosen employee sees it
        assertTrue(sees("meera.iyer@acme.example", "meera@123", "Team lunch on Friday"))
        assertFalse(sees(FENCED_EMAIL, FENCED_PASSWORD, "Team lunch on Friday"))
    }

    /**
     * Builds a rule in the some-employees screen from the selector entry at index 1 and the first
     * value in the list, then checks which accounts receive the post.
     */
    @Test
    fun postForSomeEmployeesReachesOnlyThoseItsRuleNames() {
        val main = openMain()
        openFeed(main)
        main.findViewById<View>(R.id.edt_start_post).performClick()
        val create = Robolectric.buildActivity(CreatePostActivity::class.java, nextStarted()).setup().get()
        val (rules, some) = openRulePicker<SomeEmployeesForPostActivity>(create, R.id.some_employees)
        // the rule: Department "is not" Engineering
        some.findViewById<View>(R.id.add_new_rule).performClick()
        val dialog = latestDialog()!!
        // The department is not chosen here but from row 0 of rv_rules. Its three values are the
        // same ones the fall-back test lists in order.
        dialog.findViewById<Spinner>(R.id.selector_spinner).setSelection(1)
        val values = dialog.findViewById<RecyclerView>(R.id.rv_rules)
        waitFor("rule values") { values.adapter?.itemCount == 3 }
        row(values, 0).findViewById<View>(R.id.values).performClick()
        dialog.findViewById<View>(R.id.ok).performClick()
        some.findViewById<View>(R.id.btn_done).performClick()
        handBack(some, rules)
        assertEquals("Some employees", audience(rules, create))

        post(create, "Quality review on Monday")
        // One account passes the rule and sees the post, while the other falls under the rule's
        // department and does not.
        assertTrue(sees("meera.iyer@acme.example", "meera@123", "Quality review on Monday"))
        assertFalse(sees("ravi.kumar@acme.example", "ravi@123", "Quality review on Monday"))
    }

    /**
     * Signs in fresh through tokenOf and scans all of newsfeed_data for a post whose description
     * equals text. Duplicates still give true, and an empty feed gives false.
     */
    private fun sees(email: String, password: String, text: String) = serverGet(FEED, tokenOf(email, password)).getJSONArray("newsfeed_data")
        .let { feed -> (0 until feed.length()).any { feed.getJSONObject(it).getString("post_description") == text } }

    /**
     * Seeds one pending comp-off first, so the account that openMain signs in has a team comp-off
     * alert with count 1.
     */
    @Test
    fun alertsOpenFromDashboardAndFeedWithServerCountsAndLeadToTheirScreens() {
        applyCompOffAsRavi()
        val main = openMain()
        val token = main.authTokenFromDb!!.auth_token
        openTile(main, "Alerts")
        waitFor("alert list") { main.current() is AlertListFragment }
        val list = main.findViewById<RecyclerView>(R.id.alertListRv)
        val alerts = serverGet(ALERTS, token).getJSONArray("alerts")
        // alerts is fetched once before the rows are compared. The list must match it in length,
        // and in label and count at each position.
        waitFor("alerts") { list.adapter?.itemCount == alerts.length() }
        for (i in 0 until alerts.length()) {
            val r = row(list, i)
            assertEquals(alerts.getJSONObject(i).getString("label"), r.findViewById<TextView>(R.id.alertLabel).text.toString())
            assertEquals(alerts.getJSONObject(i).getString("count"), r.findViewById<TextView>(R.id.alertCount).text.toString())
        }
        // The comp-off alert is found by its type field, not its position, and first throws if the
        // server returned none.
        val compOffs = (0 until alerts.length()).first { alerts.getJSONObject(it).getString("type") == "team_comp_off" }
        assertEquals("1", alerts.getJSONObject(compOffs).getString("count"))
        row(list, compOffs).performClick()
        waitFor("alert details") { main.current() is AlertDetailsFragment }
        val details = main.findViewById<RecyclerView>(R.id.alertDetailsRv)
        waitFor("details") { details.adapter?.itemCount == 1 }
        assertEquals("Comp Off Approvals", main.findViewById<TextView>(R.id.header_title).text.toString())
        // Only the prefix is checked because the label ends with the comp-off date, which depends
        // on the day the test runs.
        assertTrue(row(details, 0).findViewById<TextView>(R.id.upcomingEventsDetailLabel).text.startsWith("Ravi Kumar - Comp off for "))
        row(details, 0).performClick()
        waitFor("team comp-offs") { main.current() is TeamCompOffListFragment }

        // the feed's alert icon shows the unread count and opens the same list
        openFeed(main)
        // badge_count can be absent until the feed's header is bound, so null text keeps the wait
        // going. One unread alert shows "1".
        waitFor("badge") { main.findViewById<TextView>(R.id.badge_count)?.text?.toString() == "1" }
        main.findViewById<View>(R.id.alert_icon).performClick()
        waitFor("alert list") { main.current() is AlertListFragment }
    }

    @Test
    fun upcomingEventsAreComputedByTheServerAndOpenTheirDetails() {
        val main = openMain()
        val token = main.authTokenFromDb!!.auth_token
        openTile(main, "Upcoming Events")
        val events = serverGet(EVENTS, token).getJSONArray("upcoming_events")
        // Index 3 must be the on-leave category. All other labels and counts are read from the
        // server instead of being fixed.
        assertEquals("On Leave Today", events.getJSONObject(3).getString("label"))
        // which categories have events depends on today's date: each is checked against the server
        for (i in 0 until events.length()) {
            val event = events.getJSONObject(i)
            // Each pass starts from the events list, which reappears after the back press at the
            // end of the previous pass, so the fragment and its rows are awaited again.
            waitFor("events") { main.current() is UpcomingEventsFragment }
            val list = main.findViewById<RecyclerView>(R.id.upcomingEventsRv)
            waitFor("event rows") { list.adapter?.itemCount == events.length() }
            assertEquals(event.getString("label"), row(list, i).findViewById<TextView>(R.id.upcomingEventsLabel).text.toString())
            assertEquals(event.getString("count"), row(list, i).findViewById<TextView>(R.id.upcomingEventsCount).text.toString())
            row(list, i).performClick()
            // A zero count opens nothing and only toasts "No " plus the label. The loop then
            // continues on the same list without pressing back.
            if (event.getString("count") == "0") {
                assertEquals("No ${event.getString("label")}", ShadowToast.getTextOfLatestToast())
                continue
            }
            waitFor("event details") { main.current() is UpcomingEventDetailsFragment }
            // EVENT_DETAILS ends with type=, so the event's type is appended to fetch that
            // category's names under data.
            val names = serverGet(EVENT_DETAILS + event.getString("type"), token).getJSONArray("data")
            val details = main.findViewById<RecyclerView>(R.id.upcomingEventsDetailsRv)
            waitFor("details") { details.adapter?.itemCount == names.length() }
            assertEquals(event.getString("label"), main.findViewById<TextView>(R.id.header_title).text.toString())
            for (n in 0 until names.length())
                assertEquals(names.getJSONObject(n).getString("name"), row(details, n).findViewById<TextView>(R.id.upcomingEventsDetailLabel).text.toString())
            // Back returns to the events list for the next category.
            main.onBackPressed()
        }
    }

    /**
     * Uses the same seeded comp-off, but reaches it through the notifications entry instead of the
     * comp-off alert.
     */
    @Test
    fun notificationsLoadAndOpenTheScreenTheirTypeNames() {
        applyCompOffAsRavi()
        val main = openMain()
        openTile(main, "Alerts")
        waitFor("alert list") { main.current() is AlertListFragment }
        val alerts = main.findViewById<RecyclerView>(R.id.alertListRv)
        waitFor("alerts") { (alerts.adapter?.itemCount ?: 0) > 0 }
        // Notifications are expected as the last alert row, so itemCount - 1 selects it.
        row(alerts, alerts.adapter!!.itemCount - 1).performClick()
        waitFor("notifications") { main.current() is NotificationsFragment }
        val list = main.findViewById<RecyclerView>(R.id.rvNotifications)
        waitFor("notification rows") { list.adapter?.itemCount == 1 }
        // Only the prefix is compared because the description ends with the comp-off date.
        assertTrue(row(list, 0).findViewById<TextView>(R.id.description).text.startsWith("Ravi Kumar applied for a comp off for "))
        // A comp-off notification leads to the team leave screen.
        row(list, 0).findViewById<View>(R.id.parent_layout).performClick()
        waitFor("team leave") { main.current() is TeamLeaveApplicationFragment }
    }

    @Test
    fun postAudienceFallsBackToAllWithoutARuleAndAnEmptyPostIsRefused() {
        val main = openMain()
        openFeed(main)
        main.findViewById<View>(R.id.edt_start_post).performClick()
        val create = Robolectric.buildActivity(CreatePostActivity::class.java, nextStarted()).setup().get()
        // Opening create-post from the start-post field launches no picker, so nothing is queued
        // as started.
        assertEquals(null, shadowOf(create).peekNextStartedActivity())

        // "some employees" offers the server's rules; leaving without one goes back to all employees
        val (rules, some) = openRulePicker<SomeEmployeesForPostActivity>(create, R.id.some_employees)
        some.findViewById<View>(R.id.add_new_rule).performClick()
        val dialog = latestDialog()!!
        val titles = dialog.findViewById<Spinner>(R.id.titleSpinner).adapter
        // The titles are read from the spinner's adapter in the order the server gave them.
        assertEquals(listOf("Department", "Location"), (0 until titles.count).map { titles.getItem(it).toString() })
        val values = dialog.findViewById<RecyclerView>(R.id.rv_rules)
        waitFor("rule values") { values.adapter?.itemCount == 3 }
        assertEquals(listOf("Engineering", "Quality", "Sales"), (0 until 3).map { row(values, it).findViewById<TextView>(R.id.values).text.toString() })
        // OK adds no rule here because no value row was clicked.
        dialog.findViewById<View>(R.id.ok).performClick()
        // Leaving with back and no rule makes the rules screen fall back to all employees.
        some.onBackPressed()
        handBack(some, rules)
        assertTrue(rules.findViewById<RadioButton>(R.id.all_employees).isChecked)
        assertEquals("All employees", audience(rules, create))

        // an empty post is refused with the server's answer and the draft stays open
        create.findViewById<View>(R.id.btn_post).performClick()
        // The refusal comes from the server, so its toast must be awaited, and create stays open.
        waitFor("refused") { ShadowToast.getTextOfLatestToast() == "Please write something or add a photo" }
        assertFalse(create.isFinishing)
        post(create, "Town hall at 4 pm")
        // The FENCED_EMAIL account receives this post because the audience fell back to all
        // employees.
        val feed = serverGet(FEED, tokenOf(FENCED_EMAIL, FENCED_PASSWORD)).getJSONArray("newsfeed_data")
        assertEquals("Town hall at 4 pm", feed.getJSONObject(0).getString("post_description"))
    }

    @Test
    fun othersPostsShowTheirPhotoAndNoOptionsFeedAnnouncementsNeedNoAnswerAndAFailedLikeIsUndone() {
        // Ravi has a profile photo; the feed builds its URL on a placeholder host
        val photo = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("files", "ravi.png", javaClass.getResourceAsStream("/office_closed.png")!!.readBytes().toRequestBody()).build()
        // Uploads the image as the multipart field files to the image endpoint with the employee's
        // token, acting as that user's own client. The response is closed without being read.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "/companies/company_id/employees/employee_id/employee_details/user_image_save")
            .header("authorization", tokenOf(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD)).post(photo).build()).execute().close()
        val main = openMain()
        val rv = openFeed(main)
        // For author photos the placeholder is ic_profile_small, so loaded is given that drawable
        // instead of its default.
        waitFor("author photo") { loaded(row(rv, 0).findViewById(R.id.profile_pic), R.drawable.ic_profile_small) }
        var popup: Dialog? = null
        waitFor("announcement popup") { popup = latestDialog(); popup?.findViewById<View>(R.id.btn_agree) != null }
        popup!!.findViewById<View>(R.id.btn_agree).performClick()
        // The options button is hidden on posts by others, and the first post was not written by
        // openMain's default account.
        assertEquals(View.GONE, row(rv, 0).findViewById<View>(R.id.options).visibility)

        // the announcement opened from the list asks for no answer
        main.findViewById<View>(R.id.viewAnnouncement).performClick()
        waitFor("announcements") { rv.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.pin_post) != null }
        row(rv, 0).findViewById<View>(R.id.show_more).performClick()
        waitFor("announcement") { main.current() is AnnouncementDetailsFragment }
        // When the announcement is opened from the list instead of the popup, both answer buttons
        // are hidden.
        assertEquals(View.GONE, main.findViewById<View>(R.id.btn_agree).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.btn_disagree).visibility)
        waitFor("image") { loaded(main.findViewById(R.id.announcement_img)) }
        main.onBackPressed()

        // an unlike the server never gets is taken back
        val feed = openFeed(main)
        // The server is stopped after the feed has loaded, so the rows exist but the next like
        // request fails.
        server.stop()
        row(feed, 0).findViewById<View>(R.id.btnLike).performClick()
        waitFor("error") { ShadowToast.getTextOfLatestToast() == "Something went wrong.." }
        // After the failure the count returns to "2" and the button still reads Unlike, so the
        // post is back in its liked state.
        waitFor("undone") { row(feed, 0).findViewById<TextView>(R.id.like_count).text.toString() == "2" }
        assertEquals("Unlike", row(feed, 0).findViewById<TextView>(R.id.btnLike).text.toString())
    }

    @Test
    fun teamFlexiNotificationOnlyToastsAndReadNotificationsLeaveNothingToOpen() {
        val ravi = tokenOf(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD)
        // The employee creates a flexi report with one item and then submits it, which gives the
        // signed-in account the one notification awaited below.
        val report = serverPost("companies/company_id/employees/employee_id/flexi_benefits", ravi, JSONObject().put("report_name", "Books")
            .put("flexi_list", JSONArray().put(JSONObject().put("flexi_benefit_category", "FC3").put("applied_amount", 500))))
            .getJSONArray("flexi_benefit_reports").getJSONObject(0).getString("report_id")
        // Submitting is a GET that carries the report id as a query parameter, and its response is
        // ignored.
        serverGet("companies/company_id/employees/employee_id/flexi_benefits/flexi_report_submit?flexi_benefit_report_id=$report", ravi)
        val main = openMain()
        openTile(main, "Alerts")
        waitFor("alert list") { main.current() is AlertListFragment }
        val alerts = main.findViewById<RecyclerView>(R.id.alertListRv)
        waitFor("alerts") { (alerts.adapter?.itemCount ?: 0) > 0 }
        val last = alerts.adapter!!.itemCount - 1
        row(alerts, last).performClick()
        waitFor("notifications") { main.current() is NotificationsFragment }
        val list = main.findViewById<RecyclerView>(R.id.rvNotifications)
        waitFor("notification rows") { list.adapter?.itemCount == 1 }
        row(list, 0).findViewById<View>(R.id.parent_layout).performClick()
        // This notification type opens no screen. It only toasts, and the notifications fragment
        // stays current.
        assertEquals("Please check web portal for Team Flexi Benefits.", ShadowToast.getTextOfLatestToast())
        assertTrue(main.current() is NotificationsFragment)

        // once read, there is nothing left to open
        main.onBackPressed()
        waitFor("alert list") { main.current() is AlertListFragment }
        val again = main.findViewById<RecyclerView>(R.id.alertListRv)
        // Once read, the last alert's count shows "0". The row is taken from the freshly bound
        // list, not the earlier one.
        waitFor("read") { row(again, last).findViewById<TextView>(R.id.alertCount).text.toString() == "0" }
        row(again, last).performClick()
        // With a zero count the alert opens nothing and only toasts.
        assertEquals("No Notifications", ShadowToast.getTextOfLatestToast())
        assertTrue(main.current() is AlertListFragment)
    }

    private fun openTile(main: MainActivity, title: String) {
        val tiles = main.findViewById<RecyclerView>(R.id.rv_dashboard)
        waitFor("dashboard") { (tiles.adapter?.itemCount ?: 0) > 0 }
        // Tiles are matched by their exact title, and first throws when no tile carries it.
        val at = (0 until tiles.adapter!!.itemCount).first { row(tiles, it).findViewById<TextView>(R.id.title).text == title }
        // The click goes to the tile's dash_button, not to the row view itself.
        row(tiles, at).findViewById<View>(R.id.dash_button).performClick()
    }

    /** Ravi, on his own phone, asks for a comp-off; his supervisor Asha gets it to approve. */
    private fun applyCompOffAsRavi() {
        val ravi = tokenOf(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD)
        // The date is two days before today, so it lies in the past on whatever day the test runs.
        val answer = serverPost("companies/company_id/employees/employee_id/my_comp_offs", ravi,
            JSONObject().put("date", LocalDate.now().minusDays(2).toString()).put("reason", "Release weekend"))
        // respmessage is checked so that a refused request fails here rather than later as a
        // missing alert.
        assertEquals("Compoff Saved Successfully", answer.getString("respmessage"))
    }

    /**
     * authenticate is called without a token. The auth_token it returns is what the other helpers
     * send in the authorization header.
     */
    private fun tokenOf(email: String, password: String) =
        serverPost("authenticate", null, JSONObject().put("email", email).put("password", password)).getString("auth_token")

    /** Posts to the server directly, as another user's client. */
    private fun serverPost(path: String, token: String?, body: JSONObject): JSONObject {
        // The path is joined to the base URL with a single slash, so paths in this file start
        // without one. The body is the JSON text sent as application/json.
        val request = Request.Builder().url(server.baseUrl() + "/" + path).post(body.toString().toRequestBody("application/json".toMediaType()))
        // The header is set only for an authenticated caller, and the raw token is sent with no
        // scheme prefix.
        if (token != null) request.header("authorization", token)
        // use closes the response even when parsing throws. A body that is not a JSON object makes
        // the JSONObject constructor throw.
        OkHttpClient().newCall(request.build()).execute().use { return JSONObject(it.body!!.string()) }
    }

    /** The system's chooser: the two pictures the user picks at once in the gallery come back as content Uris. */
    private fun answerPhotoPicker(activity: Activity) {
        // This removes the request from the shadow's for-result queue. It is the chooser that
        // create-post started when it opened.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, request.intent.action)
        val app = RuntimeEnvironment.getApplication()
        val photos = listOf("beach.png", "dunes.png").map {
            // Both files get the same test image bytes under different names in the app's cache
            // directory, which is where Gallery.openFile reads them from.
            File(app.cacheDir, it).writeBytes(javaClass.getResourceAsStream("/office_closed.png")!!.readBytes())
            // The Uri's last segment is the file name, and both query and openFile rely on it.
            Uri.parse("content://${Gallery.AUTHORITY}/$it")
        }
        // The provider is registered under AUTHORITY before the result is delivered, so the app's
        // resolver can open both Uris.
        Robolectric.setupContentProvider(Gallery::class.java, Gallery.AUTHORITY)
        // A multiple selection returns its Uris in clipData rather than data. The first Uri is the
        // ClipData's initial item and the second is added after it.
        val picked = ClipData.newRawUri("photos", photos[0]).apply { addItem(ClipData.Item(photos[1])) }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().apply { clipData = picked })
    }

    /** The gallery app's provider, as the system serves it: a display name and the picture's bytes. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores projection, selection and order, and returns one row holding only the display
         * name, taken from the last path segment.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        /**
         * Opens a read-only descriptor on the cache file with the same name. context is non-null
         * once Robolectric has attached the provider.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(context!!.cacheDir, uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)
        // No declared type, so ImageDecoder reads each picture as a stream: Robolectric's legacy
        // ImageDecoder cannot decode from a file descriptor on SDK 35.
        override fun getType(uri: Uri): String? = null
        /**
         * The provider serves reads only: insert returns null, and delete and update report zero
         * rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object {
            /**
             * This must match the host of the Uris that answerPhotoPicker builds, or the resolver
             * finds no provider.
             */
            const val AUTHORITY = "com.example.gallery"
        }
    }

    /**
     * The paths are relative to the server base and are joined by serverPost or serverGet. The
     * ones ending in = expect an id or type appended.
     */
    companion object {
        /**
         * Stored verbatim as the post's third media_url, which the photo-and-video test compares
         * exactly.
         */
        const val VIDEO = "https://videos.example/watch?v=lunch"
        const val COMMENTS = "companies/company_id/employees/employee_id/social_dashboard_details/post_like_comment_list?commentable_type=post&item_id="
        const val ALERTS = "companies/company_id/employees/employee_id/dashboard/view_all?category=alerts"
        const val EVENTS = "companies/company_id/employees/employee_id/dashboard/view_all?category=upcoming_events"
        const val EVENT_DETAILS = "companies/company_id/employees/employee_id/dashboard/view_individual?category=upcoming_events&type="
        /**
         * This feed JSON is read throughout for newsfeed_data, announcement_popup and
         * is_announcement_popup.
         */
        const val FEED = "companies/company_id/employees/employee_id/social_dashboard_details?newsfeed_type=newsfeed"
    }
}
