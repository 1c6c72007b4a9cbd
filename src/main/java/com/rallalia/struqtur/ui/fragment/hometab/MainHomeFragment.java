/*
 * Shows the app's home screen as a non-scrolling grid of tiles, each naming a feature screen, with
 * a logo above it. onCreateView binds the views, then init sets up the grid, builds the tiles from
 * the stored project settings through setAdapter and setItem, starts a forum fetch and sizes the
 * logo and grid margins. The forum fetch runs on its own thread and, on success, reads the cached
 * posts to decide whether the internal forum tile and the host TabActivity show a badge. Tile taps
 * are forwarded by position to an outside listener, and a configuration change rebuilds the grid
 * with a fresh adapter for the new orientation.
 */
package com.rallalia.struqtur.ui.fragment.hometab;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.adapter.HomeAdapter;
import com.rallalia.struqtur.custominterface.OnClickView;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.modelclass.ClsHomeItem;
import com.rallalia.struqtur.modelclass.initapp.ClsInitApp;
import com.rallalia.struqtur.modelclass.postnote.ClsDocuments;
import com.rallalia.struqtur.modelclass.postnote.ClsNote;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.ui.activity.TabActivity;
import com.rallalia.struqtur.ui.fragment.BaseFragment;
import com.rallalia.struqtur.ui.fragment.tab.ContactFragment;
import com.rallalia.struqtur.ui.fragment.tab.Document.DocuFragment;
import com.rallalia.struqtur.ui.fragment.tab.HomeFragment;
import com.rallalia.struqtur.ui.fragment.tab.personalligare.FragmentPersonalligare;
import com.rallalia.struqtur.ui.fragment.tab.product.ProductFragment;
import com.rallalia.struqtur.ui.fragment.tab.project.ProjectFragment;
import com.rallalia.struqtur.ui.fragment.tab.timereport.TimeReportFragment;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class MainHomeFragment extends BaseFragment implements OnClickView {
    /**
     * Filled by the view binder in onCreateView and set back to null in onDestroyView, so it is
     * only usable between the two.
     */
    RecyclerView recyclerView;
    ImageView ivLogo;
    private List<ClsHomeItem> clsHomeItemList;
    private HomeAdapter adapter;
    /**
     * Set in onDestroy so the forum callback, which can arrive after the fragment is gone, skips
     * all view and adapter work.
     */
    private boolean isDestory;
    /**
     * Outside receiver of tile clicks; while it is null, taps on tiles do nothing.
     */
    private OnClickView onClickView;
    /**
     * Root of the inflated layout, kept so refreshHomeLogo can recolor the whole screen.
     */
    private View view;

    public MainHomeFragment() {
    }

    public static MainHomeFragment newInstance() {
        Bundle args = new Bundle();
        MainHomeFragment fragment = new MainHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public List<ClsHomeItem> getClsHomeItemList() {
        return clsHomeItemList;
    }

    public void setClsHomeItemList(List<ClsHomeItem> clsHomeItemList) {
        this.clsHomeItemList = clsHomeItemList;
    }

    public OnClickView getOnClickView() {
        return onClickView;
    }

    public void setOnClickView(OnClickView onClickView) {
        this.onClickView = onClickView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to happen before init, because init uses recyclerView and ivLogo straight
        // away.
        view = inflater.inflate(R.layout.fragment_home_screen, null);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    public void init() {
        // Four columns in landscape and two in portrait; vertical scrolling is turned off so the
        // tiles stay fixed in place.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), Utility.isLandScapeMode(getActivity()) ? 4 : 2) {
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(gridLayoutManager);
        setAdapter();
        refreshForum();
        refreshHomeLogo();
    }

    private void refreshHomeLogo() {
        ivLogo.setVisibility(View.VISIBLE);
        recyclerView.setBackgroundColor(Color.parseColor("#00000000"));
        view.setBackgroundColor(ContextCompat.getColor(getActivity(),
                R.color.main_title_bar_color));
        refreshView(ivLogo, R.dimen.home_screen_logo_height, R.dimen.home_screen_logo_padding);
        // In landscape the grid gets equal left and right margins worked out from the screen
        // width; in portrait both margins are reset to zero.
        if (Utility.isLandScapeMode(getActivity())) {
            int actionBarHeight = 0;
            TypedValue tv = new TypedValue();
            // The action bar height stays 0 when the theme does not resolve actionBarSize.
            if (getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getActivity().getResources().getDisplayMetrics());
            }
            int itemMargin = Utility.dpToPx((int) getActivity().getResources().getDimension(R.dimen.home_tab_item_margin));
            int sideSpace = Utility.dpToPx(42);
            if (Utility.isTablet()) {
                sideSpace += Utility.dpToPx(30);
            }
            // Width left over beside the grid, split into equal side margins
            int screenWidth = Utility.getScreenWidth()
                    - (Utility.dpToPx(135) + sideSpace)
                    - (actionBarHeight + itemMargin
                    + (int) getActivity().getResources().getDimension(R.dimen.home_screen_logo_height)
                    + sideSpace);
            // The leftover width is divided by 3 and then by 2.25 for each margin; for example 900
            // px leftover gives 300, then 133 px on both sides.
            screenWidth = screenWidth / 3;

            // The cast requires the grid to sit in a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            int left = (int) (screenWidth / 2.25f);
            layoutParams.leftMargin = left;
            layoutParams.rightMargin = left;
            recyclerView.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            recyclerView.setLayoutParams(layoutParams);
        }
    }

    public void setAdapter() {
        // setItem runs first so the list is current before the adapter is created or told to
        // redraw. The adapter is created once; later calls reattach it if the grid holds another
        // adapter, then refresh it.
        setItem();
        if (adapter == null) {
            adapter = new HomeAdapter(getActivity(), clsHomeItemList);
            adapter.setOnClickView(this);
            recyclerView.setAdapter(adapter);
        } else {
            if (recyclerView.getAdapter() != adapter) {
                recyclerView.setAdapter(adapter);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the tile list from the stored project settings; when the settings or their result
     * are missing, the list is left as it was.
     */
    private void setItem() {
        ClsInitApp clsInitApp = Utility.getProjectSettingObject();
        if (clsInitApp != null && clsInitApp.getResult() != null) {
            if (clsHomeItemList == null) {
                clsHomeItemList = new ArrayList<>();
            } else {
                // Cleared in place rather than replaced, so the list object already handed to
                // HomeAdapter is the one being refilled.
                clsHomeItemList.clear();
            }
            // Tile order follows the checks below: time report, attendance, products, project,
            // contact, internal forum, then documents.
            if (clsInitApp.getResult().getTimeReport()) {
                ClsHomeItem clsHomeItem = new ClsHomeItem();
                clsHomeItem.setName(getString(R.string.label_time_report));
                clsHomeItem.setImageId(R.drawable.ic_time_report);
                clsHomeItem.setFragment(TimeReportFragment.newInstance());
                clsHomeItemList.add(clsHomeItem);
            }
            if (clsInitApp.getResult().getUseAttendance()) {
                ClsHomeItem clsHomeItem = new ClsHomeItem();
                clsHomeItem.setName(getString(R.string.label_personalliggare_small));
                clsHomeItem.setImageId(R.drawable.ic_personalligare);
                clsHomeItem.setFragment(FragmentPersonalligare.newInstance());
                clsHomeItemList.add(clsHomeItem);
            }
            if (clsInitApp.getResult().isUseModuleProducts()) {
                ClsHomeItem clsHomeItem = new ClsHomeItem();
                clsHomeItem.setName(getString(R.string.label_produkter));
                clsHomeItem.setImageId(R.drawable.ic_product);
                clsHomeItem.setFragment(ProductFragment.newInstance());
                clsHomeItemList.add(clsHomeItem);
            }

            String userType = "";
            if (clsInitApp.getResult().getUser() != null && clsInitApp.getResult().getUser().getType() != null)
                userType = clsInitApp.getResult().getUser().getType();

            // Project appears when time report is on, or when attendance is on and the user type
            // is not "1"; for example attendance on, time report off and type "1" gives no project
            // tile.
            if ((clsInitApp.getResult().getTimeReport() || clsInitApp.getResult().getUseAttendance()) && (clsInitApp.getResult().getTimeReport() || !(userType.equals("1")))) {
                ClsHomeItem clsHomeItem = new ClsHomeItem();
                clsHomeItem.setName(getString(R.string.label_project));
                clsHomeItem.setFragment(ProjectFragment.newInstance());
                clsHomeItem.setImageId(R.drawable.ic_project);
                clsHomeItemList.add(clsHomeItem);
            }
            // Contact and internal forum tiles are added whenever the settings are present.
            ClsHomeItem clsHomeItem = new ClsHomeItem();
            clsHomeItem.setName(getString(R.string.label_contact));
            clsHomeItem.setImageId(R.drawable.ic_contact);
            clsHomeItem.setFragment(ContactFragment.newInstance());
            clsHomeItemList.add(clsHomeItem);
            ClsHomeItem clsInternForum = new ClsHomeItem();
            clsInternForum.setName(getString(R.string.label_internforum));
            clsInternForum.setImageId(R.drawable.ic_interforum);
            clsInternForum.setFragment(HomeFragment.newInstance());
            clsHomeItemList.add(clsInternForum);

            if (clsInitApp.getResult().getUser() != null && clsInitApp.getResult().getUser().getType() != null)
                userType = clsInitApp.getResult().getUser().getType();
            // Documents need the document module and user type "2" or "3"; a missing user or type
            // leaves userType empty, so the tile is skipped.
            if (clsInitApp.getResult().isUseModuleDocument() && (userType.equals("2") || userType.equals("3"))) {
                ClsHomeItem clsItemDocu = new ClsHomeItem();
                clsItemDocu.setName(getResources().getString(R.string.document_header));
                clsItemDocu.setFragment(DocuFragment.newInstance());
                clsItemDocu.setImageId(R.drawable.ic_doku);
                clsHomeItemList.add(clsItemDocu);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls recyclerView and ivLogo, so nothing that touches them may run after
        // this.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(int position) {
        // Passes on the tile position reported by the adapter unchanged.
        if (onClickView != null) {
            onClickView.onClick(position);
        }
    }

    public void refreshForum() {

        // Without a connection no request is made and the badge state is left as it is.
        if (!Utility.isInternetConnectionAvailable(getActivity()))
            return;

        PostObject postObject = new PostObject(getActivity(), null, null);
        postObject.setParam("getInternalForumPosts");
        postObject.setType(4);
        postObject.setQueryParameter("apiKey=" + Utility.getApiKey());
        postObject.setMaxTryOuts(1);
        postObject.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View view, Object tag, Object object, int fromLoadType) {
                if (isDestory)
                    return;

                setDataFromCache();
            }

            @Override
            public void onUploadFail(View view, Object object, int flag) {

            }
        });
        // The request runs on a new thread, so init returns without waiting for it.
        new Thread(postObject).start();
    }

    /**
     * Returns early when nothing is cached. Otherwise the first post's created date is compared
     * with the stored last_interforum_date: the badge is hidden only when a stored date exists and
     * the newest post is not later than it, and shown in every other case, including a first run
     * with no stored date.
     */
    private void setDataFromCache() {
        if (Utility.isValueNull(Utility.getInternalForumPost())) {
            return;
        }
        String jsonString = Utility.getInternalForumPost();
        try {
            ClsNote cls = new Gson().fromJson(jsonString, ClsNote.class);
            if (cls.getResult() != null && cls.getResult().size() > 0) {
                String latest_post_date = ((ClsDocuments) cls.getResult().get(0)).getCreated();

                String last_interforum_date = StruqturApp.preferenceData.getValueFromKey("last_interforum_date");
                if (!Utility.isValueNull(last_interforum_date) && !Utility.isDateGreater(latest_post_date, last_interforum_date)) {
                    // The badge flag is set both on the forum tile and on the host, which must be
                    // a TabActivity for the cast.
                    clsHomeItemList.get(getInternForumPositionFromList()).setShowBadge(false);
                    ((TabActivity) getActivity()).showBadge(false);
                } else {
                    clsHomeItemList.get(getInternForumPositionFromList()).setShowBadge(true);
                    ((TabActivity) getActivity()).showBadge(true);
                }
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Finds the forum tile by comparing tile names with the forum label, returning the first
     * match, or -1 when no tile matches.
     */
    public int getInternForumPositionFromList() {

        for (int i = 0; i < clsHomeItemList.size(); i++) {
            if (clsHomeItemList.get(i).getName().equals(getString(R.string.label_internforum))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Clears only the forum tile's badge and redraws the grid; the host's badge is left untouched
     * here.
     */
    public void hideBadge() {
        clsHomeItemList.get(getInternForumPositionFromList()).setShowBadge(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isDestory = true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Utility.log("onConfigurationChanged called");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), Utility.isLandScapeMode(getActivity()) ? 4 : 2) {
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new HomeAdapter(getActivity(), clsHomeItemList);
        adapter.setOnClickView(this);
        recyclerView.setAdapter(adapter);
        refreshHomeLogo();
    }

    /**
     * Sets the view's height from imageHeightId and its side and bottom padding from paddingId,
     * with a top padding of 20 dp in portrait or 5 dp in landscape; the view must sit in a
     * LinearLayout.
     */
    private void refreshView(View view, int imageHeightId, int paddingId) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = (int) getActivity().getResources().getDimension(imageHeightId);
        view.setLayoutParams(layoutParams);

        int padding = (int) getActivity().getResources().getDimension(paddingId);
        int top = Utility.dpToPx(20);
        if (Utility.isLandScapeMode(getActivity())) {
            top = Utility.dpToPx(5);
        }
        view.setPadding(padding, top, padding, padding);
    }
}
