/*
 * Shows one EDI order for editing and posts the edited version back to the server. The order
 * arrives serialized in the fragment arguments, and setData fills the header texts, the row list
 * and the project. The project is kept as the tag of txtProjectSelect and can be replaced by
 * picking one from ProjectListActivity. Saving checks the connection, the project and the order,
 * then builds a payload from the head id, the chosen project id and the rows in listEdi, and runs
 * the upload on a new thread. The callbacks restore the save button, report the outcome and, on
 * success, finish the activity, unless the fragment is already destroyed.
 */
package com.rallalia.struqtur.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.customview.MyEdiList;
import com.rallalia.struqtur.modelclass.ClsCommonResponse;
import com.rallalia.struqtur.modelclass.ClsPostObjectResponse;
import com.rallalia.struqtur.modelclass.ediproducts.EdiHead;
import com.rallalia.struqtur.modelclass.ediproducts.EdiOrder;
import com.rallalia.struqtur.modelclass.product.ClsEdiEditProduct;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.ui.activity.ProjectListActivity;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;

public class FragmentEditEdiOrder extends BaseFragment {

    /**
     * Request code for the project picker; onActivityResult acts only on results that carry it.
     */
    private static final int REQUEST_CODE = 150;
    protected TextView txtDate;
    protected TextView txtHead;
    protected RelativeLayout frmProjectSelect;
    protected TextView txtProjectSelect;
    protected MyEdiList listEdi;
    protected TextView txtSave;
    protected ProgressBar progressBarStart;

    private View view;
    /**
     * May be null when no argument was given; setData then shows nothing and saveOrder refuses to
     * save.
     */
    private EdiOrder ediOrder;
    /**
     * Set in onDestroy and checked first by both upload callbacks, so a reply that arrives after
     * the fragment is gone does not touch its views.
     */
    private boolean isOnDestory;

    public static FragmentEditEdiOrder newInstance(EdiOrder order) {
        Bundle args = new Bundle();
        FragmentEditEdiOrder fragment = new FragmentEditEdiOrder();
        args.putSerializable("param", order);
        fragment.setArguments(args);
        return fragment;
    }

