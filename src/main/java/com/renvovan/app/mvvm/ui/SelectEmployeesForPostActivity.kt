/*
 * Lets the user tick employees from a list passed in under "selectedEmps" and sends that list back
 * to the caller. onCreate reads the list, shows it in a RecyclerView through
 * SpecificEmployeesAdapter, and sets up the Done button, which returns the list with RESULT_OK
 * only when at least one entry has isSelected set. Back, from the toolbar or the system, returns
 * the same list with RESULT_CANCELED.
 */
package com.renvovan.app.mvvm.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvovan.app.R
import com.renvovan.app.adapter.SpecificEmployeesAdapter
import com.renvovan.app.databinding.ActivitySelectEmployeesForPostBinding
import com.renvovan.app.mvvm.model.Specific
import com.renvovan.app.util.CommonUtils

class SelectEmployeesForPostActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySelectEmployeesForPostBinding
    /**
     * Replaced in onCreate by the list from the intent; Done and back both read it.
     */
    var employeesList = ArrayList<Specific>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectEmployeesForPostBinding.inflate(layoutInflater)
        setContentView(binding.root)


        setSupportActionBar(binding.toolbar)
        // Toolbar navigation goes through onBackPressed, so it also returns the cancelled result.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // The caller must supply "selectedEmps"; if it is missing, !! throws and the screen fails
        // on start.
        employeesList = intent.getParcelableArrayListExtra("selectedEmps")!!


        val adapter = SpecificEmployeesAdapter(this, employeesList)
        binding.rvSpecificEmployees.adapter = adapter
        val controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_fall_down)
        binding.rvSpecificEmployees.layoutAnimation = controller
        binding.rvSpecificEmployees.layoutManager = LinearLayoutManager(this)

        binding.btnDone.setOnClickListener {
            // Counts ticked entries. For example, three employees with one ticked gives 1, so the
            // list is returned; none ticked gives 0, so only a toast shows and the screen stays
            // open.
            var count = 0
            for (product in employeesList) {
                if (product.isSelected) {
                    count++
                }
            }
            if (count != 0) {
                val returnIntent = Intent()
                returnIntent.putParcelableArrayListExtra("selectedEmps", employeesList)
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            } else {
                CommonUtils.showToast(this, "Please select atleast 1 employee.")
            }
        }
    }

    override fun onBackPressed() {
        val returnIntent = Intent()
        returnIntent.putParcelableArrayListExtra("selectedEmps", employeesList)
        setResult(Activity.RESULT_CANCELED, returnIntent)
        finish()
        super.onBackPressed()
    }

}
