/*
 * Shows a searchable list of to-do entries taken from a ClsToDo in the arguments and reports the
 * tapped entry to the host activity. onCreate reads the ClsToDo. onCreateView binds the views and
 * builds a flat list: one placeholder entry, then every item of every group, each tagged with its
 * group's position and topic name. Typing in edtSearch filters that list by name and description
 * and animates the adapter to the result. The adapter shows a group header only above the first
 * row of each group, and taps go to onItemClick, which onAttach takes from the host activity.
 */
package com.rallalia.struqtur.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.custominterface.OnToDoItemClick;
import com.rallalia.struqtur.modelclass.projectresponse.ClsToDo;
import com.rallalia.struqtur.modelclass.projectresponse.ClsToDoItems;
import com.rallalia.struqtur.modelclass.projectresponse.ClsToDoListItem;

import java.util.ArrayList;
import java.util.List;

public class FragmentToDoList extends BaseFragment {
    protected RecyclerView recyclerView = null;
    protected EditText edtSearch = null;
    protected ImageView imgCancel = null;
    private RecyclerViewAdapter adapter;
    private boolean isOnDestoryCall;
    private View view;
    /**
     * The full, unfiltered list that every search runs against; the adapter keeps its own copy.
     */
    private ArrayList<ClsToDoListItem> arrayListMain;
    private OnToDoItemClick onItemClick = null;
    private  ClsToDo clsToDo;