    public FragmentEditEdiOrder() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            ediOrder = (EdiOrder) getArguments().getSerializable("param");
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_edit_edi_order, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        StruqturApp.getInstance().trackScreenView(getActivity(), getString(R.string.label_edi_order));
    }

    private void init() {
        setData();
    }

    public void onClick(View view) {
        // Both bound views share this handler, so the id picks the action; other ids are ignored.
        switch (view.getId()) {

            case R.id.frmProjectSelect:
                getProjectName();
                break;

            case R.id.txtSave:
                saveOrder();
                break;
        }
    }

    /**** Here we show EDI order details ****/
    private void setData() {
        if (ediOrder == null || ediOrder.getHead() == null) return;
        EdiHead head = ediOrder.getHead();
        // The first line joins the creation value and the seller's order response number with a
        // comma.
        txtDate.setText(head.getCreated() + ", " + head.getSellerOrderResponseNumber());
        txtHead.setText(getString(R.string.label_given_store) + Utility.getIfNull(head.getBuyerOrderResponseNumber(), "-"));

        // A null or empty row list leaves listEdi unchanged.
        if (ediOrder.getRows() != null && ediOrder.getRows().size() > 0) {
            listEdi.setList((ArrayList) ediOrder.getRows());
        }
        // The stored project id is resolved through Utility.getProjectResult; when nothing is
        // found, setProject leaves the picker text as it is.
        setProject(Utility.getProjectResult(head.getProjectId()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isOnDestory = true;
    }

    public void getProjectName() {
        Intent intent = new Intent(getActivity(), ProjectListActivity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }

    private void setProject(ClsProjectResult clsProjectResult) {
        if (clsProjectResult == null) return;

        txtProjectSelect.setText(Utility.getProjectName(clsProjectResult));
        // The tag holds the selected project that saveOrder reads; only its name is shown.
        txtProjectSelect.setTag(clsProjectResult);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so any reply with data from the picker is used; a
        // missing extra changes nothing because setProject ignores null.
        if (data != null && requestCode == REQUEST_CODE) {
            ClsProjectResult clsProjectResult = (ClsProjectResult) data.getSerializableExtra("MESSAGE");
            setProject(clsProjectResult);
        }
    }

    /**** Here we post the update EDI order on server by this Post class ****/
    private void saveOrder() {

        if (!Utility.isInternetConnectionAvailable(getActivity())) {
            Utility.openAlertDialog(getActivity(), R.string.msg_internet_connection_not_available);
            return;
        }

        // If no project has been chosen, or none was found for the order, the tag is still null.
        ClsProjectResult clsProjectResult = (ClsProjectResult) txtProjectSelect.getTag();
        if (clsProjectResult == null) {
            Utility.openAlertDialog(getActivity(), R.string.msg_choose_project);
            return;
        }

        // getProducts reads the order's head, so this check must come before it.
        if (ediOrder == null || ediOrder.getHead() == null) {
            Utility.openAlertDialog(getActivity(), R.string.msg_cound_not_save_order);
            return;
        }

        ClsEdiEditProduct ediEditProduct = getProducts(clsProjectResult);

        /**** Show loading on save button when click on save button ****/
        txtSave.setText(R.string.progress_loading);
        progressBarStart.setVisibility(View.VISIBLE);

        PostObject postObject = new PostObject(getActivity(), ediEditProduct, null);
        postObject.setType(20);
        postObject.setMaxTryOuts(12);
        postObject.setQueryParameter("apiKey=" + Utility.getApiKey());
        postObject.setParam("SetEDIOrder");
        postObject.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View view, Object object, Object object1, int responseCode) {
                if (isOnDestory) return;
                // A null first argument returns here, before the button is reset.
                if (object == null) return;

                txtSave.setText(R.string.label_spara_order);
                progressBarStart.setVisibility(View.GONE);

                try {
                    // The upload (type 20) hands the server's reply as the third argument.
                    if (object1 instanceof ClsPostObjectResponse) {
                        ClsPostObjectResponse response = (ClsPostObjectResponse) object1;
                        // A reply with success false gets the generic failure toast; only a
                        // successful reply shows the server's message and closes the activity.
                        if (!response.getSuccess()) {
                            Toast.makeText(getActivity(), R.string.msg_cound_not_save_order, Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_LONG).show();
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading the reply falls back to the generic failure
                    // toast.
                    Toast.makeText(getActivity(), R.string.msg_cound_not_save_order, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onUploadFail(View view, Object object, int responseCode) {
                if (isOnDestory) return;
                if (object == null) return;

                txtSave.setText(R.string.label_spara_order);
                progressBarStart.setVisibility(View.GONE);

                // Failure details come either as a ClsCommonResponse, whose message is shown, or
                // as a plain string; anything else fails the cast and the generic message is shown
                // instead.
                if (object instanceof ClsCommonResponse) {
                    Utility.openAlertDialog(getActivity(), ((ClsCommonResponse) object).getMsg());
                } else {
                    try {
                        Utility.openAlertDialog(getActivity(), (String) object);
                    } catch (Exception e) {
                        Utility.openAlertDialog(getActivity(), getString(R.string.msg_cound_not_save_order));
                    }
                }
            }
        });

        // The upload runs off the main thread, and the button stays in its loading state until a
        // callback resets it.
        Thread thread = new Thread(postObject);
        thread.start();
    }

    private ClsEdiEditProduct getProducts(ClsProjectResult clsProjectResult) {
        ClsEdiEditProduct ediEditProduct = new ClsEdiEditProduct();
        // Callers must make sure ediOrder and its head are non-null, as saveOrder does; the rows
        // are taken from listEdi, not from ediOrder.
        ediEditProduct.setHeadId(ediOrder.getHead().getId());
        ediEditProduct.setProjectId(clsProjectResult.getId());
        ediEditProduct.setRows(listEdi.getRow());
        return ediEditProduct;
    }
}
