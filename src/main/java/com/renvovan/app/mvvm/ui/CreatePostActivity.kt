/*
 * Builds a new feed post from four parts: text, images picked from the device, typed video links
 * and an audience rule. It then sends everything as one multipart request. onCreate starts
 * getAuthToken. When the stored user details arrive, that method sets the token, creates the
 * newsfeed view model and fetches the post settings, which fill the employee and selector lists.
 * The rules screen is launched with those lists, and its result sets rule and rulesAttributes.
 * Picked image URIs collect in files for the adapter. On post, each URI is copied into cacheDir
 * and attached beside a JSON post_data field.
 */
package com.renvovan.app.mvvm.ui

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.renvovan.app.R
import com.renvovan.app.adapter.ImagesHolderAdapter
import com.renvovan.app.databinding.ActivityCreatePostBinding
import com.renvovan.app.interfaces.OnAdapterInteractionListener
import com.renvovan.app.mvvm.model.CreateNewPost
import com.renvovan.app.mvvm.model.NewPostSettingsModel
import com.renvovan.app.mvvm.model.Rules
import com.renvovan.app.mvvm.model.Some
import com.renvovan.app.mvvm.model.Specific
import com.renvovan.app.mvvm.viewmodels.LoginViewModel
import com.renvovan.app.mvvm.viewmodels.NewsfeedViewModel
import com.renvovan.app.mvvm.viewmodels.UserPermissionsViewModel
import com.renvovan.app.mvvm.viewmodels.ViewModelFactory
import com.renvovan.app.util.CommonUtils
import com.renvovan.app.util.Resource

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage

class CreatePostActivity : AppCompatActivity(), OnAdapterInteractionListener {
    var adapter: ImagesHolderAdapter? = null
    /**
     * Request code for the image chooser. onActivityResult matches this value to tell a chooser
     * result from other results.
     */
    val PICK_IMAGE_MULTIPLE = 1212
    private lateinit var binding: ActivityCreatePostBinding
    private lateinit var viewModelFB: NewsfeedViewModel
    /**
     * Holds "all", "specific" or "some" after a rules result and is sent as the post's rule. It
     * starts as "all", so a post made without opening the rules screen targets everyone.
     */
    var rule = "all"
    var postSettings: NewPostSettingsModel? = null
    private var authToken: String = ""
    private var companyId: String = ""
    private var empId: String = ""
    private lateinit var userPermissionsViewModel: UserPermissionsViewModel
    private lateinit var loginViewModel: LoginViewModel
    /**
     * Attribute rules sent with the post. They are filled only by a "some employees" result and
     * cleared by the other two choices.
     */
    var rulesAttributes = arrayListOf<Rules>()
    /**
     * Filled in place from the post settings and replaced by the list the rules screen returns. At
     * post time, its entries with isSelected set supply the target ids.
     */
    var specEmpList = arrayListOf<Specific>()
    var someEmpList = arrayListOf<Some>()
    var selectorRulesList = arrayListOf<String>()
    /**
     * Content URIs of the picked images, in pick order. The same list object is handed to the
     * adapter, and each append is followed by notifyDataSetChanged.
     */
    var files: ArrayList<Uri> = ArrayList()
    /**
     * Assigned only when the video dialog's Ok is pressed, just before it is passed to addToList.
     */
    private lateinit var videoLink :String

