/*
 * Shows product results as rows, each with a title, an amount field, plus and minus buttons and an
 * extra checkbox, and writes user edits straight back into the Result objects of the backing list.
 * Each ViewHolder owns one text watcher, created with it; onBindViewHolder points that watcher at
 * the row being bound before it fills the field, so every text change lands in that row's value.
 * The checkbox stores checked state plus an extra flag of "1" or "0", and the buttons add or
 * subtract one from the parsed amount. setList only replaces the list reference.
 */
package com.rallalia.struqtur.adapter;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.modelclass.product.Result;
import com.rallalia.struqtur.utility.Utility;

import java.util.List;

public class TopProductAdapter extends RecyclerView.Adapter<TopProductAdapter.ViewHolder> {

    private List<Result> results;

    public TopProductAdapter(List<Result> results) {
        this.results = results;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_top_product, null, false);
        // One watcher per holder, kept for the holder's life and reused on every rebind.
        return new ViewHolder(view, new MyCustomEditTextListener());
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Must come before the setText calls below: setText fires onTextChanged, which writes into
        // results at the watcher's position, so a stale position from a recycled row would
        // overwrite the previous row's value.
        holder.myCustomEditTextListener.updatePosition(holder.getAdapterPosition());

        holder.edtAmount.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Limits typed characters to digits, comma and period; afterTextChanged then allows at
        // most one separator.
        holder.edtAmount.setKeyListener(DigitsKeyListener.getInstance("0123456789,."));


        // A stored comma is shown as a period, e.g. "2,5" displays as "2.5"; through the watcher
        // this text is also written back as the value.
        if (Utility.checkNullValue(results.get(holder.getAdapterPosition()).getValue()))
            holder.edtAmount.setText(results.get(holder.getAdapterPosition()).getValue().replace(",", "."));
        else
            holder.edtAmount.setText("");
        holder.txtTitle.setText(results.get(position).getBenamning());
        // Set before the setChecked calls below, so restoring the box fires this row's listener
        // rather than one left from the previous row bound to this holder.
        holder.chkExtra.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                results.get(position).setChecked(isChecked);
                if (isChecked)
                    results.get(position).setExtra("1");
                else
                    results.get(position).setExtra("0");
            }
        });
        holder.txtPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float units;
                // Commas become periods so Float.parseFloat accepts them; empty or unparseable
                // text counts as 0. Example: "2,5" parses to 2.5 and the field becomes "3.5".
                String str = holder.edtAmount.getText().toString().replace(",", ".");
                if (!Utility.isValueNull(str)) {
                    try {
                        units = Float.parseFloat(str);
                    } catch (Exception ignored) {
                        units = 0;
                    }

                } else {
                    units = 0;
                }
                str = String.valueOf(units + 1);
                if (str.toString().contains(","))
                    str = str.replace(".", ",");
                // setText runs the watcher, so the new amount is stored as the row's value and
                // checked for separators.
                holder.edtAmount.setText(str);
            }
        });

        holder.txtMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float units;
                String str = holder.edtAmount.getText().toString().replace(",", ".");
                if (!Utility.isValueNull(str)) {
                    try {
                        units = Float.parseFloat(str);
                    } catch (Exception ignored) {
                        units = 0;
                    }
                } else {
                    units = 0;
                }
                // Nothing stops the result going below zero: an empty field becomes "-1.0".
                str = String.valueOf(units - 1);
                if (str.toString().contains(","))
                    str = str.replace(".", ",");
                holder.edtAmount.setText(str);
            }
        });
        // Restores the box from the model and re-derives the extra flag, so extra always matches
        // checked after a bind.
        if (results.get(position).isChecked()) {
            holder.chkExtra.setChecked(true);
            results.get(position).setExtra("1");
        } else {
            holder.chkExtra.setChecked(false);
            results.get(position).setExtra("0");
        }

    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public void setList(List<Result> results) {
        this.results = results;
    }

    /**
     * Copies the field's text into the Result at the tracked position; the position is set by
     * onBindViewHolder via updatePosition.
     */
    private class MyCustomEditTextListener implements TextWatcher {
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Stores the raw text, commas included, without parsing.
            results.get(position).setValue(s.toString());
        }

        // Clears input starting with a separator and cuts it off once a second separator is typed
        @Override
        public void afterTextChanged(Editable edt) {
            if (edt.length() < 1) {
                return;
            }
            String p = edt.toString();
            if (edt.charAt(0) == ',' || edt.charAt(0) == '.') {
                edt.clear();
                return;
            }
            int mLen = p.length();
            int k = 0;
            int count = 0;
            // k records the index of the second separator. Example: "1.2,3" has separators at 1
            // and 3, so count is 2 and k is 3.
            for (int i = 0; i < mLen; i++) {
                if (edt.charAt(i) == ',' || edt.charAt(i) == '.') {
                    if (count == 1)
                        k = i;
                    count++;
                }
            }
            if (count > 1) {
                // Cuts at the first occurrence of the character found at k: for "1.2,3" that is
                // the comma at index 3, leaving "1.2".
                p = p.substring(0, p.indexOf(edt.charAt(k)));
                // clear and append run the watcher again; the shortened text has fewer separators,
                // so the nested pass ends without another change.
                edt.clear();
                edt.append(p);
            }
        }
    }

    /**
     * Fields are filled by ButterKnife.bind from the matching view binder before the watcher is
     * attached.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtTitle;

        public TextView txtPlus;


        public TextView txtMinus;


        public EditText edtAmount;


        public CheckBox chkExtra;
        public MyCustomEditTextListener myCustomEditTextListener;

        public ViewHolder(View itemView, MyCustomEditTextListener myCustomEditTextListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.myCustomEditTextListener = myCustomEditTextListener;
            // Added once here rather than in onBindViewHolder, so rebinding never stacks several
            // watchers on one field.
            edtAmount.addTextChangedListener(myCustomEditTextListener);
        }

    }
}
