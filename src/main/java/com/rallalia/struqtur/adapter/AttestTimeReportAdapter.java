/*
 * Shows time reports for attesting as expandable rows. Each row has editable hours, invoiceable
 * hours, mile, invoiceable mile and work-performed fields, plus a padlock and an edit icon. Text
 * watchers and Done-key handlers are attached once per holder. They write edits straight into the
 * shared model list, finding the row by the holder's current adapter position, and on Done they
 * pass the row to UpdateValueCallable. Each bind also installs focus listeners: when any of the
 * five fields loses focus, they read all five and post an edit request on a background thread
 * through setEditReport. For a paid report, the watchers, Done handlers and posted request never
 * replace the stored hours and invoiceable hours with field text.
 */
package com.rallalia.struqtur.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.custominterface.AttestMarkUnmarkCallable;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.custominterface.UpdateAttestCallable;
import com.rallalia.struqtur.custominterface.UpdateAttestValues;
import com.rallalia.struqtur.custominterface.UpdateValueCallable;
import com.rallalia.struqtur.modelclass.ClsPostObjectResponse;
import com.rallalia.struqtur.modelclass.timereport.attesttime.AttestTimeReportModel;
import com.rallalia.struqtur.modelclass.timereport.attesttime.ClsEditTimeReportForAttest;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;

/**
 * The adapter keeps no per-row state of its own. Expansion, attested, paid and the edited values
 * all live on the AttestTimeReportModel objects, so binding a recycled holder rebuilds the row
 * from its model.
 */
public class AttestTimeReportAdapter extends RecyclerView.Adapter<AttestTimeReportAdapter.DataViewHolder> {

    /**
     * Used wherever an Activity is passed on: the internet check, alert dialogs and the PostObject
     * upload.
     */
    private final Activity activity;
    /**
     * Used for string lookups, resources and hiding the keyboard.
     */
    private final Context context;
    /**
     * This is the caller's own list, assigned directly. The watchers and expand/collapse handlers
     * change these model objects in place, so the caller sees the edits, and getItemCount reads
     * this list's size.
     */
    private final ArrayList<AttestTimeReportModel> attestTimeReports;
    /**
     * Optional: every Done handler checks it for null before calling it.
     */
    private final UpdateValueCallable updateValueCallable;
    private final AttestMarkUnmarkCallable attestMarkUnmarkCallable;
    /**
     * Called with the row's model when its padlock is tapped; it is not null-checked.
     */
    private final UpdateAttestCallable updateAttestCallable;
    /**
     * Called with the row's model and adapter position when its edit icon is tapped; it is not
     * null-checked.
     */
    private final UpdateAttestValues updateAttestValues;

    /**
     * Stores the references as given. Only updateValueCallable is treated as optional by the code
     * below.
     */
    public AttestTimeReportAdapter(Context context,
                                   Activity activity,
                                   ArrayList<AttestTimeReportModel> attestTimeReports,
                                   UpdateValueCallable updateValueCallable,
                                   AttestMarkUnmarkCallable attestMarkUnmarkCallable,
                                   UpdateAttestCallable updateAttestCallable,
                                   UpdateAttestValues updateAttestValues) {
        this.context = context;
        this.activity = activity;
        this.attestTimeReports = attestTimeReports;
        this.updateValueCallable = updateValueCallable;
        this.attestMarkUnmarkCallable = attestMarkUnmarkCallable;
        this.updateAttestCallable = updateAttestCallable;
        this.updateAttestValues = updateAttestValues;
    }