    /**
     * Receives the rules screen's answer. Results other than RESULT_OK change nothing, so the rule
     * held before stays.
     */
    private val startForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                if(intent == null){
                    Toast.makeText(this, "nothing selected", Toast.LENGTH_SHORT).show()
                }else{
                    Toast.makeText(this, "Intent received", Toast.LENGTH_SHORT).show()
                    Log.d("TAG", "${intent.getStringExtra("intent")}")
               // The returned label is matched below with case-insensitive contains. For example,
               // "Specific employees" becomes "specific" and "All employees" becomes "all".
               rule = intent.getStringExtra("intent").toString()
               // The returned employee list replaces the held one whatever rule comes back.
               specEmpList = intent.getParcelableArrayListExtra<Specific>("selectedEmps")!!
                    if(rule.contains("all employees", true)) {
                        binding.rulesTextview.text = "All employees"
                        rule = "all"
                        // Attribute rules only apply to "some", so they are dropped here to keep
                        // them out of an "all" post.
                        rulesAttributes.clear()
                    }else if (rule.contains("specific employees", true)){
                        binding.rulesTextview.text = "Specific employees"
                        rule = "specific"
                        rulesAttributes.clear()
                        specEmpList = intent.getParcelableArrayListExtra<Specific>("selectedEmps")!!
                        for(i in specEmpList)
                        {
                            Log.d("TAG", "onCreate: ${i.name} \n ${i.id} \n ${i.isSelected}")
                        }

                    } else if (rule.contains("some employees", true)) {
                        binding.rulesTextview.text = "Some employees"
                        rule = "some"
                       val rules =  intent.getParcelableArrayListExtra<Rules>("rules")
                        if (!rules.isNullOrEmpty()) {
                            // Returned rules replace those held. Done without a new pick returns
                            // none, and the rules held stay.
                            rulesAttributes.clear()
                            rulesAttributes.addAll(rules)
                        }
                }
            }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityCreatePostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The token and view model arrive asynchronously through this call. The listeners below
        // can therefore run before viewModelFB exists.
        getAuthToken()
        binding.rulesTextview.setOnClickListener {
            val intent = Intent(this, PostRulesActivity::class.java)
            // Sends the current label and the three settings lists as extras. The answer comes
            // back to startForResult.
            intent.putExtra("rule", binding.rulesTextview.text.toString())
            intent.putParcelableArrayListExtra("specEmpList",specEmpList)
            intent.putParcelableArrayListExtra("someEmpList",someEmpList)
            intent.putStringArrayListExtra("selectorRules", selectorRulesList)
            startForResult.launch(intent)
        }

        // Extras from the caller can open the photo picker, the video dialog or both as soon as
        // the screen starts.
        val isPhotoAdded = intent.extras?.getBoolean("isPhoto") ?: false
        val isVideoAdded = intent.extras?.getBoolean("isVideo") ?: false

        if (isPhotoAdded) {
            openPhotoPicker()
        }
        if (isVideoAdded) {
            showAddVideoDialog()
        }
        setSupportActionBar(binding.toolbar)
        userPermissionsViewModel = ViewModelProvider(this).get(UserPermissionsViewModel::class.java)
        // Shows the stored employee name as the post's author.
        userPermissionsViewModel.readFromDataStore.observe(this, Observer {
            binding.postBy.text = it.employee_name
        })

