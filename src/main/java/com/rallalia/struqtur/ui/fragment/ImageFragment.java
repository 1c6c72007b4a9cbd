/*
 * Lets the user collect up to five photos for one project, from the camera or a gallery picker,
 * and upload them. It also lists the project's existing pictures, which can be deleted.
 * newInstance stores the project and an id; when that id is a camera or gallery control, the
 * matching action starts as soon as the view is created. onStart fetches the project list and
 * rebinds the picture list. Camera and picker results come back through onActivityResult and are
 * added to the MyListLayout. uploadBuild stores the batch in the local database when offline;
 * otherwise it posts each photo on its own thread, and PostObject callbacks remove items and reset
 * the screen. The flags onDestroyHasBeenCalled and needToBlock are shared across these paths to
 * stop late callbacks and repeated uploads.
 */
package com.rallalia.struqtur.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.adapter.ImageAdapter;
import com.rallalia.struqtur.customgallery.CustomGalleryActivity;
import com.rallalia.struqtur.custominterface.OnDeleteItem;
import com.rallalia.struqtur.custominterface.OnDeleteView;
import com.rallalia.struqtur.custominterface.OnImageCompressed;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.customview.MyListLayout;
import com.rallalia.struqtur.customview.WrappingLinearLayoutManager;
import com.rallalia.struqtur.modelclass.ClsDeleteImage;
import com.rallalia.struqtur.modelclass.ClsPostObjectResponse;
import com.rallalia.struqtur.modelclass.databaseclass.ClsDatabseImage;
import com.rallalia.struqtur.modelclass.projectresponse.ClsPictures;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectListResponse;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.activity.ProjectListActivity;
import com.rallalia.struqtur.utility.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageFragment extends BaseFragment implements OnDeleteView, OnObjectUpload, OnDeleteItem {
    /**
     * Request code for the camera capture, matched in onActivityResult.
     */
    private static final int ACTION_TAKE_PICTURE = 111;
    /**
     * Request code for ProjectListActivity; a result under this code that carries data is skipped
     * by onActivityResult.
     */
    private static final int REQUEST_CODE = 150;
    /**
     * These two codes are passed to the host's permission request and come back through
     * openCameraGallery to resume the blocked action.
     */
    private static final int REQUEST_CODE_CAMERA = 1002;
    private static final int REQUEST_CODE_GALLERY = 1001;
    /**
     * Request code for CustomGalleryActivity, whose result holds the chosen file paths.
     */
    public static final int ACTION_PICK_MULTIPLE_IMAGE = 200;
    protected TextView txtProjectSelect = null;
    protected MyListLayout listview = null;
    protected LinearLayout linBottomContainer = null;
    protected LinearLayout linDisableLayout = null;
    protected TextView txtUploadBuild = null;
    protected TextView txtCancel = null;
    protected TextView txtNoImageAvailable = null;
    protected NestedScrollView nestedScrollView;
    protected RecyclerView recyclerView;
    protected ImageView imgCamera;
    protected ImageView imgGallery;
    /**
     * Extra that tells the picker how many more photos may be chosen.
     */
    public static final String IMAGES_SELECT_COUNT = "images_select_count";
    /**
     * Extra from which the picker result's array of file paths is read.
     */
    public static final String ALL_IMAGE = "all_image";
    /**
     * Resource id of the control that opened this screen; compared with relCamera and relGallery
     * in onCreateView.
     */
    private int id;
    private ClsProjectResult clsProjectResult = null;
    private View view = null;
    private ImageAdapter adapter;
    /**
     * The capture target is set in loadFromCameraFullView and read only when the camera result
     * arrives.
     */
    private Uri outputFileUri = null;
    private File file = null;
    /**
     * Set after an offline save and cleared two seconds after the background clear starts; while
     * it is true, uploadBuild does nothing.
     */
    public boolean needToBlock;
    /**
     * Reset in init and set in onDestroy; callbacks that arrive after destruction check it and
     * return.
     */
    public boolean onDestroyHasBeenCalled;
    /**
     * Set on each inflate so that setAdapter re-attaches an existing adapter, once, to the newly
     * created RecyclerView.
     */
    private boolean isOnCreateViewCall;

    public ImageFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ImageFragment.
     */
    public static ImageFragment newInstance(ClsProjectResult param1, int param2) {
        // The project is stored with putSerializable, so ClsProjectResult must be serializable.
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        args.putSerializable("param", param1);
        args.putInt("param_id", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the project stays null and id stays 0, so no action starts
        // automatically.
        if (getArguments() != null) {
            clsProjectResult = (ClsProjectResult) getArguments().getSerializable("param");
            id = getArguments().getInt("param_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_image, container, false);
        // ButterKnife.bind must come before the automatic camera or gallery call, because those
        // paths read listview.getSize().
        isOnCreateViewCall = true;
        ButterKnife.bind(this, view);
        if (id == R.id.relCamera) onClickCamera(null);
        else if (id == R.id.relGallery) onClickGallery(null);
        init();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start; refreshImage does nothing when there is no connection.
        refreshImage();
    }

    private void init() {
        Utility.giveTintEffect(imgCamera, Utility.getColor(getActivity(),R.color.app_default_yellow));
        Utility.giveTintEffect(imgGallery, Utility.getColor(getActivity(),R.color.app_default_yellow));
        // Shows the project name only when a project was passed in.
        if (clsProjectResult != null) txtProjectSelect.setText(Utility.getProjectName(clsProjectResult));
        onDestroyHasBeenCalled = false;
        listview.setOnDeleteView(this);
        WrappingLinearLayoutManager mLayoutManager = new WrappingLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // Nested scrolling and focus are turned off so the RecyclerView moves with the surrounding
        // NestedScrollView, and the scroll then returns to the top.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        nestedScrollView.smoothScrollTo(0, 0);
        if (clsProjectResult != null) {
            // Any exception while reaching the pictures list is swallowed, which leaves the
            // picture list untouched.
            try {
                setAdapter(clsProjectResult.getClsProjectData().getPicturesList());
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
      // Records a screen view under the pictures label each time the fragment resumes.
      StruqturApp.getInstance().trackScreenView(getActivity(),getString(R.string.label_bilder));
      
    }

    private void setAdapter(final List<ClsPictures> list) {
        // The empty-state text is shown when the fragment is destroyed, detached, or has a null or
        // empty list. The adapter is created on the first non-empty list and reused after that.
        if (!onDestroyHasBeenCalled && getActivity() != null && list != null && list.size() >= 1) {
            txtNoImageAvailable.setVisibility(View.GONE);
            if (adapter == null) {
                adapter = new ImageAdapter(getActivity(), list);
                adapter.setOnDeleteItem(this);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setList(list);
                // After the view is recreated, the reused adapter must be set on the new
                // RecyclerView once, or the new view would show nothing.
                if(isOnCreateViewCall) {
                    isOnCreateViewCall = false;
                    recyclerView.setAdapter(adapter);
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            txtNoImageAvailable.setVisibility(View.VISIBLE);
        }
    }

    public void onClickFromProjectSelect(View view) {
    }

    public void onClickCamera(View view) {
        onClickCameraHardware();
    }

    private void onClickCameraHardware() {
        // At most five photos fit in the list. For example, with 4 already added a capture is
        // allowed, and with 5 a toast is shown instead.
        if (listview.getSize() < 5) loadFromCameraFullView();
        else
            Utility.toast(getContext(), R.string.msg_5_image_can_upload);
    }

    public void onClickGallery(View view) {
        onClickGallery();
    }

    /**
     * Applies the same five-photo limit as the camera path.
     */
    private void onClickGallery() {
        if (listview.getSize() < 5)
            pickImageFromGallery();
        else
            Utility.toast(getContext(), R.string.msg_5_image_can_upload);

    }

    public void onClickCancel(View view) {
        // Finishes the host activity without saving or sending the photos in the list.
        getActivity().finish();
    }

    /**
     * The empty handler still makes the overlay clickable, so taps on it are absorbed without any
     * action.
     */
    public void onClickDisableLayout() {

    }

    public void onClickUploadBuild(View view) {
        uploadBuild();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera is recognised by its request code alone, since data may be null when
        // EXTRA_OUTPUT is used. Any result other than RESULT_CANCELED counts as success.
        if (data == null || requestCode != REQUEST_CODE) {
            if (resultCode != Activity.RESULT_CANCELED && requestCode == ACTION_TAKE_PICTURE) {

                // Registers the captured file with the media scanner before a compressed copy is
                // made.
                Utility.mediaScan(outputFileUri.getPath());
                getCameraImage();
            } else if (resultCode != Activity.RESULT_CANCELED && requestCode == ACTION_PICK_MULTIPLE_IMAGE) {
                getGalleryImage(data);
            }

        }
    }

    private void getCameraImage() {
        // The compressed copy's path, not the original capture's path, is what gets added to the
        // list.
        Utility.storeImageToTemp(getActivity(), file.getAbsolutePath(), new OnImageCompressed() {
            @Override
            public void onImageCompressed(String filePath) {
                listview.setView(Uri.fromFile(new File(filePath)));
                // The size check is posted so it runs after the added view is in place; the bottom
                // bar then appears for a non-empty list.
                listview.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listview.getSize() > 0)
                            linBottomContainer.setVisibility(View.VISIBLE);
                    }
                });
            }
        });

    }

    private void getGalleryImage(Intent data) {

        final String[] all_path = data.getStringArrayExtra(ALL_IMAGE);
        // A result without a path array adds nothing.
        if (all_path == null) return;
        for (int i = 0; i < all_path.length; i++) {
            final String path = all_path[i];
            listview.post(new Runnable() {
                @Override
                public void run() {
                    listview.setView(Uri.fromFile(new File(path)));
                }
            });
        }
        // Posted after all the add tasks, and the main queue runs tasks in order, so the size
        // check sees every added photo.
        listview.post(new Runnable() {
            @Override
            public void run() {
                if (listview.getSize() > 0)
                    linBottomContainer.setVisibility(View.VISIBLE);
            }
        });

    }

    private void pickImageFromGallery() {
        // From API 23, missing storage permission makes this ask the host for it and return. Only
        // a FragmentContainerActivity host can do this; with any other host, nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                if (getActivity() instanceof FragmentContainerActivity)
                    ((FragmentContainerActivity) getActivity()).requestMultiplePermissions(REQUEST_CODE_GALLERY);
                return;
            }
        }

        // Number of picks still allowed: 5 for an empty list, and for example 5 - 2 = 3 when two
        // photos are already there.
        int imagesCount = 5;
        if (listview.getSize() != 0)
            imagesCount = 5 - listview.getSize();

        Intent i = new Intent(getActivity(), CustomGalleryActivity.class);
        i.putExtra(IMAGES_SELECT_COUNT, imagesCount);
        startActivityForResult(i, ACTION_PICK_MULTIPLE_IMAGE);
    }

    private void getProjectName() {
        Intent intent = new Intent(getActivity(), ProjectListActivity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }

    private void loadFromCameraFullView() {
        // Both the camera and storage permissions must be granted; otherwise the host requests
        // them under REQUEST_CODE_CAMERA.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
            int permissionCheck1 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED || permissionCheck1 != PackageManager.PERMISSION_GRANTED) {
                if (getActivity() instanceof FragmentContainerActivity)
                    ((FragmentContainerActivity) getActivity()).requestMultiplePermissions(REQUEST_CODE_CAMERA);
                return;
            }
        }
        // Photos go to an "images" folder under the app's external pictures directory; the result
        // of mkdir is not checked.
        String root = Environment.DIRECTORY_PICTURES;
        File mediaStorageDir = new File(requireContext().getExternalFilesDir(root),
                "images");

        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdir();
        }
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A millisecond timestamp keeps each capture file name distinct.
        this.file = new File(mediaStorageDir, "lma_" + System.currentTimeMillis() + ".jpg");
        // From API 24, handing a file URI to another app throws, so a FileProvider content URI is
        // used instead. The grant flags let the camera app write to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            outputFileUri = FileProvider.getUriForFile(getActivity(),
                    getActivity().getPackageName() + ".provider",
                    file);
        } else {
            outputFileUri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        startActivityForResult(intent, ACTION_TAKE_PICTURE);
    }

    @Override
    public void onDeleteView(int position) {
        // Resets the screen only when the reported position is below 1, for example 0.
        if (position < 1) resetScreen();
    }

    private void resetScreen() {
        // The reset runs after 300 ms. It hides the bottom bar and overlay, restores full button
        // opacity, and shows the default label, which is then replaced by the project name when
        // one is set.
        linBottomContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                linBottomContainer.setVisibility(View.GONE);
                linDisableLayout.setVisibility(View.GONE);
                txtUploadBuild.setAlpha(1f);
                txtCancel.setAlpha(1f);
                txtProjectSelect.setText(R.string.label_select_project);
                if (clsProjectResult != null)
                    txtProjectSelect.setText(Utility.getProjectName(clsProjectResult));
            }
        }, 300);
    }

    private void removeAllItems() {
        // Does nothing after destruction, or before listview has been bound.
        if (onDestroyHasBeenCalled) return;
        if (listview == null) return;
        listview.post(new Runnable() {
            @Override
            public void run() {
                try {
                    listview.removeAllViews();
                    resetScreen();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void removeAllItemsInBackground() {
        if (onDestroyHasBeenCalled) return;
        if (listview == null) return;
        listview.post(new Runnable() {
            @Override
            public void run() {
                try {

                    // The removal waits a further 50 ms after the posted task. Each child is
                    // removed with removeItemForBackground.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int childCount = listview.getChildCount();
                            for (int i = 0; i < childCount; i++) {
                                View childView = listview.getChildAt(i);
                                listview.removeItemForBackground(childView, true);
                            }
                        }
                    }, 50);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // needToBlock is cleared 2000 ms after this call, whether or not the removal has finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                needToBlock = false;
            }
        }, 2000);
    }

    /**
     * Runs right away after an offline save and 8000 ms after online uploads start. It does
     * nothing after destruction or when the list is empty.
     */
    public Runnable removeAllViewAfterEightSeconds = new Runnable() {
        @Override
        public void run() {
            if (onDestroyHasBeenCalled) return;
            if (listview == null || listview.getChildCount() < 1) return;
            listview.getChildCount();
            removeAllItemsInBackground();
        }
    };

    private void uploadBuild() {
        // Without a chosen project, an alert is shown and nothing is sent.
        if (clsProjectResult == null) {
            Utility.openAlertDialog(getActivity(), R.string.msg_choose_project);
            return;
        }
        if (needToBlock) return;
        // Each list entry is tagged with the project id and a label made from the project's true
        // id and mark, joined by a space.
        ArrayList<ClsDatabseImage> list = listview.getListData(String.valueOf(clsProjectResult.getId()), clsProjectResult.getClsProjectData().getClsProject().getTrueId() + " " + clsProjectResult.getClsProjectData().getClsProject().getMark());
        // Offline: the whole batch goes into the local image table, uploads are blocked, and
        // clearing the list is posted at once.
        if (!Utility.isInternetConnectionAvailable(getActivity())) {
            StruqturApp.database.insertImageDataTable(list);
            needToBlock = true;
            new Handler().post(removeAllViewAfterEightSeconds);
        } else {
            // Online: the overlay is shown and the buttons are dimmed to half opacity. Each photo
            // is then sent with its index, and the list is cleared after eight seconds.
            linDisableLayout.setVisibility(View.VISIBLE);
            txtUploadBuild.setAlpha(0.5f);
            txtCancel.setAlpha(0.5f);
            for (int i = 0; i < list.size(); i++) {
                uploadBuildOnServer(list.get(i), i);
            }
            new Handler().postDelayed(removeAllViewAfterEightSeconds, 8000);
        }
    }

    private void uploadBuildOnServer(ClsDatabseImage clsDatabseImage, final int i) {
        // The index must match the view's position in listview; a missing view means that entry is
        // skipped and no database row is written.
        View viewFromList = listview.getView(i);
        if (viewFromList == null) return;

        // Status 2 is stored before sending. A returned row id of 0 leaves the entry's id
        // unchanged, and larger ids are cast to int.
        clsDatabseImage.setCurrentStatus(2);
        long id = StruqturApp.database.insertImageDataTable(clsDatabseImage);
        if (id != 0) {
            clsDatabseImage.setId((int) id);
        }
        // Each upload runs on its own thread as type 0, and its result comes back through
        // onUploadSuccess or onUploadFail.
        PostObject postObject = new PostObject(getActivity(), clsDatabseImage, viewFromList);
        postObject.setType(0);
        postObject.setOnObjectUpload(this);
        new Thread(postObject).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // removeAllItems returns early once the flag is set, so it has to run before
        // onDestroyHasBeenCalled becomes true.
        removeAllItems();
        onDestroyHasBeenCalled = true;
        // This static flag is shared by every PostObject.
        PostObject.isOnDestoryCall = true;
    }

    @Override
    public void onUploadSuccess(View viewFromList, Object objectsentfromserver, Object data, int type) {
        if (onDestroyHasBeenCalled) return;
        if (listview != null && listview.getChildCount() == 1 && data != null && data instanceof ClsPostObjectResponse) {
        }
        // A successful upload refreshes the server pictures and removes the sent photo's view from
        // the list.
        refreshImage();
        if (listview != null)
            listview.removeItem(viewFromList, true);
    }


    @Override
    public void onUploadFail(View view, Object data, int type) {
        // Failures are ignored after destruction, or when there is no data, no view, or type 1.
        // Data is cast to ClsDatabseImage, so it must be of that type.
        if (onDestroyHasBeenCalled) return;
        if (data == null) return;
        ClsDatabseImage databseImage = (ClsDatabseImage) data;
        if (view == null) return;
        if (type == 1) return;
        if (listview != null)
            listview.removeItem(view, false);

        // Hides the overlay once the last pending photo is gone.
        if (listview.getChildCount() < 1) {
            linDisableLayout.setVisibility(View.GONE);
        }
        // For type 2, the row is left as it is. Type 0 resets the row to status 0 and keeps it;
        // any other type resets it and then deletes it.
        if (databseImage != null && type == 2) return;
        StruqturApp.database.setCurrentStatus(databseImage.getId(), 0);
        if (databseImage != null)
            if (type != 0)
                StruqturApp.database.deleteTableRaw("image", databseImage.getId());
    }

    public void refreshImage() {
        // Offline, nothing is requested and the current list stays.
        if (!Utility.isInternetConnectionAvailable(getActivity())) {

            return;
        }
        PostObject postObject = new PostObject(getActivity(), null, null);
        postObject.setParam("getProjects");
        postObject.setType(4);
        // Requests the project list with the API key and allows up to 12 attempts.
        postObject.setQueryParameter("apiKey=" + Utility.getApiKey());
        postObject.setMaxTryOuts(12);
        postObject.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View view, Object objectsentfromserver, Object data, int type) {
                // The response is only null-checked; the projects are then parsed from the cached
                // JSON. The first entry whose id equals the current project's id replaces the
                // stored project and rebinds its pictures.
                if (data == null) return;
                Gson gson = new Gson();
                ClsProjectListResponse cls1 = gson.fromJson(Utility.getCacheProjectList(), ClsProjectListResponse.class);
                if (cls1 == null || cls1.getResultList() == null) return;
                if (ImageFragment.this.clsProjectResult == null) return;
                for (int i = 0; i < cls1.getResultList().size(); i++) {
                    ClsProjectResult clsProjectResult = cls1.getResultList().get(i);
                    if (clsProjectResult != null) {
                        if (clsProjectResult.getId().equals(ImageFragment.this.clsProjectResult.getId())) {
                            ImageFragment.this.clsProjectResult = clsProjectResult;
                            setAdapter(clsProjectResult.getClsProjectData().getPicturesList());
                            return;
                        }
                    }
                }
            }

            @Override
            public void onUploadFail(View view, Object objectsentfromserver, int type) {
            }
        });
        new Thread(postObject).start();
    }

    @Override
    public void onDelete(final int position) {

        // The dialog cannot be cancelled by back or an outside tap; only OK deletes.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.app_name)
                .setMessage(R.string.msg_delete_image)
                .setCancelable(false)
                .setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        deleteImage(position);
                    }
                })
                .setNegativeButton(R.string.label_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public void deleteImage(final int position) {
        // Deleting needs a connection; offline, an alert is shown and the list is not changed.
        if (!Utility.isInternetConnectionAvailable(getActivity())) {
            Utility.openAlertDialog(getActivity(), R.string.msg_internet_connection_not_available);
            return;
        }
        ClsPictures clsPictures = adapter.getClsPictureList().get(position);
        ClsDeleteImage clsDeleteImage = new ClsDeleteImage();
        clsDeleteImage.setImageName(clsPictures.getPicture());
        clsDeleteImage.setProjectId(clsPictures.getProjectId());
        // The picture is taken out of the adapter before the request is sent. On success,
        // refreshImage reloads the list from the server.
        adapter.getClsPictureList().remove(position);
        adapter.notifyDataSetChanged();
        Utility.showProgress(getString(R.string.progress_loading), getActivity());

        PostObject postObject = new PostObject(getActivity(), clsDeleteImage, null);
        postObject.setType(16);
        postObject.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View view, Object objectsentfromserver, Object data, int type) {
                if (data != null && data instanceof ClsPostObjectResponse) {
                    ClsPostObjectResponse clsPostObjectResponse = (ClsPostObjectResponse) data;
                    Toast.makeText(getActivity(), clsPostObjectResponse.getMsg(), Toast.LENGTH_LONG).show();
                }
                Utility.cancelProgress();
                refreshImage();
            }

            @Override
            public void onUploadFail(View view, Object data, int type) {
                Utility.cancelProgress();
                if (type == 3) {
                    Utility.toast(getActivity(), (String) data);
                }
            }
        });
        new Thread(postObject).start();
    }

    public boolean isPendingToSave() {
        // Any photo still in the list counts as unsaved. It triggers the leave dialog, and the
        // method returns true.
        if (listview.getChildCount() > 0) {
            showAlert();
            return true;
        }
        return false;
    }

    public void showAlert() {
        // The positive button is labelled "no" and only closes the dialog; the negative button,
        // labelled "yes", finishes the activity.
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

    public void openCameraGallery(int requestCode) {
        // Resumes the action that was blocked for a permission, with the five-photo limit checked
        // again; other codes are ignored.
        if (requestCode == REQUEST_CODE_CAMERA) {
            onClickCameraHardware();
        } else if (requestCode == REQUEST_CODE_GALLERY) {
            onClickGallery();
        }
    }
}
