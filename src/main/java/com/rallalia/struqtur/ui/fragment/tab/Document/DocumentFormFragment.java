/*
 * Builds an editable form for one document section, taken by index from the shared
 * EditDocumentFragment.rowColFormats list, and records user edits as ChangesBean entries in the
 * shared EditDocumentFragment.changes list. setFormData clears the form and rebuilds it from the
 * model. Simple columns go through setColData, and columns with repeatable rows go through
 * setRowData, which also wires row copy and delete. Edits are written straight into the model
 * beans. The add…ToCanges methods then either append a change or, for cell, header and selection
 * edits, update the one already recorded for that item. The activity's checkSelection toggle marks
 * the section as used and sets the colours of its inner views.
 */
package com.rallalia.struqtur.ui.fragment.tab.Document;

import static com.rallalia.struqtur.utility.Utility.checkNullValue;
import static com.rallalia.struqtur.utility.Utility.getRandomId;
import static com.rallalia.struqtur.utility.Utility.hideKeyboard;
import static com.rallalia.struqtur.utility.Utility.showKeyboard;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.chinalwb.are.AREditor;
import com.chinalwb.are.OnFeaturedApplied;
import com.chinalwb.are.styles.ARE_Helper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.modelclass.ClsDocRowColFormat;
import com.rallalia.struqtur.modelclass.editdocument.ChangesBean;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.fragment.BaseFragment;

import java.util.HashMap;
import java.util.List;

public class DocumentFormFragment extends BaseFragment implements TextView.OnEditorActionListener {

    /**
     * Input type values that are compared with ColBean.getInputType() to choose a column's layout.
     * A type matching none of them produces no view.
     */
    private final String INPUT = "input";
    private final String CHECKBOX = "checkbox";
    private final String TEXTAREA_CMS = "textarea_cms";
    private final String TEXTAREA = "textarea";
    private final String NONE = "NONE";
    /**
     * This is the same object as the entry in EditDocumentFragment.rowColFormats, so edits made
     * through it change the shared model directly.
     */
    private ClsDocRowColFormat clsDocRowColFormat;
    ScrollView scrollMain;
    RelativeLayout relMain;
    LinearLayout linContainer;
    EditText txtSectionHeader;
    ImageView imgEditHeader;
    /**
     * This view lives in the activity's layout, not this fragment's. Each form therefore re-wires
     * and shows it in init and hides it in onDestroyView.
     */
    ImageView checkSelection;
    private View rootView;
    /**
     * Index of this section in EditDocumentFragment.rowColFormats. It is also the first part of a
     * RowCopy copiedTo value.
     */
    private int position;
    /**
     * Most recent link of the callback chain built by chainFeaturedApplied. It is reset to null on
     * every rebuild.
     */
    private OnFeaturedApplied cmsFeaturedApplied;