    @NonNull
    @Override
    public DataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attest_time_report, parent, false);
        DataViewHolder viewHolder = new DataViewHolder(view);
        // The watchers and Done handlers are attached here, once per holder, not on each bind. So
        // they never capture a model; they fetch it by getAdapterPosition when the event fires.
        viewHolder.handleHours();
        viewHolder.handleHoursInvoiceable();
        viewHolder.handleMile();
        viewHolder.handleMileInvoiceable();
        viewHolder.handleWorkPerformed();

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DataViewHolder holder, int position) {
        AttestTimeReportModel currentTimeReport = attestTimeReports.get(position);
        // Builds the header as the formatted date, a comma and a line break, then the project's
        // full name.
        String date = Utility.getDateEEYYYYMMDD(currentTimeReport.getDate()) + ", \n" + currentTimeReport.getProjectFullName();
        // Uppercases only the first character and lowercases everything else, the project name
        // included. For example, "MON, X\nAcme Site" becomes "Mon, x\nacme site". The ", \n"
        // literal means the string is never empty, so substring(0, 1) always has a character to
        // take.
        String attestDateTimeValue = date.substring(0, 1).toUpperCase() + date.substring(1).toLowerCase();
        holder.txtAttestDateTime.setText(attestDateTimeValue);

        // The total shows the raw hours string followed by the localized hours suffix, with no
        // parsing or rounding.
        holder.txtTotal.setText(currentTimeReport.getH() + " " + context.getString(R.string.hrs));

        // Enabled state and backgrounds are set before the texts. The setText calls below fire the
        // holder's text watchers, which copy the same values back into the model at the holder's
        // adapter position; for a paid report, the hours watchers skip that.
        handleEditTexts(holder, currentTimeReport);
        holder.edtAttestHour.setText(currentTimeReport.getH());
        holder.edtAttestHourI.setText(currentTimeReport.getHi());
        holder.edtAttestMile.setText(currentTimeReport.getM());
        holder.edtAttestMileI.setText(currentTimeReport.getMi());
        holder.txtAttesterInitials.setText(context.getString(R.string.attester) + ": " + currentTimeReport.getAttester());
        // Here the edit icon's visibility depends only on the expanded flag. INVISIBLE rather than
        // GONE keeps its space in the layout.
        if (!currentTimeReport.isExpanded()) {
            holder.imgEditIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.imgEditIcon.setVisibility(View.VISIBLE);
        }
        // Produces the label followed by ": ", with the value in its own EditText.
        holder.txtAttestWorkPerformed.setText(context.getString(R.string.label_work_performed) + ":" + " ");
        holder.edtWorkPerformed.setText(currentTimeReport.getWorkPerformed());

        // Bind Data
        if (currentTimeReport.isAttested()) {
            // Only the icon changes for an attested row. The root background is set only in the
            // unattested branch below.
            holder.imgPadlock.setImageResource(R.drawable.ic_locked);
        } else {
            holder.imgPadlock.setImageResource(R.drawable.ic_unlocked);
            // ResourcesCompat.getDrawable with a null theme loads the drawable without applying
            // theme attributes.
            holder.linAttestTimeReportRoot.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_white_black_border, null));
        }

        // Applies the stored expanded flag. Because holders are recycled, a row must not keep the
        // previous item's expansion.
        handleExpandView(holder, position);


        // setOnFocusChangeListener replaces the previous listener, so after each bind this holder
        // posts for the currentTimeReport captured here. On losing focus, all five fields are read
        // fresh, trimmed and sent together. The Done handlers call clearFocus, so pressing Done on
        // a focused field also reaches this path, in addition to the UpdateValueCallable call.
        holder.edtAttestHour.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    setEditReport(holder.edtAttestHour.getText().toString().trim(),
                            holder.edtAttestHourI.getText().toString().trim(),
                            holder.edtAttestMile.getText().toString().trim(),
                            holder.edtAttestMileI.getText().toString().trim(),
                            holder.edtWorkPerformed.getText().toString().trim(),
                            currentTimeReport);
                }
            }
        });

        // Same as the hours listener: leaving any field posts all five values, not just this
        // field's.
        holder.edtAttestHourI.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    setEditReport(holder.edtAttestHour.getText().toString().trim(),
                            holder.edtAttestHourI.getText().toString().trim(),
                            holder.edtAttestMile.getText().toString().trim(),
                            holder.edtAttestMileI.getText().toString().trim(),
                            holder.edtWorkPerformed.getText().toString().trim(),
                            currentTimeReport);
                }
            }
        });

        holder.edtAttestMile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    setEditReport(holder.edtAttestHour.getText().toString().trim(),
                            holder.edtAttestHourI.getText().toString().trim(),
                            holder.edtAttestMile.getText().toString().trim(),
                            holder.edtAttestMileI.getText().toString().trim(),
                            holder.edtWorkPerformed.getText().toString().trim(),
                            currentTimeReport);
                }
            }
        });

        holder.edtAttestMileI.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    setEditReport(holder.edtAttestHour.getText().toString().trim(),
                            holder.edtAttestHourI.getText().toString().trim(),
                            holder.edtAttestMile.getText().toString().trim(),
                            holder.edtAttestMileI.getText().toString().trim(),
                            holder.edtWorkPerformed.getText().toString().trim(),
                            currentTimeReport);
                }
            }
        });

        // Work performed triggers the same full post when it loses focus, whatever the report's
        // paid state.
        holder.edtWorkPerformed.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    setEditReport(holder.edtAttestHour.getText().toString().trim(),
                            holder.edtAttestHourI.getText().toString().trim(),
                            holder.edtAttestMile.getText().toString().trim(),
                            holder.edtAttestMileI.getText().toString().trim(),
                            holder.edtWorkPerformed.getText().toString().trim(),
                            currentTimeReport);
                }
            }
        });
    }

    /**
     * Applies the attested lock. Attested rows get all five fields disabled with the unselected
     * look; other rows get them re-enabled.
     */
    private void handleEditTexts(@NonNull DataViewHolder holder, AttestTimeReportModel currentTimeReport) {
        if (currentTimeReport.isAttested()) {
            holder.edtAttestHour.setEnabled(false);
            holder.edtAttestHourI.setEnabled(false);
            holder.edtAttestMile.setEnabled(false);
            holder.edtAttestMileI.setEnabled(false);
            holder.edtWorkPerformed.setEnabled(false);

            holder.edtAttestHour.setBackgroundResource(R.drawable.trans_bordered_background_unselect);
            holder.edtAttestHourI.setBackgroundResource(R.drawable.trans_bordered_background_unselect);
            holder.edtAttestMile.setBackgroundResource(R.drawable.trans_bordered_background_unselect);
            holder.edtAttestMileI.setBackgroundResource(R.drawable.trans_bordered_background_unselect);
            // The work-performed field takes a plain colour instead of the bordered drawable the
            // numeric fields use.
            holder.edtWorkPerformed.setBackgroundColor(context.getResources().getColor(R.color.unselect_color));

        } else {
            // Enables all five fields again, because a recycled holder may last have shown an
            // attested row.
            holder.edtAttestHour.setEnabled(true);
            holder.edtAttestHourI.setEnabled(true);
            holder.edtAttestMile.setEnabled(true);
            holder.edtAttestMileI.setEnabled(true);
            holder.edtWorkPerformed.setEnabled(true);

            // This branch restores the bordered drawable on the four numeric fields only.
            holder.edtAttestHour.setBackgroundResource(R.drawable.trans_bordered_background);
            holder.edtAttestHourI.setBackgroundResource(R.drawable.trans_bordered_background);
            holder.edtAttestMile.setBackgroundResource(R.drawable.trans_bordered_background);
            holder.edtAttestMileI.setBackgroundResource(R.drawable.trans_bordered_background);
        }
    }

    /**
     * Binding-time counterpart of expandTimeReport and collapseTimeReport. It only reads the
     * expanded flag and sets views; it never writes the flag.
     */
    private void handleExpandView(@NonNull DataViewHolder holder, int position) {
        if (attestTimeReports.get(position).isExpanded()) {
            // A rotation of 270 marks the expanded state and 90 the collapsed state of the same
            // arrow image.
            holder.imgExpandCollapseTimeReport.setRotation(270);
            holder.linTimeReportData.setVisibility(View.VISIBLE);
            holder.linWorkPerformed.setVisibility(View.VISIBLE);
            holder.linAttesterInitials.setVisibility(View.VISIBLE);
            holder.viewHorizontal.setVisibility(View.VISIBLE);

        } else {
            holder.imgExpandCollapseTimeReport.setRotation(90);
            holder.linTimeReportData.setVisibility(View.GONE);
            holder.linWorkPerformed.setVisibility(View.GONE);
            holder.linAttesterInitials.setVisibility(View.GONE);
            holder.viewHorizontal.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list directly, so the caller must notify the adapter
        // after changing that list's size.
        return attestTimeReports.size();
    }

    /**
     * An inner (non-static) class, so the listeners can reach the adapter's list, callbacks and
     * context.
     */
    public class DataViewHolder extends RecyclerView.ViewHolder {

        TextView txtAttestDateTime, txtTotal, txtAttestHour, txtAttestMile, txtAttestHourI,
                txtAttestMileI, txtAttesterInitials, txtAttestWorkPerformed;
        EditText edtAttestHour, edtAttestMile, edtAttestHourI, edtAttestMileI, edtWorkPerformed;
        LinearLayout linTimeReportData, linRowTimeReport, linWorkPerformed, linAttestTimeReportRoot, linAttesterInitials;
        ImageView imgExpandCollapseTimeReport, imgPadlock, imgEditIcon;
        View viewHorizontal;

        public DataViewHolder(@NonNull View itemView) {
            super(itemView);

            // All views are looked up once per holder and reused on every bind.
            txtAttestDateTime = itemView.findViewById(R.id.txtAttestDateTime);
            txtTotal = itemView.findViewById(R.id.txtTotal);
            txtAttestHour = itemView.findViewById(R.id.txtAttestHour);
            txtAttestMile = itemView.findViewById(R.id.txtAttestMile);
            txtAttestHourI = itemView.findViewById(R.id.txtAttestHourI);
            txtAttestMileI = itemView.findViewById(R.id.txtAttestMileI);
            txtAttesterInitials = itemView.findViewById(R.id.txtAttesterInitials);
            txtAttestWorkPerformed = itemView.findViewById(R.id.txtAttestWorkPerformed);

            edtAttestHour = itemView.findViewById(R.id.edtAttestHour);
            edtAttestMile = itemView.findViewById(R.id.edtAttestMile);
            edtAttestHourI = itemView.findViewById(R.id.edtAttestHourI);
            edtAttestMileI = itemView.findViewById(R.id.edtAttestMileI);
            edtWorkPerformed = itemView.findViewById(R.id.edtWorkPerformed);

            linTimeReportData = itemView.findViewById(R.id.linTimeReportData);
            linRowTimeReport = itemView.findViewById(R.id.linRowTimeReport);
            linWorkPerformed = itemView.findViewById(R.id.linWorkPerformed);
            linAttestTimeReportRoot = itemView.findViewById(R.id.linAttestTimeReportRoot);
            linAttesterInitials = itemView.findViewById(R.id.linAttesterInitials);

            imgExpandCollapseTimeReport = itemView.findViewById(R.id.imgExpandCollapseTimeReport);
            imgPadlock = itemView.findViewById(R.id.imgPadlock);
            imgEditIcon = itemView.findViewById(R.id.imgEditIcon);

            viewHorizontal = itemView.findViewById(R.id.viewHorizontal);


            // The arrow and the row header share the same toggle. Each reads the model's flag, not
            // the view state, to decide which way to go.
            imgExpandCollapseTimeReport.setOnClickListener(v -> {
                // Toggle between expanded and collapsed state
                if (attestTimeReports.get(getAdapterPosition()).isExpanded()) {
                    collapseTimeReport();
                } else {
                    expandTimeReport();
                }
            });

            // Tapping anywhere on the row header toggles just as the arrow does.
            linRowTimeReport.setOnClickListener(v -> {
                if (attestTimeReports.get(getAdapterPosition()).isExpanded()) {
                    collapseTimeReport();
                } else {
                    expandTimeReport();
                }
            });

            // Passes the model and its current adapter position, read at tap time, so the receiver
            // can update or refresh that exact row.
            imgEditIcon.setOnClickListener(v -> {
                updateAttestValues.onTimeReportUpdated(attestTimeReports.get(getAdapterPosition()), getAdapterPosition());
            });

            // Hands over only the model; any change of attested state is left to the receiver.
            imgPadlock.setOnClickListener(v -> {
                updateAttestCallable.onReportValueUpdate(attestTimeReports.get(getAdapterPosition()));
            });

        }

        /**
         * The model flag is set first, so a later bind of this position keeps the row open. The
         * view changes then apply immediately, without rebinding.
         */
        private void expandTimeReport() {
            attestTimeReports.get(getAdapterPosition()).setExpanded(true);
            imgExpandCollapseTimeReport.setRotation(270);
            linTimeReportData.setVisibility(View.VISIBLE);
            linWorkPerformed.setVisibility(View.VISIBLE);
            linAttesterInitials.setVisibility(View.VISIBLE);
            viewHorizontal.setVisibility(View.VISIBLE);

            // Unlike onBindViewHolder, expanding by tap hides the edit icon for attested reports.
            if (attestTimeReports.get(getAdapterPosition()).isAttested()) {
                imgEditIcon.setVisibility(View.INVISIBLE);
            } else {
                imgEditIcon.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Mirrors expandTimeReport. The edit icon is always hidden when collapsed.
         */
        private void collapseTimeReport() {
            attestTimeReports.get(getAdapterPosition()).setExpanded(false);
            imgExpandCollapseTimeReport.setRotation(90);
            linTimeReportData.setVisibility(View.GONE);
            linWorkPerformed.setVisibility(View.GONE);
            linAttesterInitials.setVisibility(View.GONE);
            viewHorizontal.setVisibility(View.GONE);
            imgEditIcon.setVisibility(View.INVISIBLE);
        }

        /**
         * Keeps the invoiceable mile in the model in step with each keystroke. On Done, it also
         * reports the row.
         */
        private void handleMileInvoiceable() {
            edtAttestMileI.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // For a paid report the typed text is not stored, so the model keeps its
                    // previous invoiceable mile.
                    if (!attestTimeReports.get(getAdapterPosition()).isPaid()) {
                        attestTimeReports.get(getAdapterPosition()).setMi(edtAttestMileI.getText().toString().trim());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            edtAttestMileI.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Clearing focus fires the focus listener installed in onBindViewHolder, which
                    // posts all five fields.
                    edtAttestMileI.clearFocus();
                    Utility.hideKeyboard(context, edtAttestMileI);
                    if (!attestTimeReports.get(getAdapterPosition()).isPaid()) {
                        attestTimeReports.get(getAdapterPosition()).setMi(edtAttestMileI.getText().toString().trim());
                        if (updateValueCallable != null) {
                            updateValueCallable.onValueUpdate(attestTimeReports.get(getAdapterPosition()));
                        }
                    } else {
                        // For a paid report, the field is reset to the model's stored value,
                        // discarding what was typed.
                        edtAttestMileI.setText(attestTimeReports.get(getAdapterPosition()).getMi());
                    }
                    // Returning true consumes the Done action. Other actions return false and get
                    // the default handling.
                    return true;
                }
                return false;
            });
        }

        /**
         * The mile watcher has no paid check, so mile edits reach the model even for paid reports.
         */
        private void handleMile() {
            edtAttestMile.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Writes on every change. Setting text during bind also passes through here.
                    attestTimeReports.get(getAdapterPosition()).setM(edtAttestMile.getText().toString().trim());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Done always stores the mile and notifies the optional callback; it never restores
            // the field's text.
            edtAttestMile.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    edtAttestMile.clearFocus();
                    Utility.hideKeyboard(context, edtAttestMile);
                    attestTimeReports.get(getAdapterPosition()).setM(edtAttestMile.getText().toString().trim());
                    if (updateValueCallable != null) {
                        updateValueCallable.onValueUpdate(attestTimeReports.get(getAdapterPosition()));
                    }
                    return true;
                }
                return false;
            });
        }

        /**
         * Same pattern as handleMileInvoiceable, applied to invoiceable hours through setHi and
         * getHi.
         */
        private void handleHoursInvoiceable() {
            edtAttestHourI.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!attestTimeReports.get(getAdapterPosition()).isPaid()) {
                        attestTimeReports.get(getAdapterPosition()).setHi(edtAttestHourI.getText().toString().trim());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            edtAttestHourI.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    edtAttestHourI.clearFocus();
                    Utility.hideKeyboard(context, edtAttestHourI);
                    if (!attestTimeReports.get(getAdapterPosition()).isPaid()) {
                        attestTimeReports.get(getAdapterPosition()).setHi(edtAttestHourI.getText().toString().trim());
                        if (updateValueCallable != null) {
                            updateValueCallable.onValueUpdate(attestTimeReports.get(getAdapterPosition()));
                        }
                    } else {
                        edtAttestHourI.setText(attestTimeReports.get(getAdapterPosition()).getHi());
                    }
                    return true;
                }
                return false;
            });
        }

        /**
         * Same pattern as handleMileInvoiceable, applied to hours through setH and getH, so a paid
         * report's hours never change from this field.
         */
        private void handleHours() {

            edtAttestHour.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!attestTimeReports.get(getAdapterPosition()).isPaid()) {
                        attestTimeReports.get(getAdapterPosition()).setH(edtAttestHour.getText().toString().trim());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            edtAttestHour.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    edtAttestHour.clearFocus();
                    Utility.hideKeyboard(context, edtAttestHour);
                    if (!attestTimeReports.get(getAdapterPosition()).isPaid()) {
                        attestTimeReports.get(getAdapterPosition()).setH(edtAttestHour.getText().toString().trim());
                        if (updateValueCallable != null) {
                            updateValueCallable.onValueUpdate(attestTimeReports.get(getAdapterPosition()));
                        }
                    } else {
                        edtAttestHour.setText(attestTimeReports.get(getAdapterPosition()).getH());
                    }
                    return true;
                }
                return false;
            });
        }

        /**
         * Like handleMile, with no paid check, so the work description is stored and reported
         * whatever the report's state.
         */
        private void handleWorkPerformed() {
            edtWorkPerformed.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    attestTimeReports.get(getAdapterPosition()).setWorkPerformed(edtWorkPerformed.getText().toString().trim());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            edtWorkPerformed.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    edtWorkPerformed.clearFocus();
                    Utility.hideKeyboard(context, edtWorkPerformed);
                    attestTimeReports.get(getAdapterPosition()).setWorkPerformed(edtWorkPerformed.getText().toString().trim());
                    if (updateValueCallable != null) {
                        updateValueCallable.onValueUpdate(attestTimeReports.get(getAdapterPosition()));
                    }
                    return true;
                }
                return false;
            });
        }

    }

    /**
     * Builds an edit request from the five field values of one row and posts it in the background;
     * a paid report keeps its stored hours and invoiceable hours.
     */
    private void setEditReport(String editHours, String editHoursI, String editMile, String editMileI, String workPerformed, AttestTimeReportModel timeReportModel) {
        // Any null value makes the call do nothing, with no dialog and no request.
        if (editHours == null || editHoursI == null || editMile == null || editMileI == null || workPerformed == null || timeReportModel == null) {
            return;
        } else if (!Utility.isInternetConnectionAvailable(activity)) {
            // Nothing keeps this edit offline, so it is not sent as if it were.
            Utility.openAlertDialog(activity, R.string.msg_internet_connection_not_available);
        } else {
            // A paid report keeps the stored hours, as the watchers and Done handlers do.
            if (timeReportModel.isPaid()) {
                // Only hours and invoiceable hours fall back to the stored values. Mile,
                // invoiceable mile and work performed are still sent as read from the fields.
                editHours = timeReportModel.getH();
                editHoursI = timeReportModel.getHi();
            }
            ClsEditTimeReportForAttest clsEditTimeReport = new ClsEditTimeReportForAttest();
            clsEditTimeReport.setHours(editHours);
            // Sends only the text before the first space of the stored date, so a value like "D T"
            // becomes "D". A date with no space is sent whole.
            clsEditTimeReport.setDate(timeReportModel.getDate().split(" ")[0]);
            // The model keeps the id as a string. Long.parseLong throws NumberFormatException if
            // it is not a whole number.
            clsEditTimeReport.setId(Long.parseLong(timeReportModel.getId()));
            clsEditTimeReport.setProjectId(timeReportModel.getProjectId());
            clsEditTimeReport.setHoursToInvoice(editHoursI);
            clsEditTimeReport.setMile(editMile);
            clsEditTimeReport.setMileToInvoice(editMileI);
            clsEditTimeReport.setDoneWork(workPerformed);

            // The third argument is null, so no View is tied to this upload.
            PostObject postObject = new PostObject(activity, clsEditTimeReport, null);
            // Request type for updating a time report
            postObject.setType(11);
            // The success callback takes no action on the response.
            postObject.setOnObjectUpload(new OnObjectUpload() {
                @Override
                public void onUploadSuccess(View view, Object parentObj, Object responseObj, int requestType) {
                    if (responseObj == null) {

                        return;
                    }

                    if (responseObj != null) {
                        if (responseObj instanceof ClsPostObjectResponse) {
                        }
                    }
                }

                @Override
                public void onUploadFail(View view, Object failMsg, int errorType) {
                    // Only errorType 3 is shown to the user, with failMsg cast to String. Other
                    // error types produce no message.
                    if (errorType == 3) {
                        Utility.openAlertDialog(activity, (String) failMsg);
                    }
                }
            });
            // PostObject is a Runnable, run on a new unpooled thread for each post. Separate focus
            // losses can therefore have several uploads in flight at once.
            Thread uploadObject = new Thread(postObject);
            uploadObject.start();
        }
    }
}
