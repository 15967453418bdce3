/*
 * Lets the user choose who a post applies to (all, specific or some employees) through a radio
 * group. The caller passes in lists that seed the screen. Choosing specific or some employees
 * opens a picker, and the picker's result replaces the matching list, while a cancelled pick falls
 * back to all employees. Done sends the chosen button's label, the specific-employee list and the
 * locally built rules list back with RESULT_OK. Both launchers are field initialisers, so they
 * exist before onCreate wires the click listeners that launch them.
 */
package com.renvovan.app.mvvm.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RadioButton
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.renvovan.app.databinding.ActivityPostRulesBinding
import com.renvovan.app.mvvm.model.Rules
import com.renvovan.app.mvvm.model.Some
import com.renvovan.app.mvvm.model.Specific

class PostRulesActivity : AppCompatActivity() {
    private lateinit var binding:ActivityPostRulesBinding
    var appliesTo: String = "all"
    /**
     * Sent to the specific-employees picker on each tap, replaced by each picker result and
     * returned on Done.
     */
    var specEmployeeList: ArrayList<Specific> = ArrayList()
    /**
     * Received from the caller and forwarded unchanged to the some-employees picker.
     */
    var someEmpServerList:ArrayList<Some> = ArrayList()
    /**
     * Starts empty and is filled only by the some-employees picker result; Done returns it under
     * the rules key.
     */
    var someEmpLocalList: ArrayList<Rules> = ArrayList()
    var selectorRulesList:ArrayList<String> =ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPostRulesBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        val rule  = intent.getStringExtra("rule")

        // All three extras are required, because each `!!` throws if the caller leaves one out.
        specEmployeeList = intent.getParcelableArrayListExtra("specEmpList")!!
        someEmpServerList = intent.getParcelableArrayListExtra("someEmpList")!!
        selectorRulesList = intent.getStringArrayListExtra("selectorRules")!!


        // Preselects a button by a case-insensitive substring match, tested in the order all,
        // specific, some; a missing or unmatched rule leaves no button checked.
        if (rule != null) {
            if (rule.contains("all employees",true)){
                binding.allEmployees.isChecked = true
            } else if (rule.contains("specific employees",true)){
                binding.specificEmployees.isChecked = true
            } else if (rule.contains("some employees",true)){
                binding.someEmployees.isChecked = true
            }
        }

        setSupportActionBar(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Done Click Listener
        binding.btnDone.setOnClickListener {
            val result = Intent()
            val selectedRadioButtonID: Int = binding.postViewerGrp.checkedRadioButtonId
            val selectedRadioButton = findViewById<View>(selectedRadioButtonID) as RadioButton
            // The button's visible label is returned under the intent key, not its view id.
            result.putExtra("intent", selectedRadioButton.text.toString())
            result.putParcelableArrayListExtra("selectedEmps", specEmployeeList)
            result.putParcelableArrayListExtra("rules", someEmpLocalList)
            setResult(Activity.RESULT_OK, result)
            finish()
        }

        binding.postViewerGrp.setOnCheckedChangeListener { _, _ -> }
        // Specific Emp Click Listener
        binding.specificEmployees.setOnClickListener {
            // Tapping this button both checks it and opens the picker with the current list, so an
            // earlier selection can be edited.
            val intent = Intent(this, SelectEmployeesForPostActivity::class.java)
            intent.putExtra("selectedEmps",specEmployeeList)
            startForResult.launch(intent)

        }
        binding.someEmployees.setOnClickListener {
            val intent = Intent(this, SomeEmployeesForPostActivity::class.java)
            intent.putExtra("someEmpList",someEmpServerList)
            intent.putExtra("selectorRules",selectorRulesList)
            startSomeEmpForResult.launch(intent)

        }

    }

    /**
     * Registered as a field because AndroidX requires registerForActivityResult to run before the
     * activity is started.
     */
    private val startForResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // There are no request codes
            val data: Intent? = result.data
            // An OK result without data shows a toast and keeps the previous list.
            if (data == null){
                Toast.makeText(this,"nothing selected",Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this,"Intent received",Toast.LENGTH_SHORT).show()
                Log.d("TAG", "${data.getStringExtra("intent")}")
                // The picker has to return its list under selectedEmps, otherwise the `!!` throws.
                specEmployeeList = data.getParcelableArrayListExtra("selectedEmps")!!
            }

            for (item in specEmployeeList){
                if (item.isSelected){

                }
            }

        } else {
            // Backing out of the picker resets the radio group to all employees, while the lists
            // keep their earlier contents.
            if (result.resultCode == Activity.RESULT_CANCELED){
                binding.allEmployees.isChecked = true
            }
        }
    }
    /**
     * Follows the same flow as startForResult, but for the some-employees picker.
     */
    private val startSomeEmpForResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // There are no request codes
            val data: Intent? = result.data
            if (data == null){
                Toast.makeText(this,"nothing selected",Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this,"Intent received",Toast.LENGTH_SHORT).show()
                Log.d("TAG", "${data.getStringExtra("intent")}")
                // The result is read under the same someEmpList key that sent the server list out,
                // yet it is stored as Rules in the local list, leaving the server list untouched.
                someEmpLocalList = data.getParcelableArrayListExtra("someEmpList")!!
            }



        } else {
            if (result.resultCode == Activity.RESULT_CANCELED){
                binding.allEmployees.isChecked = true

            }
        }
    }
}
