/*
 * Shows the products of one chosen project in a list and lets the user delete them. Tapping the
 * project frame asks the parent ProductFragment for a project name. The setProject method takes
 * the chosen project and starts getProductData, which runs a PostObject request on a new thread.
 * Its success callback parses the returned JSON string with Gson into clsProjectProductResult and
 * hands it to setAdapter. Deleting asks for confirmation, posts a delete request, removes the row
 * and fetches the list again. The static isNeedToRefresh flag requests a refetch on the next
 * onResume, and isOnDestory stops the callbacks once the fragment is destroyed.
 */
package com.rallalia.struqtur.ui.fragment.tab.product;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.adapter.ProjectProductAdapter;
import com.rallalia.struqtur.custominterface.OnDeleteItem;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.modelclass.ClsPostObjectResponse;
import com.rallalia.struqtur.modelclass.product.ClsDeleteProduct;
import com.rallalia.struqtur.modelclass.projectproduct.ClsProjectProductResult;
import com.rallalia.struqtur.modelclass.projectproduct.ProjectProduct;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.ui.fragment.BaseFragment;
import com.rallalia.struqtur.utility.Utility;

public class ProductRedigeraFragment extends BaseFragment implements OnDeleteItem{

    /**
     * Shared by every instance; onResume clears it before refetching, so one set triggers one
     * reload.
     */
    public static boolean isNeedToRefresh = false;

    private View view;
    /**
     * Not private, because the generated ViewBinder in the same package assigns these fields
     * directly.
     */
    protected TextView txtProjectSelect, txtNoProduct;
    protected ProgressBar progressBar;
    private ClsProjectResult project;
    private ProductFragment productFragment;
    protected RecyclerView recyclerView = null;
    private ProjectProductAdapter adapter = null;
    /**
     * Last parsed server response, null until the first successful fetch; setAdapter reads only
     * this field.
     */
    private ClsProjectProductResult clsProjectProductResult = null;
    /**
     * Set in onDestroy and checked in the network callbacks, because requests run on their own
     * threads and can finish after the fragment is gone.
     */
    private boolean isOnDestory;

    public static ProductRedigeraFragment newInstance(){
        Bundle args = new Bundle();
        ProductRedigeraFragment fragment = new ProductRedigeraFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view =  inflater.inflate(R.layout.fragment_product_redigera, container, false);
        // Must come before init, which uses recyclerView as filled in by the binder.
        ButterKnife.bind(this,view);

        init();

        return  view;
    }

