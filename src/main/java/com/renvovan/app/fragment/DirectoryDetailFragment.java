/*
 * Shows one employee from the Parcelable stored under "empDetails" in the arguments: name,
 * initials, and a list of field/value rows drawn by EmployeeDetailsAdapter. The call, mail and
 * message buttons and the row taps all end in dial, e-mail or SMS intents built from the "phone"
 * and "email" rows. Connectivity and server errors replace this screen with the something-wrong
 * fragment, passing the directory tag. onAttach must set the listener before initiateView uses it.
 */
package com.renvovan.app.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovan.app.R;
import com.renvovan.app.adapter.EmployeeDetailsAdapter;
import com.renvovan.app.bean.Employee;
import com.renvovan.app.bean.EmployeeDetails;
import com.renvovan.app.interfaces.OnActivityInteractionListener;
import com.renvovan.app.interfaces.OnAdapterInteractionListener;
import com.renvovan.app.interfaces.OnFragmentInteractionListener;

public class DirectoryDetailFragment extends Fragment implements View.OnClickListener, OnActivityInteractionListener, OnAdapterInteractionListener {

    private TextView textEmployeeName, textEmployeeId, textEmployeeDesignation, textDirectoryMobile, textDirectoryMobileAns, textDirectoryMail, textDirectoryMailAns, textProfileInitials;
    private OnFragmentInteractionListener onFragmentInteractionListener;

    private LinearLayout layoutCall, layoutMail, layoutMessage;
    private Employee employee;
    private RecyclerView rvEmployeeDetails;
    private EmployeeDetailsAdapter employeeDetailsAdapter;
    private TextView txtCall, textCircleCall;
    private TextView txtMail, textCircleMail;
    private TextView txtMessage, textCircleMessage;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public DirectoryDetailFragment() {

    }

    public static DirectoryDetailFragment newInstance() {
        return new DirectoryDetailFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, employee stays null, and onViewCreated and onClick then do nothing.
        if (getArguments() != null) {
            employee = getArguments().getParcelable("empDetails");
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.fragment_directory_detail_new, container, false);

        initiateView(rootview);

        return rootview;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(employee!=null) {
            for (EmployeeDetails e:employee.getDetails()) {
                Log.d("TAG", "Field: "+ e.getField()+ " value: "+e.getValue());
            }
            textEmployeeName.setText(employee.getEmployee_name());
            textProfileInitials.setText(employee.getInitials());

            rvEmployeeDetails.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            // Passing this as the adapter listener routes row taps to OnItemClickListener.
            employeeDetailsAdapter = new EmployeeDetailsAdapter(getActivity(), this, employee.getDetails());
            rvEmployeeDetails.setAdapter(employeeDetailsAdapter);
        }

    }

