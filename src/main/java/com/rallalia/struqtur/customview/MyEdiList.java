/*
 * A vertical LinearLayout that lists EDI rows. Each row is an inflated item showing an editable
 * quantity, a description and a price line, and its EdiRow is stored as the view's tag. getRow
 * reads each child back, in the order shown, into a Row holding the EDI id and the edited
 * quantity. Each child must have come from setList, because getRow casts every tag to EdiRow.
 */
package com.rallalia.struqtur.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.modelclass.ediproducts.EdiRow;
import com.rallalia.struqtur.modelclass.product.Row;

import java.util.ArrayList;
import java.util.Collections;

public class MyEdiList extends LinearLayout {
    public MyEdiList(Context context) {
        super(context);
        init();
    }

    public MyEdiList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyEdiList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MyEdiList(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        this.setOrientation(VERTICAL);
    }

    public void setList(ArrayList<EdiRow> ediRows) {
        // Clearing first means each call replaces the list instead of appending to it.
        this.removeAllViews();
        // Reverses the caller's list in place, so its order changes too. For example, rows A, B, C
        // are shown as C, B, A.
        Collections.reverse(ediRows);

        for (int i = 0; i < ediRows.size(); i++) {
            // Inflated without a parent, so the item root's layout params are dropped and addView
            // applies this layout's defaults.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_edi_prduct, null);
            EditText edtQty = view.findViewById(R.id.edtQty);
            TextView txtDescription = view.findViewById(R.id.txtDescription);
            TextView txtValue = view.findViewById(R.id.txtValue);
            EdiRow ediRow = ediRows.get(i);
            // getRow later uses this tag to recover the source row's id.
            view.setTag(ediRow);
            edtQty.setText(ediRow.getQuantityValue());
            txtDescription.setText(ediRow.getItemDescription());
            // For example, price 12.5, currency EUR and unit KG display as "12.5 EUR/KG".
            txtValue.setText(ediRow.getUnitPriceValue() + " " + ediRow.getCurrencyCoded() + "/" + ediRow.getUOMCoded());
            this.addView(view);
        }
    }

    /**
     * Builds one Row per child, in display order (the reverse of the list passed to setList).
     */
    public ArrayList<Row> getRow() {
        ArrayList<Row> rows = new ArrayList<>();
        for (int i = 0; i < this.getChildCount(); i++) {
            View view = this.getChildAt(i);
            EdiRow ediRow = (EdiRow) view.getTag();
            Row row = new Row();
            row.setId(ediRow.getId());
            // The quantity is kept as trimmed text, not parsed, so an empty or non-numeric entry
            // is passed on as is.
            row.setAntal(((EditText) view.findViewById(R.id.edtQty)).getText().toString().trim());
            rows.add(row);
        }
        return rows;

    }


}