    /**
     * The section index is passed as an argument so it survives re-creation of the fragment;
     * onCreate reads it back.
     */
    public static DocumentFormFragment newInstance(int position) {
        DocumentFormFragment documentFormFragment = new DocumentFormFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        documentFormFragment.setArguments(bundle);
        return documentFormFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("position")) {
            position = getArguments().getInt("position");
            clsDocRowColFormat = EditDocumentFragment.rowColFormats.get(getArguments().getInt("position"));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_document_form, container, false);
        // Binding has to happen before init, because init reads the bound views.
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    private void init() {
        // The form is built before the selection state is applied, so setEnableDisableViews
        // colours the views that were just added.
        setFormData();

        checkSelection = getActivity().findViewById(R.id.checkSelection);
        checkSelection.setVisibility(View.VISIBLE);
        checkSelection.setImageResource(clsDocRowColFormat.isSelected() ? R.drawable.ic_check_green : R.drawable.ic_uncheck);
        setEnableDisableViews(clsDocRowColFormat.isSelected());
        checkSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // get(position) returns the object already held in clsDocRowColFormat, so the
                // isSelected calls that follow see the flipped value.
                EditDocumentFragment.rowColFormats.get(position).setSelected(!clsDocRowColFormat.isSelected());
                checkSelection.setImageResource(clsDocRowColFormat.isSelected() ? R.drawable.ic_check_green : R.drawable.ic_uncheck);
                setEnableDisableViews(clsDocRowColFormat.isSelected());
                // Records the RowSetUsed change with the new selection, or updates the existing
                // one.
                addRowSetChangedHeaderDataToCanges(clsDocRowColFormat);
            }
        });

        txtSectionHeader.setOnEditorActionListener(this);
    }

    private void setTitle() {
        // Falls back to the generic document header string when the row has no header.
        if (clsDocRowColFormat.getRow() != null && checkNullValue(clsDocRowColFormat.getRow().getHeader())) {
            ((FragmentContainerActivity) getActivity()).setTxtTitle(clsDocRowColFormat.getRow().getHeader());
        } else {
            ((FragmentContainerActivity) getActivity()).setTxtTitle(getActivity().getResources().getString(R.string.document_header));
        }
    }

    private void setFormData() {
        // Drops the old views and their listeners, so each rebuild reflects the current model,
        // including rows just copied or deleted.
        linContainer.removeAllViews();
        // Starts a new callback chain so the CMS fields built below don't chain onto those of the
        // views just removed.
        cmsFeaturedApplied = null;
        if (clsDocRowColFormat != null) {
            // Optional text shown above the section's fields as a plain label.
            if (clsDocRowColFormat.getRow() != null && checkNullValue(clsDocRowColFormat.getRow().getPrevText())) {
                View innerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_document_prev_after_textview, null);

                TextView txtLabel = innerView.findViewById(R.id.txtLabel);
                txtLabel.setText(clsDocRowColFormat.getRow().getPrevText());

                linContainer.addView(innerView);
            }

            setTitle();

            if (clsDocRowColFormat.getRow() != null && checkNullValue(clsDocRowColFormat.getRow().getHeader())) {
                txtSectionHeader.setText(clsDocRowColFormat.getRow().getHeader());
            } else {
                txtSectionHeader.setText("");
            }

            // A column with rows is handled by setRowData together with its index i; any other
            // non-null column becomes a single field in setColData. Null columns are skipped.
            if (clsDocRowColFormat.getCols() != null && clsDocRowColFormat.getCols().size() > 0) {
                for (int i = 0; i < clsDocRowColFormat.getCols().size(); i++) {
                    ClsDocRowColFormat.ColsBeanX colsBean = clsDocRowColFormat.getCols().get(i);

                    if (colsBean != null) {
                        List<ClsDocRowColFormat.ColsBeanX.RowsBean> rows = colsBean.getRows();
                        if (rows != null && rows.size() > 0) {
                            setRowData(rows, i);
                        } else {
                            setColData(colsBean);
                        }
                    }

                }
            }
        }

        // Optional text shown below all of the section's fields.
        if (clsDocRowColFormat.getRow() != null && checkNullValue(clsDocRowColFormat.getRow().getAfterText())) {
            View innerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_document_prev_after_textview, null);

            TextView txtLabel = innerView.findViewById(R.id.txtLabel);
            txtLabel.setText(clsDocRowColFormat.getRow().getAfterText());

            linContainer.addView(innerView);
        }
    }

    /**
     * Adds one field for a column that has no rows, chosen by input type: an edit text for input
     * and textarea, a plain label for NONE with a label, a toggle icon for checkbox, and a rich
     * text editor for textarea_cms.
     */
    private void setColData(ClsDocRowColFormat.ColsBeanX colsBean) {
        ClsDocRowColFormat.ColsBeanX.ColBean colBean = colsBean.getCol();
        if (colBean.getInputType().equals(INPUT) || colBean.getInputType().equals(TEXTAREA)) {
            View innerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_document_section_edittext, null);

            TextView txtLabel = innerView.findViewById(R.id.txtLabel);
            txtLabel.setText(checkNullValue(colBean.getLabel()) ? colBean.getLabel() : "");
            txtLabel.setVisibility(checkNullValue(colBean.getLabel()) ? View.VISIBLE : View.GONE);

            EditText edtFormData = innerView.findViewById(R.id.edtFormData);
            // The value is filled in before the watcher is attached, so the initial text does not
            // create a change.
            edtFormData.setText(checkNullValue(colBean.getValue()) ? colBean.getValue() : "");
            // input is a single line. textarea is held at exactly three visible lines, and longer
            // text scrolls inside the field.
            edtFormData.setSingleLine(colBean.getInputType().equals(INPUT));
            edtFormData.setMinLines(colBean.getInputType().equals(TEXTAREA) ? 3 : 1);
            edtFormData.setMaxLines(colBean.getInputType().equals(TEXTAREA) ? 3 : 1);
            edtFormData.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Every keystroke writes the value into the model and updates the cell's
                    // single CellEdit change.
                    colBean.setValue(charSequence.toString());
                    addColDataToCanges(colBean);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            edtFormData.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Once the text needs more than three lines, touching the field asks its
                    // parents not to intercept. A drag then scrolls the field's text instead of
                    // scrollMain. Returning false keeps the normal touch handling.
                    if (edtFormData.getLineCount() > 3) {
                        edtFormData.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                v.getParent().requestDisallowInterceptTouchEvent(true);
                                return false;
                            }
                        });
                    }
                }
            });
            linContainer.addView(innerView);
        } else if (colBean.getInputType().equals(NONE) && checkNullValue(colBean.getLabel())) {
            View innerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_document_section_textview, null);

            TextView txtLabel = innerView.findViewById(R.id.txtLabel);
            txtLabel.setText(colBean.getLabel());

            linContainer.addView(innerView);
        } else if (colBean.getInputType().equals(CHECKBOX)) {
            View innerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_document_section_checkbox, null);

            TextView txtLabel = innerView.findViewById(R.id.txtLabel);
            txtLabel.setText(checkNullValue(colBean.getLabel()) ? colBean.getLabel() : "");
            txtLabel.setVisibility(checkNullValue(colBean.getLabel()) ? View.VISIBLE : View.GONE);

            ImageView imgCheck = innerView.findViewById(R.id.imgCheck);
            imgCheck.setImageResource(checkNullValue(colBean.getValue()) ? R.drawable.ic_check_green : R.drawable.ic_uncheck_green);
            imgCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The value toggles between "" and "1", and the icon follows checkNullValue of
                    // the new value. For example, "1" becomes "" and the unchecked icon is shown.
                    colBean.setValue(checkNullValue(colBean.getValue()) ? "" : "1");
                    addColDataToCanges(colBean);
                    imgCheck.setImageResource(checkNullValue(colBean.getValue()) ? R.drawable.ic_check_green : R.drawable.ic_uncheck_green);
                }
            });

            linContainer.addView(innerView);
        } else if (colBean.getInputType().equals(TEXTAREA_CMS)) {
            View innerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_document_section_textview_cms, null);

            TextView txtLabel = innerView.findViewById(R.id.txtLabel);
            txtLabel.setText(checkNullValue(colBean.getLabel()) ? colBean.getLabel() : "");
            txtLabel.setVisibility(checkNullValue(colBean.getLabel()) ? View.VISIBLE : View.GONE);

            AREditor txtCmsValue = innerView.findViewById(R.id.txtCmsValue);

            // Hooks toolbar style changes made in this editor into the shared callback chain.
            chainFeaturedApplied(txtCmsValue, colBean);

            // Stored HTML is rendered as styled text. The watcher is attached only after this, so
            // loading the value does not count as an edit.
            txtCmsValue.getARE().setText(checkNullValue(colBean.getValue()) ? Html.fromHtml(colBean.getValue()) : "");
            txtCmsValue.getARE().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Stores the editor's HTML rather than its plain text, so styling is kept in
                    // the value.
                    colBean.setValue(txtCmsValue.getHtml());
                    addColDataToCanges(colBean);
                }
            });

            linContainer.addView(innerView);
        }
    }

    /**
     * Adds one block per repeatable row of column i, in list order. Each block has copy and delete
     * buttons and holds its own fields.
     */
    private void setRowData(List<ClsDocRowColFormat.ColsBeanX.RowsBean> rows, int i) {
        for (int j = 0; j < rows.size(); j++) {
            View innerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_document_section_row, null);
            LinearLayout linSectionContainer = innerView.findViewById(R.id.linSectionContainer);
            linContainer.addView(innerView);

            ClsDocRowColFormat.ColsBeanX.RowsBean rowsBean = rows.get(j);
            innerView.setTag(rowsBean);

            // Copy of the row index that the listeners can capture. It stays correct because every
            // copy or delete rebuilds the form, and the rebuild captures fresh indexes.
            int finalJ = j;
            innerView.findViewById(R.id.imgRowAdd).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A Gson round trip gives a deep copy that shares no beans with the source
                    // row, so later edits to one row leave the other unchanged.
                    String newData = new Gson().toJson(rowsBean);
                    ClsDocRowColFormat.ColsBeanX.RowsBean newRowsBean = new Gson().fromJson(newData, ClsDocRowColFormat.ColsBeanX.RowsBean.class);
                    // Clearing the generated ids lets addRowDataToChanges give the copy ids of its
                    // own instead of reusing the source's.
                    newRowsBean = removeGeneratedIDFromCopy(newRowsBean);
                    // The copy goes directly after its source; for example, copying row 1 inserts
                    // the copy at index 2.
                    rows.add(finalJ + 1, newRowsBean);

                    // The change is recorded before the rebuild: rows.get(finalJ) is the source
                    // and rows.get(finalJ + 1) is the copy.
                    addRowDataToChanges(rows, i, finalJ + 1);

                    setFormData();

                    // Scrolls to the new row once it is laid out. Child 1 of scrollMain's first
                    // LinearLayout serves as the row container, and the offset is the row index
                    // times the height of that container's first child. For example, index 3 with
                    // a 200 px first child scrolls to 600.
                    if (scrollMain.getChildCount() > 0 && scrollMain.getChildAt(0) instanceof LinearLayout) {
                        LinearLayout linearContainer = (LinearLayout) scrollMain.getChildAt(0);
                        if (linearContainer.getChildCount() > 0 && linearContainer.getChildAt(1) instanceof LinearLayout) {
                            linearContainer = (LinearLayout) linearContainer.getChildAt(1);
                            LinearLayout finalLinearContainer = linearContainer;
                            linearContainer.getChildAt(finalJ + 1).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    scrollMain.smoothScrollTo(0, (finalJ + 1) * finalLinearContainer.getChildAt(0).getHeight());
                                    // The listener removes itself, so the scroll happens once and
                                    // not on every later layout pass.
                                    finalLinearContainer.getChildAt(finalJ + 1).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                            });
                        }
                    }
                }
            });
            innerView.findViewById(R.id.imgRowDelete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row is deleted only after the user confirms in the dialog.
                    showAlert(rowsBean, rows, finalJ);
                }
            });

            List<ClsDocRowColFormat.ColsBeanX.RowsBean.ColsBean> cols = rowsBean.getCols();
            if (cols != null && cols.size() > 0) {
                // Index of the checkbox already shown paired with the one before it; -1 means no
                // checkbox has been paired yet.
                int pairedIndex = -1;
                for (int k = 0; k < cols.size(); k++) {
                    ClsDocRowColFormat.ColsBeanX.ColBean colBean = cols.get(k).getCol();
                    // Columns with no input type get no view.
                    if (colBean != null && checkNullValue(colBean.getInputType())) {
                        if (colBean.getInputType().equals(INPUT) || colBean.getInputType().equals(TEXTAREA)) {
                            View innerColView = LayoutInflater.from(getActivity()).inflate(R.layout.item_document_section_edittext, null);

                            TextView txtLabel = innerColView.findViewById(R.id.txtLabel);
                            txtLabel.setText(checkNullValue(colBean.getLabel()) ? colBean.getLabel() : "");
                            txtLabel.setVisibility(checkNullValue(colBean.getLabel()) ? View.VISIBLE : View.GONE);

                            EditText edtFormData = innerColView.findViewById(R.id.edtFormData);
                            edtFormData.setText(checkNullValue(colBean.getValue()) ? colBean.getValue() : "");
                            edtFormData.setSingleLine(colBean.getInputType().equals(INPUT));
                            edtFormData.setMinLines(colBean.getInputType().equals(TEXTAREA) ? 3 : 1);
                            edtFormData.setMaxLines(colBean.getInputType().equals(TEXTAREA) ? 3 : 1);
                            edtFormData.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                }

                                @Override
                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                }

                                @Override
                                public void afterTextChanged(Editable editable) {
                                    // Unlike setColData, the value is taken in afterTextChanged
                                    // from the Editable; the model ends up with the same text.
                                    colBean.setValue(editable.toString());
                                    addColDataToCanges(colBean);
                                }
                            });
                            edtFormData.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    if (edtFormData.getLineCount() > 3) {
                                        edtFormData.setOnTouchListener(new View.OnTouchListener() {
                                            @Override
                                            public boolean onTouch(View v, MotionEvent event) {
                                                v.getParent().requestDisallowInterceptTouchEvent(true);
                                                return false;
                                            }
                                        });
                                    }
                                }
                            });

                            linSectionContainer.addView(innerColView);
                        } else if (colBean.getInputType().equals(NONE) && checkNullValue(colBean.getLabel())) {
                            View innerColView = LayoutInflater.from(getActivity()).inflate(R.layout.item_document_section_textview, null);

                            TextView txtLabel = innerColView.findViewById(R.id.txtLabel);
                            txtLabel.setText(colBean.getLabel());

                            linSectionContainer.addView(innerColView);
                        } else if (colBean.getInputType().equals(CHECKBOX)) {
                            // A checkbox followed by another checkbox is shown together with it in one view;
                            // a checkbox already paired with the one before it is not shown again.
                            if (k != pairedIndex && k != cols.size() - 1 && cols.get(k + 1).getCol() != null && CHECKBOX.equals(cols.get(k + 1).getCol().getInputType())) {
                                View innerColView = LayoutInflater.from(getActivity()).inflate(R.layout.item_document_section_double_checkbox, null);
                                // The second checkbox keeps its own bean, so each icon toggles and
                                // records only its own column.
                                ClsDocRowColFormat.ColsBeanX.ColBean twoColBean = cols.get(k + 1).getCol();
                                // Marks k + 1 so that the next pass skips it. For example,
                                // checkboxes at 0, 1 and 2 show as a pair 0-1 and then 2 on its
                                // own, while 0 to 3 show as pairs 0-1 and 2-3.
                                pairedIndex = k + 1;

                                TextView txtLabelOne = innerColView.findViewById(R.id.txtLabelOne);
                                txtLabelOne.setText(checkNullValue(colBean.getLabel()) ? colBean.getLabel() : "");
                                txtLabelOne.setVisibility(checkNullValue(colBean.getLabel()) ? View.VISIBLE : View.GONE);

                                ImageView imgCheckOne = innerColView.findViewById(R.id.imgCheckOne);
                                imgCheckOne.setImageResource(checkNullValue(colBean.getValue()) ? R.drawable.ic_check_green : R.drawable.ic_uncheck_green);

                                TextView txtLabelTwo = innerColView.findViewById(R.id.txtLabelTwo);
                                txtLabelTwo.setText(checkNullValue(twoColBean.getLabel()) ? twoColBean.getLabel() : "");
                                txtLabelTwo.setVisibility(checkNullValue(twoColBean.getLabel()) ? View.VISIBLE : View.GONE);

                                ImageView imgCheckTwo = innerColView.findViewById(R.id.imgCheckTwo);
                                imgCheckTwo.setImageResource(checkNullValue(twoColBean.getValue()) ? R.drawable.ic_check_green : R.drawable.ic_uncheck_green);

                                imgCheckOne.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        colBean.setValue(checkNullValue(colBean.getValue()) ? "" : "1");
                                        imgCheckOne.setImageResource(checkNullValue(colBean.getValue()) ? R.drawable.ic_check_green : R.drawable.ic_uncheck_green);

                                        addColDataToCanges(colBean);
                                    }
                                });

                                imgCheckTwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        twoColBean.setValue(checkNullValue(twoColBean.getValue()) ? "" : "1");
                                        imgCheckTwo.setImageResource(checkNullValue(twoColBean.getValue()) ? R.drawable.ic_check_green : R.drawable.ic_uncheck_green);

                                        addColDataToCanges(twoColBean);
                                    }
                                });

                                linSectionContainer.addView(innerColView);
                            } else if (k != pairedIndex) {
                                View innerColView = LayoutInflater.from(getActivity()).inflate(R.layout.item_document_section_checkbox, null);

                                TextView txtLabel = innerColView.findViewById(R.id.txtLabel);
                                txtLabel.setText(checkNullValue(colBean.getLabel()) ? colBean.getLabel() : "");
                                txtLabel.setVisibility(checkNullValue(colBean.getLabel()) ? View.VISIBLE : View.GONE);

                                ImageView imgCheck = innerColView.findViewById(R.id.imgCheck);
                                imgCheck.setImageResource(checkNullValue(colBean.getValue()) ? R.drawable.ic_check_green : R.drawable.ic_uncheck_green);
                                imgCheck.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        colBean.setValue(checkNullValue(colBean.getValue()) ? "" : "1");
                                        imgCheck.setImageResource(checkNullValue(colBean.getValue()) ? R.drawable.ic_check_green : R.drawable.ic_uncheck_green);

                                        addColDataToCanges(colBean);
                                    }
                                });
                                linSectionContainer.addView(innerColView);
                            }


                        } else if (colBean.getInputType().equals(TEXTAREA_CMS)) {
                            View innerColView = LayoutInflater.from(getActivity()).inflate(R.layout.item_document_section_textview_cms, null);

                            TextView txtLabel = innerColView.findViewById(R.id.txtLabel);
                            txtLabel.setText(checkNullValue(colBean.getLabel()) ? colBean.getLabel() : "");
                            txtLabel.setVisibility(checkNullValue(colBean.getLabel()) ? View.VISIBLE : View.GONE);

                            AREditor txtCmsValue = innerColView.findViewById(R.id.txtCmsValue);

                            chainFeaturedApplied(txtCmsValue, colBean);

                            txtCmsValue.getARE().setText(checkNullValue(colBean.getValue()) ? Html.fromHtml(colBean.getValue()) : "");
                            txtCmsValue.getARE().addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable editable) {
                                    colBean.setValue(txtCmsValue.getHtml());
                                    addColDataToCanges(colBean);
                                }
                            });

                            linContainer.addView(innerColView);
                        }
                    }
                }
            }
        }
    }

    /**
     * Registers a CMS field on ARE_Helper rather than on its editor: each field built is chained
     * onto the earlier ones and the focused field takes the callback. A style applied by the
     * toolbar is caught here even when the text itself has not changed.
     */
    private void chainFeaturedApplied(AREditor txtCmsValue, ClsDocRowColFormat.ColsBeanX.ColBean colBean) {
        final OnFeaturedApplied previousFeaturedApplied = cmsFeaturedApplied;
        cmsFeaturedApplied = new OnFeaturedApplied() {
            @Override
            public void OnFeaturedApplied() {
                // Earlier links run first, so every CMS field built since the last rebuild
                // receives the event.
                if (previousFeaturedApplied != null) {
                    previousFeaturedApplied.OnFeaturedApplied();
                }
                // Only the focused editor stores its HTML, so a style applied in one field does
                // not rewrite the others.
                if (txtCmsValue.getARE().hasFocus()) {
                    colBean.setValue(txtCmsValue.getHtml());
                    addColDataToCanges(colBean);
                }
            }
        };
        // Registers the newest link, which reaches the older ones through previousFeaturedApplied.
        ARE_Helper.setOnFeaturedApplied(cmsFeaturedApplied);
    }

    /**
     * Asks for confirmation before deleting a row. The buttons get null listeners when the dialog
     * is built and are wired in onShow, once the dialog is showing and getButton can return them.
     * Yes deletes the row and dismisses; No only dismisses.
     */
    public void showAlert(ClsDocRowColFormat.ColsBeanX.RowsBean rowsBean, List<ClsDocRowColFormat.ColsBeanX.RowsBean> rows, int finalJ) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getActivity().getResources().getString(R.string.delet_this_line));
        builder.setTitle(R.string.app_name);
        builder.setPositiveButton(R.string.label_yes, null);
        builder.setNegativeButton(R.string.label_no, null);
        final AlertDialog mAlertDialog = builder.create();
        // A one-element array lets the anonymous listener store the positive button.
        final Button[] ok = new Button[1];
        mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                ok[0] = mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                ok[0].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteRow(rowsBean, rows, finalJ);
                        mAlertDialog.dismiss();
                    }
                });

                mAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAlertDialog.dismiss();
                    }
                });
            }
        });
        mAlertDialog.show();
    }

    /**
     * Records the RowDelete change first, while the row bean still holds its ids. It then removes
     * the bean from the list, rebuilds the form and scrolls to the row before the deleted one.
     */
    private void deleteRow(ClsDocRowColFormat.ColsBeanX.RowsBean rowsBean, List<ClsDocRowColFormat.ColsBeanX.RowsBean> rows, int finalJ) {
        addRowDeleteDataToCanges(rowsBean.getRow());

        rows.remove(rowsBean);
        setFormData();
        // Deleting the first row needs no scroll. Otherwise the target is row finalJ - 1; for
        // example, deleting row 2 when the first child is 200 px tall scrolls to 200.
        if (finalJ != 0 && scrollMain.getChildCount() > 0 && scrollMain.getChildAt(0) instanceof LinearLayout) {
            LinearLayout linearContainer = (LinearLayout) scrollMain.getChildAt(0);
            if (linearContainer.getChildCount() > 0 && linearContainer.getChildAt(1) instanceof LinearLayout) {
                linearContainer = (LinearLayout) linearContainer.getChildAt(1);
                LinearLayout finalLinearContainer = linearContainer;
                linearContainer.getChildAt(finalJ - 1).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        scrollMain.smoothScrollTo(0, (finalJ - 1) * finalLinearContainer.getChildAt(0).getHeight());
                        finalLinearContainer.getChildAt(finalJ - 1).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }
    }

    /**
     * Clears the generated ids of the copied row and of each of its columns. The source row keeps
     * its ids because the copy is a separate object.
     */
    private ClsDocRowColFormat.ColsBeanX.RowsBean removeGeneratedIDFromCopy(ClsDocRowColFormat.ColsBeanX.RowsBean newRowsBean) {
        newRowsBean.getRow().setGeneratedId(null);
        if (newRowsBean.getCols() != null && newRowsBean.getCols().size() > 0) {
            for (int i = 0; i < newRowsBean.getCols().size(); i++) {
                ClsDocRowColFormat.ColsBeanX.RowsBean.ColsBean colsBean = newRowsBean.getCols().get(i);
                colsBean.getCol().setGeneratedId(null);
                newRowsBean.getCols().set(i, colsBean);
            }
        }
        return newRowsBean;
    }

    /**
     * Keeps one CellEdit change per cell. The first edit gives the cell a generated id if it lacks
     * one and appends a change. Later edits find that change by server id, generated id and type
     * and only replace its value.
     */
    private void addColDataToCanges(ClsDocRowColFormat.ColsBeanX.ColBean colBean) {
        if (getChangeFromData(colBean.getId(), colBean.getGeneratedId(), "CellEdit") == -1) {
            ChangesBean changesBean = new ChangesBean();
            if (!checkNullValue(colBean.getGeneratedId())) {
                colBean.setGeneratedId(getRandomId());
            }
            changesBean.setId(colBean.getGeneratedId());
            changesBean.setType("CellEdit");
            changesBean.setCompleted(false);
            changesBean.setErrorMsg("null");
            changesBean.setValue(colBean.getValue());
            HashMap<String, JsonObject> idValues = new HashMap<>();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("id", colBean.getId());
            jsonObject.addProperty("type", "col");
            // idValues maps the generated id to the cell's server id and kind, which ties the
            // change to a cell on the server.
            idValues.put(changesBean.getId(), jsonObject);
            changesBean.setIdValues(idValues);
            changesBean.setServerMapId(colBean.getId());

            EditDocumentFragment.changes.add(changesBean);
        } else {
            ChangesBean changesBean = EditDocumentFragment.changes.get(getChangeFromData(colBean.getId(), colBean.getGeneratedId(), "CellEdit"));
            changesBean.setValue(colBean.getValue());
            EditDocumentFragment.changes.set(getChangeFromData(colBean.getId(), colBean.getGeneratedId(), "CellEdit"), changesBean);
        }
    }

    /**
     * Returns the index of the change that matches server id, generated id and type. It returns -1
     * when no change matches or the list is empty. A null key finds no match, because
     * String.equals returns false for null, so an item without a generated id takes the append
     * path.
     */
    private int getChangeFromData(String id, String key, String type) {
        if (EditDocumentFragment.changes != null && EditDocumentFragment.changes.size() > 0) {
            for (int i = 0; i < EditDocumentFragment.changes.size(); i++) {
                if (EditDocumentFragment.changes.get(i).getServerMapId().equals(id) && EditDocumentFragment.changes.get(i).getId().equals(key)
                        && EditDocumentFragment.changes.get(i).getType().equals(type)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Appends a RowCopy change for the copy at index position, made from row position - 1 of
     * column mainArrayPosition. Both rows get generated ids if they are missing. idValues maps the
     * source's generated ids to their server ids. idMaps pairs each source id with the copy's id:
     * row with row, and column i with column i.
     */
    private void addRowDataToChanges(List<ClsDocRowColFormat.ColsBeanX.RowsBean> rows, int mainArrayPosition, int position) {
        ClsDocRowColFormat.ColsBeanX.RowsBean fromRowsBean = rows.get(position - 1);
        ClsDocRowColFormat.ColsBeanX.RowsBean toRowsBean = rows.get(position);

        List<ClsDocRowColFormat.ColsBeanX.RowsBean.ColsBean> fromColsBeans = fromRowsBean.getCols();
        List<ClsDocRowColFormat.ColsBeanX.RowsBean.ColsBean> toColsBeans = toRowsBean.getCols();

        ChangesBean changesBean = new ChangesBean();
        if (!checkNullValue(fromRowsBean.getRow().getGeneratedId())) {
            fromRowsBean.getRow().setGeneratedId(getRandomId());
        }
        changesBean.setId(fromRowsBean.getRow().getGeneratedId());
        changesBean.setType("RowCopy");
        changesBean.setCompleted(false);
        changesBean.setErrorMsg("null");
        // copiedTo reads section,column,row. For example, section 2, column 0 and new row 3 give
        // "2,0,3".
        changesBean.setCopiedTo(this.position + "," + mainArrayPosition + "," + position);
        HashMap<String, JsonObject> idValues = new HashMap<>();
        HashMap<String, String> idMaps = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", fromRowsBean.getRow().getId());
        jsonObject.addProperty("type", "row");
        idValues.put(changesBean.getId(), jsonObject);

        if (!checkNullValue(toRowsBean.getRow().getGeneratedId())) {
            toRowsBean.getRow().setGeneratedId(getRandomId());
        }
        idMaps.put(changesBean.getId(), toRowsBean.getRow().getGeneratedId());
        if (fromColsBeans != null && fromColsBeans.size() > 0) {
            for (int i = 0; i < fromColsBeans.size(); i++) {
                jsonObject = new JsonObject();
                jsonObject.addProperty("id", fromColsBeans.get(i).getCol().getId());
                jsonObject.addProperty("type", "col");

                if (!checkNullValue(fromColsBeans.get(i).getCol().getGeneratedId())) {
                    fromColsBeans.get(i).getCol().setGeneratedId(getRandomId());
                }
                idValues.put(fromColsBeans.get(i).getCol().getGeneratedId(), jsonObject);

                // Columns are paired by index. The copy is a JSON clone of the source, so it has
                // the same number of columns.
                if (!checkNullValue(toColsBeans.get(i).getCol().getGeneratedId())) {
                    toColsBeans.get(i).getCol().setGeneratedId(getRandomId());
                }
                idMaps.put(fromColsBeans.get(i).getCol().getGeneratedId(), toColsBeans.get(i).getCol().getGeneratedId());
            }
        }
        changesBean.setIdValues(idValues);
        changesBean.setIdMaps(idMaps);
        changesBean.setServerMapId(fromRowsBean.getRow().getId());

        EditDocumentFragment.changes.add(changesBean);
    }

    /**
     * Follows the same one-change-per-item rule as addColDataToCanges, under the type
     * RowEditHeader, and keeps the latest header text.
     */
    private void addRowHeaderDataToCanges(ClsDocRowColFormat.RowBean row) {
        if (getChangeFromData(row.getId(), row.getGeneratedId(), "RowEditHeader") == -1) {
            ChangesBean changesBean = new ChangesBean();
            if (!checkNullValue(row.getGeneratedId())) {
                row.setGeneratedId(getRandomId());
            }
            changesBean.setId(row.getGeneratedId());
            changesBean.setType("RowEditHeader");
            changesBean.setCompleted(false);
            changesBean.setErrorMsg("null");
            changesBean.setValue(row.getHeader());
            HashMap<String, JsonObject> idValues = new HashMap<>();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("id", row.getId());
            jsonObject.addProperty("type", "row");

            idValues.put(changesBean.getId(), jsonObject);

            changesBean.setIdValues(idValues);
            changesBean.setServerMapId(row.getId());

            EditDocumentFragment.changes.add(changesBean);
        } else {
            ChangesBean changesBean = EditDocumentFragment.changes.get(getChangeFromData(row.getId(), row.getGeneratedId(), "RowEditHeader"));
            changesBean.setValue(row.getHeader());
            EditDocumentFragment.changes.set(getChangeFromData(row.getId(), row.getGeneratedId(), "RowEditHeader"), changesBean);
        }
    }

    /**
     * Each delete appends a new RowDelete change; no earlier entry is looked up.
     */
    private void addRowDeleteDataToCanges(ClsDocRowColFormat.RowBean row) {
        ChangesBean changesBean = new ChangesBean();
        if (!checkNullValue(row.getGeneratedId())) {
            row.setGeneratedId(getRandomId());
        }
        changesBean.setId(row.getGeneratedId());
        changesBean.setType("RowDelete");
        changesBean.setCompleted(false);
        changesBean.setErrorMsg("null");

        HashMap<String, JsonObject> idValues = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", row.getId());
        jsonObject.addProperty("type", "row");

        idValues.put(changesBean.getId(), jsonObject);
        changesBean.setIdValues(idValues);
        changesBean.setServerMapId(row.getId());

        EditDocumentFragment.changes.add(changesBean);
    }

    /**
     * Keeps one RowSetUsed change per section and updates its enable flag on each toggle. The ids
     * come from the section's row bean.
     */
    private void addRowSetChangedHeaderDataToCanges(ClsDocRowColFormat row) {
        if (getChangeFromData(row.getRow().getId(), row.getRow().getGeneratedId(), "RowSetUsed") == -1) {
            ChangesBean changesBean = new ChangesBean();
            if (!checkNullValue(row.getRow().getGeneratedId())) {
                row.getRow().setGeneratedId(getRandomId());
            }
            changesBean.setId(row.getRow().getGeneratedId());
            changesBean.setType("RowSetUsed");
            changesBean.setCompleted(false);
            changesBean.setErrorMsg("null");
            changesBean.setEnable(row.isSelected());
            HashMap<String, JsonObject> idValues = new HashMap<>();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("id", row.getRow().getId());
            jsonObject.addProperty("type", "row");

            idValues.put(changesBean.getId(), jsonObject);

            changesBean.setIdValues(idValues);
            changesBean.setServerMapId(row.getRow().getId());

            EditDocumentFragment.changes.add(changesBean);
        } else {
            ChangesBean changesBean = EditDocumentFragment.changes.get(getChangeFromData(row.getRow().getId(), row.getRow().getGeneratedId(), "RowSetUsed"));
            changesBean.setEnable(row.isSelected());
            EditDocumentFragment.changes.set(getChangeFromData(row.getRow().getId(), row.getRow().getGeneratedId(), "RowSetUsed"), changesBean);
        }
    }

    /**
     * Called through the ViewBinder when imgEditHeader is clicked. It opens the header for
     * single-line editing with the cursor at the end, and hides the edit icon until Done is
     * pressed.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgEditHeader:
                txtSectionHeader.setEnabled(true);
                txtSectionHeader.requestFocus();
                txtSectionHeader.setSingleLine(true);
                txtSectionHeader.setSelection(txtSectionHeader.getText().length());
                imgEditHeader.setVisibility(View.GONE);
                showKeyboard(getActivity(), txtSectionHeader);
                break;
        }
    }

    /**
     * On Done, ends header editing, writes the text into the row, refreshes the activity title and
     * records a RowEditHeader change. Returning false leaves the action to the default editor
     * handling.
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            txtSectionHeader.setEnabled(false);
            imgEditHeader.setVisibility(View.VISIBLE);
            txtSectionHeader.setSingleLine(false);
            clsDocRowColFormat.getRow().setHeader(txtSectionHeader.getText().toString());
            setTitle();

            addRowHeaderDataToCanges(clsDocRowColFormat.getRow());
            hideKeyboard(getActivity(), txtSectionHeader);
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The toggle belongs to the activity, so it is hidden when this form's view goes away.
        checkSelection.setVisibility(View.GONE);
    }

    private void setEnableDisableViews(boolean enable) {
        if (enable) {
            relMain.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
            txtSectionHeader.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            imgEditHeader.setColorFilter(null);
        } else {
            relMain.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
            txtSectionHeader.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            imgEditHeader.setColorFilter(null);
        }

        // The selection flag reaches the form's fields through enableDisableInnerViews.
        enableDisableInnerViews(linContainer, enable);
    }

    /**
     * Walks the view tree depth first. Groups recurse; text views, which include edit texts since
     * EditText extends TextView, turn black or gray; image views lose or gain a gray tint. Only
     * colours change, and views stay enabled and clickable.
     */
    private void enableDisableInnerViews(ViewGroup viewGroupMain, boolean enable) {
        if (viewGroupMain.getChildCount() > 0) {
            for (int i = 0; i < viewGroupMain.getChildCount(); i++) {
                if (viewGroupMain.getChildAt(i) instanceof ViewGroup) {
                    enableDisableInnerViews((ViewGroup) viewGroupMain.getChildAt(i), enable);
                } else if (viewGroupMain.getChildAt(i) instanceof TextView) {
                    if (enable) {
                        ((TextView) viewGroupMain.getChildAt(i)).setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    } else {
                        ((TextView) viewGroupMain.getChildAt(i)).setTextColor(ContextCompat.getColor(getActivity(), R.color.app_default_gray_heighlight));
                    }
                } else if (viewGroupMain.getChildAt(i) instanceof ImageView) {
                    if (enable) {
                        ((ImageView) viewGroupMain.getChildAt(i)).setColorFilter(null);
                    } else {
                        ((ImageView) viewGroupMain.getChildAt(i)).setColorFilter(ContextCompat.getColor(getActivity(), R.color.app_default_gray_heighlight));
                    }
                }
            }
        }
    }
}
