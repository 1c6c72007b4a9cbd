/*
 * Shows a form for one product and saves it, either as a new entry or as an edit of an existing
 * project product. The factory used decides the mode: no arguments gives a blank form, a Result
 * prefills it for adding, and a ProjectProduct with fromEdit prefills it for editing. The private
 * getters read from result or projectProduct according to fromEdit. onCreate reads the arguments,
 * and onCreateView binds the views and runs init; after that, edits to a prefilled amount request
 * product details whenever source and source id are known. The save button validates the form,
 * then caches a new product as JSON, updates a shared adapter object, or stores the edit and
 * uploads it on a background thread, with the outcome arriving through the OnObjectUpload
 * callbacks.
 */
package com.rallalia.struqtur.ui.fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.adapter.ProductAddAdapter;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.customview.EditTextOpenSansLight;
import com.rallalia.struqtur.modelclass.ClsPostObjectResponse;
import com.rallalia.struqtur.modelclass.costtype.ClsCostResult;
import com.rallalia.struqtur.modelclass.initapp.ClsInitApp;
import com.rallalia.struqtur.modelclass.product.ClsEditProduct;
import com.rallalia.struqtur.modelclass.product.ClsProductDetails;
import com.rallalia.struqtur.modelclass.product.ClsProductSearchReasult;
import com.rallalia.struqtur.modelclass.product.Result;
import com.rallalia.struqtur.modelclass.projectproduct.ProjectProduct;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.network.RetrofitInterface;
import com.rallalia.struqtur.ui.activity.CostTypeListActivity;
import com.rallalia.struqtur.ui.fragment.tab.product.ProductRedigeraFragment;
import com.rallalia.struqtur.utility.Utility;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Implements OnObjectUpload so that the PostObject started in editProduct can report success or
 * failure back to this screen.
 */
public class ProductDetailFragment extends BaseFragment implements OnObjectUpload {

    protected EditText edtProductName;

    protected EditText edtProductSalesUnit;

    protected EditText edtProductUnitPrice;

    protected EditText edtProductSalesPrice;

    protected EditText edtProductComparativePrice;

    protected EditTextOpenSansLight edtAmount;

    protected CheckBox chkExtra;

    protected TextView txtCostSelect;

    protected RelativeLayout relCostType;

    protected RelativeLayout relProductSalesPrice;

    protected RelativeLayout relProductUnitPrice;

    protected RelativeLayout relProductComparativePrice;

    protected RelativeLayout relProductSalesUnit;


    protected TextView txtDate;

    protected TextView txtAddAsProduct;

    protected TextView txtProductName;


    protected ProgressBar progressBar;


    private View view;
    /**
     * The product handed in by the Result factory. It stays null for the blank form and for the
     * edit factory, and init and isProductFullyEditable branch on that.
     */
    private Result result = null;
    /**
     * Set by init from the project settings. When true, addEditProduct refuses to add a new
     * product until a cost type has been picked.
     */
    private boolean isProductType;

    /**
     * Read from the arguments; a missing key yields 0. A value of 0 sends addProduct's JSON to the
     * time-report cache, and any other value sends it to the general product cache. The blank-form
     * factory passes no value, so it uses the time-report cache.
     */
    private int cachingType;


    /**
     * The cost type returned by CostTypeListActivity. It stays null until the user picks one and
     * is copied into the new Result by addProduct.
     */
    private ClsCostResult clsCostResult = null;
    private String avtalspris = "";
    /**
     * Filled only by setData from a details response and copied into the new Result by addProduct.
     * These are separate from getSource() and getSourceId(), which read the passed-in product, so
     * a product saved without a successful details request gets empty strings here.
     */
    private String source="";
    private String sourceId="";
    /**
     * Set in onDestroy so that upload callbacks arriving after the fragment is gone return before
     * touching views or the activity.
     */
    private boolean isOnDestroy;
    /**
     * The chosen date. It starts at the moment the fragment is created, is replaced by the date
     * picker, and is formatted both for txtDate and for the date that addProduct stores.
     */
    Calendar c = Calendar.getInstance();