        // Passes this activity as the adapter's listener, together with the shared files list.
        adapter = ImagesHolderAdapter(this, files)
        binding.rvImagesVideos.adapter =adapter
        val controller =
            AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_fall_down)
        binding.rvImagesVideos.layoutAnimation = controller

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        binding.addPhoto.setOnClickListener {
            openPhotoPicker()
        }

        binding.addVideo.setOnClickListener {
            Log.d("TAG", "files list size: ${files.size}")
           showAddVideoDialog()
        }

        binding.btnPost.setOnClickListener {
            // Taps are ignored until getAuthToken's observer has created the view model, that is,
            // until the token is known.
            if (!::viewModelFB.isInitialized) return@setOnClickListener
            val videoLinks = arrayListOf<String>()
            // Each child of videoLinks is a row added by addToList. Links are read at post time,
            // so rows removed earlier are not sent.
            val count = binding.videoLinks.childCount
            if(count>0) {
                for (j in 0 until count) {
                    val link = binding.videoLinks.getChildAt(j)
                        .findViewById<TextView>(R.id.videoLink)
                    Log.d("TAG", "onCreate: ${link.text}")
                    videoLinks.add(link.text.toString())
                }
            }
            // Only the "specific" rule sends ids. For example, three employees with two selected
            // give two ids. Every other rule sends an empty list.
            var rulesIdList = arrayListOf<String>()
            if (rule == "specific") {
                for(spec_emp in specEmpList)
                {
                    if (spec_emp.isSelected)
                    {
                        rulesIdList.add(spec_emp.id)
                        Log.d("TAG", "onCreate: ${spec_emp.id} - ${spec_emp.name} ")
                    }
                }
            }

            val newPost= CreateNewPost(binding.edtStartPost.text.toString(), rule, true, rulesIdList, rulesAttributes,videoLinks )

            val fileParts = arrayListOf<MultipartBody.Part>()

            // Form keys are numbered from one. Two images are sent as post_image_1 and
            // post_image_2, and each key also serves as the part's file name.
            for ((index, file) in files.withIndex()) {
                // If any image fails to copy, the whole post is abandoned with a toast. Copies
                // already made for earlier images stay in cacheDir.
                val newFile = try {
                    getFile(applicationContext, file)
                } catch (ex: Exception) {
                    CommonUtils.showToast(this, "Could not read the selected image")
                    return@setOnClickListener
                }
                val imageKey = "post_image_${index + 1}"
                Log.d("TAG", "setupObservers: ${index+1}")
                fileParts.add(MultipartBody.Part.createFormData(imageKey, imageKey, newFile.asRequestBody()))
            }

            // The post fields travel as one JSON string in the post_data form field, alongside the
            // image parts.
            val newPostData = Gson().toJson(newPost)
            val requestBody = MultipartBody.Part.createFormData("post_data", newPostData)

            // Each tap requests a new LiveData and observes it, so repeated taps send repeated
            // requests.
            viewModelFB.postCreateNewPost(
                authToken, fileParts , requestBody
                 ).observe(this) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        // The screen closes only when the message equals this exact text. Any
                        // other successful message is shown, and the user stays on the draft.
                        if(it?.data?.message == "Post create successfully") {
                            CommonUtils.showToast(
                                this,
                                it.data.message
                            )
                            finish()
                        }
                        else {
                            CommonUtils.showToast(this, it?.data?.message)
                        }
                    }
                    Resource.Status.ERROR -> {
                        Log.d("TAG", "on Error Response: ${it.message}")
                        // Every ERROR result shows the same no-connection text. The server's
                        // message only goes to the log.
                        CommonUtils.showToast(this, getString(R.string.no_connection))
                    }
                    Resource.Status.LOADING -> {
                        Log.d("TAG", "Loading..")
                    }
                }
            }
        }

    }

    /**
     * Builds LoginViewModel directly rather than through a provider. Each non-null emission from
     * the stored details repeats the view-model setup and the settings fetch.
     */
    private fun getAuthToken() {
        loginViewModel = LoginViewModel(application)
        loginViewModel.getDetailsFromDb()!!.observe(this, Observer { userDetails ->
            if (userDetails != null) {
                authToken = userDetails.auth_token
                companyId = userDetails.company_id
                empId = userDetails.employee_id
                Log.i("Auth token in VM", "received")
                setupViewModel()
                fetchPostSettings()
            } else {
                Log.i("TAG", ":Authtoken is null ")
                showLogoutAlert("Something went wrong. We are working on it")
            }
        })
    }

    /**
     * The dialog cannot be cancelled. Its only button opens the login screen and finishes this
     * one.
     */
    private fun showLogoutAlert(alertmsg: String) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(this)
        builder.setMessage(alertmsg)
            .setCancelable(false)
            .setPositiveButton("Ok") { dialog, id ->
                dialog.cancel()
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Repeated calls from getAuthToken's observer get the same instance back, because
     * ViewModelProvider keeps one per activity.
     */
    private fun setupViewModel() {
        viewModelFB =
            ViewModelProvider(this, ViewModelFactory())
                .get(NewsfeedViewModel::class.java)
    }

    /**
     * A success without data is ignored. An error only shows a toast, which leaves the lists empty
     * or as they were.
     */
    private fun fetchPostSettings() {
        viewModelFB.getPostSettings(authToken).observe(this) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    if (it.data != null)
                        processPostSettingsResponse(it.data)
                }
                Resource.Status.ERROR -> {
                    CommonUtils.showToast(this, getString(R.string.server_error))
                }
                Resource.Status.LOADING -> {}
            }
        }

    }

    /**
     * Lists are cleared and refilled in place, so a rules selection made before the settings
     * arrive is overwritten by the server's lists.
     */
    private fun processPostSettingsResponse(data: NewPostSettingsModel) {

        postSettings = data
        for (i in data.applies_to) {
            Log.d("TAG", "getPostSettings: $i")
        }
        specEmpList.clear()
        specEmpList.addAll(data.specific)

        someEmpList.clear()
        someEmpList.addAll(data.some)

        selectorRulesList.clear()
        selectorRulesList.addAll(data.selector_rules)

    }

    /**
     * Ok adds a row with whatever text was typed, an empty string included. Cancel adds nothing.
     */
    private fun showAddVideoDialog(){
        val alert1 = AlertDialog.Builder(this)
        alert1.setTitle("Enter video link")
          val input1 = EditText(this)
            input1.inputType = InputType.TYPE_CLASS_TEXT
            input1.maxLines = 1 // Set the desired maximum number of lines
            alert1.setView(input1)
            alert1.setPositiveButton("Ok") { dialog, whichButton ->
                videoLink = input1.text.toString()
                addToList(videoLink)
            }
            alert1.setNegativeButton("Cancel") { dialog, whichButton -> }

        alert1.show()
    }
    /**
     * Inflates a row with no parent and gives its remove icon a handler that detaches that same
     * row from videoLinks.
     */
    private fun addToList(videoLink: String){
        val inflater = LayoutInflater.from(this)
        val dialogLayout: View =
            inflater.inflate(R.layout.text_view, null)
        val textView = dialogLayout.findViewById<MaterialTextView>(R.id.videoLink)
        textView.text = videoLink
        val button = dialogLayout.findViewById<ImageView>(R.id.remove_link)
        button.setOnClickListener {
            binding.videoLinks.removeView(dialogLayout)
        }
        binding.videoLinks.addView(dialogLayout)
    }

    /**
     * Uses the request-code result path rather than startForResult, so the picked images arrive in
     * onActivityResult under PICK_IMAGE_MULTIPLE.
     */
    private fun openPhotoPicker() {
        val intent = Intent()
        intent.type = "image/*"
        intent.putExtra(
            Intent.EXTRA_ALLOW_MULTIPLE,
            true
        )
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(
            Intent.createChooser(
                intent,
                "Select Picture"
            ), PICK_IMAGE_MULTIPLE
        )

    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(
            requestCode, resultCode, data
        )
        // Several picks arrive in clipData, and a single pick may arrive only in data. Both
        // branches append to files, so images from separate picks accumulate, and picking one
        // again adds it twice.
        if (requestCode == PICK_IMAGE_MULTIPLE && resultCode == Activity.RESULT_OK && data != null ) {
            if (data.clipData != null) {
                val mClipData: ClipData = data.clipData!!
                val count: Int = data.clipData!!.itemCount
                if (count>0){
                    for (i in 0 until count) {
                        val imageUri: Uri = data.clipData!!.getItemAt(i).uri
                        Log.d("IMageUri", "onActivityResult: $imageUri")
                        val imageView = ImageView(this)
                        imageView.setImageURI(imageUri)
                        imageView.layoutParams= LinearLayout.LayoutParams(240,240)
                        files.add(imageUri)
                    }
                }
                adapter?.notifyDataSetChanged()
            }
            else  {
                val imageUri = data.data
                Log.d("IMageUri", "onActivityResult: $imageUri")
                if (imageUri != null) {
                    files.add(imageUri)
                }
                adapter?.notifyDataSetChanged()
            }
        }

        // Every result, whatever its request code, is also handed to EasyImage. Files it reports
        // go only to onPhotoReturned, which only logs them and never adds them to files.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, object :
            DefaultCallback() {
            override fun onImagePickerError(e: Exception?, source: EasyImage.ImageSource?, type: Int) {
                super.onImagePickerError(e, source, type)
            }

            override fun onCanceled(source: EasyImage.ImageSource?, type: Int) {
                super.onCanceled(source, type)
            }

            override fun onImagesPicked(imageFiles: MutableList<File>, source: EasyImage.ImageSource?, type: Int) {
                onPhotoReturned(imageFiles)
            }


        })
    }
    /**
     * Only logs the names it is given. Nothing here reaches files or the request.
     */
    private fun onPhotoReturned(imageFiles: MutableList<File>) {
        for(image in imageFiles)
        {
            Log.d("TAG", "onPhotoReturned: ${image.name}")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("CreatePostActivity", "onDestroy: CreatePostActivity")
    }

    /**
     * Leaves without asking only when the text is empty, no image is attached and no video row
     * exists. Otherwise, Ok in the dialog finishes the screen.
     */
    override fun onBackPressed() {
        if(binding.edtStartPost.text.toString() ==""&& files.size <=0)
        {
            if(binding.videoLinks.childCount <=0)
            {
                super.onBackPressed()
            }
            else
            {
                val alert1 = AlertDialog.Builder(this)
                alert1.setTitle("Do you want to discard the post?")
                alert1.setPositiveButton("Ok") { dialog, whichButton ->
                    finish()
                }
                alert1.setNegativeButton("Cancel") { dialog, whichButton -> }

                alert1.show()
            }
        }
        else
        {
            val alert1 = AlertDialog.Builder(this)
            alert1.setTitle("Do you want to discard the post?")
            alert1.setPositiveButton("Ok") { dialog, whichButton ->
                finish()
            }
            alert1.setNegativeButton("Cancel") { dialog, whichButton -> }

            alert1.show()
        }

    }

    /**
     * Copies a content URI into a new cacheDir file named "post_" plus random digits, "_" and the
     * display name. For example, "a.jpg" gives something like post_123_a.jpg. Each call makes a
     * new file, and nothing here deletes it.
     */
    fun getFile(context: Context, uri: Uri): File {
        val destinationFilename =
            File.createTempFile("post_", "_" + File(queryName(context, uri)).name, context.cacheDir)
        try {
            // File(...).name drops any directory part of the display name, and this canonical
            // check then rejects any name that still resolves outside cacheDir, such as "..".
            if (destinationFilename.canonicalFile.parentFile != context.cacheDir.canonicalFile) {
                throw IllegalArgumentException("Invalid file name: ${destinationFilename.name}")
            }
            // A null stream throws inside the try, so it is logged and rethrown like a failed
            // copy. use closes the input after the copy.
            context.contentResolver.openInputStream(uri)!!.use { ins ->


                createFileFromStream(
                    ins,
                    destinationFilename
                )
            }
        } catch (ex: Exception) {
            Log.e("Save File", ex.message!!)
            ex.printStackTrace()
            throw ex
        }
        // Any failure is logged and rethrown, so this path is returned only after the copy.
        return destinationFilename
    }

    /**
     * Copies in chunks of up to 4096 bytes until read returns no positive count. use closes the
     * output stream, and the caller closes the input.
     */
    fun createFileFromStream(ins: InputStream, destination: File?) {
        try {
            FileOutputStream(destination).use { os ->
                val buffer = ByteArray(4096)
                var length: Int
                while (ins.read(buffer).also { length = it } > 0) {
                    os.write(buffer, 0, length)
                }
                os.flush()
            }
        } catch (ex: Exception) {
            Log.e("Save File", ex.message!!)
            ex.printStackTrace()
            throw ex
        }
    }
    /**
     * Reads DISPLAY_NAME from the first row the resolver returns for the URI. getFile builds its
     * file name from that value.
     */
    private fun queryName(context: Context, uri: Uri): String {
        val returnCursor =
            context.contentResolver.query(uri, null, null, null, null)!!
        val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        returnCursor.moveToFirst()
        val name = returnCursor.getString(nameIndex)
        returnCursor.close()
        return name
    }

    /**
     * The adapter's listener callbacks all have empty bodies, so item clicks, long clicks and
     * button clicks change nothing in this activity.
     */
    override fun OnPositiveButtonClick(view: View?, model: Any?) {

    }

    override fun OnNegativeButtonClick(view: View?, model: Any?) {

    }

    override fun OnLongClickListener(view: View?, model: Any?) {

    }

    override fun OnItemClickListener(view: View?, model: Any?) {

    }

    override fun OnDeleteButtonClick(view: View?, model: Any?) {

    }

}
