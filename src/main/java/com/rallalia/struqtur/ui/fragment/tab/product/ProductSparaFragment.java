/*
 * Lets the user gather products for a chosen project and save them, either only to the local
 * database when offline or also by a background upload. On each resume, setAdapter reads a
 * temporary JSON product cache, clears it, and merges its items into the results list shown by a
 * ProductAddAdapter. The results list is the shared state: the delete dialog, saving, the upload
 * callbacks and the leave-confirmation checks all read or change it. setProject must have been
 * called before saving, or saveProduct only shows a choose-project alert. setProductFragment
 * supplies the parent that the project-select click and the View-based leave dialog call back
 * into.
 */
package com.rallalia.struqtur.ui.fragment.tab.product;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.adapter.ProductAddAdapter;
import com.rallalia.struqtur.custominterface.OnDeleteItem;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.customview.WrappingLinearLayoutManager;
import com.rallalia.struqtur.modelclass.ClsPostObjectResponse;
import com.rallalia.struqtur.modelclass.product.ClsProduct;
import com.rallalia.struqtur.modelclass.product.ClsProductSearchReasult;
import com.rallalia.struqtur.modelclass.product.Result;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.activity.TabActivity;
import com.rallalia.struqtur.ui.fragment.BaseFragment;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * Use the {@link ProductSparaFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ProductSparaFragment extends BaseFragment implements OnDeleteItem, OnObjectUpload {

    protected TextView txtProjectSelect = null;

    protected RelativeLayout relViewSearchTopProduct = null;

    protected RecyclerView recyclerView = null;

    protected NestedScrollView nestedScrollView = null;

    protected TextView txtProducterLabel;

    protected RelativeLayout relSaveProduct;

    protected TextView txtSaveProduct;

    protected ProgressBar progressBar;

    protected LinearLayout linDisable;

    /**
     * Project set by setProject; while null, saveProduct refuses to save, and getProduct
     * dereferences it without a check.
     */
    private ClsProjectResult clsProjectResult;

    private View view = null;

    /**
     * Set in onDestroy so that upload callbacks arriving later return before touching any views.
     */
    private boolean isOnDestory;

    /**
     * Built on the first non-empty load and reused afterwards; onDelete does nothing while it is
     * null.
     */
    private ProductAddAdapter adapter = null;
    private ProductFragment productFragment;

    /**
     * Products waiting to be saved, handed to the adapter; null until the first load and emptied
     * after a save.
     */
    List<Result> results;

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static ProductSparaFragment newInstance() {
        Bundle args = new Bundle();

        ProductSparaFragment fragment = new ProductSparaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is bound before init runs, because init and setAdapter use the bound views.
        view = inflater.inflate(R.layout.fragment_product_spara, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so whatever sits in the temporary product cache when the fragment
        // returns to the front is merged into the list.
        setAdapter();
        StruqturApp.getInstance().trackScreenView(getActivity(), getString(R.string.label_spara_produkter));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isOnDestory = true;
    }

    /**
     * Chooses among three paths: nothing cached and nothing loaded hides the list section; a set
     * ProductAddAdapter.projectProduct is cleared and the existing adapter redrawn; otherwise the
     * cache is parsed, cleared and added to results.
     */
    private void setAdapter() {
        String stringResponse = Utility.getTempCacheProducts();
        Gson gson;
        // The section is hidden only when both the cache is empty and results is null; an empty
        // but non-null list goes to the else branch.
        if (Utility.isValueNull(stringResponse) && results == null) {
            txtProducterLabel.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            relSaveProduct.setVisibility(View.GONE);
        } else {
            // When this static is set and an adapter already exists, the cache is left untouched
            // and the list is only redrawn.
            if (ProductAddAdapter.projectProduct != null) {
                ProductAddAdapter.projectProduct = null;

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    gson = new Gson();
                    ClsProductSearchReasult clsProductSearchResult = gson.fromJson(stringResponse, ClsProductSearchReasult.class);
                    // Clearing the cache right after parsing keeps the same products from being
                    // added again on the next resume.
                    Utility.cacheTempProducts("");
                    if (clsProductSearchResult != null) {
                        if (clsProductSearchResult.getResult() != null) {
                            if (clsProductSearchResult.getResult().size() > 0) {
                                txtProducterLabel.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.VISIBLE);
                                relSaveProduct.setVisibility(View.VISIBLE);
                                results = clsProductSearchResult.getResult();
                                adapter = new ProductAddAdapter(getActivity(), results);
                                adapter.setOnDeleteItem(this);
                                recyclerView.setAdapter(adapter);
                            }
                        }
                    }
                }
            } else {
                gson = new Gson();
                ClsProductSearchReasult clsProductSearchResult = gson.fromJson(stringResponse, ClsProductSearchReasult.class);
                Utility.cacheTempProducts("");

                // Visibility is first taken from the parsed cache, then forced visible below if
                // results already holds items.
                if (clsProductSearchResult == null || clsProductSearchResult.getResult() == null || clsProductSearchResult.getResult().size() < 1) {
                    txtProducterLabel.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    relSaveProduct.setVisibility(View.GONE);
                } else {
                    txtProducterLabel.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    relSaveProduct.setVisibility(View.VISIBLE);
                }

                if (results != null && results.size() > 0) {
                    txtProducterLabel.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    relSaveProduct.setVisibility(View.VISIBLE);
                    // When the parsed cache yields nothing but results has items, they are copied
                    // into a new wrapper and results is cleared, so the addAll below restores them
                    // instead of doubling them. Example: results holds 2 and the cache parses to
                    // null; temp copies 2, results becomes 0, then addAll brings it back to 2.
                    if (clsProductSearchResult == null) {
                        clsProductSearchResult = new ClsProductSearchReasult();
                        ArrayList<Result> temp = (ArrayList<Result>) ((ArrayList) results).clone();
                        clsProductSearchResult.setResult(temp);
                        results.clear();
                    }
                }

                nestedScrollView.smoothScrollTo(0, 0);

                // If the parsed result is still null here, getResult throws; the catch swallows it
                // and the adapter stays as it was.
                try {
                    if (adapter == null) {
                        // On the first load, results becomes the parsed list itself.
                        results = clsProductSearchResult.getResult();
                        adapter = new ProductAddAdapter(getActivity(), results);
                        adapter.setOnDeleteItem(this);
                        recyclerView.setAdapter(adapter);
                    } else {
                        // Later loads append, so items build up across resumes until they are
                        // saved or deleted.
                        results.addAll(clsProductSearchResult.getResult());
                        adapter.setList(results);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Does nothing until results exists. A new adapter built here is attached to the RecyclerView
     * but not kept in the adapter field, which deleteProduct and the upload callbacks go on using.
     */
    public void setAdapter(ProductAddAdapter adapter) {
        if (results == null)
            return;

        if (adapter == null) {
            ProductAddAdapter adapter1 = new ProductAddAdapter(getActivity(), results);
            adapter1.setOnDeleteItem(this);
            recyclerView.setAdapter(adapter1);
        } else {
            adapter.setList(results);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Hides the top-product search when the cached top list is empty. Nested scrolling is turned
     * off so the RecyclerView scrolls with the outer NestedScrollView rather than on its own.
     */
    private void init() {
        Utility.setProgressStyle(getActivity(), progressBar);

        if (Utility.isValueNull(Utility.getProductTopList())) {
            relViewSearchTopProduct.setVisibility(View.GONE);
        }

        WrappingLinearLayoutManager mLayoutManager = new WrappingLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        nestedScrollView.smoothScrollTo(0, 0);
    }

    /**
     * Receives every click wired by the view binder and dispatches on the view id; the project
     * picker only reacts once a parent ProductFragment has been set.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frmProjectSelect:
                if (productFragment != null)
                    productFragment.getProjectName();
                break;

            case R.id.relViewSearchTopProduct:
                searchTopProduct();
                break;

            case R.id.relViewSearchProduct:
                searchProduct();
                break;

            case R.id.relViewAddNewProduct:
                addNewProduct();
                break;

            case R.id.relViewSaveProduct:
                saveProduct();
                break;
        }
    }

    /**
     * Checks the project first, then that the list is not empty. Each product is converted,
     * inserted into the local database and given the returned id. Offline, the list is emptied and
     * a toast confirms local storage; online, the products are uploaded on a new thread while the
     * overlay and loading text stay up until a callback arrives.
     */
    private void saveProduct() {
        if (clsProjectResult == null) {
            Utility.openAlertDialog(getActivity(), R.string.msg_choose_project);
        } else if (results == null || results.size() < 1) {
            Utility.openAlertDialog(getActivity(), getString(R.string.label_add_product));
        } else {
            ArrayList<ClsProduct> arrProduct = new ArrayList<>();
            for (Result product : results) {
                ClsProduct clsProduct = getProduct(product);
                if (Utility.isInternetConnectionAvailable(getActivity())) {
                    // Online saves are marked with status 2; offline ones keep the status 0 set by
                    // getProduct.
                    clsProduct.setStatus(2);
                }
                clsProduct.setId(StruqturApp.database.insertProductDataTable(clsProduct));
                arrProduct.add(clsProduct);
            }

            if (!Utility.isInternetConnectionAvailable(getActivity())) {
                results.clear();
                adapter.setList(results);
                adapter.notifyDataSetChanged();

                txtProducterLabel.setVisibility(View.GONE);
                relSaveProduct.setVisibility(View.GONE);

                // More than one product selects the message title variant 2; exactly one selects
                // 0. Example: saving 3 products uses variant 2.
                if (arrProduct.size() > 1)
                    Toast.makeText(getActivity(), Utility.getMessageTitle("product", 2) + " " + getString(R.string.msg_stored_to_offline), Toast.LENGTH_LONG).show();
                else
                    Toast.makeText(getActivity(), Utility.getMessageTitle("product", 0) + " " + getString(R.string.msg_stored_to_offline), Toast.LENGTH_LONG).show();
                return;
            }

            // PostObject runs as a Runnable on a plain thread with type 8 and reports back through
            // onUploadSuccess or onUploadFail on this fragment.
            PostObject uploadTask = new PostObject(getActivity(), new ClsProduct(), null);
            uploadTask.setProducts(arrProduct);
            uploadTask.setType(8);
            uploadTask.setOnObjectUpload(this);
            new Thread(uploadTask).start();

            // The linDisable overlay stays visible during the upload; both callbacks hide it
            // again.
            linDisable.setVisibility(View.VISIBLE);
            txtSaveProduct.setText(R.string.progress_loading);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps one Result to a ClsProduct. The project name is the project's trueId, a space, then its
     * mark, so clsProjectResult and its nested project must be non-null. Cost-type fields are
     * copied only when a cost result exists, and the product id only when checkNullValue accepts
     * it. The extra field holds the checked flag as the text "true" or "false".
     */
    private ClsProduct getProduct(Result result) {
        ClsProduct product = new ClsProduct();

        product.setName(result.getBenamning());
        product.setPrice(result.getAvtalspris());
        product.setQty(result.getValue());
        product.setExtra(String.valueOf(result.isChecked()));

        if (result.getClsCostResult() != null) {
            product.setCostTypeName(String.valueOf(result.getClsCostResult().getName()));
            product.setCostTypeId(String.valueOf(result.getClsCostResult().getId()));
        }

        product.setProjectName(clsProjectResult.getClsProjectData().getClsProject().getTrueId() + " " + clsProjectResult.getClsProjectData().getClsProject().getMark());
        product.setProjectId(String.valueOf(clsProjectResult.getId()));
        product.setCreated(result.getDate());
        product.setStatus(0);
        product.setEnhet(result.getEnhet());

        if (Utility.checkNullValue(result.getId()))
            product.setProductId(result.getId());

        product.setSourceId(result.getSourceId());
        product.setSource(result.getSource());

        return product;
    }

    /**
     * This method and the two below each open FragmentContainerActivity with a different integer
     * under the "fragment" extra: 5 here, 6 for a new product and 4 for search.
     */
    private void searchTopProduct() {
        Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
        intent.putExtra("fragment", 5);
        startActivity(intent);
    }

    private void addNewProduct() {
        Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
        intent.putExtra("fragment", 6);
        startActivity(intent);
    }

    private void searchProduct() {
        Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
        intent.putExtra("fragment", 4);
        startActivity(intent);
    }

    /**
     * Writes to txtProjectSelect, so it must be called after the view has been bound.
     */
    public void setProject(ClsProjectResult clsProjectResult) {
        this.clsProjectResult = clsProjectResult;

        txtProjectSelect.setText(Utility.getProjectName(clsProjectResult));
    }

    public void setProductFragment(ProductFragment productFragment) {
        this.productFragment = productFragment;
    }

    /**
     * Asks for confirmation, naming the product at position, before deleting it; position must be
     * a valid index into results.
     */
    @Override
    public void onDelete(final int position) {
        if (adapter != null) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.app_name)
                    .setMessage(getString(R.string.msg_remove_confirmation) + " " + results.get(position).getBenamning() + "?")
                    .setCancelable(false)
                    .setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            deleteProduct(position);
                        }
                    })
                    .setNegativeButton(R.string.label_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Removes the entry by object rather than by index and hides the list section once the last
     * item is gone.
     */
    private void deleteProduct(int position) {
        Result product = results.get(position);

        results.remove(product);
        adapter.notifyDataSetChanged();

        if (results.size() < 1) {
            txtProducterLabel.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            relSaveProduct.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the server message only when the response is a ClsPostObjectResponse. It then empties
     * the list, hides the save section and restores the button text.
     */
    @Override
    public void onUploadSuccess(View view, Object object, Object response, int type) {
        if (isOnDestory)
            return;

        if (response != null && response instanceof ClsPostObjectResponse) {
            Toast.makeText(getActivity(), ((ClsPostObjectResponse) response).getMsg(), Toast.LENGTH_LONG).show();
        }

        results.clear();
        adapter.setList(results);
        adapter.notifyDataSetChanged();

        txtProducterLabel.setVisibility(View.GONE);
        relSaveProduct.setVisibility(View.GONE);

        linDisable.setVisibility(View.GONE);
        txtSaveProduct.setText(R.string.label_spara_produkter);

        progressBar.setVisibility(View.INVISIBLE);
        linDisable.setVisibility(View.GONE);
    }

    /**
     * Only messageStatus 2 produces a toast. The list is kept, so the user can try saving again.
     */
    @Override
    public void onUploadFail(View view, Object object, int messageStatus) {
        if (isOnDestory)
            return;

        if (messageStatus == 2)
            Utility.toast(getActivity(), getString(R.string.msg_unable_to_upload) + " " + Utility.getMessageTitle(object, 0) + " " + getString(R.string.msg_for_this_moment));

        linDisable.setVisibility(View.GONE);
        txtSaveProduct.setText(R.string.label_spara_produkter);

        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns true and opens the leave dialog when unsaved products exist; the caller should hold
     * back the navigation in that case.
     */
    public boolean isPendingToSave(View view, boolean showAlert, boolean isClose) {
        if (results != null && results.size() > 0) {
            showAlert(view, showAlert, isClose);
            return true;
        }
        return false;
    }

    /**
     * The positive button, labelled no, clears the view's tag and stays. The negative button,
     * labelled yes, either finishes the activity or replays the click on the parent
     * ProductFragment, which must be set for that path.
     */
    public void showAlert(View view, boolean showAlert, boolean isClose) {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.app_name)
                .setMessage(R.string.changes_will_be_lost_sure_want_leave)
                .setPositiveButton(R.string.label_no, (dialog, which) -> {
                    view.setTag(null);
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.label_yes, (dialog, which) -> {
                    if (isClose) {
                        dialog.dismiss();
                        getActivity().finish();
                    } else {
                        productFragment.onClick(view);
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Tab-based variant of the check above, with the same rule on results.
     */
    public boolean isPendingToSave(TabLayout.Tab tab, boolean showAlert, boolean isClose) {
        if (results != null && results.size() > 0) {
            showAlert(tab, showAlert, isClose);
            return true;
        }
        return false;
    }

    /**
     * Casts the host to TabActivity. The no button tags previousTab with true and selects it
     * again. The yes button either closes, showing the popup instead when isForMenuOpen is set, or
     * passes the tab to onTabSelected only when showAlert is true.
     */
    public void showAlert(TabLayout.Tab tab, boolean showAlert, boolean isClose) {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.app_name)
                .setMessage(R.string.changes_will_be_lost_sure_want_leave)
                .setPositiveButton(R.string.label_no, (dialog, which) -> {
                    ((TabActivity) getActivity()).previousTab.setTag(true);
                    ((TabActivity) getActivity()).previousTab.select();
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.label_yes, (dialog, which) -> {
                    if (isClose) {
                        dialog.dismiss();
                        if (((TabActivity) getActivity()).isForMenuOpen) {
                            ((TabActivity) getActivity()).showPopup();
                        } else {
                            getActivity().finish();
                        }
                    } else {
                        if (showAlert)
                            ((TabActivity) getActivity()).onTabSelected(tab);
                        dialog.dismiss();
                    }
                }).show();
    }
}