    /**
     * Chooses which source every product getter reads: projectProduct when true, result when
     * false.
     */
    private boolean fromEdit = false;
    private ProjectProduct projectProduct = null;

    /**
     * Blank form: with no arguments, result and projectProduct are both null, fromEdit is false
     * and cachingType is 0.
     */
    public static ProductDetailFragment newInstance() {
        Bundle args = new Bundle();
        ProductDetailFragment fragment = new ProductDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ProductDetailFragment newInstance(Result result, int cachingType) {
        Bundle args = new Bundle();
        ProductDetailFragment fragment = new ProductDetailFragment();
        args.putSerializable("param", result);
        args.putInt("param2", cachingType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With fromEdit false, the getters read result, which this factory leaves null, so every one
     * of them returns an empty value.
     */
    public static ProductDetailFragment newInstance(ProjectProduct projectProduct, boolean fromEdit) {
        Bundle args = new Bundle();
        ProductDetailFragment fragment = new ProductDetailFragment();
        args.putSerializable("projectProduct", projectProduct);
        args.putBoolean("fromEdit", fromEdit);
        fragment.setArguments(args);
        return fragment;
    }

    public ProductDetailFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keys that a factory did not set come back as null, 0 or false, which is how each mode
        // leaves the other mode's fields empty.
        if (getArguments() != null) {
            this.result = (Result) getArguments().getSerializable("param");
            this.cachingType = getArguments().getInt("param2");
            this.projectProduct = (ProjectProduct) getArguments().getSerializable("projectProduct");
            this.fromEdit = getArguments().getBoolean("fromEdit");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_product_detail, container, false);
        // Binding has to happen before init, because init reads and configures the bound views.
        ButterKnife.bind(this, view);
        init();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the analytics screen name and the save button label follow the
        // mode each time the screen comes back.
        if (fromEdit) {
            StruqturApp.getInstance().trackScreenView(getActivity(), getString(R.string.label_edit_product));
            txtAddAsProduct.setText(getString(R.string.label_spara_product));
        } else {
            StruqturApp.getInstance().trackScreenView(getActivity(), getString(R.string.label_add_product));
            txtAddAsProduct.setText(getString(R.string.label_add_product));
        }
    }

    private void init() {
        Utility.setProgressStyle(getActivity(), progressBar);
        ClsInitApp clsInitApp = Utility.getProjectSettingObject();
        // A missing settings object or result counts as the setting being off.
        if (clsInitApp != null && clsInitApp.getResult() != null && clsInitApp.getResult().getSetProductType()) {
            isProductType = true;
            relCostType.setVisibility(View.VISIBLE);
        }
        // This overrides the visibility set just above: the cost row shows whenever the screen is
        // not in edit mode and is hidden in edit mode. The setting itself only decides
        // isProductType.
        if (fromEdit) {
            relCostType.setVisibility(View.GONE);
            txtProductName.setVisibility(View.VISIBLE);
        } else {
            relCostType.setVisibility(View.VISIBLE);
            txtProductName.setVisibility(View.GONE);
        }
        // Blank form: no text watcher is added here, so typing an amount never triggers a details
        // request.
        if (result == null && projectProduct == null) {
            hideComparisonPrice();
            relProductUnitPrice.setVisibility(View.GONE);

            edtAmount.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            edtAmount.setKeyListener(DigitsKeyListener.getInstance("0123456789.,"));
        } else {
            edtAmount.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            edtAmount.setKeyListener(DigitsKeyListener.getInstance("0123456789.,"));
            // Commas are turned into dots so that add and subtract can parse the value with
            // Float.parseFloat; for example, "2,5" becomes "2.5". This text is set before the
            // watcher below is added, so prefilling does not fire a request.
            if (Utility.checkNullValue(getProductAmount())) {
                edtAmount.setText(getProductAmount().replace(",", "."));
            }
            // Every change that leaves a non-empty amount fires one details request when the
            // product has both a source and a source id, so typing "12" sends two requests.
            // Changes made by add and subtract fire it as well.
            edtAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    if (!Utility.isValueNull(charSequence.toString()) && !Utility.isValueNull(getSource()) && !Utility.isValueNull(getSourceId())) {
                        getProductDetails();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            edtProductName.setText(getProductName());
            txtProductName.setText(getProductName());
            edtProductSalesPrice.setText(getProductSalesPrice());
            avtalspris = getProductSalesPrice();
            // This runs after the amount field has already been filled, so it only changes what
            // getProductAmount returns later, for example in isPendingToSave. An empty value takes
            // the antal value, and any other value, including null, becomes "1".
            if (!fromEdit) {
                if (result.getValue() != null && result.getValue().length() == 0)
                    result.setValue(result.getAntal());
                else
                    result.setValue("1");
            }
            chkExtra.setChecked(getProductExtraChecked());
            edtProductSalesUnit.setText(getProductSalesUnit());
            // The comparison text is built only when both the avtalspris and the enhet are
            // present, for example "100/st".
            if (!Utility.isValueNull(getProductAvtalspris()) && !Utility.isValueNull(getProductgetEnhet())) {
                edtProductComparativePrice.setText(getProductAvtalspris() + "/" + getProductgetEnhet());
                displayComparisonPrice();
            } else {
                hideComparisonPrice();
            }
            // If the selected product is added from Derome, keep only sales price and number of units editable.
            if (!isProductFullyEditable()) {
                edtProductName.setEnabled(false);
                edtProductSalesUnit.setEnabled(false);
                edtProductUnitPrice.setEnabled(false);
                edtProductComparativePrice.setEnabled(false);
            } else {
                edtProductName.setEnabled(true);
                edtProductSalesUnit.setEnabled(true);
                edtProductUnitPrice.setEnabled(true);
                edtProductComparativePrice.setEnabled(true);
                // A fully editable product also loses the comparison and unit-price rows, even if
                // they were shown just above.
                hideComparisonPrice();
                relProductUnitPrice.setVisibility(View.GONE);
            }
            // The sales price stays editable in both branches, whatever the product's source.
            edtProductSalesPrice.setEnabled(true);

            // Checked last, so the hide-prices setting wins over any visibility chosen above.
            if(Utility.isHideProductPrice()){
                hideComparisonPrice();
                relProductSalesPrice.setVisibility(View.GONE);
                relProductUnitPrice.setVisibility(View.GONE);
            }
        }
        // Runs in every mode, including the blank form.
        setDate();
    }

    /**
     * Returns false only when result is set, the source is one of the two listed strings and the
     * source id is non-empty. With the edit factory, result is null, so an edited product is
     * always fully editable.
     */
    private boolean isProductFullyEditable() {
        // Product is fully editable unless it comes from a Derome source with a source id.
        if (result == null || TextUtils.isEmpty(getSource()) || TextUtils.isEmpty(getSourceId())
                || (!getSource().equals("derome-api") && !getSource().equals("derome-odbc"))) {
            return true;
        }
        return false;
    }

    /**
     * This and the getters below share one pattern: in edit mode they read projectProduct,
     * otherwise result, and they return an empty value when that object is null.
     */
    private String getProjectId() {
        if (fromEdit) {
            if (projectProduct != null)
                return projectProduct.getProjectId();
            else
                return "";
        } else {
            if (result != null)
                return result.getProjectId();
            else
                return "";
        }
    }

    private String getSource() {
        if (fromEdit) {
            if (projectProduct != null)
                return projectProduct.getSource();
            else
                return "";
        } else {
            if (result != null)
                return result.getSource();
            else
                return "";
        }
    }

    private String getSourceId() {
        if (fromEdit) {
            if (projectProduct != null)
                return projectProduct.getSourceId();
            else
                return "";
        } else {
            if (result != null)
                return result.getSourceId();
            else
                return "";
        }
    }

    private String getProductName() {
        if (fromEdit) {
            if (projectProduct != null)
                return projectProduct.getBenamning();
            else
                return "";
        } else {
            if (result != null)
                return result.getBenamning();
            else
                return "";
        }
    }

    private String getProductSalesPrice() {
        if (fromEdit) {
            if (projectProduct != null)
                return projectProduct.getAvtalspris();
            else
                return "";
        } else {
            if (result != null)
                return result.getAvtalspris();
            else
                return "";
        }
    }

    private String getProductAmount() {
        if (fromEdit) {
            if (projectProduct != null)
                return projectProduct.getAntal();
            else
                return "";
        } else {
            if (result != null)
                return result.getValue();
            else
                return "";
        }
    }

    /**
     * In edit mode the flag is stored as text, and only "1", in any letter case, counts as
     * checked.
     */
    private boolean getProductExtraChecked() {
        if (fromEdit) {
            if (projectProduct != null)
                return projectProduct.getExtra().equalsIgnoreCase("1");
            else
                return false;
        } else {
            if (result != null)
                return result.isChecked();
            else
                return false;
        }
    }

    private String getProductSalesUnit() {
        if (fromEdit) {
            if (projectProduct != null)
                return projectProduct.getEnhet();
            else
                return "";
        } else {
            if (result != null)
                return result.getEnhet();
            else
                return "";
        }
    }

    /**
     * Reads the same values as getProductSalesPrice, so the sales price and the comparison price
     * come from one stored field.
     */
    private String getProductAvtalspris() {
        if (fromEdit) {
            if (projectProduct != null)
                return projectProduct.getAvtalspris();
            else
                return "";
        } else {
            if (result != null)
                return result.getAvtalspris();
            else
                return "";
        }
    }

    private String getProductgetEnhet() {
        if (fromEdit) {
            if (projectProduct != null)
                return projectProduct.getEnhet();
            else
                return "";
        } else {
            if (result != null)
                return result.getEnhet();
            else
                return "";
        }
    }

    /**
     * Receives the clicks for the five views wired by the view binder and picks the action by view
     * id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relCostType:
                getCostType();
                break;

            case R.id.txtPlus:
                add();
                break;

            case R.id.txtMinus:
                subtract();
                break;

            case R.id.relAddAsProduct:
                addEditProduct();

                break;

            case R.id.txtDate:
                openDatePicker();
                break;

            default:
                break;
        }
    }

    /**
     * Sends the current amount text together with the project id, source and source id. A progress
     * dialog is shown, and both callbacks cancel it.
     */
    private void getProductDetails() {
        Utility.showProgress(getString(R.string.progress_please_wait_), getActivity());
        RetrofitInterface.getRestApiMethods().getProductDetails(Utility.getApiKey(), edtAmount.getTextValue(), getProjectId(), getSource(), getSourceId(), new Callback<ClsProductDetails>() {
            @Override
            public void success(ClsProductDetails clsProductDetails, Response response) {
                Utility.cancelProgress();
                // Android's logger throws on a null message, so a missing body or message is
                // logged as text.
                Log.e("ProductDetail", String.valueOf(clsProductDetails != null ? clsProductDetails.getMsg() : null));
                // A success with a null body still reaches setData, which handles it by clearing
                // source and sourceId.
                setData(clsProductDetails);
            }

            @Override
            public void failure(RetrofitError error) {
                if (error != null && error.getBody() != null) {
                    Utility.log(error.getBody().toString());
                }
                Utility.cancelProgress();
            }
        });
    }

    /**
     * Refills the form from a details response. Name and unit are replaced only when the response
     * carries them, and source and sourceId are updated for addProduct.
     */
    private void setData(ClsProductDetails clsProductDetails) {
        if (clsProductDetails != null && clsProductDetails.getResult() != null) {
            if (!Utility.isValueNull(clsProductDetails.getResult().getName())) {
                edtProductName.setText(clsProductDetails.getResult().getName());
                txtProductName.setText(clsProductDetails.getResult().getName());
            }
            source=clsProductDetails.getResult().getSource();
            sourceId=clsProductDetails.getResult().getSourceId();
            if (!Utility.isValueNull(clsProductDetails.getResult().getSalesPriceUnit())) {
                edtProductSalesUnit.setText(clsProductDetails.getResult().getSalesPriceUnit());
            }

            // The currency code "SEK" is shown as "kr", and a missing currency becomes "". For
            // example, list price "120", currency "SEK" and list-price unit "m" give a unit price
            // of "120 kr" and a comparison price of "120 kr / m".
            String currency = clsProductDetails.getResult().getCurrency();
            if ("SEK".equals(currency)) {
                currency = "kr";
            }
            if (currency == null || currency.isEmpty()) {
                currency = "";
            }
            if (!Utility.isValueNull(clsProductDetails.getResult().getSalesPrice())) {
                // Update sales price only if the sales price is still empty.
                if (edtProductSalesPrice.getText().toString().isEmpty()) {
                    // Leaves a sales price the user has already typed untouched.
                    avtalspris = clsProductDetails.getResult().getSalesPrice();
                    edtProductSalesPrice.setText(clsProductDetails.getResult().getSalesPrice());
                }
            }
            if (!Utility.isValueNull(clsProductDetails.getResult().getListPrice())) {
                edtProductUnitPrice.setText(clsProductDetails.getResult().getListPrice() + " " + currency);
            } else {
                // Nothing in this class makes the row visible again, so once a response without a
                // list price hides it, it stays hidden for this fragment.
                relProductUnitPrice.setVisibility(View.GONE);
            }

            if (!Utility.isValueNull(clsProductDetails.getResult().getListPrice()) &&
                    !Utility.isValueNull(clsProductDetails.getResult().getListPriceUnit())) {
                // Checks the raw currency rather than the mapped one. A missing currency gives
                // "120 / m", without the doubled space that "" would leave.
                if (!Utility.isValueNull(clsProductDetails.getResult().getCurrency())) {
                    edtProductComparativePrice.setText(clsProductDetails.getResult().getListPrice() + " " + currency + " / " + clsProductDetails.getResult().getListPriceUnit());
                } else {
                    edtProductComparativePrice.setText(clsProductDetails.getResult().getListPrice() + " / " + clsProductDetails.getResult().getListPriceUnit());
                }
                displayComparisonPrice();
            } else {
                hideComparisonPrice();
            }
            // As in init, the hide-prices setting is applied last so that it overrides the
            // visibility chosen above.
            if(Utility.isHideProductPrice()){
                hideComparisonPrice();
                relProductUnitPrice.setVisibility(View.GONE);
                relProductSalesPrice.setVisibility(View.GONE);
            }
        } else {
            // A missing body or result clears source and sourceId, so a product added afterwards
            // is saved without them.
            source="";
            sourceId="";
        }
    }

    private void getCostType() {
        // Request code 400 is the one that onActivityResult matches to read the chosen cost type.
        startActivityForResult(new Intent(getActivity(), CostTypeListActivity.class), 400);
    }

    private void setDate() {
        if (projectProduct != null) {
            // In edit mode the stored date string is shown as it is. The picker still opens at c,
            // which is the creation time, not the stored date.
            txtDate.setText(projectProduct.getDate());
        } else {
            txtDate.setText(Utility.getDateYYYYMMDD(c.getTimeInMillis()));
        }
    }

    private void openDatePicker() {
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // The picker's month is zero-based like Calendar's, so it is passed straight to cal.set.
        // The new Calendar keeps the current time of day.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.MONTH, monthOfYear);
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                c = cal;
                txtDate.setText(Utility.getDateYYYYMMDD(c.getTimeInMillis()));
            }
        }, year, month, day);
        datePickerDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null && requestCode == 400) {
            // The "MESSAGE" extra carries the chosen ClsCostResult, and its name is shown in the
            // cost row.
            clsCostResult = (ClsCostResult) data.getSerializableExtra("MESSAGE");
            txtCostSelect.setText(clsCostResult.getName());
        }
    }

    /**
     * Adds 1 to the amount and writes it back with two decimals. Text that is empty or cannot be
     * parsed counts as 0, so "abc" becomes "1.00". The amount is always written with a dot, so
     * Float.parseFloat accepts it on the next press.
     */
    private void add() {
        float value = 0;
        String s = edtAmount.getTextValue();
        if (!Utility.isValueNull(s)) {
            try {
                value = Float.parseFloat(s);

            } catch (Exception e) {
            }
        }

        value = value + 1;
        DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        // Setting the text fires the amount watcher that init added, so a prefilled product with a
        // known source and source id requests details again after each press.
        edtAmount.setText(format.format(value));
    }

    /**
     * Mirrors add but subtracts 1, so the result can go below zero: an empty field gives "-1.00",
     * and "0.50" gives "-0.50".
     */
    private void subtract() {
        float value = 0;
        String s = edtAmount.getTextValue();
        if (!Utility.isValueNull(s)) {
            try {
                value = Float.parseFloat(s);
            } catch (Exception e) {
            }
        }

        value = value - 1;
        DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        edtAmount.setText(format.format(value));
    }

    /**
     * Checks name, then amount, then cost type, and shows the first missing one in a dialog before
     * any save starts.
     */
    private void addEditProduct() {
        if (Utility.isValueNull(edtProductName.getText().toString().trim())) {
            Utility.openAlertDialog(getActivity(), getString(R.string.msg_add_product_name));
            return;
        }

        if (Utility.isValueNull(edtAmount.getText().toString().trim())) {
            Utility.openAlertDialog(getActivity(), getString(R.string.msg_add_quantity_for_product));
            return;
        }
        // The cost type is required only when adding and only when the project setting enabled
        // isProductType.
        if (isProductType && clsCostResult == null && !fromEdit) {
            Utility.openAlertDialog(getActivity(), getString(R.string.msg_add_cost_for_product));
            return;
        }
        if (fromEdit) {
            editProduct();
        } else {
            addProduct();
        }
    }

    /**
     * A project product without an id is written into the adapter's static projectProduct and the
     * screen closes, with no database write or upload. Otherwise the edit goes to the database
     * and, when online, is uploaded.
     */
    private void editProduct() {

        if (projectProduct.getId() == null && (ProductAddAdapter.projectProduct != null)) {
            ProductAddAdapter.projectProduct.setAntal(edtAmount.getText().toString().trim());
            ProductAddAdapter.projectProduct.setBenamning(edtProductName.getText().toString());
            ProductAddAdapter.projectProduct.setAvtalspris(edtProductSalesPrice.getText().toString().trim());
            ProductAddAdapter.projectProduct.setDate(txtDate.getText().toString());
            ProductAddAdapter.projectProduct.setEnhet(edtProductSalesUnit.getText().toString().trim());
            if (chkExtra.isChecked()) {
                ProductAddAdapter.projectProduct.setExtra("1");
            } else {
                ProductAddAdapter.projectProduct.setExtra("0");
            }
            getActivity().finish();
            return;
        }


        Log.d("tag", Utility.getEditProducts(projectProduct.getProduct()));

        // The progress bar is visible only while an upload is in flight (set below, cleared in
        // onUploadFail), so this stops a second tap from starting another upload.
        if (progressBar.getVisibility() == View.VISIBLE)
            return;

        Utility.hideKeyboard(getActivity(), getActivity().getCurrentFocus());


        ClsEditProduct clsEditProduct = projectProduct.getProduct();

        clsEditProduct.setQty(edtAmount.getText().toString().trim());
        clsEditProduct.setName(edtProductName.getText().toString());
        clsEditProduct.setPrice(edtProductSalesPrice.getText().toString().trim());
        clsEditProduct.setDate(txtDate.getText().toString());
        clsEditProduct.setEnhet(edtProductSalesUnit.getText().toString().trim());
        if (chkExtra.isChecked()) {
            clsEditProduct.setIsExtra("1");
        } else {
            clsEditProduct.setIsExtra("0");
        }

        Utility.hideKeyboard(getActivity(), getActivity().getCurrentFocus());

        // The edit is stored before the connectivity check, so an offline edit stays in the
        // database after the screen closes.
        StruqturApp.database.insertEditProductDataTable(clsEditProduct);
        if (!Utility.isInternetConnectionAvailable(getActivity())) {
            Toast.makeText(getActivity(), Utility.getMessageTitle(clsEditProduct, 0)+" "+getString(R.string.msg_stored_to_offline), Toast.LENGTH_LONG).show();
            getActivity().finish();

        } else {

            // When online, the row is stored again with status 2 before the upload thread starts.
            clsEditProduct.setStatus(2);
            StruqturApp.database.insertEditProductDataTable(clsEditProduct);

            // Type 9 is passed to PostObject, which runs on its own thread and reports back
            // through onUploadSuccess or onUploadFail on this fragment.
            PostObject postObject = new PostObject(getActivity(), clsEditProduct, null);
            postObject.setType(9);
            postObject.setOnObjectUpload(this);
            Thread thread = new Thread(postObject);
            thread.start();

            txtAddAsProduct.setText(R.string.progress_loading);
            progressBar.setVisibility(View.VISIBLE);

            // Locks the sales price and amount while the upload runs; onUploadFail unlocks them.
            setEditTextFoccausable(false);
        }
    }

    /**
     * The local result shadows the field; the field is used only to carry over its id. The new
     * Result is wrapped in a one-item list, serialized with Gson and cached.
     */
    private void addProduct() {
        ArrayList<Result> resultList = new ArrayList<>();
        Result result = new Result();

        result.setChecked(chkExtra.isChecked());
        result.setBenamning(edtProductName.getText().toString().trim());


        String avtalspris = edtProductSalesPrice.getText().toString().trim();
        // An empty sales price is stored as "0".
        if (avtalspris.isEmpty())
            avtalspris = "0";
        result.setAvtalspris(avtalspris);
        result.setValue(edtAmount.getText().toString().trim());
        result.setClsCostResult(clsCostResult);
        result.setDate(Utility.getDateYYYYMMDD(c.getTimeInMillis()));
        result.setExtra((chkExtra.isChecked()) ? "1" : "0");
        result.setEnhet(edtProductSalesUnit.getText().toString().trim());
        result.setAntal(edtAmount.getText().toString().trim());
        // These come from the last details response, not from getSource(), so they are empty
        // unless setData has received a result.
        result.setSource(source);
        result.setSourceId(sourceId);
        if (this.result != null)
            result.setId(this.result.getId());
        resultList.add(result);


        ClsProductSearchReasult clsProductSearchReasult = new ClsProductSearchReasult();
        clsProductSearchReasult.setResult(resultList);
        String products = new Gson().toJson(clsProductSearchReasult);
        // A cachingType of 0, which is also the default when the factory passes none, selects the
        // time-report cache.
        if (cachingType == 0)
            Utility.cacheTempProductsTimeReport(products);
        else
            Utility.cacheTempProducts(products);

        Utility.hideKeyboard(getActivity(), getActivity().getCurrentFocus());

        getActivity().finish();
    }

    /**
     * Returns true after showing the leave-confirmation dialog when the form differs from what it
     * was opened with. For the blank form, any entered name, amount or price, a picked cost type
     * or a checked extra box counts as a change.
     */
    public boolean isPendingToSave() {
        if (result == null && projectProduct == null) {
            if (!Utility.isValueNull(edtProductName.getText().toString().trim())) {
                showAlert();
                return true;
            }
            if (!Utility.isValueNull(edtAmount.getText().toString().trim())) {
                showAlert();
                return true;
            }
            if (!Utility.isValueNull(edtProductSalesPrice.getText().toString().trim())) {
                showAlert();
                return true;
            }
            if (clsCostResult != null && !fromEdit) {
                showAlert();
                return true;
            }
            if (chkExtra.isChecked()) {
                showAlert();
                return true;
            }

        } else {
            if (!edtProductName.getText().toString().trim().equals(getProductName())) {
                showAlert();
                return true;
            }

            // Compares the trimmed field with the stored avtalspris as text.
            if (!edtProductSalesPrice.getText().toString().trim().equals(getProductAvtalspris())) {
                showAlert();
                return true;
            }

            // An originally empty amount counts as changed as soon as any text is entered.
            if (Utility.isValueNull(getProductAmount()) && edtAmount.getText().toString().trim().length() > 0) {
                showAlert();
                return true;
            }

            // The comparison is on text, so pressing plus and then minus on an original "2" leaves
            // "2.00", which counts as a change.
            if (!Utility.isValueNull(getProductAmount()) && !edtAmount.getText().toString().trim().equals(getProductAmount())) {
                showAlert();
                return true;
            }


            if (!getProductExtraChecked() && chkExtra.isChecked()) {
                showAlert();
                return true;
            }

            if (getProductExtraChecked() && !chkExtra.isChecked()) {
                showAlert();
                return true;
            }

            // A picked cost type counts as a change only when adding, since the cost row is hidden
            // while editing.
            if (clsCostResult != null && !fromEdit) {
                showAlert();
                return true;
            }

        }

        return false;

    }

    /**
     * "No" only closes the dialog and keeps the form. "Yes" finishes the host activity and
     * discards the changes.
     */
    public void showAlert() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.app_name)
                .setMessage(R.string.changes_will_be_lost_sure_want_leave)
                .setPositiveButton(R.string.label_no, (dialog, which) -> dialog.dismiss())
                .setNegativeButton(R.string.label_yes, (dialog, which) -> {
            getActivity().finish();
            dialog.dismiss();
        })

                .show();

    }

    private void displayComparisonPrice() {
        // Intentionally empty: the comparison price is never shown.
    }

    /**
     * Hides the comparison-price row; it is called from init and setData whenever that price
     * should not be shown.
     */
    private void hideComparisonPrice() {

        relProductComparativePrice.setVisibility(View.GONE);

    }




    @Override
    public void onUploadSuccess(View view, Object obj, Object object, int type) {

        if (isOnDestroy)
            return;

        // The toast shows the server's message only when the response is a ClsPostObjectResponse.
        if (object != null && object instanceof ClsPostObjectResponse) {
            Toast.makeText(getActivity(), ((ClsPostObjectResponse) object).getMsg(), Toast.LENGTH_LONG).show();
        }

        // Sets the static flag so that ProductRedigeraFragment knows to reload its data.
        ProductRedigeraFragment.isNeedToRefresh = true;
        getActivity().finish();
    }

    @Override
    public void onUploadFail(View view, Object obj, int type) {
        if (isOnDestroy)
            return;

        // Type 2 only shows a toast and keeps the form open for another try. Type 3 shows obj as
        // the dialog message, and pressing OK closes the screen.
        if (type == 2) {
            Utility.toast(getActivity(), getString(R.string.msg_unable_to_upload) + " " + Utility.getMessageTitle(obj, 0) + " " + getString(R.string.msg_for_this_moment));
        }

        if (type == 3) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.label_edit_product)
                    .setMessage((String) obj)
                    .setCancelable(false)
                    .setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            getActivity().finish();
                            dialog.dismiss();

                        }
                    })
                    .show();
        }
        // Runs for every failure type, unlocking the fields and restoring the save label so that
        // another attempt is possible.
        setEditTextFoccausable(true);
        txtAddAsProduct.setText(R.string.label_spara_product);
        progressBar.setVisibility(View.INVISIBLE);

    }

    /**
     * Switches editing on or off for the sales price and amount fields only; the other fields keep
     * their state.
     */
    private void setEditTextFoccausable(boolean isFocusable) {
        if (!isFocusable) {
            Utility.setEditTextEditable(edtProductSalesPrice, false);
            Utility.setEditTextEditable(edtAmount, false);

        } else {
            Utility.setEditTextEditable(edtProductSalesPrice, true);
            Utility.setEditTextEditable(edtAmount, true);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy so that later upload callbacks see it and return early.
        isOnDestroy = true;
    }
}
