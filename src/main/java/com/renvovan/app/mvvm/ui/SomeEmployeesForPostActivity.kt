/*
 * Builds a list of employee rules from data passed in the intent and returns it to the caller. The
 * intent must carry "someEmpList", a list of Some entries that each have a title and checkable
 * values, and "selectorRules", the selector strings. Each tap on add new rule opens a dialog where
 * a title spinner picks a Some entry and its values are listed below. In that dialog, ok turns the
 * checked values plus the chosen selector into one Rules entry kept in rules. Done returns every
 * collected rule with RESULT_OK, and back returns RESULT_CANCELED with no data.
 */
package com.renvovan.app.mvvm.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.renvovan.app.R
import com.renvovan.app.databinding.ActivitySomeEmployeesForPostBinding
import com.renvovan.app.adapter.SomeEmployeesAdapter
import com.renvovan.app.mvvm.model.Rules
import com.renvovan.app.mvvm.model.Some

class SomeEmployeesForPostActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySomeEmployeesForPostBinding
    var someEmpServerList = ArrayList<Some>()
    private var selectorRules = ArrayList<String>()
    /**
     * Titles are kept in the same order as someEmpServerList, so a spinner position is also an
     * index into that list.
     */
    private var titleList = ArrayList<String>()
    /**
     * Grows by one for each accepted dialog and is never cleared, so the same title and selector
     * can appear more than once.
     */
    private val rules = ArrayList<Rules>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySomeEmployeesForPostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // Both extras are required; a missing one makes !! throw during onCreate.
        someEmpServerList = intent.getParcelableArrayListExtra("someEmpList")!!
        selectorRules = intent.getStringArrayListExtra("selectorRules")!!

        for (e in someEmpServerList) {
            Log.d("TAG", "onCreate: ${e.title}")
            titleList.add(e.title)
        }


        binding.addNewRule.setOnClickListener {

            // A new dialog is built on every click. It cannot be cancelled from outside, so only
            // ok or cancel close it; ok also keeps the rule.
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_employee_rule)
            // The title spinner shows titleList, and the selector spinner shows selectorRules in
            // the order they were passed in.
            val spinner = dialog.findViewById<AppCompatSpinner>(R.id.titleSpinner)
            val arrayAdapter = ArrayAdapter(
                this,
                R.layout.support_simple_spinner_dropdown_item, titleList
            )

            spinner.adapter = arrayAdapter

            val ruleAdapter =
                ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, selectorRules)
            val selectorSpinner = dialog.findViewById<AppCompatSpinner>(R.id.selector_spinner)
            selectorSpinner.adapter = ruleAdapter

            val rvRules = dialog.findViewById<RecyclerView>(R.id.rv_rules)
            rvRules.layoutManager = LinearLayoutManager(this)

            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    val selectedItem = parent?.getItemAtPosition(position).toString()
                    if (parent != null) {
                        loadValues(selectedItem)
                    }
                    // The position from the title spinner indexes someEmpServerList directly,
                    // which relies on titleList order. A new adapter replaces the value list each
                    // time the title changes.
                    val ruleAdapter2 = SomeEmployeesAdapter(applicationContext, someEmpServerList[position].values)
                    rvRules.adapter = ruleAdapter2
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }

            val ok: MaterialButton = dialog.findViewById(R.id.ok)
            val cancel: MaterialButton = dialog.findViewById(R.id.cancel)
            ok.setOnClickListener {
                // The values checked for the chosen title make one rule with the chosen selector.
                val some = someEmpServerList.getOrNull(spinner.selectedItemPosition)
                // For values A (checked), B and C (checked), this gives ["A", "C"]. With no
                // titles, the position is -1 and getOrNull returns null, so no rule is added.
                val values = ArrayList(some?.values.orEmpty().filter { it.isSelected }.map { it.name })
                if (some != null && values.isNotEmpty()) rules.add(Rules(some.title, selectorSpinner.selectedItem.toString(), values))
                dialog.dismiss()
            }
            cancel.setOnClickListener { dialog.dismiss() }
            dialog.show()
            val window = dialog.window
            if(window!=null){
                setDialogLayout(window)
            }
        }

        // Returns whatever rules exist, including an empty list when none were added.
        binding.btnDone.setOnClickListener {
            val returnIntent = Intent()
            returnIntent.putParcelableArrayListExtra("someEmpList", rules)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }

    fun loadValues(selectedValue:String) {

    }

    /**
     * No extras are attached, so a cancelled return carries no rules.
     */
    override fun onBackPressed() {
        val returnIntent = Intent()
        setResult(Activity.RESULT_CANCELED, returnIntent)
        finish()
        super.onBackPressed()
    }


    // Full width; height in pixels picked by screen density, unknown densities keep the default.
    private fun setDialogLayout(window: Window) {
        // Heights are fixed pixel counts and are not scaled by density. For example, densityDpi
        // 480 gives 1500 px, while 213, which is not listed, leaves the size unchanged.
        val density  = resources.displayMetrics.densityDpi
        when(density){
            340 -> window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 1600)
            420 -> window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 1600)
            400 -> window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 1600)
            300 -> window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 1050)
            280 -> window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 1050)
            320 -> window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 1050)
            360 -> window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 1600)
            260 -> window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 1050)
            240 -> window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 775)
            160 -> window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 520)
            120 -> window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 400)
            480 -> window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 1500)
            640 -> window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 2200)
        }

    }


}