    //Initialize the product list layout
    private void init(){
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    //set or update adapter
    private void setAdapter(){

        // Only a non-empty list shows rows. A null at any level or an empty list clears existing
        // rows and shows the no-product label and a toast.
        if(clsProjectProductResult != null && clsProjectProductResult.getResult() != null
                && clsProjectProductResult.getResult().getProjectProducts() != null
                && clsProjectProductResult.getResult().getProjectProducts().size() >= 1){

            txtNoProduct.setVisibility(View.GONE);

            // Created on the first data; later fetches only swap its list and redraw.
            if(adapter == null){
                adapter = new ProjectProductAdapter(getActivity(),
                        clsProjectProductResult.getResult().getProjectProducts(),project.getMark());
                recyclerView.setAdapter(adapter);
            }else {
                adapter.setList(clsProjectProductResult.getResult().getProjectProducts());
                adapter.notifyDataSetChanged();
            }
            // Registered on every update so a delete from any row reaches onDelete.
            adapter.setOnDeleteItem(this);
        }else {
            if(adapter != null){
                adapter.clearAdapter();
            }
            txtNoProduct.setVisibility(View.VISIBLE);
            Toast.makeText(getActivity(),R.string.label_no_product,Toast.LENGTH_LONG).show();
        }
    }

    public void onClick(View view){

        // Ignores taps while the progress bar shows a fetch in progress.
        if(progressBar.getVisibility() == View.VISIBLE ){
            return;
        }

        if(view.getId() == R.id.frmProjectSelect){

            if(productFragment != null){
                productFragment.getProjectName();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isOnDestory = true;
    }

    public void setProductFragment(ProductFragment productFragment) {
        this.productFragment = productFragment;
    }

    public void setProject(ClsProjectResult project){

        this.project = project;

        txtProjectSelect.setText(Utility.getProjectName(project));

        // Clears the old project's rows before fetching, so they do not stay visible while the new
        // list loads.
        if(adapter != null){
            adapter.clearAdapter();
        }
        getProductData();

    }

    public void getProductData(){

        //validate required fields
        if(!Utility.isInternetConnectionAvailable(getActivity())){
            Utility.openAlertDialog(getActivity(), R.string.msg_internet_connection_not_available);
            project = null;
            txtProjectSelect.setText(R.string.label_select_project);
            return;
        }else if(project == null){
            return;
        }

        progressBar.setVisibility(View.VISIBLE);

        PostObject postObject = new PostObject(getActivity(),null,null);
        postObject.setType(4);
        // For example, project id 7 sends apiKey=<key>&projectId=7.
        postObject.setQueryParameter("apiKey="+Utility.getApiKey()+"&projectId="+project.getId());
        postObject.setMaxTryOuts(12);
        postObject.setParam("GetProjectProducts");
        postObject.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View v, Object obj, Object objectResponse
                    , int reqCode) {

                if(isOnDestory){
                    return;
                }

                progressBar.setVisibility(View.GONE);
                // A null payload leaves the current list and adapter as they are and only shows a
                // toast.
                if(obj == null){
                    Toast.makeText(getActivity(),R.string.label_no_product,Toast.LENGTH_LONG).show();
                }else {
                    Gson gson = new Gson();
                    // obj must be a String here; any other type makes the cast throw
                    // ClassCastException.
                    clsProjectProductResult = gson.fromJson((String)obj
                            , ClsProjectProductResult.class);

                    setAdapter();
                }
            }

            @Override
            public void onUploadFail(View v, Object obj, int reqCode) {

                if(isOnDestory){
                    return;
                }

                progressBar.setVisibility(View.GONE);

            }
        });

        Thread thread = new Thread(postObject);
        thread.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches only when other code has set the flag, not on every resume.
        if(isNeedToRefresh){
            isNeedToRefresh = false;
            getProductData();
        }
        StruqturApp.getInstance().trackScreenView(getActivity(),getString(R.string.label_redigera_produkter));
    }

    @Override
    public void onDelete(final int position) {
        if(adapter != null) {
            // The message names the product at the tapped position; nothing is deleted until OK is
            // pressed.
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.app_name)
                    .setMessage(getString(R.string.msg_delete_product) + " " + adapter.getItem(position).getBenamning())
                    .setCancelable(false)
                    .setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            deleteProduct(position);
                        }
                    }).setNegativeButton(R.string.label_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    public void deleteProduct(final int position){

        //check internet connection
        if(!Utility.isInternetConnectionAvailable(getActivity())){
            Utility.openAlertDialog(getActivity(), R.string.msg_internet_connection_not_available);
            return;
        }

        // The row is read before the request, because its id and project id form the delete body.
        final ProjectProduct projectProduct = adapter.getItem(position);

        ClsDeleteProduct product = new ClsDeleteProduct();
        product.setId(projectProduct.getId());
        product.setProjectId(projectProduct.getProjectId());


        Utility.showProgress(getString(R.string.progress_loading), getActivity());
        PostObject postObject = new PostObject(getActivity(), product, null);
        postObject.setType(23);
        postObject.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View v, Object obj, Object objectResponse, int reqCode) {

                // The progress shown at the start is closed even after destroy; only the view
                // updates are skipped.
                if(isOnDestory){
                    Utility.cancelProgress();
                    return;
                }

                if(objectResponse != null && objectResponse instanceof ClsPostObjectResponse){
                    Toast.makeText(getActivity(),((ClsPostObjectResponse)objectResponse).getMsg(), Toast.LENGTH_LONG).show();
                }

                Utility.cancelProgress();

                // Removes the row at once and then refetches, so the list ends up matching the
                // server.
                adapter.removeItem(position);
                getProductData();
            }

            @Override
            public void onUploadFail(View v, Object obj, int reqCode) {
                Utility.cancelProgress();
                // Only reqCode 3 shows obj, cast to String, as a message; other failures just
                // close the progress.
                if(reqCode == 3 && !isOnDestory){
                    Utility.toast(getActivity(),(String) obj);
                }
            }
        });

        Thread thread = new Thread(postObject);
        thread.start();
    }

    /**
     * Both overloads always return false, so callers never find unsaved changes on this tab.
     */
    public boolean isPendingToSave(View view, boolean isConfirmToSave) {
        return false;
    }

    public boolean isPendingToSave(TabLayout.Tab mTabSelect, boolean isConfirmToSave) {
        return false;
    }
}
