/*
 * Builds one pager page per contact type. Each page shows that type's contacts in a list, or a
 * no-contacts text when the type has none. Adapters and list views are cached per position in two
 * maps: instantiateItem fills them, and getAdapter and getRecyclerView read them. setData swaps
 * the type list and empties both maps, so pages built afterwards get fresh adapters.
 */
package com.rallalia.struqtur.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.modelclass.contact.Contact;
import com.rallalia.struqtur.modelclass.contact.ContactType;

import java.util.ArrayList;
import java.util.HashMap;

public class ContactPagerAdapter extends PagerAdapter {

    private ArrayList<ContactType> typeArrayList;
    private Context context;

    private HashMap<Integer,ContactAdapter> adapterHashMap;
    private HashMap<Integer,View> adapterViewMap;


    public ContactPagerAdapter(Context context, ArrayList<ContactType> typeArrayList) {
        this.context = context;
        this.typeArrayList = typeArrayList;
        adapterHashMap = new HashMap<>();
        adapterViewMap = new HashMap<>();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns each page's root view as its key, so an identity check matches a
        // page to its view.
        return view == object;
    }

    @Override
    public int getCount() {
        if(typeArrayList == null){
            return 0;
        }
        return typeArrayList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ContactType type = typeArrayList.get(position);
        View rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.contact_pager_item, container, false);

        TextView txtNoContact = rootView.findViewById(R.id.txtNoContact);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // A cached adapter is reused when a page is rebuilt, so its list survives. The view map
        // always takes the newly inflated RecyclerView.
        ContactAdapter contactAdapter = adapterHashMap.get(position);
        adapterViewMap.put(position,recyclerView);

        if(contactAdapter == null){
            // true makes row clicks open the contact screen. The adapter copies type.getContact(),
            // so later edits to that list do not reach it.
            contactAdapter = new ContactAdapter(type.getContact(), true,type.getLabel());
            adapterHashMap.put(position,contactAdapter);
        }
        recyclerView.setAdapter(contactAdapter);
        // Emptiness is judged on the type's own list, not on the cached adapter's copy.
        if(type.getContact().size() >0){
            recyclerView.setVisibility(View.VISIBLE);
            txtNoContact.setVisibility(View.GONE);
        }else{
            recyclerView.setVisibility(View.GONE);
            txtNoContact.setVisibility(View.VISIBLE);
        }
        container.addView(rootView);
        return rootView;
    }

    public ArrayList<Contact> getList(int position){
        return typeArrayList.get(position).getContact();
    }

    /**
     * Returns null both when no page was built at this position and when its adapter's list was
     * set to null.
     */
    public ContactAdapter getAdapter(int position){
        ContactAdapter adapter = adapterHashMap.get(position);
        if(adapter != null && adapter.getContactList() != null){
            return adapter;
        }
        return null;
    }

    public RecyclerView getRecyclerView(int position){
        View view = adapterViewMap.get(position);
        if(view ==null){
            return null;
        }
        // adapterViewMap only ever receives RecyclerViews, so the cast holds.
        return (RecyclerView)view;
    }

    public void setData(ArrayList<ContactType> typeArrayList){
        this.typeArrayList = typeArrayList;
        adapterHashMap = new HashMap<>();
        adapterViewMap = new HashMap<>();
    }
}
