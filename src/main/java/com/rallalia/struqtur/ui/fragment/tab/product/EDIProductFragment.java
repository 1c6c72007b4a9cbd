/*
 * Shows EDI orders grouped by supplier in a scrolling list with pull-to-refresh. On every resume
 * and every pull it requests EDI products from the server on a background thread, but only when a
 * connection is available. On success it rebuilds the rows from the JSON that
 * Utility.getEDIProducts() returns, flattening each supplier's orders into one row per order. A
 * supplier with no orders gets one placeholder row instead. The flattened list is kept in
 * orderList so that a tapped position maps to the order handed to FragmentContainerActivity. A
 * failure shows an alert unless onDestroy has already run.
 */
package com.rallalia.struqtur.ui.fragment.tab.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.adapter.EdiAdapter;
import com.rallalia.struqtur.custominterface.OnClickView;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.modelclass.ClsCommonResponse;
import com.rallalia.struqtur.modelclass.ediproducts.ClsEditProductsResponse;
import com.rallalia.struqtur.modelclass.ediproducts.Edi;
import com.rallalia.struqtur.modelclass.ediproducts.EdiOrder;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.fragment.BaseFragment;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class EDIProductFragment extends BaseFragment implements OnClickView,SwipeRefreshLayout.OnRefreshListener {
    private View view;

    ClsEditProductsResponse clsEditProductsResponse=null;
    protected RecyclerView recyclerView;


    protected SwipeRefreshLayout swipeRefreshLayout;

    private EdiAdapter adapter=null;
    /**
     * Set in onDestroy and checked by the failure callback, so a request that fails after the
     * fragment is gone opens no dialog on it.
     */
    private boolean isOnDestoryCall;

    /**
     * The list last given to the adapter; onClick indexes into it, so it must match the rows on
     * screen. It stays null until the first non-null result.
     */
    private ArrayList<EdiOrder> orderList=null;


    /**
     * Static, so it is shared by every instance and overwritten with the raw JSON on each
     * getEdiProducts call.
     */
    public static String EDI_PRODUCTS;


    public static EDIProductFragment newInstance() {

        Bundle bundle = new Bundle();
        EDIProductFragment fragment = new EDIProductFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_edi, container, false);
        // Binding must come before init, because init uses recyclerView and swipeRefreshLayout,
        // which are null until bound.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        swipeRefreshLayout.setOnRefreshListener(this);
        // Configure the refreshing colors
        swipeRefreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.app_default_yellow));
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.titlebar_color);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Fills the list from the stored JSON right away, so earlier data shows before the server
        // replies.
        setAdapter();
    }



    /**
     * The EDI list holds no editable state, so it never blocks a tab switch; ProductFragment asks
     * this when the EDI page is current.
     */
    public boolean isPendingToSave(View v, boolean isAlertMsg) {
        return false;
    }

    public boolean isPendingToSave(TabLayout.Tab v, boolean isAlertMsg) {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from an order's detail screen reloads the list.
        getEDIProductsFromServer();


        StruqturApp.getInstance().trackScreenView(getActivity(),getString(R.string.label_product_from_edi));



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isOnDestoryCall = true;
    }



    /**
     * When getEdiProducts returns null, it returns early and leaves both the adapter and orderList
     * as they were, so the old rows stay visible. The first non-null list creates the adapter;
     * later lists replace the adapter's data and redraw.
     */
    private void setAdapter() {
        ArrayList<EdiOrder> list=getEdiProducts();
        if(list==null)return;

        this.orderList=list;
        if(adapter==null) {
            adapter = new EdiAdapter(list);
            adapter.setOnClickView(this);
            recyclerView.setAdapter(adapter);
        }else {
            adapter.setOnClickView(this);
            adapter.setEdiOrders(list);
            adapter.notifyDataSetChanged();
        }

    }
    /**
     * Example: suppliers A with orders [o1, o2] and B with none give [o1 (A, 0), o2 (A, 0),
     * placeholder (B, 1)], where the number is the supplier's index in the result. It returns null
     * when the JSON parses to null, success is false, result is null or the supplier list is
     * empty.
     */
    private ArrayList<EdiOrder> getEdiProducts() {

        String EDIProduct= Utility.getEDIProducts();

        // Stored before parsing, so the static holds the latest string even when parsing yields
        // nothing.
        EDI_PRODUCTS=EDIProduct;

        ClsEditProductsResponse clsEditProductsResponse=new Gson().fromJson(EDIProduct,ClsEditProductsResponse.class);

        if(clsEditProductsResponse!=null && clsEditProductsResponse.getSuccess()) {
            if(clsEditProductsResponse.getResult()!=null) {
                List<Edi> ediList = clsEditProductsResponse.getResult().getEdi();

                if(ediList!=null && ediList.size()>=1){
                    ArrayList<EdiOrder> finalOrderList=new ArrayList<>();

                    for(int i=0;i<ediList.size();i++){
                           Edi  edi=ediList.get(i);
                           // A supplier without orders still appears as one row that carries only
                           // its name and index.
                           if(edi.getOrders()==null || edi.getOrders().size()<1){
                               EdiOrder order=new EdiOrder();
                               order.setSupplierNo(i);
                               order.setSupplierName(edi.getSupplierName());
                               finalOrderList.add(order);
                           }else {
                               for (int k = 0; k < edi.getOrders().size(); k++) {
                                   // The parsed order objects are reused and changed in place
                                   // rather than copied.
                                   EdiOrder order = edi.getOrders().get(k);
                                   order.setSupplierName(edi.getSupplierName());
                                   order.setSupplierNo(i);
                                   finalOrderList.add(order);
                               }
                           }

                    }

                    return finalOrderList;
                }


            }
        }

        return null;
    }
    /**
     * Request type 4, action "GetEDIProducts", the API key as a query parameter, and up to 12
     * tries.
     */
    private void getEDIProductsFromServer() {
        if (!Utility.isInternetConnectionAvailable(getActivity())) return;

        PostObject object = new PostObject(getActivity(), null,null);
        object.setType(4);
        object.setQueryParameter("apiKey="+Utility.getApiKey());
        object.setMaxTryOuts(12);
        object.setParam("GetEDIProducts");
        object.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View v, Object result, Object msg, int code) {
                // On success it re-reads the stored JSON through setAdapter, then stops the
                // refresh spinner.
                setAdapter();
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onUploadFail(View v, Object errorMessage, int errorCode) {
                if(EDIProductFragment.this.isOnDestoryCall)return;
                // A null error carries nothing to show, so no dialog opens.
                if (errorMessage == null) {
                    return;
                }
                // A ClsCommonResponse supplies the server's message. Any other non-null value is
                // cast to String.
                if (errorMessage instanceof ClsCommonResponse) {
                    Utility.openAlertDialog(EDIProductFragment.this.getActivity(), ((ClsCommonResponse)errorMessage).getMsg());
                } else {
                    Utility.openAlertDialog(EDIProductFragment.this.getActivity(),(String) errorMessage);
                }
            }

        });

        // PostObject is a Runnable, so the network call runs off the UI thread.
        Thread thread = new Thread(object);
        thread.start();

    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh sends the same request as onResume.
        getEDIProductsFromServer();
    }

    @Override
    public void onClick(int position) {
        Intent intent=new Intent(EDIProductFragment.this.getActivity(),FragmentContainerActivity.class);
        // This putExtra overload only compiles if EdiOrder is Serializable or Parcelable; value 23
        // selects the page FragmentContainerActivity shows.
        intent.putExtra("param",orderList.get(position));
        intent.putExtra("fragment",23);
        startActivity(intent);

    }
}