    private void initiateView(View rootView) {

        textEmployeeName = rootView.findViewById(R.id.text_directory_name);
        textEmployeeId = rootView.findViewById(R.id.text_directory_emp_id);
        textEmployeeDesignation = rootView.findViewById(R.id.text_directory_designation);
        textDirectoryMobile = rootView.findViewById(R.id.text_directory_mobile);
        textDirectoryMobileAns = rootView.findViewById(R.id.text_directory_mobile_ans);
        textDirectoryMail = rootView.findViewById(R.id.text_directory_mail);
        textDirectoryMailAns = rootView.findViewById(R.id.text_directory_mail_ans);
        textProfileInitials = rootView.findViewById(R.id.text_directory_detail_initials);

        layoutCall = rootView.findViewById(R.id.layout_directory_call);
        layoutMail = rootView.findViewById(R.id.layout_directory_mail);
        layoutMessage = rootView.findViewById(R.id.layout_directory_message);
        layoutCall.setOnClickListener(this);
        layoutMail.setOnClickListener(this);
        layoutMessage.setOnClickListener(this);

        rvEmployeeDetails = rootView.findViewById(R.id.rv_emp_details);

        // The listener is already set by onAttach; the back arrow is shown on this screen.
        onFragmentInteractionListener.enableActionBarBackButton(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            onFragmentInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Scans every detail row. A phone row with the call button, or an email row with the mail
     * button, goes to OnItemClickListener. A phone row with the message button opens SMS if its
     * value is neither "" nor "-". Since && binds tighter than ||, the first test reads (phone and
     * call) or (email and mail). Several phone rows each start their own intent.
     */
    @Override
    public void onClick(View view) {
        if (employee == null) return;
        // The buttons act on the employee's phone and email details, as their rows do.
        for (EmployeeDetails detail : employee.getDetails()) {
            boolean phone = detail.getField().equalsIgnoreCase("phone");
            if (phone && view == layoutCall || detail.getField().equalsIgnoreCase("email") && view == layoutMail) {
                OnItemClickListener(view, detail);
            } else if (phone && view == layoutMessage && !detail.getValue().equals("") && !detail.getValue().equals("-")) {
                sendTextMessage(detail.getValue());
            }
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is needed. A missing dialer is only logged.
     */
    private void performCall(String mMobile) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + mMobile));
        try {
            startActivity(callIntent);
        } catch (ActivityNotFoundException e) {
            Log.d("TAG", "No app can dial");
        }
    }

    /**
     * Sends ACTION_SEND with the address and a fixed subject "Subject". It starts only if
     * resolveActivity finds a handler; otherwise nothing visible happens.
     */
    private void sendMail(String mEmail) {

        // The SENDTO selector limits the chooser to e-mail apps
        Intent senderIntent = new Intent(Intent.ACTION_SENDTO);
        senderIntent.setData(Uri.parse("mailto:"));
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

        String to = mEmail;
        String subject = "Subject";

        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        emailIntent.setSelector(senderIntent);

        if (emailIntent.resolveActivity(requireActivity().getPackageManager()) != null)         {
            startActivity(emailIntent);
        }
    }

    /**
     * The smsto: URI opens a messaging app already addressed to the number. If none exists the
     * failure is only logged.
     */
    private void sendTextMessage(String mMobile) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("smsto:" + mMobile));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.d("TAG", "No app can send a text message");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registers this screen with the host under the directory-detail tag on every resume.
        onFragmentInteractionListener.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_DIRECTORY_DETAIL", this);
    }

    /**
     * Swaps in the something-wrong fragment with a bundle holding the directory tag and
     * isConnectivityIssue true. onSomethingWentWrong does the same with false.
     */
    @Override
    public void onConnectivityIssue() {
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", "com.renvovan.app.FRAGMENT_TAG_DIRECTORY");
        bundle.putBoolean("isConnectivityIssue", true);
        onFragmentInteractionListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", bundle);
    }

    @Override
    public void onSomethingWentWrong() {
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", "com.renvovan.app.FRAGMENT_TAG_DIRECTORY");
        bundle.putBoolean("isConnectivityIssue", false);
        onFragmentInteractionListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", bundle);
    }

    @Override
    public void isLocationPermissionAcquired(boolean result) {

    }

    /**
     * Casts the model to EmployeeDetails, so any other type throws ClassCastException. A value of
     * "" or "-" counts as absent and starts nothing, and fields other than phone and email are
     * ignored.
     */
    @Override
    public void OnItemClickListener(View view, Object model) {
        EmployeeDetails emp=(EmployeeDetails)model;
        if(emp.getField().equalsIgnoreCase("phone")) {
            if(!emp.getValue().equals("") && !emp.getValue().equals("-")){
                performCall(emp.getValue());
            }
        } else if(emp.getField().equalsIgnoreCase("email")){
            if(!emp.getValue().equals("") && !emp.getValue().equals("-")){
                sendMail(emp.getValue());
            }
        }
    }

    /**
     * The delete, confirm, cancel and long-press callbacks of the adapter interface do nothing on
     * this screen.
     */
    @Override
    public void OnDeleteButtonClick(View view, Object model) {

    }

    @Override
    public void OnPositiveButtonClick(View view, Object model) {

    }

    @Override
    public void OnNegativeButtonClick(View view, Object model) {

    }

    @Override
    public void OnLongClickListener(View view, Object model) {

    }

}