    public static FragmentToDoList newInstance(ClsToDo clsToDo) {
        Bundle args = new Bundle();
        // Stored under "param", the same key onCreate reads back.
        args.putSerializable("param", clsToDo);
        FragmentToDoList fragment = new FragmentToDoList();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement OnToDoItemClick, or attaching throws
            // ClassCastException.
            onItemClick = (OnToDoItemClick) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnArticleSelectedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // newInstance supplies this argument, and setMainListItem reads clsToDo later, during
            // onCreateView.
            clsToDo = (ClsToDo) getArguments().getSerializable("param");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_todo_list, container, false);
        ButterKnife.bind(this, view);
        // init uses the bound recyclerView, so it must follow ButterKnife.bind.
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        StruqturApp.getInstance().trackScreenView(getActivity(),getString(R.string.label_operation));
    }

    public OnToDoItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnToDoItemClick onItemClick) {
        // Replaces the listener that onAttach set; a null listener makes row taps do nothing.
        this.onItemClick = onItemClick;
    }

    /*Class methods starts here*/
    private void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        setAdapter();
    }

    public void onClick(View v) {
        if (v.getId() == R.id.imgCancel) {
            // Clearing the text fires textChanged with an empty query, which restores the full
            // list and hides imgCancel.
            edtSearch.setText("");
        }
    }

    /**
     * The list is rebuilt each time a view is created, but the adapter is only made once, so a
     * later view shows the first adapter's data.
     */
    private void setAdapter() {
        setMainListItem();
        if (adapter == null) {
            adapter = new RecyclerViewAdapter(arrayListMain);
        }
        recyclerView.setAdapter(adapter);
    }

    public void textChanged(CharSequence s) {

        // arrayListMain stays null until setMainListItem runs, so a text change before then is
        // ignored.
        if (arrayListMain == null) {
            return;
        }
        // Filters the full list rather than the rows on screen, so deleting characters brings
        // entries back; an empty query keeps everything, since every string contains "".
        final List<ClsToDoListItem> list = filter(arrayListMain, s.toString());
        adapter.animateTo(list);
        // Scrolls to the top so the first matches are in view after the rows change.
        recyclerView.scrollToPosition(0);
        if (s.toString().length() > 0) {
            imgCancel.setVisibility(View.VISIBLE);
        } else {
            imgCancel.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Rebuilds arrayListMain as a flat list. Group A with items a1 and a2 plus group B with item
     * b1 yields placeholder(-1), a1(0), a2(0), b1(1), each item named after its group's topic.
     */
    private void setMainListItem() {
        arrayListMain = new ArrayList<>();
        ArrayList<ClsToDoItems> arrayTodoItems = clsToDo.getDoItemses();

        ClsToDoListItem mainDoItem= new ClsToDoListItem();
        // -1 equals no group position, so the placeholder never shares a header with a real group.
        mainDoItem.setIndex(-1) ;
        mainDoItem.setName(getString(R.string.label_no_do));
        mainDoItem.setDescription(getString(R.string.label_no_do));
        arrayListMain.add(mainDoItem);
        for (int i = 0; i < arrayTodoItems.size(); i++) {
            ClsToDoItems clsToDoItems = arrayTodoItems.get(i);
            ArrayList<ClsToDoListItem> arrayToDoListItem = arrayTodoItems.get(i).getListItems();
            for (int j = 0; j < arrayToDoListItem.size(); j++) {
                ClsToDoListItem clsToDoListItem = arrayToDoListItem.get(j);
                // Sets index and name on each item returned by getListItems; the adapter compares
                // index with the row above to decide whether to show the header.
                clsToDoListItem.setIndex(i) ;
                clsToDoListItem.setName(clsToDoItems.getTopicName());
                arrayListMain.add(clsToDoListItem);
            }
        }
    }

    /**
     * Case-insensitive substring match on "name, description" that keeps the input order. The
     * query "pa" keeps an item named "Paint", and because the text is joined with ", ", a query
     * that spans the separator also matches.
     */
    private List<ClsToDoListItem> filter(List<ClsToDoListItem> models, String query) {
        final String lowerCaseQuery = query.toLowerCase();
        final List<ClsToDoListItem> filteredModelList = new ArrayList<>();
        for (ClsToDoListItem model : models) {
            final String text = (model.getName() + ", " + model.getDescription().toString()).toLowerCase();
            if (text.contains(lowerCaseQuery)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }


    /**
     * Keeps its own copy of the rows and changes it step by step in animateTo, with a notify call
     * for each step so RecyclerView can animate it.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
        private List<ClsToDoListItem> clsToDoListItem = null;

        public RecyclerViewAdapter(List<ClsToDoListItem> _clsToDoListItem) {
            // Copying means the removals and moves in animateTo never touch arrayListMain, which
            // filter reads.
            clsToDoListItem = new ArrayList<>(_clsToDoListItem);
        }

        @Override
        public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_to_do_for_time_report, null, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerViewAdapter.ViewHolder holder, int position) {
            ClsToDoListItem clsToDoListItem_i = clsToDoListItem.get(position);
            // Visibility is set in every branch because a recycled holder still carries the
            // previous row's state.
            ClsToDoListItem clsToDoListItem_i_minus = getPreviousItem(position);
            holder.txtToDoHeader.setText(clsToDoListItem_i.getName());
            if (clsToDoListItem_i_minus != null) {
                // A matching group index means the header is already shown on the row above.
                if (clsToDoListItem_i.getIndex() == clsToDoListItem_i_minus.getIndex()) {
                    holder.txtToDoHeader.setVisibility(View.GONE);
                }else {
                    holder.txtToDoHeader.setVisibility(View.VISIBLE);
                }
            }else {
                holder.txtToDoHeader.setVisibility(View.VISIBLE);
            }
            holder.txtToDoTitle.setText(clsToDoListItem_i.getDescription());
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView txtToDoHeader = null;
            TextView txtToDoTitle = null;


            /**
             * Making the whole row clickable with the holder as its listener sends every tap to
             * onClick below.
             */
            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                view.setClickable(true);
                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // getPosition is read when the click happens, so it follows any moves made by
                // earlier filtering; a row being removed has none and its tap is ignored.
                if (onItemClick != null && getPosition() != RecyclerView.NO_POSITION) {
                    onItemClick.onItemClick(clsToDoListItem.get(getPosition()));
                }
            }
        }

        /*add elements in recycerView list methods start here*/
        public void animateTo(List<ClsToDoListItem> models) {
            // The order matters. Removals leave only the kept rows, additions insert new rows at
            // their target index, and moves then fix the order, so the result has the same order
            // as models. For rows [A,B,C] and models [C,A], B is removed, nothing is added, and A
            // moves from 0 to 1, giving [C,A].
            applyAndAnimateRemovals(models);
            applyAndAnimateAdditions(models);
            applyAndAnimateMovedItems(models);
            // A row's header depends on the row above it, so every row is bound again.
            notifyItemRangeChanged(0, clsToDoListItem.size());
        }

        private void applyAndAnimateRemovals(List<ClsToDoListItem> newModels) {
            // Walks backwards so removing row i does not shift the rows still to be checked.
            for (int i = clsToDoListItem.size() - 1; i >= 0; i--) {
                final ClsToDoListItem model = clsToDoListItem.get(i);
                // contains and indexOf compare rows with ClsToDoListItem.equals.
                if (!newModels.contains(model)) {
                    removeItem(i);
                }
            }
        }

        private void applyAndAnimateAdditions(List<ClsToDoListItem> newModels) {
            for (int i = 0, count = newModels.size(); i < count; i++) {
                final ClsToDoListItem model = newModels.get(i);
                if (!clsToDoListItem.contains(model)) {
                    addItem(i, model);
                }
            }
        }

        private void applyAndAnimateMovedItems(List<ClsToDoListItem> newModels) {
            for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
                final ClsToDoListItem model = newModels.get(toPosition);
                final int fromPosition = clsToDoListItem.indexOf(model);
                if (fromPosition >= 0 && fromPosition != toPosition) {
                    moveItem(fromPosition, toPosition);
                }
            }
        }

        public ClsToDoListItem removeItem(int position) {
            final ClsToDoListItem model = clsToDoListItem.remove(position);
            // Each notify call follows its list change and uses the same positions, keeping the
            // adapter and RecyclerView in step.
            notifyItemRemoved(position);
            return model;
        }

        public void addItem(int position, ClsToDoListItem model) {
            clsToDoListItem.add(position, model);
            notifyItemInserted(position);
        }

        public void moveItem(int fromPosition, int toPosition) {
            final ClsToDoListItem model = clsToDoListItem.remove(fromPosition);
            clsToDoListItem.add(toPosition, model);
            // notifyItemMoved takes the positions before and after, which match the
            // remove-then-add above.
            notifyItemMoved(fromPosition, toPosition);
        }
        private ClsToDoListItem getPreviousItem(int _curIndex){
            // The first row has no row above, so onBindViewHolder always shows its header.
            if(_curIndex==0){
                return null;
            }
            return clsToDoListItem.get(_curIndex-1);
        }

        @Override
        public int getItemCount() {
            return clsToDoListItem == null ? 0 : clsToDoListItem.size();
        }
        /*add elements in recycerView list methods  end here*/
    }
}
